package refresh;

import refreshlayout.RefreshLayout;

/**
 * Called when the header is ready in the refresh layout.
 */
public interface OnHeaderStartListener {
    void onHeaderReady(RefreshLayout refreshLayout);
}
