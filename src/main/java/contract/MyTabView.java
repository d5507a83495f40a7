/*
 * A single method, so each page decides from type and action alone whether an event concerns it.
 */
package contract;

/**
 * A page of the bookshelf pager. The bookshelf tells every page each time a tab is selected,
 * with the selected index and what caused it ("pageSelected", "resume", "hiddenChange").
 */
public interface MyTabView {
    void onTabEvent(int type, String action);
}
