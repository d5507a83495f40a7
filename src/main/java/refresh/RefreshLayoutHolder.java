/*
 * Gives scroll helpers a screen's refresh layout as a RefreshLayoutView.
 */
package refresh;

/** A list screen that holds a refresh layout. */
public interface RefreshLayoutHolder {

    RefreshLayoutView getRefreshLayout();
}
