package com.naver.linewebtoon.cn.episode.viewer.model.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.exposure.Analytics;
import app.session.AppPreferences;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.cn.episode.viewer.model.data.MoreCommentData;
import com.naver.linewebtoon.cn.episode.viewer.model.view.MoreCommentWidget;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.webtoon.toonviewer.ToonViewHolder;

import comment.CommentApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import toast.ToastHelper;

/**
 * "See all comments" row; its count and hide state arrive later from a network request.
 */
public class MoreCommentHolder extends ToonViewHolder<MoreCommentData> {
    /**
     * Both fields stay at false/null until the comment request succeeds, so early taps are not
     * blocked.
     */
    private boolean mIsCommentHide;
    private String mCommentHideMessage;

    public MoreCommentHolder(@NotNull View itemView) {
        super(itemView);
        setUI(itemView);
    }

    // Shows the hide message when comments are hidden
    private boolean isCommentHide() {
        // Returns true when comments are hidden and shows the server message as a toast if one is
        // set; callers stop on true.
        if (mIsCommentHide) {
            if (!TextUtils.isEmpty(mCommentHideMessage))
                ToastHelper.show(LineWebtoonApplication.getContext(), mCommentHideMessage, Toast.LENGTH_SHORT);
            return true;
        }
        return false;
    }

    private void setTextJump(TextView commentDesc, EpisodeViewerData viewerData) {
        // The cast needs the view to sit in an Activity context, otherwise it throws on bind.
        Activity context = (Activity) commentDesc.getContext();
        commentDesc.setOnClickListener(v -> {
            // The hide check runs at tap time so it uses the latest server answer, not the one
            // known at bind.
            if (isCommentHide()) return;
            context.startActivity(CommentViewerActivityCN.createIntent(context, viewerData.getTitleNo(), viewerData.getEpisodeNo(), TitleType.WEBTOON.name(), 1));
            Analytics.trackEvent("recently-read-more-btn");
        });
    }

    @Override
    public void bind(@NotNull MoreCommentData data, @Nullable RecyclerView parent) {
        super.bind(data, parent);
        MoreCommentWidget commentWidget = (MoreCommentWidget) itemView;
        commentWidget.setText(data.getText());
        // Parent is dereferenced here with no null check, so this holder needs a non-null
        // RecyclerView.
        commentWidget.move2top(parent.getLayoutManager());
        TextView commentDesc = commentWidget.getCommentDesc();
        // Hidden when comments are disabled; a later successful response keeps it hidden.
        if (AppPreferences.getInstance().isCommentDisabled()) {
            commentDesc.setVisibility(View.GONE);
        }
        setTextJump(commentDesc, data.getViewerData());
        // Each bind sends a new request, and a slow reply may arrive after the holder has been
        // rebound.
        requestCommentInfo(commentDesc, data.getViewerData());
    }

    private void requestCommentInfo(TextView commentDesc, EpisodeViewerData viewerData) {
        CommentApi.requestComments(viewerData.getTitleNo(), viewerData.getEpisodeNo(), new CommentApi.CommentCallback() {
            @Override
            public void onSuccess(CommentDatas.ResultWrapper result) {
                // A null result or empty payload leaves the previous hide state and text
                // unchanged.
                if (result == null || result.getData() == null) {
                    return;
                }
                mIsCommentHide = result.getData().isHide();
                mCommentHideMessage = result.getData().getMessage();
                int showTotalCount = result.getData().getShowTotalCount();
                if (commentDesc != null) {
                    commentDesc.setText("查看所有" + CountFormatter.format(showTotalCount) + "条评论");
                    // A count of 0 or below hides the row, e.g. showTotalCount 0 means GONE and 12
                    // shows "查看所有12条评论".
                    commentDesc.setVisibility(showTotalCount <= 0 || AppPreferences.getInstance().isCommentDisabled() ? View.GONE : View.VISIBLE);
                }
            }

            // Errors are ignored, so the row keeps whatever text and visibility it had before.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    private void setUI(View view) {
        ConstraintLayout.LayoutParams rootParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(rootParams);
    }
}
