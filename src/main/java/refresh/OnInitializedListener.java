package refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called once the refresh layout has been set up.
 */
public interface OnInitializedListener {
    void onInitialized(RefreshLayout layout);
}
