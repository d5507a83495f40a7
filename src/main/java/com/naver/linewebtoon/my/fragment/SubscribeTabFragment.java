package com.naver.linewebtoon.my.fragment;

import app.mypage.presenter.MySubscribePresenter;
import app.home.exposure.Analytics;
import app.session.AppPreferences;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.adapter.SubscribeTabAdapter;
import com.naver.linewebtoon.my.adapter.holder.SubscribeSortHolder;
import com.naver.linewebtoon.my.event.RecentListScrollListener;
import com.naver.linewebtoon.my.model.SubscribeFragmentModel;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;
import com.naver.linewebtoon.title.rank.model.NovelRankResult;

import java.util.List;

import listener.CommentListListener;
import listener.EmptyListener;
import listener.SubscribeTabHelper;

import contract.MyTabView;

/**
 * Tab for subscribed titles, tab index 1. In teen mode it also reacts when another tab is
 * selected.
 */
public class SubscribeTabFragment extends AbstractMyFragmentTabFragment<MySubscribePresenter> implements MyTabView, EmptyListener, SubscribeSortHolder.SortChangeListener, CommentListListener {
    private MyFragmentNavigation navigation;

    private SubscribeTabHelper helper;
    private SubscribeTabAdapter adapter;
    private int tabType;

    public SubscribeTabFragment(MyFragmentNavigation navigation) {
        this.navigation = navigation;
    }

    public SubscribeTabFragment() {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Restored by the system with the no-argument constructor, it takes the bookshelf's title
        // bar from its parent.
        if (navigation == null) {
            navigation = ((AbstractMyWebtoonFragment) getParentFragment()).navigation;
        }
    }

    @Override
    protected void loadData() {
        getPresenter().loadAllSubscribed();
    }

    @Override
    public MySubscribePresenter createPresenter() {
        return new MySubscribePresenter(this, new SubscribeFragmentModel());
    }

    public void showSubscribeLoading() {
        showLoading();
    }

    @Override
    public void onTabEvent(int type, String action) {
        tabType = type;
        // Teen mode takes this branch whatever the type, so the tab helper and edit state are
        // re-applied on every tab event.
        if (type == 1 || AppPreferences.getInstance().isTeenModel()) {
            navigation.setTabHelper(helper);
            navigation.updateEditState(1, adapter != null && adapter.getItems().size() > 0);
            if (LoginManager.isLoggedIn()) {
                hideLoginLayout();
                if (navigation.needRefresh()) {
                    getPresenter().loadAllSubscribed();
                }
            } else {
                // When logged out, the login prompt is shown and all rows, including extras, are
                // cleared so no earlier user's list stays visible.
                showLoginText(R.string.my_favorite_require_login);
                if (adapter != null) {
                    adapter.clearExtraItems();
                    adapter.clearItems();
                }
            }
            Analytics.logClassEvent(SubscribeTabFragment.class, "my-like-page","我的关注页");
        }
        // Logged-out users never reach the hiddenChange refresh, because it would load
        // subscriptions.
        if (!LoginManager.isLoggedIn()) {
            return;
        }
        if ("hiddenChange".equals(action)) {
            getPresenter().getModel().setGuessULikeResult(null);
            getPresenter().refreshSubscribe(adapter != null ? adapter.getItems().size() : 0);
        }
    }

    @Override
    public void onEmpty() {
        showEmptyText(AbstractMyFragmentTabFragment.emptyTextResIds[1]);
        navigation.resetEditState(1, adapter != null && hasItems());
    }

    public void applySubscribeGuessULike(GuessULikeResult guessULikeResult) {
        if (adapter != null) {
            adapter.setExtraItem(guessULikeResult);
        }
        if(tabType == 1 || AppPreferences.getInstance().isTeenModel()){
            // This dereferences the adapter outside the null check above, so it assumes
            // showSubscribeGuessULike or showFavoriteList has already run.
            adapter.scheduleGuessULikeUpdate();
        }
    }

    public void showSubscribeGuessULike(GuessULikeResult result) {
        showSubscribeLoading();
        if (adapter == null) {
            adapter = new SubscribeTabAdapter(getContext(), this, this, recyclerView, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecentListScrollListener());
            helper = new SubscribeTabHelper(navigation, adapter, getPresenter().getModel());
            adapter.setListener(helper);
        }
        // The list is made visible again here because showError hides it with GONE.
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setExtraItem(result);
        if(tabType == 1 || AppPreferences.getInstance().isTeenModel()){
            adapter.attachGuessULikeRecyclerView(recyclerView);
        }
    }

    public void showError(Throwable e) {
        if (adapter != null) {
            adapter.clearExtraItems();
            adapter.clearItems();
        }
        if(recyclerView != null){
            recyclerView.setVisibility(View.GONE);
        }
        showEmptyText(AbstractMyFragmentTabFragment.emptyTextResIds[1]);
    }

    public void showFavoriteList(List<FavoriteTitle> titles, List<NovelRankResult> novels) {
        showSubscribeLoading();
        if (adapter == null) {
            adapter = new SubscribeTabAdapter(getContext(), this, this, recyclerView, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecentListScrollListener());
            helper = new SubscribeTabHelper(navigation, adapter, getPresenter().getModel());
            adapter.setListener(helper);
        }
        recyclerView.setVisibility(View.VISIBLE);
        fillFavoriteList(titles, novels);
        // Adapter type 2 shows the novel list (secondaryItems) and any other type shows the comic
        // list (primaryItems), matching hasItems.
        if (adapter.getType() == 2) {
            adapter.setItems(adapter.getSecondaryItems());
        } else {
            adapter.setItems(adapter.getPrimaryItems());
        }
        if(tabType == 1 || AppPreferences.getInstance().isTeenModel()){
            navigation.setTabHelper(helper);
            recyclerView.post(() -> updateNavigationAfterLoad());
        }
    }

    private void fillFavoriteList(List<FavoriteTitle> titles, List<NovelRankResult> novels) {
        // Both backing lists are rebuilt from scratch each load, so repeated calls do not pile up
        // duplicates.
        adapter.getPrimaryItems().clear();
        adapter.getSecondaryItems().clear();
        // The titles list must be non-null, but novels may be null, which leaves the secondary
        // list empty.
        adapter.getPrimaryItems().addAll(titles);
        if (novels != null) {
            for (int i = 0; i < novels.size(); ++i) {
                NovelRankResult result = novels.get(i);
                FavoriteTitle title = new FavoriteTitle();
                title.setTitleNo(result.getNovelId());
                title.setTitle(result.getNovelName());
                title.setTitleName(result.getNovelName());
                // This value is overwritten three lines below by getEpisodeNoLatest, so only the
                // latest episode number is kept.
                title.setEpisodeCount((int) result.getLikesCount());
                title.setLastEpisodeRegisterYmdt(result.getLastEpisodeRegisterYmdt());
                title.setThumbnail(result.getThumbnailPhoneImg());
                title.setEpisodeCount(result.getEpisodeNoLatest());
                title.setIconArray(result.getIconArray());
                title.setRestTerminationStatus(result.getSerializeStatus());
                title.setYouthModeYn(result.getYouthModeYn());
                // Type 2 marks the entry as a converted novel, the same value that selects
                // secondaryItems.
                title.setType(2);
                title.setWaitForFreeText(result.getWaitForFreeText());
                adapter.getSecondaryItems().add(title);
            }
        }
    }

    /**
     * Checks only the list the adapter is currently showing. For example, with 3 comics, 0 novels
     * and type 2, it returns false.
     */
    private boolean hasItems() {
        if (adapter == null) {
            return false;
        }
        return adapter.getType() == 2 ? (adapter.getSecondaryItems().size() > 0) : (adapter.getPrimaryItems().size() > 0);
    }

    private void updateNavigation() {
        navigation.updateEditState(1, hasItems());
    }

    private void updateNavigationAfterLoad() {
        navigation.updateEditState(1, hasItems());
    }

    @Override
    public void onTypeChanged(int oldCount, int newCount) {
        // Adapter count changes refresh the edit state only when this tab is current or teen mode
        // is on. The update is posted so it runs after the layout settles.
        if(tabType == 1 || AppPreferences.getInstance().isTeenModel()){
            navigation.setTabHelper(helper);
            recyclerView.post(() -> updateNavigation());
        }
    }

    @Override
    public void onSortChanged() {
        getPresenter().loadAllSubscribed();
    }
}
