package com.naver.linewebtoon.cn.episode.viewer.horizontal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Response;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.naver.linewebtoon.cn.comment.model.CountCN;
import com.naver.linewebtoon.cn.episode.viewer.model.CommentCountListResultCN;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.model.CutInfo;
import com.naver.linewebtoon.episode.viewer.model.CutType;
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog;

import app.comment.request.CommentImageCountRequest;

import java.util.HashMap;
import java.util.List;

import toast.ToastHelper;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

import app.session.AppPreferences;

/**
 * 水平视图用评论数按钮计数管理类。
 */
public class HorizontalCommentCounter {
    /**
     * Per-episode cache of cut id to displayed comment count, filled from each count response.
     */
    private HashMap<Integer, SparseArray> commentsByEpisode = new HashMap<>();
    /**
     * Per-episode count entry whose hide flag and message decide whether the comment button may
     * open the comment screen.
     */
    private HashMap<Integer, CountCN> countsByEpisode = new HashMap<>();

    private Button commentButton;
    private int episodeNo;
    private CutInfo cutInfo;
    private final int titleNo;

    private boolean enabled = true;
    private Context context;

    public  HorizontalCommentCounter (Context t_context, int titleNo) {
        this.context = t_context;
        this.titleNo = titleNo;
    }

    /**
     * Returns null when the episode has no loaded counts or the cut id is not in its map. The
     * value is cast from a raw SparseArray.
     */
    private Integer getCachedCommentCount(int episodeNo, int cutId) {
        SparseArray comments = commentsByEpisode.get(episodeNo);
        if (comments == null) {
            return null;
        }
        return (Integer) comments.get(cutId);
    }

    /**
     * Returns true and shows the server message when comments for the current episode are hidden.
     * An episode with no count entry is treated as not hidden. An empty message gives no toast.
     */
    private boolean checkHiddenAndToast() {
        CountCN count = countsByEpisode.get(episodeNo);
        boolean hidden = (count == null) ? false : count.isHide();
        if(hidden) {
            String message = count.getMessage();
            if (! TextUtils.isEmpty(message)) {
                ToastHelper.showMessage(LineWebtoonApplication.getContext(), message, Toast.LENGTH_SHORT);
            }
        }
        return hidden;
    }

    /**
     * Drops the button and context so no view is held after teardown. This cancels every queued
     * request tagged TAG_COMMENT_LIST, not only those from this instance.
     */
    public void release() {
        this.commentButton = null;
        this.context = null;
        RequestQueueManager.getInstance().cancelAll("TAG_COMMENT_LIST");
    }

    /**
     * Requests counts for the given cuts and caches them under this episodeNo. Only a response
     * with a non-null data list changes state.
     */
    public void requestCommentCounts(final int episodeNo, int[] cutIds) {
        CommentImageCountRequest countRequest = new CommentImageCountRequest(titleNo, episodeNo, cutIds, new Response.Listener<CommentCountListResultCN>() {
            @Override public void onResponse(CommentCountListResultCN response) {
                List<CountCN> data = response.getData();
                // A missing list leaves the cache untouched and the listener is not called.
                if (data == null) {
                    return;
                }

                SparseArray<Integer> commentCounts = new SparseArray<>();
                for (CountCN count : data) {
                    // Keyed by the requested episode.
                    // Each item overwrites the entry, so the last item in the list is the one
                    // checked for hiding.
                    countsByEpisode.put(episodeNo, count);
                    commentCounts.put(Integer.parseInt(count.get_id()), count.getShowTotalCount());
                }

                // Replaces any earlier map for this episode.
                commentsByEpisode.put(episodeNo, commentCounts);
                if (listener != null) {
                    listener.onCommentCountLoaded(episodeNo, commentCounts);
                }
            }
        });
        // Must match the tag cancelled in release().
        countRequest.setTag("TAG_COMMENT_LIST");
        RequestQueueManager.getInstance().add(countRequest);
    }

    public void bindCommentButton(Button commentButton) {
        this.commentButton = commentButton;
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Order matters: a hidden-comments toast wins over the teen-mode dialog, and both
                // stop navigation.
                if(checkHiddenAndToast()) {
                    return;
                }
                if(AppPreferences.getInstance().isTeenModel()) {
                    ChildrenProtectedDialog.showDialog(context, "use");
                    return;
                }
                Intent intent = CommentViewerActivityCN.createIntent(context, titleNo, episodeNo, TitleType.WEBTOON.name(), 1);
                // Uses the cut last passed to updateCommentCount. Its image info must be present
                // here.
                intent.putExtra("cutId", cutInfo.getImageInfo().getCutId());
                intent.putExtra("cutThumbnail", AppPreferences.getInstance().getImageServer() + cutInfo.getImageInfo().getUrl());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Stores the episode and cut before any check, so clicks and hide checks follow the latest
     * page even when this returns false. Returns true only when a cached count was written to the
     * button.
     */
    public boolean updateCommentCount(int episodeNo, CutInfo cutInfo) {
        this.episodeNo = episodeNo;
        this.cutInfo = cutInfo;
        if(commentButton == null || cutInfo == null) {
            return false;
        }
        // The enabled flag is applied first, then forced off below when no count is known.
        commentButton.setEnabled(enabled);
        Integer count = null;
        // Only image cuts have counts; any other cut type leaves the button blank and disabled.
        if(cutInfo.getType() == CutType.image) {
            count = getCachedCommentCount(episodeNo, cutInfo.getImageInfo().getCutId());
        }
        if(count == null) {
            commentButton.setEnabled(false);
            commentButton.setText("");
            return false;
        }
        commentButton.setText(count.toString());
        return true;
    }

    /**
     * Null until a response with data has been cached for that episode.
     */
    public SparseArray<Integer> getCommentCounts(int episodeNo) {
        return commentsByEpisode.get(episodeNo);
    }

    /**
     * Takes effect on the next updateCommentCount call, not immediately.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private  HorizontalCommentCounter.CommentCountListener listener;

    public void setCommentCountListener(HorizontalCommentCounter.CommentCountListener listener){
        this.listener = listener;
    }
    public  interface CommentCountListener{
        void onCommentCountLoaded(int episodeNo,  SparseArray<Integer> commentCount);
    }
}
