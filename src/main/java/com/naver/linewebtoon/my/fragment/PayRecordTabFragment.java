package com.naver.linewebtoon.my.fragment;

import app.home.exposure.Analytics;

import app.mypage.presenter.MyPayRecordPresenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.adapter.AbstractTabAdapter2;
import com.naver.linewebtoon.my.adapter.PayRecordTabAdapter;
import com.naver.linewebtoon.my.model.PayRecordFragmentModel;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;
import com.naver.linewebtoon.title.rank.model.NovelRankResult;

import java.util.List;

import payrecord.PayRecordCallback;

import contract.MyTabView;

/**
 * Pay-record tab at pager position 3. Adapter type 2 shows novels and type 1 shows comics.
 */
public class PayRecordTabFragment extends AbstractMyFragmentTabFragment<MyPayRecordPresenter> implements MyTabView, PayRecordCallback {
    private MyFragmentNavigation navigation;
    private PayRecordTabAdapter adapter;
    private int tabType;

    public PayRecordTabFragment() {
    }

    public PayRecordTabFragment(MyFragmentNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    protected void loadData() {
        getPresenter().loadPayRecords();
    }

    @Override
    public void onCharge() {
        Analytics.logAction("my-title-page_buy-borrow-record-page_recharge-btn", "我的漫画页_购买/借阅记录页_充值按钮");
    }

    @Override
    public void onTabEvent(int position, String tag) {
        tabType = position;
        // Only position 3 claims the navigation. No tab helper is used, because this list has no
        // edit mode.
        if (position != 3) {
            return;
        }
        navigation.setTabHelper(null);
        navigation.setListener(this);
        navigation.setSelectedTab(position);

        if (LoginManager.isLoggedIn()) {
            hideLoginLayout();
            // Loads on every selection while logged in. When logged out, stale items are cleared
            // so another user's records do not stay visible.
            getPresenter().loadPayRecords();
        } else {
            showLoginText(R.string.my_pay_record_require_login);
            AbstractTabAdapter2 adapter = this.adapter;
            if (adapter != null) {
                adapter.clearItems();
            }
        }

        Analytics.logClassEvent(PayRecordTabFragment.class, "buy-borrow-record-page", "购买/借阅记录页");
    }

    public void onDataLoaded(List<FavoriteTitle> ydyTitles, List<NovelRankResult> rentNovels) {
        hideEmptyState();
        if (adapter == null) {
            adapter = new PayRecordTabAdapter(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }
        recyclerView.setVisibility(View.VISIBLE);
        fillTitles(ydyTitles, rentNovels);
        // A type other than 1 or 2 leaves the adapter's items unchanged.
        int adapterType = adapter.getType();
        if (adapterType == 2) {
            adapter.setItems(adapter.getNovelList());
        } else if (adapterType == 1) {
            adapter.setItems(adapter.getComicList());
        }

        if (tabType == 3) {
            navigation.setTabHelper(null);
            recyclerView.post(this::selectPayRecordTab);
        }
    }

    public void onLoadError(Throwable throwable) {
        AbstractTabAdapter2 adapter = this.adapter;
        if (adapter != null) {
            adapter.clearItems();
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        showEmptyText(emptyTextResIds[3]);
    }

    private void fillTitles(List<FavoriteTitle> comicTitles, List<NovelRankResult> novelTitles) {
        adapter.getComicList().clear();
        adapter.getNovelList().clear();
        // comicTitles must not be null, while novels may be null and null entries are skipped.
        adapter.getComicList().addAll(comicTitles);
        if (novelTitles != null) {
            for (int i = 0; i < novelTitles.size(); i++) {
                NovelRankResult novel = novelTitles.get(i);
                if (novel == null) {
                    continue;
                }
                FavoriteTitle favoriteTitle = new FavoriteTitle();
                favoriteTitle.setTitleNo(novel.getNovelId());
                favoriteTitle.setTitle(novel.getNovelName());
                // The like count is stored in the episode-count field and narrowed to int; the
                // adapter presumably shows it for type 2.
                favoriteTitle.setEpisodeCount((int) novel.getLikesCount());
                favoriteTitle.setThumbnail(novel.getThumbnailPhoneImg());
                favoriteTitle.setWritingAuthorName(novel.getAuthorName());
                favoriteTitle.setServiceStatusNote(novel.getServiceStatusNote());
                favoriteTitle.setType(2);
                adapter.getNovelList().add(favoriteTitle);
            }
        }
    }

    private void selectPayRecordTab() {
        navigation.setSelectedTab(3);
    }

    public void hideEmptyState() {
        hideEmptyText();
    }

    @Override
    public MyPayRecordPresenter createPresenter() {
        return new MyPayRecordPresenter(this, new PayRecordFragmentModel());
    }
}
