package search;

import page.PageCallback;

/**
 * Callbacks a search page gives its presenter.
 */
public interface SearchPageView extends PageCallback {

    void showMessage(String msg);

    void showLoading();

    void onTabSelected(int position);

    String buildKeyword(String keyword);
}
