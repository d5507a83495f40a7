// Stand-in for SmartRefreshLayout 1.x's RefreshHeader interface (not served on Maven Central).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
