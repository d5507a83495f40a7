/*
 * Base for the search result pages. onCreateView inflates the subclass's layout and wires the list
 * to a vertical LinearLayoutManager and the subclass's adapter. It also observes that adapter, so
 * updateEmptyView runs after each full data change. Subclasses add their category for the click
 * log, which sends it along with the tab, the title and the authors.
 */
package com.naver.linewebtoon.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

import analytics.AnalyticsTracker;
import kotlin.Pair;

/**
 * A page of search results (all, or one category): its list of results and the empty view, which
 * follows the results each time they change.
 */
public abstract class ResultFragment extends Fragment {

    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    /**
     * Set in onCreateView and null after onDestroyView, so code that uses it must run while the
     * view exists.
     */
    protected ResultAdapter adapter;
    protected View emptyView;

    /**
     * Called once per view creation, with the fragment's context.
     */
    protected abstract ResultAdapter createAdapter(Context context);

    protected abstract int getLayoutId();

    /**
     * Called whenever the adapter reports onChanged, that is after notifyDataSetChanged; range
     * notifications do not trigger it.
     */
    protected abstract void updateEmptyView();

    /** The category of the page's results, for the click log. */
    protected abstract String getCategory();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        recyclerView = view.findViewById(R.id.search_result_recycler);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter(getContext());
        recyclerView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.search_empty);
        // Registered after setAdapter and after the empty view lookup, so updateEmptyView can rely
        // on both.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is dropped with the view, and a new one is made by the next onCreateView.
        adapter = null;
    }

    /** Logs the tapped result: the tab it was found on, its name and authors. */
    @SuppressWarnings("unchecked")
    protected void logSearchResultClick(String tab, String titleName, String pictureAuthorName, String writingAuthorName) {
        // Each Kotlin Pair of key and value becomes one event parameter; the generic varargs are
        // why the unchecked warning is suppressed.
        AnalyticsTracker.trackEvent("SearchResultClick", new Pair<>("category", getCategory()), new Pair<>("tab", tab),
                new Pair<>("title_name", titleName), new Pair<>("picture_author", pictureAuthorName),
                new Pair<>("writing_author", writingAuthorName));
    }
}
