/*
 * Reached through RefreshLayoutHolder.getRefreshLayout, so helpers need no concrete layout class.
 */
package refresh;

/**
 * A pull-to-refresh layout as the scroll helpers see it: whether it loads more at the bottom, and
 * whether it takes part in nested scrolling.
 */
public interface RefreshLayoutView {

    boolean isLoadMoreEnabled();

    void setNestedScrollEnabled(boolean enabled);
}
