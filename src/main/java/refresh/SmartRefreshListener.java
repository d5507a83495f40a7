package refresh;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Combines the init, header-start and state-change listeners with the header and footer movement
 * callbacks.
 */
public interface SmartRefreshListener extends OnInitializedListener, OnHeaderStartListener, OnStateChangedListener {
    /**
     * offset is the current drag distance; headerNeed is the distance at which a release triggers
     * refresh.
     */
    void onHeaderMoved(RefreshHeader header, float offset, int headerHeight, int maxHeaderHeight, int headerNeed);

    void onFooterMoved(RefreshFooter footer, float offset, int footerHeight, int maxFooterHeight, int footerNeed);

    void onFooterReleased(RefreshFooter footer, int footerHeight, int maxFooterHeight);

    /**
     * success tells whether the load that just finished succeeded.
     */
    void onFooterFinish(RefreshFooter layout, boolean success);

    void onHeaderFinish(RefreshHeader header, boolean success);

    void onHeaderReleased(RefreshHeader header, float offset, int headerHeight, int maxHeaderHeight, int headerNeed);

    void onFooterStart(RefreshFooter footer, int footerHeight, int maxFooterHeight);

    void onHeaderStart(RefreshHeader header, int headerHeight, int maxHeaderHeight);

    void onFooterMoving(RefreshFooter footer, float offset, int footerHeight, int maxFooterHeight, int footerNeed);

    void onHeaderMoving(RefreshHeader header, int headerHeight, int maxHeaderHeight);
}
