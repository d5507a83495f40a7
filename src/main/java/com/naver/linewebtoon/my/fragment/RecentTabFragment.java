package com.naver.linewebtoon.my.fragment;

import app.home.exposure.Analytics;
import app.mypage.presenter.MyRecentPresenter;
import app.session.AppPreferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.my.adapter.RecentTabAdapter;
import com.naver.linewebtoon.my.event.RecentListScrollListener;
import com.naver.linewebtoon.my.model.RecentFragmentModel;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;
import com.naver.linewebtoon.receiver.RecommendRecevier;

import java.lang.ref.WeakReference;
import java.util.List;

import listener.EmptyListener;
import listener.RecentTabHelper;

import contract.MyTabView;

/**
 * Tab for recently read episodes, tab index 0. The adapter and helper are created lazily by
 * whichever of showGuessULikeResult or showRecentEpisodes runs first, so both stay null until data
 * arrives.
 */
public class RecentTabFragment extends AbstractMyFragmentTabFragment<MyRecentPresenter> implements MyTabView, EmptyListener {
    private MyFragmentNavigation navigation;

    private RecentTabHelper helper;
    private RecentTabAdapter adapter;
    private int tabType;
    private RecentReceiver receiver;

    /**
     * The navigation is set by this constructor; an instance the system restores with the
     * no-argument constructor takes it from its parent in initView.
     */
    public RecentTabFragment(MyFragmentNavigation navigation) {
        this.navigation = navigation;
    }

    public RecentTabFragment() {
    }

    @Override
    protected void loadData() {
        getPresenter().loadRecent();
    }

    public void showRecentLoading() {
        showLoading();
    }

    @Override
    public MyRecentPresenter createPresenter() {
        return new MyRecentPresenter(this, new RecentFragmentModel());
    }

    @Override
    public void onTabEvent(int type, String action) {
        // The last tab type is kept so later data callbacks know whether this tab is the one
        // showing.
        tabType = type;
        if (type == 0) {
            // The helper may still be null here if no data has arrived yet. Once the adapter
            // exists, showRecentEpisodes sets it again.
            navigation.setTabHelper(helper);
            navigation.updateEditState(type, adapter != null && adapter.getItems().size() > 0);
            if (navigation.needRefresh()) {
                getPresenter().loadRecent();
            }
            Analytics.logClassEvent(RecentTabFragment.class, "recent-view-page","最近在追页");
        }
        // This runs for any tab type, not just 0. The cached guess-you-like result is cleared
        // first so that the reload fetches a new one.
        if ("hiddenChange".equals(action)) {
            getPresenter().getModel().setGuessULikeResult(null);
            getPresenter().loadGuessULike(adapter != null ? adapter.getItems().size() : 0);
        }
    }

    private void updateTabVisibility(List episodes) {
        navigation.updateEditState(0, episodes.size() > 0);
    }

    @Override
    public void onEmpty() {
        showEmptyText(AbstractMyFragmentTabFragment.emptyTextResIds[0]);
        navigation.resetEditState(0, adapter != null && adapter.getItemCount() > 0);
    }

    public void applyGuessULikeResult(GuessULikeResult guessULikeResult) {
        if (adapter != null) {
            adapter.setExtraItem(guessULikeResult);
        }
        // The schedule only runs while this tab is current or teen mode is on. The extra item is
        // still stored either way, so it shows when the tab becomes current.
        if(tabType == 0 || AppPreferences.getInstance().isTeenModel()){
            if (adapter != null) {
                adapter.scheduleGuessULikeUpdate();
            }
        }
    }

    public void showGuessULikeResult(GuessULikeResult result) {
        // Called for its side effect on the loading state before the list is built.
        showRecentLoading();
        // This setup block is the same as the one in showRecentEpisodes; changes to one must be
        // copied to the other. The helper must be built after the adapter because it wraps it.
        if (adapter == null) {
            adapter = new RecentTabAdapter(getContext(), this, recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecentListScrollListener());
            helper = new RecentTabHelper(navigation, adapter, getPresenter().getModel());
            adapter.setListener(helper);
        }
        adapter.setExtraItem(result);
        if(tabType == 0 || AppPreferences.getInstance().isTeenModel()){
            adapter.attachGuessULikeRecycler(recyclerView);
        }
    }

    public void showRecentEpisodes(List<RecentEpisode> episodes) {
        // Empty or null input clears any shown episodes and stops there, so the loading state and
        // edit state are left as they were.
        if (ListUtils.isEmpty(episodes)) {
            if (adapter != null) {
                adapter.clearItems();
            }
            return;
        }
        showRecentLoading();
        if (adapter == null) {
            adapter = new RecentTabAdapter(getContext(), this, recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecentListScrollListener());
            helper = new RecentTabHelper(navigation, adapter, getPresenter().getModel());
            adapter.setListener(helper);
        }
        adapter.setItems(episodes);
        if(tabType == 0){
            navigation.setTabHelper(helper);
            // The edit-state update is posted to run after the RecyclerView has handled the new
            // items, not straight away.
            recyclerView.post(() -> updateTabVisibility(episodes));
        }
    }

    public void showError(Throwable e) {
        if (adapter != null) {
            // Both the guess-you-like extra and the episode rows are dropped, so nothing stale
            // remains after a failure.
            adapter.clearExtraItems();
            adapter.clearItems();
        }
        showEmptyText(AbstractMyFragmentTabFragment.emptyTextResIds[0]);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Restored by the system with the no-argument constructor, it takes the bookshelf's title
        // bar from its parent.
        if (navigation == null) {
            navigation = ((AbstractMyWebtoonFragment) getParentFragment()).navigation;
        }
        // The receiver holds the activity only weakly, so registering it does not keep the
        // activity alive.
        receiver = new RecentReceiver(getActivity());
        RecommendRecevier.registerReceiver(getActivity(), receiver);
        receiver.registered = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initView never ran, in which case there is nothing to unregister.
        if(receiver != null){
            RecommendRecevier.unregisterReceiver(getActivity(), receiver);
        }
    }

    private static class RecentReceiver extends RecommendRecevier {
        private final WeakReference<FragmentActivity> activityRef;
        private boolean registered;

        public RecentReceiver(FragmentActivity activity){
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The activity is checked because the weak reference may have been cleared by the time
            // a broadcast arrives.
            if (registered && activityRef.get() != null){
                RecommendRecevier.handleRecommend(activityRef.get(), intent);
            }
        }
    }
}
