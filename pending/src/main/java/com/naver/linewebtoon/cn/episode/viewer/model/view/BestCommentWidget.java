package com.naver.linewebtoon.cn.episode.viewer.model.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.request.CommentActionResult;

import app.session.AppPreferences;

import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.bean.RxBaseResponse2;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.episode.viewer.effect.model.BaseRequestModel;
import com.naver.linewebtoon.cn.episode.viewer.effect.model.ViewerCommentModel;
import com.naver.linewebtoon.comment.exception.CommentApiException;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.common.widget.CommentReplyTextView;
import com.naver.linewebtoon.common.widget.CommentTextView;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import format.DateFormatter;

import java.util.List;

import app.comment.ui.CommentErrorHelper;
import analytics.AnalyticsTracker;
import toast.ToastHelper;

/**
 * Viewer list item that shows one best comment, its first two replies, a like button and a report
 * action for a given episode.
 */
public class BestCommentWidget extends CalroDorItemWidget {

    private TextView comment_writer, update_date,
            comment_report;

    private ImageView update_cert_type;

    private CommentTextView comment_message;

    private TextView btn_good;

    private ImageView reply_button_02_img;

    private ImageView reply_button_01_img;


    private Context mContext;

    private CommentReplyTextView comment_reply_01, comment_reply_02;

    private TextView reply_button_01, reply_button_02;

    private View replyPanel;

    private CommentData commentData;

    ViewerCommentModel viewerCommentModel = new ViewerCommentModel();

    private EpisodeViewerData viewerData;

    private View separator;

    private DateFormatter dateFormatter;

    public BestCommentWidget(@NonNull Context context) {
        super(context);
    }

    public BestCommentWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BestCommentWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BestCommentWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int layoutID() {
        return R.layout.viewer_best_comments_item_effect;
    }

    @Override
    protected void initView() {
        mContext = getContext();
        comment_writer = findViewById(R.id.comment_writer);
        update_date = findViewById(R.id.update_date);
        comment_message = findViewById(R.id.comment_message);
        btn_good = findViewById(R.id.btn_good);
        comment_report = findViewById(R.id.comment_report);
        comment_reply_01 = findViewById(R.id.comment_reply_01);
        comment_reply_02 = findViewById(R.id.comment_reply_02);
        reply_button_01 = findViewById(R.id.reply_button_01);
        reply_button_01_img = findViewById(R.id.reply_button_01_img);
        reply_button_02 = findViewById(R.id.reply_button_02);
        reply_button_02_img = findViewById(R.id.reply_button_02_img);
        replyPanel = findViewById(R.id.viewer_comment_relpy_panel);
        update_cert_type = findViewById(R.id.update_cert_type);
        separator = findViewById(R.id.separator);
        ContentLanguage language = AppPreferences.getInstance().getContentLanguage();
        dateFormatter = new DateFormatter(mContext, language.getLocale());
    }


    /**
     * Binds a comment to the views; must run after initView, because it reads the views and the
     * date formatter set up there. Every listener captures this comment, so a rebind replaces them
     * all.
     */
    public void updateCommentData(final CommentData comment, final EpisodeViewerData viewerData) {

        this.commentData = comment;
        this.viewerData = viewerData;

        comment_writer.setText(comment.getUserName());

        // Deleted comments show no author label: type 0 falls through to GONE in setImageStyle.
        if (!comment.isDeleted()) {
            setImageStyle(update_cert_type, comment.getUserCertType());
        } else {
            setImageStyle(update_cert_type, 0);
        }
        // Runs after commentData is assigned, so the label and separator go INVISIBLE for a
        // deleted comment and VISIBLE otherwise.
        hideOfficeReportLabel(false);
        update_date.setText(dateFormatter.format(comment.getCreateTime()));
        update_date.setVisibility(View.VISIBLE);

        comment_message.showBestLabel(comment.isBest());

        // Empty or null contents become an empty string instead of going through Html.fromHtml.
        comment_message.setText(TextUtils.isEmpty(comment.getContents()) ? "" : Html.fromHtml(comment.getContents()));

        comment_message.setOnClickListener(view -> {
            CommentViewerActivityCN.start(mContext, viewerData.getTitleNo(), viewerData.getEpisodeNo(), comment.get_id(), null, 1);
        });

        btn_good.setText(CountFormatter.format(comment.getLikeCount()));
        // A like value of 1 means the current user has liked this comment; any other value shows
        // the button unselected.
        btn_good.setSelected(comment.getLike() == 1);
        btn_good.setOnClickListener(view -> {
            requestRecommend(view, comment);
            AnalyticsTracker.getInstance().logEvent("漫画阅读页_评论_点赞_按钮","viewer_page_comment_good_btn");
        });

        comment_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickReport(comment);
            }
        });

        // With replies, at most the first two are shown and the reply count label moves onto
        // reply_button_01; reply_button_02 is hidden.
        if (!ListUtils.isEmpty(comment.getCommentReplyList())) {
            replyPanel.setVisibility(View.VISIBLE);
            List<CommentData> commentReplyList = comment.getCommentReplyList();
            CommentData data_01 = commentReplyList.get(0);
            comment_reply_01.setVisibility(View.VISIBLE);

            comment_reply_01.setReply(data_01.getUserName(), data_01.getContents(), data_01.getUserCertType());

            if (commentReplyList.size() > 1) {
                CommentData data_02 = commentReplyList.get(1);
                comment_reply_02.setVisibility(View.VISIBLE);
                comment_reply_02.setReply(data_02.getUserName(), data_02.getContents(), data_02.getUserCertType());
            } else {
                comment_reply_02.setVisibility(View.GONE);
            }
            // The "all replies" text carries the count only when there is more than one reply;
            // both branches open the same screen and differ only in the logged event.
            if (comment.getReplyCount() > 1) {
                reply_button_01.setText(mContext.getResources().getString(R.string.comment_reply_all, comment.getReplyCount()));
                reply_button_01.setOnClickListener(view -> {
                    startCommenterViewer(comment);
                    AnalyticsTracker.getInstance().logEvent("漫画阅读页_评论_回复_按钮","viewer_page_comment_reply_btn");
                });
            } else {
                reply_button_01.setText(mContext.getResources().getString(R.string.comment_reply));
                reply_button_01.setOnClickListener(view -> {
                    startCommenterViewer(comment);
                    AnalyticsTracker.getInstance().logEvent("漫画阅读页_评论_回复_总数_按钮","viewer_page_comment_reply_total_btn");
                });
            }
            reply_button_02.setVisibility(View.GONE);
            if (reply_button_02_img != null) {
                reply_button_02_img.setVisibility(View.GONE);
            }
        } else {
            // Without replies, the inline reply button shows instead of the reply panel.
            replyPanel.setVisibility(View.GONE);
            reply_button_02.setVisibility(View.VISIBLE);
            if (reply_button_02_img != null) {
                reply_button_02_img.setVisibility(View.VISIBLE);
            }
            reply_button_02.setOnClickListener(view -> {
                startCommenterViewer(comment);
            });

            if (comment.getReplyCount() > 1) {
                reply_button_02.setText(mContext.getResources().getString(R.string.comment_reply_all, comment.getReplyCount()));
            } else {
                reply_button_02.setText(mContext.getResources().getString(R.string.comment_reply));
            }
        }

        // Deleted comments keep their slot but hide the date, so the row height does not change.
        if (comment.isDeleted()) {
            update_date.setVisibility(View.INVISIBLE);
            hideOfficeReportLabel(false);
        }
    }

    /**
     * A deleted comment always hides the report label and separator, whatever hide is.
     */
    private void hideOfficeReportLabel(boolean hide) {
        if (commentData != null && commentData.isDeleted()) {
            comment_report.setVisibility(View.INVISIBLE);
            separator.setVisibility(View.INVISIBLE);
            return;
        }
        int visible = hide ? View.INVISIBLE : View.VISIBLE;
        comment_report.setVisibility(visible);
        separator.setVisibility(visible);
    }


    /**
     * With replies, the viewer opens on the parent of the first reply and scrolls to that reply;
     * without them, it opens on the comment itself.
     */
    private void startCommenterViewer(CommentData comment) {
        if (ListUtils.isEmpty(comment.getCommentReplyList())) {
            CommentViewerActivityCN.start(mContext, viewerData.getTitleNo(), viewerData.getEpisodeNo(), comment.get_id(), null, 1);
        } else {
            CommentData data_01 = comment.getCommentReplyList().get(0);
            CommentViewerActivityCN.start(mContext, viewerData.getTitleNo(), viewerData.getEpisodeNo(), data_01.getParentId(), data_01.get_id(), 1);
        }
    }

    /**
     * Reporting needs login; a logged-out user is sent to login and no dialog is shown.
     */
    private void onClickReport(CommentData commentData) {
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(mContext);
            return;
        }
        new AlertDialog.Builder(mContext).setMessage(R.string.comment_report_confirm).setCancelable(true)
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    requestReportComment(commentData);
                })
                .show();
    }

    /**
     * Empty or null messages are dropped, so no blank dialog appears.
     */
    private void showErrorMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            new AlertDialog.Builder(getContext()).setMessage(message).setCancelable(true)
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .show();
        }
    }

    //举报评论详情
    private void requestReportComment(CommentData commentData) {
        // The request is started before its callback is set, so the result depends on the model
        // delivering the response after setCallback runs.
        viewerCommentModel.bottomMenuCommentInfo(commentData.get_id());
        viewerCommentModel.setCallback(new BaseRequestModel.RequestCallback<RxBaseResponse2<CommentActionResult>>() {
            @Override
            public void onResponse(RxBaseResponse2<CommentActionResult> paramT) {
                String resMessage = paramT.getMessage();
                int responseCode = paramT.getCode();
                if (responseCode == 200) {
                    ToastHelper.showToast(getContext(), R.layout.toast_default, resMessage, 0);
                } else if (responseCode == 1005) {
                    LoginManager.handleLogOff(true, resMessage);
                    showErrorMessage(resMessage);
                } else {
                    showErrorMessage(resMessage);
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {
                // Only the cause's message is shown; an error with no cause, or an empty message,
                // shows nothing.
                if (e.getCause() != null && !TextUtils.isEmpty(e.getCause().getMessage())) {
                    showErrorMessage(e.getCause().getMessage());
                }
            }
        });
    }

    /**
     * Toggles the like: sends "like" when the comment is not liked and "cancelLike" when it is,
     * then changes the local count by one on code 200.
     */
    private void requestRecommend(View view, final CommentData commentData) {

        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(mContext);
            return;
        }

        viewerCommentModel.commentVoteRequest(commentData.get_id(), viewerData.getTitleNo(), viewerData.getEpisodeNo(), commentData.getLike() != 1 ? "like" : "cancelLike");
        viewerCommentModel.setCallback(new BaseRequestModel.RequestCallback<RxBaseResponse2<CommentActionResult>>() {
            @Override
            public void onResponse(RxBaseResponse2<CommentActionResult> paramT) {
                String resMessage = paramT.getMessage();
                int responseCode = paramT.getCode();
                if (responseCode == 200) {
                    // This check reads the captured comment, but the update writes the widget's
                    // current commentData; both are the same object unless the widget is rebound
                    // before the response arrives.
                    if (commentData.getLike() != 1) {
                        BestCommentWidget.this.commentData.setLike(1);
                        BestCommentWidget.this.commentData.setLikeCount((BestCommentWidget.this.commentData.getLikeCount() + 1));
                        view.setSelected(true);
                        ((TextView) view).setText(String.valueOf(BestCommentWidget.this.commentData.getLikeCount()));
                    } else {
                        BestCommentWidget.this.commentData.setLike(0);
                        BestCommentWidget.this.commentData.setLikeCount((BestCommentWidget.this.commentData.getLikeCount() - 1));
                        view.setSelected(false);
                        ((TextView) view).setText(String.valueOf(BestCommentWidget.this.commentData.getLikeCount()));
                    }

                } else if (responseCode == 1005) {
                    LoginManager.handleLogOff(true, resMessage);
                } else {
                    // Casts the context to Activity, so the widget must be inflated with an
                    // Activity context.
                    CommentErrorHelper.showError((Activity) mContext, new Exception(new CommentApiException(responseCode + "", paramT.getMessage())));
                }
            }

            @Override
            public void onErrorResponse(Throwable e) {

            }
        });
    }

    /**
     * Types 1 to 4 pick a label drawable; any other value, including 0, hides the view.
     */
    private void setImageStyle(ImageView typeView, int type) {
        typeView.setVisibility(View.VISIBLE);
        if (type == 1) {
            typeView.setImageResource(R.drawable.label_offical);
        } else if (type == 2) {
            typeView.setImageResource(R.drawable.label_writer);
        } else if (type == 3) {
            typeView.setImageResource(R.drawable.label_fans);
        } else if (type == 4) {
            typeView.setImageResource(R.drawable.label_dongfen);
        } else {
            typeView.setVisibility(View.GONE);
        }
    }
}
