package com.naver.linewebtoon.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.comment.CommentResponseHandler;
import com.naver.linewebtoon.comment.CommentItemListener;
import com.naver.linewebtoon.comment.CommentVoteListener;
import com.naver.linewebtoon.comment.CommentViewerActivity;
import com.naver.linewebtoon.comment.model.BaseResultWrapper;
import com.naver.linewebtoon.comment.model.Comment;
import com.naver.linewebtoon.comment.model.CommentList;
import com.naver.linewebtoon.comment.model.CommentVoteResult;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;
import com.naver.linewebtoon.comment.request.CommentDeletionRequest;
import com.naver.linewebtoon.comment.request.CommentListRequest;
import com.naver.linewebtoon.comment.request.CommentPageRequest;
import com.naver.linewebtoon.comment.request.CommentReportRequest;
import com.naver.linewebtoon.comment.request.CommentRequest;
import com.naver.linewebtoon.comment.request.CommentVoteRequest;
import analytics.AnalyticsTracker;
import app.comment.ui.CommentErrorHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import toast.ToastHelper;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.viewer.ChallengeViewerActivity;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.my.request.MyCommentListRequest;
import logging.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * Fragment listing the user's own comments, 30 per page, where each comment is an expandable group
 * whose children are its replies. It is its own listener for page clicks and page responses; every
 * request it sends is tagged "my_comment_list" so onDestroyView can cancel them all at once.
 */
public class CommentTabFragment extends EditActionModeFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<CommentList.ResultWrapper> {
    HashMap<String, CommentWebtoonInfo> webtoonInfoMap;

    List<Comment> comments;

    private View nextButton;

    private TextView pageIndicator;

    private ProgressBar progressBar;

    private View prevButton;

    CommentAdapter adapter;

    CommentVoteListener voteListener;

    CommentItemListener replyListener;

    private CommentList.Pagination pagination;

    private int currentPage;

    /**
     * Reply pages keyed by the comment number of the group they belong to. Only the latest loaded
     * page is kept per key; loading another page replaces it.
     */
    SparseArray<CommentList> commentListsByNo;

    private TextView totalItemsView;

    public CommentTabFragment() {
        comments = new ArrayList<>();
        webtoonInfoMap = new HashMap<>();
        commentListsByNo = new SparseArray<>();
        // Pages are 1-based; loadPage ignores anything below 1.
        currentPage = 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Listeners are built in onCreate, before any view exists, so the adapter and click
        // handlers can reference them as soon as the list is bound.
        initListeners();
    }

    @Override
    protected void createAdapter() {
        adapter = new CommentAdapter(this);
    }

    @Override
    protected int getListStubId() {
        return R.id.expand_list_stub;
    }

    @Override
    protected EditActionModeAdapter getAdapter() {
        if (adapter == null) {
            createAdapter();
        }
        return adapter;
    }

    @Override
    protected int getListType() {
        return 1;
    }

    @Override
    protected String getEmptyMessage() {
        return getString(R.string.empty_comments);
    }

    @Override
    protected boolean isLoginRequired() {
        return true;
    }

    @Override
    protected String getLoginRequiredMessage() {
        return getString(R.string.my_comments_require_login);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setStatisticsCategory("MyWebtoonComment");
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // The pagination bar is added as a footer of the list, so it scrolls with the items
        // instead of being fixed on screen.
        View paginationView = LayoutInflater.from(getActivity()).inflate(R.layout.comment_pagination, null);
        getListView().addFooterView(paginationView);
        bindPaginationViews(paginationView);
        ((ExpandableListView) getListView()).setAdapter(adapter);
    }

    @Override
    protected void deleteItems(List list) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the page the user was on, not page 1, so coming back to the tab keeps the
        // position. Logged-out users get no request at all.
        if (LoginManager.isLoggedIn()) {
            loadPage(currentPage);
        }
    }

    private void voteComment(int groupPosition, int childPosition, CommentVoteRequest.VoteType type) {
        // checkLogin returns true when it has just started the login flow, so true means stop
        // here.
        if (checkLogin()) {
            return;
        }
        Comment reply = getReply(groupPosition, childPosition);
        if (reply == null) {
            return;
        }
        int parentCommentNo = reply.getParentCommentNo();
        int commentNo = reply.getCommentNo();
        CommentVoteRequest request = new CommentVoteRequest(commentNo, type, new Response.Listener<CommentVoteResult.ResultWrapper>() {
            @Override
            public void onResponse(CommentVoteResult.ResultWrapper wrapper) {
                Comment comment = wrapper.getResult().getComment();
                if (!isAdded() || comment == null) {
                    return;
                }
                // The reply is replaced at its child index within the page kept under its parent's
                // number. This assumes that page has not been swapped for another one while the
                // vote was in flight.
                CommentList list = commentListsByNo.get(parentCommentNo);
                if (list != null) {
                    list.getCommentList().set(childPosition, comment);
                    adapter.notifyDataSetChanged();
                }
                // Runs even when no cached page matched, so a server-side vote result is still
                // reported to the user.
                CommentResponseHandler.showVoteResult(getActivity(), wrapper);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                CommentErrorHelper.showError(getActivity(), error);
            }
        });
        request.setTag("my_comment_list");
        RequestQueueManager.getInstance().add(request);
    }

    private void confirmReport(final Comment comment) {
        if (checkLogin()) {
            return;
        }
        registerDialog(new AlertDialog.Builder(getActivity()).setMessage(R.string.comment_report_confirm).setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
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
                reportComment(comment);
            }
        }).show());
    }

    private void reportComment(Comment comment) {
        // Report and delete go through sendRequest, which needs the title type from
        // webtoonInfoMap. If title info has not loaded for the comment, a null type is passed.
        sendRequest(new CommentReportRequest(comment.getCommentNo(), new CommentResponseListener<BaseResultWrapper>(this) {

            @Override
            public void onResponse(BaseResultWrapper wrapper) {
                super.onResponse(wrapper);
                if (!isAdded()) {
                    return;
                }
                ToastHelper.show(getActivity(), R.layout.toast_default, getString(R.string.comment_report_complete), Toast.LENGTH_SHORT);
            }
        }, new CommentErrorListener(this)), comment);
    }

    private Comment getReply(int groupPosition, int childPosition) {
        Comment comment = getCommentAt(groupPosition);
        if (comment == null) {
            return null;
        }
        // Replies are looked up by the group comment's own number. This matches the key
        // loadReplies stores under.
        CommentList list = commentListsByNo.get(comment.getCommentNo());
        if (list == null || list.getCommentList() == null) {
            return null;
        }
        // No bounds check here; a child position past the cached page throws.
        return list.getCommentList().get(childPosition);
    }


    private Comment getCommentAt(int position) {
        // Returns null for an empty list or a position past the end, so callers can treat stale
        // positions as a no-op. Negative positions are not guarded.
        if (CollectionUtils.isEmpty(comments) || position >= comments.size()) {
            return null;
        }
        return comments.get(position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.btn_prev:
                // pagination is set only by updatePagination, so these buttons assume a page
                // response has already arrived.
                loadPage(pagination.getPrevPage());
                break;
            case R.id.btn_next:
                loadPage(pagination.getNextPage());
                break;
        }
    }

    private void loadPage(int page) {
        // Prev/next pages come back as 0 or less when there is none. This guard turns such clicks
        // into no-ops.
        if (page < 1) {
            return;
        }
        CommentPageRequest request = new CommentPageRequest(this, this);
        request.setPage(page, 30);
        request.setTag("my_comment_list");
        RequestQueueManager.getInstance().add(request);
    }

    @Override
    public void onResponse(CommentList.ResultWrapper wrapper) {
        hideProgress();
        if (!isAdded() || wrapper == null || wrapper.getResult() == null) {
            return;
        }
        updatePagination(wrapper.getResult().getPageModel());
        // The comment list is replaced wholesale. Reply caches in commentListsByNo are not
        // cleared, so entries for comments from other pages remain.
        comments = wrapper.getResult().getCommentList();
        // The list is refreshed only after title info returns, so rows never show without their
        // title and episode data. The only exception is an empty page.
        loadTitleInfo();
    }

    // Loads the title and episode info of the titles the listed comments belong to
    private void loadTitleInfo() {
        Set<String> set = collectObjectIds(comments);
        // An empty page skips the title request but still refreshes, so the empty state shows.
        if (set.isEmpty()) {
            adapter.notifyDataSetChanged();
            return;
        }
        MyCommentListRequest request = new MyCommentListRequest(1, UrlHelper.getUrl(R.id.api_comment_my_list_name, new Object[0]), CommentWebtoonInfo.CommentTitleEpisodeInfoResult.class, new Response.Listener<CommentWebtoonInfo.CommentTitleEpisodeInfoResult>() {
            @Override
            public void onResponse(CommentWebtoonInfo.CommentTitleEpisodeInfoResult result) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                webtoonInfoMap = result.getCommentTitleEpisodeInfo();
                adapter.notifyDataSetChanged();
                getListView().setSelection(0);
                updateEmptyView();
            }
        }, this);
        // Object ids are de-duplicated through the set before being sent as a JSON array. Ten
        // comments on the same episode, for example, send one id.
        JSONArray array = new JSONArray(set);
        request.setParams(AppPreferences.getInstance().getContentLanguage().getLanguage(), array.toString());
        request.setTag("my_comment_list");
        RequestQueueManager.getInstance().add(request);
        // Errors for this request go to onErrorResponse, which hides the progress bar again.
        showProgress();
    }

    private Set<String> collectObjectIds(List<Comment> list) {
        Set<String> set = new HashSet<>();
        for (Comment comment : list) {
            set.add(comment.getObjectId());
        }
        return set;
    }


    private void loadReplies(int page, final int position, final int commentNo) {
        CommentListRequest request = new CommentListRequest(new Response.Listener<CommentList.ResultWrapper>() {
            @Override
            public void onResponse(CommentList.ResultWrapper wrapper) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                CommentList result = wrapper.getResult();
                // Empty or missing reply pages leave the cache and expansion untouched.
                if (result != null && result.getCommentList().size() > 0) {
                    commentListsByNo.put(commentNo, result);
                    // Expanding only when collapsed prevents re-animating a group that is already
                    // open while paging through replies.
                    if (!((ExpandableListView) getListView()).isGroupExpanded(position)) {
                        ((ExpandableListView) getListView()).expandGroup(position, true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                hideProgress();
                Logger.log(error);
                adapter.notifyDataSetChanged();
            }
        });
        // Replies need the title type from the loaded title info. Without it, no request is sent
        // and no progress bar is shown.
        String objectId = comments.get(position).getObjectId();
        CommentWebtoonInfo info = webtoonInfoMap.get(objectId);
        if (info != null) {
            request.setObjectId(TitleType.findTitleType(info.getWebtoonType()), objectId);
            // Reply pages hold 15 items, while the main list pages hold 30.
            request.setPage(page, commentNo, 15);
            request.setTag("my_comment_list");
            RequestQueueManager.getInstance().add(request);
            showProgress();
        }
    }

    private void bindPaginationViews(View view) {
        prevButton = view.findViewById(R.id.btn_prev);
        prevButton.setOnClickListener(this);
        nextButton = view.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        totalItemsView = (TextView) view.findViewById(R.id.total_items);
        pageIndicator = (TextView) view.findViewById(R.id.page_indicator);
    }

    private void updatePagination(CommentList.Pagination pagination) {
        currentPage = pagination.getPage();
        this.pagination = pagination;
        // INVISIBLE rather than GONE keeps the footer layout stable when a direction has no page.
        prevButton.setVisibility(this.pagination.getPrevPage() > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(this.pagination.getNextPage() > 0 ? View.VISIBLE : View.INVISIBLE);
        // For example, page 2 with 30 rows per page and 45 total shows "31-45 / 45".
        pageIndicator.setText(this.pagination.getStartRow() + "-" + this.pagination.getEndRow());
        totalItemsView.setText(String.format(" / %d", this.pagination.getTotalRows()));
    }

    private void confirmDelete(final Comment comment, final Response.Listener<CommentList.ResultWrapper> listener) {
        if (checkLogin()) {
            return;
        }
        registerDialog(new AlertDialog.Builder(getActivity()).setMessage(R.string.comment_delete_confirm).setCancelable(true).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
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
                deleteComment(comment, listener);
            }
        }).show());
    }

    final void deleteComment(Comment comment, Response.Listener<CommentList.ResultWrapper> listener) {
        // The current page and the page size of 30 are sent with the delete, matching the listing
        // request.
        sendRequest(new CommentDeletionRequest(comment.getCommentNo(), currentPage, 30, listener, this), comment);
    }

    private void sendRequest(CommentRequest<?> request, Comment comment) {
        request.setObjectId(getTitleTypeOf(comment), comment.getObjectId());
        request.setTag("my_comment_list");
        RequestQueueManager.getInstance().add(request);
    }

    private TitleType getTitleTypeOf(Comment comment) {
        CommentWebtoonInfo info = webtoonInfoMap.get(comment.getObjectId());
        if (info != null) {
            return TitleType.findTitleType(info.getWebtoonType());
        }
        return null;
    }

    private boolean checkLogin() {
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(getActivity());
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every pending request this fragment tagged, so no callback touches a destroyed
        // view. The isAdded checks in callbacks cover anything already dispatched.
        RequestQueueManager.getInstance().cancelAll("my_comment_list");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        hideProgress();
        adapter.notifyDataSetChanged();
        Logger.error(error);
    }

    void initListeners() {
        replyListener = new CommentItemListener() {
            @Override
            public void onReplyClick(int position) {
                AnalyticsTracker.trackEvent("MyWebtoonComment", "CommentReply");
                final Comment comment = getCommentAt(position);
                if (comment == null) {
                    return;
                }
                // If no reply page is cached, the first click loads page 1 and expands the group
                // on success. Later clicks only toggle expansion.
                if (getReply(position, 0) == null) {
                    loadReplies(1, position, comment.getCommentNo());
                } else if (((ExpandableListView) getListView()).isGroupExpanded(position)) {
                    ((ExpandableListView) getListView()).collapseGroup(position);
                } else {
                    ((ExpandableListView) getListView()).expandGroup(position, true);
                }
            }

            @Override
            public void onDeleteClick(final int position) {
                final Comment comment = getCommentAt(position);
                if (comment == null) {
                    return;
                }
                AnalyticsTracker.trackEvent("MyWebtoonComment", "CommentDelete");
                confirmDelete(comment, new Response.Listener<CommentList.ResultWrapper>() {
                    @Override
                    public void onResponse(CommentList.ResultWrapper wrapper) {
                        Logger.debug(wrapper);
                        // Removes by the position captured when the dialog opened. If the list
                        // changed in the meantime, a different row is removed.
                        if (!isAdded() || comments.isEmpty()) {
                            return;
                        }
                        comments.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onTitleClick(int position) {
                Comment comment = getCommentAt(position);
                if (comment == null) {
                    return;
                }
                AnalyticsTracker.trackEvent("MyWebtoonComment", "CommentTitle");
                String objectId = comment.getObjectId();
                CommentWebtoonInfo info = webtoonInfoMap.get(objectId);
                // Navigation happens only when the title info is available and the fragment is
                // still attached. Title types other than webtoon and challenge are ignored.
                if (CommentWebtoonInfo.isAvailable(info) && isAdded()) {
                    switch (TitleType.findTitleType(info.getWebtoonType())) {
                        case WEBTOON:
                            WebtoonViewerActivity.start(getActivity(), info.getTitleNo(), info.getEpisodeNo(), false, ForwardType.MY_COMMENT);
                            return;
                        case CHALLENGE:
                            ChallengeViewerActivity.start(getActivity(), info.getTitleNo(), info.getEpisodeNo());
                            return;
                        default:
                            return;
                    }
                }
            }

            @Override
            public void onContentClick(int position) {
                AnalyticsTracker.trackEvent("MyWebtoonComment", "CommentContent");
                Comment comment = getCommentAt(position);
                if (comment == null) {
                    return;
                }
                String objectId = comment.getObjectId();
                CommentWebtoonInfo info = webtoonInfoMap.get(objectId);
                if (CommentWebtoonInfo.isAvailable(info) && isAdded()) {
                    Intent intent = CommentViewerActivity.createIntent(getActivity(), info.getTitleNo(), info.getEpisodeNo(), info.getWebtoonType(), comment.getCommentNo());
                    // A reply (level above 1) opens the viewer at its parent comment and carries
                    // its own number as "replyNo", so the viewer can focus the reply inside its
                    // thread.
                    if (comment.getReplyLevel() > 1) {
                        intent.putExtra("commentNo", comment.getParentCommentNo());
                        intent.putExtra("replyNo", comment.getCommentNo());
                    }
                    startActivity(intent);
                }
            }
        };
        voteListener = new CommentVoteListener() {
            @Override
            public void onCollapseClick(int groupPosition) {
                ((ExpandableListView) getListView()).collapseGroup(groupPosition);
            }

            @Override
            public void onReportClick(int groupPosition, int childPosition) {
                Comment comment = getCommentAt(groupPosition);
                if (comment == null) {
                    return;
                }
                CommentList list = commentListsByNo.get(comment.getCommentNo());
                // Reads the child before the emptiness check below, so an empty or missing reply
                // list fails here first.
                Logger.debug((list.getCommentList().get(childPosition).getObjectId()));
                if (!CollectionUtils.isEmpty(list.getCommentList())) {
                    Comment reportedComment = list.getCommentList().get(childPosition);
                    confirmReport(reportedComment);
                }
            }

            @Override
            public void onSympathyClick(int groupPosition, int childPosition) {
                voteComment(groupPosition, childPosition, CommentVoteRequest.VoteType.SYMPATHY);
            }

            @Override
            public void onPrevPageClick(int groupPosition, int childPosition) {
                Comment comment = getCommentAt(groupPosition);
                if (comment == null) {
                    return;
                }
                // Both paging handlers rely on a reply page already being cached for the group;
                // without one they throw.
                int prevPage = commentListsByNo.get(comment.getCommentNo()).getPageModel().getPrevPage();
                if (prevPage > 0) {
                    loadReplies(prevPage, groupPosition, comment.getCommentNo());
                }
            }

            @Override
            public void onNextPageClick(int groupPosition, int childPosition) {
                Comment comment = getCommentAt(groupPosition);
                if (comment == null) {
                    return;
                }
                // Like the previous-page handler, this looks up the cache by the group comment's
                // own number, the key loadReplies stores under.
                int nextPage = commentListsByNo.get(comment.getCommentNo()).getPageModel().getNextPage();
                if (nextPage > 0) {
                    loadReplies(nextPage, groupPosition, comment.getCommentNo());
                }
            }
        };
    }

    /**
     * Both progress helpers ignore calls once the fragment is detached or before the view is
     * bound, so late network callbacks cannot touch a missing view.
     */
    private void showProgress() {
        if (!isAdded() || progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    final void hideProgress() {
        if (!isAdded() || progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.INVISIBLE);
    }


}
