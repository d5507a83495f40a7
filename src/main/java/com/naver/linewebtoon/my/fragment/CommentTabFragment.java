package com.naver.linewebtoon.my.fragment;

import app.mypage.presenter.MyCommentPresenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;
import com.naver.linewebtoon.my.adapter.AbstractTabAdapter;
import com.naver.linewebtoon.my.adapter.CommentTabAdapter;
import com.naver.linewebtoon.my.model.CommentFragmentModel;
import com.naver.linewebtoon.my.model.bean.Comment4Check;
import com.naver.linewebtoon.my.widget.CommentTabItemDecoration;
import com.naver.linewebtoon.my.widget.MyFragmentNavigation;

import commenttab.CommentTabHelper;
import listener.CommentListListener;

import contract.MyTabView;

/**
 * Comments tab at pager position 4. List type or order 2 uses the secondary list, and any other
 * value uses the primary one.
 */
public class CommentTabFragment extends AbstractMyFragmentTabFragment<MyCommentPresenter> implements MyTabView, CommentListListener {
    private MyFragmentNavigation navigation;
    private CommentTabHelper navigationHelper;
    private CommentTabAdapter adapter;
    private int tabType;
    private int orderType = 1;
    private boolean firstLoad;
    private boolean pendingRefresh;

    public CommentTabFragment() {
    }

    public CommentTabFragment(MyFragmentNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void onTabEvent(int position, String tag) {
        tabType = position;
        // Every tab hears each selection, so only position 4 takes over the navigation bar.
        if (position != 4) {
            return;
        }
        navigation.setTabHelper(navigationHelper);
        navigation.setTabEnabled(tabType, adapter != null && adapter.getItemCount() > 0);
        if (LoginManager.isLoggedIn()) {
            hideLoginLayout();
            // Forces a reload that starts over from the primary list; see firstLoad in
            // onCommentsLoaded.
            if (navigation.needRefresh()) {
                firstLoad = true;
                getPresenter().loadComments("1", "", "", 1);
            }
        } else {
            showLoginText(R.string.my_comments_require_login);
        }
    }

    @Override
    protected void loadData() {
        firstLoad = true;
        getPresenter().loadComments("1", "", "", 1);
    }

    /**
     * Marks the next list refresh as post-delete, so edit mode is left instead of the tab enabled
     * state being updated.
     */
    public void loadAfterCheck(Comment4Check checkData) {
        pendingRefresh = true;
        adapter.removeComment(checkData, this::loadCommentPage);
    }

    private void loadCommentPage() {
        getPresenter().loadComments("1", "", "", orderType);
    }

    @Override
    public void onTypeChanged(int position, int type) {
        // The sort position doubles as the order type sent with later loads, with 2 selecting the
        // secondary list.
        this.orderType = position;
        if (tabType == 4) {
            navigation.setTabHelper(navigationHelper);
            boolean hasComments;
            if (position == 2) {
                hasComments = adapter.getSecondaryItems().size() > 0;
            } else {
                hasComments = adapter.getPrimaryItems().size() > 0;
            }
            // Deferred until after layout so the scroll to top applies to the new content.
            recyclerView.post(() -> applyListRefresh(hasComments));
        }
    }

    private void applyListRefresh(boolean hasComments) {
        if (pendingRefresh) {
            pendingRefresh = false;
            adapter.deselectAll();
            navigation.setEditMode(false);
            navigation.setMenuEnabled(false);
        } else {
            navigation.setTabEnabled(4, hasComments);
        }
        recyclerView.scrollToPosition(0);
    }

    public void bindCommentData(CommentDatas commentDatas, Comment4Check checkData, int position) {
        adapter.refreshReplies(commentDatas, checkData, position);
    }

    public void updateCheckState(Comment4Check checkData) {
        adapter.collapseReplies(checkData);
    }

    public void bindDataWithCheck(CommentDatas commentDatas, Comment4Check checkData) {
        adapter.expandReplies(commentDatas, checkData);
    }

    public void bindCheckWithMessage(Comment4Check checkId, String translatedContent) {
        adapter.updateLike(checkId, translatedContent);
    }

    public void onLoadError(Throwable throwable) {
        AbstractTabAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.clearItems();
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        showEmptyText(emptyTextResIds[4]);
    }

    public void onCommentsLoaded(final CommentDatas comments, int listType, int page) {
        hideEmptyState();
        if (adapter == null) {
            adapter = new CommentTabAdapter(getContext(), getPresenter(), this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new CommentTabItemDecoration());
            recyclerView.setAdapter(adapter);
            navigationHelper = new CommentTabHelper(navigation, adapter);
        }
        // The adapter is built on the very first response, so this data is always stored.
        if (adapter != null) {
            // list type 2 is the secondary list, any other value the primary one
            if (listType == 2) {
                adapter.getSecondaryItems().clear();
                adapter.getSecondaryItems().addAll(comments.getCommentList());
                adapter.setSubTotalCount(comments.getCount());
                adapter.setSubPageNo(page);
            } else {
                adapter.getPrimaryItems().clear();
                adapter.getPrimaryItems().addAll(comments.getCommentList());
                adapter.setMainTotalCount(comments.getCount());
                adapter.setMainPageNo(page);
            }
        }

        recyclerView.setVisibility(View.VISIBLE);

        // If the first primary load came back empty, the secondary list is fetched once. firstLoad
        // stops this repeating.
        if (firstLoad && adapter.getPrimaryItems().size() == 0) {
            getPresenter().loadComments("1", "", "", 2);
            firstLoad = false;
        }
        if (orderType == 2) {
            if (adapter.getSecondaryItems().size() == 0) {
                // Only an empty list gets appendPage, presumably as its empty or footer state.
                // Filled lists are paged elsewhere.
                adapter.appendPage(adapter.getSecondaryItems(), adapter.getSubTotalCount(), page, orderType);
            }
        } else if (adapter.getPrimaryItems().size() == 0) {
            adapter.appendPage(adapter.getPrimaryItems(), adapter.getMainTotalCount(), page, orderType);
        }

        if (tabType == 4) {
            navigation.setTabHelper(navigationHelper);
            recyclerView.post(() -> refreshCommentList(comments));
        }
    }

    /**
     * The adapter is used without a null check, so this callback must come after onCommentsLoaded
     * has built it.
     */
    public void onTitleInfoLoaded(CommentWebtoonInfo.CommentTitleEpisodeInfoResult titleEpisodeInfo, int listType, int page) {
        if (listType == 2) {
            if (titleEpisodeInfo != null) {
                adapter.setSubEpisodeInfo(titleEpisodeInfo);
            }
        } else if (titleEpisodeInfo != null) {
            adapter.setMainEpisodeInfo(titleEpisodeInfo);
        }

        // Unlike onCommentsLoaded, this fetches the secondary list whether or not the primary one
        // is empty.
        if (firstLoad) {
            getPresenter().loadComments("1", "", "", 2);
            firstLoad = false;
        }

        if (orderType == 2) {
            adapter.appendPage(adapter.getSecondaryItems(), adapter.getSubTotalCount(), page, orderType);
            adapter.updateTitleMap(adapter.getSubEpisodeInfo());
        } else {
            adapter.appendPage(adapter.getPrimaryItems(), adapter.getMainTotalCount(), page, orderType);
            adapter.updateTitleMap(adapter.getMainEpisodeInfo());
        }
    }

    private void refreshCommentList(final CommentDatas comments) {
        if (pendingRefresh) {
            pendingRefresh = false;
            adapter.deselectAll();
            navigation.setEditMode(false);
            navigation.setMenuEnabled(false);
        } else {
            // The edit tab is enabled only when the displayed list has comments.
            navigation.setTabEnabled(4, (orderType == 2 ? adapter.getSecondaryItems() : adapter.getPrimaryItems()).size() > 0);
        }
        recyclerView.scrollToPosition(0);
    }

    public void hideEmptyState() {
        hideEmptyText();
    }

    @Override
    public MyCommentPresenter createPresenter() {
        return new MyCommentPresenter(this, new CommentFragmentModel());
    }
}
