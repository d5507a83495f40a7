// Stand-in for SmartRefreshLayout 1.x's RefreshFooter interface (not served on Maven Central).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
