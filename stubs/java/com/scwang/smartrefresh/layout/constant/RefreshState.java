// Stand-in for SmartRefreshLayout 1.x's RefreshState (not served on Maven Central); no caller
// names a state.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
}
