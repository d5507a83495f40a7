package refresh;

import refreshlayout.RefreshLayout;

/**
 * Called once the refresh layout has been set up.
 */
public interface OnInitializedListener {
    void onInitialized(RefreshLayout layout);
}
