package com.naver.linewebtoon.cn.episode.viewer.vertical;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.android.volley.Request;
import app.comment.request.CommentComplaintRequest;
import app.comment.request.CommentLikeRequest;
import app.comment.ui.CommentErrorHelper;
import app.request.CommentActionResult;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.cn.episode.viewer.vertical.adapter.BestCommentAdapter;
import com.naver.linewebtoon.cn.episode.viewer.vertical.adapter.OnCommentActionListener;
import com.naver.linewebtoon.comment.exception.CommentApiException;
import com.naver.linewebtoon.common.enums.TitleType;
import toast.ToastHelper;
import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import logging.Logger;

import java.util.List;

/**
 * 竖版评论基类
 */
public abstract class FooterBaseFragmentCN extends Fragment {
    protected LayoutInflater inflater;
    protected TitleType titleType;
    private BestCommentAdapter adapter;
    private View bestCommentsView;
    public EpisodeViewerData episodeViewerData;
    private List<CommentData> commentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument;
        if ((argument = getArguments()) != null) {
            episodeViewerData = argument.getParcelable("viewerData");
            titleType = TitleType.findTitleType(argument.getString("titleType"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inflater = LayoutInflater.from(getActivity());
        bestCommentsView = null;
        adapter = null;
    }

    /**
     * Stores the assembled list even when the fragment is not added, so a later showComments call
     * can bind it.
     */
    public void applyComments(CommentDatas commentDatas) {
        commentList = commentDatas.assembleCommentList();
        if (isAdded()) {
            showComments();
        }
    }

    public void showComments() {
        if (CollectionUtils.isEmpty(commentList)) {
            return;
        }
        bindBestComments();
    }

    protected void bindBestComments() {
        if (CollectionUtils.isEmpty(commentList)) {
            return;
        }
        // The best-comments stub is inflated only once per view; a ViewStub can be inflated a single time,
        // and afterwards its id is gone from the hierarchy.
        if (bestCommentsView == null) {
            if (getView() == null) {
                return;
            }
            ViewStub viewStub = (ViewStub) getView().findViewById(R.id.viewer_best_comments_stub);
            // Returns quietly when the layout has no stub, which leaves bestCommentsView null so a
            // later call tries again.
            if (viewStub == null) {
                return;
            }
            bestCommentsView = viewStub.inflate();
        }

        // The click listener is reset on every bind; only the latest one is kept, so repeated
        // binds do not stack handlers.
        bestCommentsView.findViewById(R.id.viewer_best_comments_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommentViewerActivityCN.class);
                final EpisodeViewerData data = getEpisodeViewerData();
                if (data == null) {
                    return;
                }
                intent.putExtra("titleNo", data.getTitleNo());
                intent.putExtra("episodeNo", data.getEpisodeNo());
                intent.putExtra("titleType", titleType.name());
                intent.putExtra("languageCode", data.getTranslateLanguageCode());
                intent.putExtra("teamVersion", data.getTranslateTeamVersion());
                intent.putExtra("objectId", data.getCboxObjectId());
                getActivity().startActivity(intent);
            }
        });

        ListView listView = (ListView) bestCommentsView.findViewById(R.id.viewer_best_comments_container);
        // Adapter and its action listener are created once per view; later binds only push the new comment
        // list.
        if (adapter == null) {
            adapter = new BestCommentAdapter(getActivity(), episodeViewerData);
            listView.setAdapter(adapter);
            adapter.setOnCommentActionListener(new OnCommentActionListener() {
                @Override
                public void onLikeClick(View v, int pos) {
                    toggleLike(pos, v);
                }

                @Override
                public void onReportClick(View v, CommentData commentData) {
                    showReportDialog(commentData);
                }
            });
            // Keeps the list from taking focus so it does not steal scroll or focus from the
            // surrounding viewer.
            listView.setFocusable(false);
        }
        adapter.setComments(commentList);
    }

    private void toggleLike(int pos, View view) {
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(getActivity());
            return;
        }
        // pos indexes commentList, which must be the same list last passed to the adapter for the
        // like to hit the right comment.
        CommentData commentData = commentList.get(pos);

        CommentLikeRequest.LikeTarget commentLikeParams = new CommentLikeRequest.LikeTarget();
        commentLikeParams.setTitleNo(episodeViewerData.getTitleNo() + "");
        commentLikeParams.setEpisodeNo(episodeViewerData.getEpisodeNo() + "");
        commentLikeParams.setCommentId(commentData.get_id());
        // A like value of 1 means the user already liked it, so the request undoes the like; any
        // other value sends a new like.
        commentLikeParams.setFlag(commentData.getLike() == 1 ? "cancelLike" : "like");

        LikeListener postListener = new LikeListener(this, view, commentData);
        postListener.setParams(commentLikeParams);
        CommentLikeRequest commentPostRequest = new CommentLikeRequest(commentLikeParams, false, postListener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showLikeError(error);
            }
        });
        addRequest(commentPostRequest);
    }


    private void showLikeError(VolleyError error) {
        // Only errors caused by CommentApiException are shown; other failures of the like request
        // are dropped.
        if (error.getCause() instanceof CommentApiException) {
            if (!isAdded()) return;
            CommentErrorHelper.showError(getActivity(), error);
        }
    }

    private void addRequest(Request<?> request) {
        // Every footer request shares this tag, so all of them can be found or cancelled together
        // through the request queue.
        request.setTag("footer_request");
        RequestQueueManager.getInstance().add(request);
    }


    private void showReportDialog(final CommentData item) {
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(getActivity());
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.comment_report_confirm)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reportComment(item);
                    }
                }).show();
    }

    private void reportComment(CommentData item) {
        // The success callback receives the complaint result whose message is the text shown to the
        // user as a toast.
        CommentComplaintRequest request = new CommentComplaintRequest(item.get_id(), false, new Response.Listener<CommentActionResult>() {
            @Override
            public void onResponse(CommentActionResult error) {
                Logger.debug("report msg : %s", error.getMessage());
                // Network callbacks may arrive after the fragment is detached, when getActivity()
                // would be null; they stop here.
                if (!isAdded()) {
                    return;
                }
                ToastHelper.show(getActivity(), R.layout.toast_default, error.getMessage(), Toast.LENGTH_SHORT);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures with no cause, or arriving after detach, are only logged.
                if (!isAdded() || error.getCause() == null) {
                    Logger.error(error);
                    return;
                }
                // A dialog appears only when the cause carries a non-empty message.
                if (!TextUtils.isEmpty(error.getCause().getMessage())) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(error.getCause().getMessage())
                            .setCancelable(true)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
        addRequest(request);
    }

    /**
     * Subclasses supply the episode data used when opening the full comment viewer; a null result
     * makes the title click do nothing.
     */
    protected abstract EpisodeViewerData getEpisodeViewerData();
}
