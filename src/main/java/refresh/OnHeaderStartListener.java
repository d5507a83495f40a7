package refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the header is ready in the refresh layout.
 */
public interface OnHeaderStartListener {
    void onHeaderReady(RefreshLayout refreshLayout);
}
