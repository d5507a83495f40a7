package com.naver.linewebtoon.episode.viewer.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog;

import comment.CommentApi;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import app.session.AppPreferences;
import toast.ToastHelper;

/**
 * The comment count is loaded once per request. Clicks stay blocked from the start of a load until
 * its success or error callback unblocks them.
 */
public class CommentEntryController extends BaseViewerButtonController<RelativeLayout> {
    /**
     * -1 marks an unset title or episode, and loadComments does nothing until both are set.
     */
    private int titleNo = -1;
    private int episodeNo = -1;
    private final TitleType titleType;
    private String languageCode;
    private int teamVersion;
    private String objectId;

    private boolean commentHided;
    private String hiddenMessage;
    public CommentEntryController(Activity activity, TitleType titleType) {
        super(activity);
        this.titleType = titleType;
    }

    private class CommentLoadCallback implements CommentApi.CommentCallback {

        @Override
        public void onSuccess(CommentDatas.ResultWrapper response) {
            onCommentLoaded(response);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            onLoadError();
        }
    }

    private void onCommentLoaded(CommentDatas.ResultWrapper rsp) {
        unblockClick();
        // A null response or null data leaves the hidden flag, the message and the shown count
        // unchanged, although clicks are still unblocked.
        if(rsp != null && rsp.getData() != null) {
            commentHided = rsp.isCommentHided();
            hiddenMessage = rsp.getData().getMessage();
            final int commentCount = rsp.getData().getShowTotalCount();
            if(getView() !=null) {
                ((TextView)getView().findViewById(R.id.viewer_comment_count)).setText(CountFormatter.format(commentCount));
            }
        }
    }

    @Override
    public void release() {
        RequestQueueManager.getInstance().cancelAll("comment_tag");
        CommentApi.cancelComments();
        super.release();
    }

    @Override
    protected int getViewId() {
        return R.id.viewer_comment;
    }

    /**
     * Returns true when comments are hidden, so the caller stops. A toast appears only if a
     * non-empty message came with the response.
     */
    protected boolean handleHiddenComment() {
        if(commentHided) {
            if(!TextUtils.isEmpty(hiddenMessage))
                ToastHelper.showMessage(LineWebtoonApplication.getContext(),hiddenMessage,Toast.LENGTH_SHORT);
            return true;
        }
        return false;
    }
    @Override
    protected void onButtonClick(RelativeLayout button) {
        if(button != null) {
            if(handleHiddenComment()) {
                return;
            }
            // Teen mode shows the protection dialog instead of opening comments.
            if(AppPreferences.getInstance().isTeenModel()) {
                ChildrenProtectedDialog.showDialog(getActivity(),"use");
                return;
            }
            Intent intent = new Intent(getActivity(),CommentViewerActivityCN.class);
            intent.putExtra("titleNo",titleNo);
            intent.putExtra("episodeNo",episodeNo);
            intent.putExtra("titleType",titleType.name());
            intent.putExtra("languageCode",languageCode);
            intent.putExtra("teamVersion",teamVersion);
            intent.putExtra("objectId",objectId);
            // The trace extras are copied from the hosting activity's intent so that the comment
            // screen carries the same trace. If that intent is absent they are left out.
            Activity activity = getActivity();
            if (activity != null) {
                Intent activityIntent = activity.getIntent();
                if (activityIntent != null) {
                    intent.putExtra("trace_id", activityIntent.getStringExtra("trace_id"));
                    intent.putExtra("trace_info", activityIntent.getStringExtra("trace_info"));
                }
            }
            // cutId is sent only when it differs from the -1 default.
            if(cutId != -1)
                intent.putExtra("cutId", cutId);
            getActivity().startActivity(intent);
        }
    }

    public void loadComments() {
        if(titleNo!=-1 && episodeNo != -1) {
            // isClickBlocked also sets the block, so a second call before the callback returns is
            // dropped.
            if(isClickBlocked())
                return;
            CommentApi.requestComments(titleNo,episodeNo,new CommentLoadCallback());
        }
    }

    public void setParams(int titleNo,int episodeNo,String languageCode,int teamVersion,String objectId) {
        this.titleNo = titleNo;
        this.episodeNo = episodeNo;
        this.languageCode = languageCode;
        this.teamVersion = teamVersion;
        this.objectId = objectId;
    }

    private void onLoadError() {
        unblockClick();
    }

    private int cutId = -1;
    /**
     * Clears languageCode, teamVersion and objectId back to null and 0.
     */
    public void setEpisode(int titleNo,int episodeNo) {
        setParams(titleNo,episodeNo,null,0,null);
    }
}
