package com.naver.linewebtoon.my.fragment;

import app.home.exposure.Analytics;

import app.mypage.presenter.MyTempDownloadPresenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.download.model.DownloadEpisode;
import com.naver.linewebtoon.my.adapter.TempDownloadTabAdapter;
import com.naver.linewebtoon.my.model.TempDownloadFragmentModel;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;

import java.util.List;

import listener.EmptyListener;
import listener.TempDownloadTabHelper;

import contract.MyTabView;

/**
 * Tab for temporarily saved downloads, tab index 2. Unlike the other tabs it has no guess-you-like
 * extra row and no scroll listener.
 */
public class TempDownloadTabFragment extends AbstractMyFragmentTabFragment<MyTempDownloadPresenter> implements MyTabView, EmptyListener {
    private MyFragmentNavigation navigation;

    private TempDownloadTabHelper helper;
    private TempDownloadTabAdapter adapter;
    private int tabType;

    /**
     * The navigation is only set by this constructor, so the no-argument constructor leaves it
     * null for onTabEvent and onPageSelected.
     */
    public TempDownloadTabFragment(MyFragmentNavigation navigation) {
        this.navigation = navigation;
    }

    public TempDownloadTabFragment() {
    }

    @Override
    protected void loadData() {
        getPresenter().loadTempDownloads();
    }

    public void showDownloadLoading() {
        showLoading();
    }

    @Override
    public MyTempDownloadPresenter createPresenter() {
        return new MyTempDownloadPresenter(this, new TempDownloadFragmentModel());
    }

    @Override
    public void onTabEvent(int tabType, String action) {
        this.tabType = tabType;
        if (tabType == 2) {
            navigation.setTabHelper(helper);
            // The empty check uses getItemCount, the adapter's displayed count, rather than a
            // backing list.
            navigation.updateEditState(tabType, adapter != null && adapter.getItemCount() > 0);
            if (navigation.needRefresh()) {
                getPresenter().loadTempDownloads();
            }
            Analytics.logClassEvent(TempDownloadTabFragment.class, "temp-save-page","临时保存页");
        }
    }

    private void updateTabVisibility(List episodes) {
        navigation.updateEditState(2, episodes.size() > 0);
    }

    @Override
    public void onEmpty() {
        showEmptyText(AbstractMyFragmentTabFragment.emptyTextResIds[2]);
        navigation.resetEditState(2, adapter != null && adapter.getItemCount() > 0);
    }

    public void showDownloadEpisodes(List<DownloadEpisode> episodes) {
        // An empty or null list goes through the error path, which clears the rows and runs the
        // same empty-text handling as a failed load.
        if (ListUtils.isEmpty(episodes)) {
            showError(new Exception());
            return;
        }
        showDownloadLoading();
        if (adapter == null) {
            adapter = new TempDownloadTabAdapter(getContext(), this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            // The helper is created only together with the adapter. Before the first non-empty
            // load, onTabEvent passes a null helper to the navigation.
            helper = new TempDownloadTabHelper(navigation, adapter, getPresenter().getModel());
            adapter.setListener(helper);
        }
        adapter.setItems(episodes);
        if(tabType == 2){
            navigation.setTabHelper(helper);
            // Posted so the edit state updates after the RecyclerView has handled the new items.
            recyclerView.post(() -> updateTabVisibility(episodes));
        }
    }

    public void showError(Throwable e) {
        if (adapter != null) {
            adapter.clearItems();
        }
        showEmptyText(AbstractMyFragmentTabFragment.emptyTextResIds[2]);
    }
}
