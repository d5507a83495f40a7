package com.naver.linewebtoon.cn.comment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import app.comment.request.BaseCommentRequest;
import app.comment.request.CommentComplaintRequest;
import app.comment.request.CommentDeleteRequest;
import app.comment.request.CommentLikeRequest;
import com.naver.linewebtoon.cn.comment.request.CommentListRequest;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.cn.comment.model.Pagination;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.comment.CommentItemListener;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.my.EditActionModeAdapter;
import com.naver.linewebtoon.my.EditActionModeFragment;
import com.naver.linewebtoon.my.request.MyCommentListRequest;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * 我的评论
 */
public class CommentTabFragmentCN extends EditActionModeFragment implements View.OnClickListener, Response.ErrorListener {
    /**
     * Paging state for the top-level list. Each reply list keeps its own state in paginations.
     */
    private Pagination pagination = new Pagination(false);
    private TextView totalItemsView;
    private TextView pageIndicatorView;
    private View prevButton;
    private View nextButton;

    List<CommentData> comments = new ArrayList<>();
    /**
     * Loaded reply pages, keyed by the parent comment id.
     */
    HashMap<String, CommentDatas> replies = new HashMap<>();
    HashMap<String, Pagination> paginations = new HashMap<>();//回复分页
    /**
     * Title and episode info, keyed by a comment's object id, not by its comment id.
     */
    HashMap<String, CommentWebtoonInfo> webtoonInfos = new HashMap<>();

    CommentItemListener itemListener;
    CommentActionListener actionListener;

    CommentListAdapter adapter;
    private ProgressBar loadingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
        initListeners();
    }

    @Override
    protected void deleteItems(List listCheckable) {}

    @Override
    protected int getListStubId() {
        return R.id.expand_list_stub;
    }


    @Override
    protected int getListType() {
        // The list type returned to the base class. This screen uses the expandable list that the
        // stub below provides.
        return 1;
    }

    @Override
    protected boolean isLoginRequired() {
        return true;
    }

    @Override
    protected void createAdapter() {
        adapter = new CommentListAdapter(this);
    }

    @Override
    protected EditActionModeAdapter getAdapter() {
        if (adapter == null) {
            createAdapter();
        }
        return adapter;
    }

    /**
     * Puts back the maps written by onSaveInstanceState. On a fresh start the empty maps from the
     * field initializers are kept.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            webtoonInfos = (HashMap<String, CommentWebtoonInfo>) savedInstanceState.getSerializable("comment_webtoon_info");
            replies = (HashMap<String, CommentDatas>) savedInstanceState.getSerializable("replies");
        }
    }

    private void likeComment(int group, int child, boolean isLike) {
        if (checkLogin()) {
            return;
        }
        CommentData comment = getReply(group, child);
        if (null == comment) {
            return;
        }
        final CommentLikeRequest.LikeTarget params = new CommentLikeRequest.LikeTarget();
        params.setCommentId(comment.get_id());
        params.setEpisodeNo(comment.getEpisodeNo());
        params.setTitleNo(comment.getTitleNo());
        // The action toggles against the current state. getLike() == 1 marks an existing like, so
        // pressing like again sends cancelLike. A value of 2 marks an existing dislike, so
        // pressing dislike again sends cancelUnLike.
        if (isLike) {
            params.setFlag(comment.getLike() != 1 ? "like" : "cancelLike");
        } else {
            params.setFlag(comment.getLike() != 2 ? "unLike" : "cancelUnLike");
        }
        // The callback keeps the group and child positions and the params, so the response can be
        // matched back to the reply row that was pressed.
        CommentLikeCallback callback = new CommentLikeCallback(this, 4);
        callback.setGroupPosition(group);
        callback.setChildPosition(child);
        callback.setParams(params);
        CommentLikeRequest request = new CommentLikeRequest(params, true, callback, new CommentErrorListener(this));
        addRequest(request);
    }

    private void reportComment(final CommentData data) {
        if (checkLogin()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage(R.string.comment_report_confirm)
                .setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        sendReport(data);
                    }
                }).show();
        registerDialog(dialog);
    }

    private void sendReport(CommentData data) {
        CommentLikeCallback callback = new CommentLikeCallback(this, 5);
        addRequest(new CommentComplaintRequest(data.get_id(), true, callback, new CommentErrorListener(this)));
    }

    /**
     * A reply is found in two steps: the group index picks the top-level comment, and that
     * comment's id is the key into the replies map. Null means the group is out of range or no
     * replies have been loaded for that comment. The child index itself is not range-checked.
     */
    private CommentData getReply(int group, int child) {
        CommentData comment = getComment(group);
        if (null == comment) {
            return null;
        }
        CommentDatas commentDatas = replies.get(comment.get_id());
        if (null == commentDatas || null == commentDatas.getCommentReplyList()) {
            return null;
        }
        return commentDatas.getCommentReplyList().get(child);
    }

    /**
     * Returns null instead of throwing when the list is empty or the group index is past the end.
     * Callers use the null as their signal to stop. Negative indexes are not guarded.
     */
    private CommentData getComment(int group) {
        if (CollectionUtils.isEmpty(comments) || group >= comments.size()) {
            return null;
        }
        return comments.get(group);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatisticsCategory("MyWebtoonComment");
        loadingBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // The pagination controls are added as a list footer before the adapter is set. This keeps
        // them at the bottom of the scrolling list and not fixed on screen.
        View paginationLayout = LayoutInflater.from(getActivity()).inflate(R.layout.comment_pagination, null);
        //底部分页
        getListView().addFooterView(paginationLayout);
        bindPagination(paginationLayout);
        ((ExpandableListView)getListView()).setAdapter(adapter);
    }

    @Override
    protected String getEmptyMessage() {
        return getString(R.string.empty_comments);
    }

    @Override
    protected String getLoginRequiredMessage() {
        return getString(R.string.my_comments_require_login);
    }


    /**
     * The first page is reloaded on every resume, so the list picks up changes made on other
     * screens. Logged-out users get no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginManager.isLoggedIn()) {
            loadFirstPage();
        }
    }

    private void loadFirstPage() {
        loadPage(1, "next");
    }

    private void loadNextPage() {
        loadPage(pagination.getNextPage(), "next");
    }

    private void loadPrevPage() {
        loadPage(pagination.getPrevPage(), "prev");
    }

    /**
     * Cursor-style paging: a page other than 1 is requested relative to a comment already on
     * screen, so the server gets both the page number and an anchor id. Page 1 always drops the
     * direction and anchor, giving a fresh first page. A page below 1 means there is nowhere to
     * go, and nothing is sent.
     */
    private void loadPage(int page, String type) {
        if (page < 1) {
            return;
        }
        String objectId = null;
        if (page == 1) {
            type = null;
        } else if (type.equals("next")) {
            // Moving forward anchors on the last comment currently held. This expects the list to
            // be non-empty, which holds when the next button is visible, since it only shows after
            // a page has loaded.
            CommentData comment = comments.get(comments.size() - 1);
            objectId = comment.get_id();
        } else if (type.equals("prev")) {
            // Moving back anchors on the first comment currently held.
            CommentData comment = comments.get(0);
            objectId = comment.get_id();
        }
        addRequest(new CommentListRequest(page, objectId, type, new CommentPageCallback(this, page), new CommentErrorListener(this)));
    }

    private void loadReplies(int page, int position, String commentId) {
        showLoading();
        addRequest(new app.comment.request.CommentListRequest(commentId, page, new CommentReplyCallback(this, commentId, position, page), new CommentErrorListener(this)));
    }

    private void bindPagination(View paginationView) {
        prevButton = paginationView.findViewById(R.id.btn_prev);
        prevButton.setOnClickListener(this);

        nextButton = paginationView.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        totalItemsView = (TextView) paginationView.findViewById(R.id.total_items);
        pageIndicatorView = (TextView) paginationView.findViewById(R.id.page_indicator);
    }

    /**
     * The prev and next buttons are shown only when Pagination reports a page greater than 0 in
     * that direction. The indicator shows a row range such as "21-40" followed by " / total".
     */
    final void updatePagination(int page, int totalItemCount) {
        pagination.initPageInfo(page, totalItemCount);

        prevButton.setVisibility(pagination.getPrevPage() > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(pagination.getNextPage() > 0 ? View.VISIBLE : View.INVISIBLE);

        pageIndicatorView.setText(pagination.getStartRow() + "-" + pagination.getEndRow());
        totalItemsView.setText(String.format(" / %d", pagination.getTotalRows()));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.btn_prev:
                loadPrevPage();
                break;
            case R.id.btn_next:
                loadNextPage();
                break;
        }
    }


    private void confirmDelete(final int position) {
        if (checkLogin()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage(R.string.comment_delete_confirm)
                .setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        deleteComment(position);
                    }
                }).show();
        registerDialog(dialog);
    }

    final void deleteComment(int position) {
        CommentData data = getComment(position);
        if (null == data) {
            return;
        }
        // The callback keeps the group position, so the row can be located when the response
        // returns.
        CommentDeleteCallback callback = new CommentDeleteCallback(this, 3);
        callback.setPosition(position);
        // Type 2 is sent to the request as the reply flag.
        int type = data.getType();
        boolean isReply = type == 2;
        CommentDeleteRequest request = new CommentDeleteRequest(data.get_id(), isReply, callback, new CommentErrorListener(this));
        addRequest(request);
    }

    /**
     * Every request gets the same tag so that onDestroyView can cancel all of them in one call.
     */
    private void addRequest(BaseCommentRequest<?> request) {
        request.setTag("my_comment_list");
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * Returns true when the user is not logged in, after starting the login flow. Callers read
     * true as "stop here".
     */
    private boolean checkLogin() {
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(getActivity());
            return true;
        }
        return false;
    }

    /**
     * Runs after a page of comments arrives. It gathers the distinct object ids of those comments
     * and fetches the title and episode info they point to in a single POST. With no ids there is
     * nothing to look up, so the adapter is just refreshed and no loading bar is shown.
     */
    final void loadMyComments() {
        Set<String> objectIds = getObjectIds(comments);
        if (objectIds.isEmpty()) {
            adapter.notifyDataSetChanged();
            return;
        }
        MyCommentListRequest request = new MyCommentListRequest(Request.Method.POST, UrlHelper.getUrl(R.id.api_comment_my_list_name), CommentWebtoonInfo.CommentTitleEpisodeInfoResult.class, new Response.Listener<CommentWebtoonInfo.CommentTitleEpisodeInfoResult>() {
            @Override
            public void onResponse(CommentWebtoonInfo.CommentTitleEpisodeInfoResult response) {
                // The response can arrive after the fragment has been detached. Touching views or
                // resources at that point would fail, so it is ignored.
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                // The whole map is replaced, not merged. Entries keyed by object ids from earlier
                // pages are dropped.
                webtoonInfos = response.getCommentTitleEpisodeInfo();
                adapter.notifyDataSetChanged();
                // Scrolls back to the top so a newly loaded page starts from its first row.
                getListView().setSelection(0);
                updateEmptyView();
            }
        }, CommentTabFragmentCN.this);
        // A Set is used, so comments on the same episode send that object id only once.
        JSONArray array = new JSONArray(objectIds);
        request.setParams(AppPreferences.getInstance().getLocale().getLanguage(), array.toString());
        request.setTag("my_comment_list");
        RequestQueueManager.getInstance().add(request);
        showLoading();
    }

    /**
     * Collects each comment's object id, the key that webtoonInfos is indexed by. Duplicate ids
     * collapse into one entry.
     */
    private Set<String> getObjectIds(List<CommentData> comments) {
        Set<String> objectIds = new HashSet<>();
        for (CommentData comment : comments) {
            objectIds.add(comment.getObjectId());
        }
        return objectIds;
    }

    /**
     * Shared error handler. It clears the loading bar and refreshes the list so the rows stay
     * consistent with the data held, then logs the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        hideLoading();
        adapter.notifyDataSetChanged();
        Logger.error(error);
    }

    /**
     * Both loading helpers do nothing once the fragment is detached or before the view exists.
     * They can be called from network callbacks at any time.
     */
    private void showLoading() {
        if (!isAdded() || loadingBar == null) {
            return;
        }
        loadingBar.setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        if (!isAdded() || loadingBar == null) {
            return;
        }
        loadingBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the webtoon info and the loaded replies are saved. The top-level comments and the page
     * state are not saved, and onResume reloads the first page when the user is logged in.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("comment_webtoon_info", webtoonInfos);
        outState.putSerializable("replies", replies);
        super.onSaveInstanceState(outState);
    }

    /**
     * Cancels pending requests so no callback runs against a view that has been destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RequestQueueManager.getInstance().cancelAll("my_comment_list");
    }

    void initListeners() {
        // Row callbacks for top-level comments. Positions are group indexes into comments.
        itemListener = new CommentItemListener() {
            @Override
            public void onReplyClick(int position) {
                AnalyticsTracker.trackEvent("MyWebtoonComment", "CommentReply");
                CommentData comment = getComment(position);
                if (null == comment) {
                    return;
                }
                // Replies are loaded on demand. The first tap fetches page 1. Once replies are
                // cached, later taps only expand or collapse the group.
                CommentData reply = getReply(position, 0);
                if (null == reply) {
                    loadReplies(1, position, comment.get_id());
                } else {
                    if (((ExpandableListView) getListView()).isGroupExpanded(position)) {
                        ((ExpandableListView) getListView()).collapseGroup(position);
                    } else {
                        ((ExpandableListView) getListView()).expandGroup(position, true);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                AnalyticsTracker.trackEvent("MyWebtoonComment", "CommentDelete");
                confirmDelete(position);
            }

            @Override
            public void onTitleClick(int position) {
                CommentData comment = getComment(position);
                if (null == comment) {
                    return;
                }
                AnalyticsTracker.trackEvent("MyWebtoonComment", "CommentTitle");
                String objectId = comment.getObjectId();
                CommentWebtoonInfo webtoonInfo = webtoonInfos.get(objectId);
                // Navigation happens only when info for the comment's object is present and valid,
                // and only while the fragment is attached. Of the title types, only WEBTOON opens
                // the viewer.
                if (CommentWebtoonInfo.isAvailable(webtoonInfo)) {
                    if (isAdded()) {
                        TitleType titleType = TitleType.findTitleType(webtoonInfo.getWebtoonType());
                        switch (titleType) {
                            case WEBTOON:
                                WebtoonViewerActivity.start(getActivity(), webtoonInfo.getTitleNo(), webtoonInfo.getEpisodeNo(), false, ForwardType.MY_COMMENT);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onContentClick(int position) {
                AnalyticsTracker.trackEvent("MyWebtoonComment", "CommentContent");
                CommentData comment = getComment(position);
                if (null == comment) {
                    return;
                }
                String objectId = comment.getObjectId();
                CommentWebtoonInfo webtoonInfo = webtoonInfos.get(objectId);
                if (CommentWebtoonInfo.isAvailable(webtoonInfo)) {
                    if (isAdded()) {
                        Intent intent = CommentViewerActivityCN.createIntent(getActivity(), webtoonInfo.getTitleNo(), webtoonInfo.getEpisodeNo(), webtoonInfo.getWebtoonType(), comment.get_id());
                        // A type above 1 marks a reply. The viewer is then given the parent
                        // comment number and the reply number, so it can open at that reply.
                        if (comment.getType() > 1) {
                            intent.putExtra("commentNo", comment.getParentId());
                            intent.putExtra("replyNo", comment.get_id());
                        }
                        startActivity(intent);
                    }
                }
            }
        };
        // Callbacks for reply rows. Group is the parent comment's index, and child is the reply's
        // index inside its loaded reply page.
        actionListener = new CommentActionListener() {
            @Override
            public void onReport(int group, int child) {
                CommentData comment = getComment(group);
                if (null == comment) {
                    return;
                }
                CommentDatas commentDatas = replies.get(comment.get_id());
                if (!CollectionUtils.isEmpty(commentDatas.getCommentReplyList())) {
                    CommentData data = commentDatas.getCommentReplyList().get(child);
                    reportComment(data);
                }
            }

            @Override
            public void onLike(int group, int child) {
                likeComment(group, child, true);
            }

            @Override
            public void onCollapse(int group) {
                ((ExpandableListView) getListView()).collapseGroup(group);
            }

            @Override
            public void onPrevPage(int position, int page) {
                CommentData comment = getComment(position);
                if (null == comment) {
                    return;
                }
                // Reply paging state is kept per parent comment id. The requested page comes from
                // that state, and the page argument passed in is not used.
                Pagination pagination = paginations.get(comment.get_id());
                if (pagination.getPrevPage() > 0) {
                    loadReplies(pagination.getPrevPage(), position, comment.get_id());
                }
            }

            @Override
            public void onNextPage(int position, int page) {
                CommentData comment = getComment(position);
                if (null == comment) {
                    return;
                }
                Pagination pagination = paginations.get(comment.get_id());
                if (pagination.getNextPage() > 0) {
                    loadReplies(pagination.getNextPage(), position, comment.get_id());
                }
            }
        };
    }

    void removeDeleted(List<CommentData> list) {
        Iterator<CommentData> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDeleted()) {
                iterator.remove();
            }
        }
    }

}
