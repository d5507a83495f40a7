package com.naver.linewebtoon.my.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;
import com.naver.linewebtoon.common.util.ContentFormatter;
import com.naver.linewebtoon.my.model.bean.Comment4Check;

import formatter.DateFormatter;

import v7.CommentItemListener;

/**
 * Row for one of the user's own comments, showing title availability, shield state and reply and
 * like controls.
 */
public class SelfMainCommentListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView replyIndicator;

    private TextView titleView;

    private TextView messageView;

    private TextView updateDateView;

    private TextView replyButton;

    private TextView likeButton;

    private ImageView deleteButton;

    private TextView shieldTextView;

    private Comment4Check comment;

    private final Context context;

    private final CommentItemListener listener;

    private final DateFormatter dateFormatter;

    public SelfMainCommentListHolder(@NonNull View view,
                                     Context context,
                                     CommentItemListener listener,
                                     DateFormatter formatter) {
        super(view);
        this.context = context;
        this.listener = listener;
        this.dateFormatter = formatter;

        initViews(view);
    }

    /**
     * A missing info object, a title not in SERVICE, or an episode neither SERVICE nor
     * STANDBY-with-priority all show the not-available text.
     */
    private String getTitleText(Context context, CommentWebtoonInfo model) {
        String titleText;
        if (model == null) {
            titleText = context.getString(R.string.comment_webtoon_not_available);
            return titleText;
        }

        //首先根据webtoon状态判断
        if (!TextUtils.equals("SERVICE", model.getTitleServiceStatus())) {
            titleText = context.getString(R.string.comment_webtoon_not_available);
            return titleText;
        }

        //其次根据episode状态判断，待机状态需为预约才可展示
        if (!TextUtils.equals(model.getEpisodeServiceStatus(), "SERVICE")) {
            //预约
            if (TextUtils.equals(model.getEpisodeServiceStatus(), "STANDBY") && model.isPriority()) {
                // A standby episode is shown only when it is a priority (reserved) one.
                titleText = model.getTitle() + "  #" + model.getEpisodeSeq();
            } else {
                //不可读
                titleText = context.getString(R.string.comment_webtoon_not_available);
            }
        } else {
            titleText = model.getTitle() + "  #" + model.getEpisodeSeq();
        }

        return titleText;
    }

    private void updateShieldState(CommentData model) {
        // A shielded comment shows its shield message in place of normal display.
        if (!model.isNotShielded()) {
            //被屏蔽：展示屏蔽提示
            shieldTextView.setVisibility(View.VISIBLE);
            shieldTextView.setText(model.getShieldMessage());
        } else {
            //正常显示
            shieldTextView.setVisibility(View.GONE);
        }
    }

    private void setLikeEnabled(boolean isEnabled) {
        if (!isEnabled) {
            likeButton.setEnabled(false);
        } else {
            likeButton.setEnabled(true);
        }
    }

    /**
     * A shielded comment keeps the row disabled even when the episode is valid.
     */
    private void updateItemEnabled(boolean isEnabled, CommentData model) {
        if (!isEnabled) {
            itemView.setEnabled(false);
        } else {
            itemView.setEnabled(model.isNotShielded());
        }
    }

    private void updateReplyButton(CommentData model) {
        // For a shielded comment the reply button is shown but only enabled for a single shield.
        if (!model.isNotShielded()) {
            //被屏蔽的处理：仅单条屏蔽时回复按钮可点击
            replyButton.setVisibility(View.VISIBLE);
            replyButton.setEnabled(model.isSingleShielded());
        } else {
            //正常展示
            replyButton.setEnabled(true);
            replyButton.setVisibility(View.VISIBLE);
        }
    }

    private void onItemClick(View view) {
        // Item clicks are ignored in edit mode so only delete responds.
        if (comment.isEditMode()) {
            return;
        }
        //点击
        listener.onViewInEpisode(comment);
    }

    private void initViews(View view) {
        replyIndicator = (ImageView) view.findViewById(R.id.reply_indicator);
        titleView = (TextView) view.findViewById(R.id.comment_title);
        messageView = (TextView) view.findViewById(R.id.comment_message);
        updateDateView = (TextView) view.findViewById(R.id.update_date);
        replyButton = (TextView) view.findViewById(R.id.btn_reply);
        likeButton = (TextView) view.findViewById(R.id.btn_good);
        deleteButton = (ImageView) view.findViewById(R.id.btn_my_delete);
        shieldTextView = (TextView) view.findViewById(R.id.shied_tv);

        titleView.setOnClickListener(this);
        replyButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        view.setOnClickListener(view1 -> onItemClick(view1));
    }

    public void bind(Comment4Check model) {
        comment = model;
        CommentData element = model.getElement();
        // Info is looked up by object id and may be null; bind handles that case below.
        CommentWebtoonInfo webtoonInfo = Comment4Check.getCommentWebtoonInfo(element.getObjectId());

        //元素绑定
        replyIndicator.setVisibility(element.getType() > 1 ? View.VISIBLE : View.GONE);

        titleView.setText(getTitleText(context, webtoonInfo));

        messageView.setText(ContentFormatter.format(element.getContents()));

        likeButton.setVisibility(View.VISIBLE);
        likeButton.setText(String.valueOf(element.getLikeCount()));
        likeButton.setSelected(element.getLikeCount() > 0);

        deleteButton.setVisibility(model.isEditMode() ? View.VISIBLE : View.GONE);

        if (dateFormatter != null) {
            updateDateView.setText(dateFormatter.format(element.getCreateTime()));
        }

        if (replyButton != null) {
            replyButton.setText(context.getString(R.string.comment_replies, element.getReplyCount()));
            // No replies hides the reply button; later steps may show it again.
            replyButton.setVisibility(element.getReplyCount() == 0 ? View.GONE : View.VISIBLE);
        }

        //判断逻辑说明，这里是综合数据判断
        if (webtoonInfo == null) {
            //不可读 按灰色展示，不可点击
            titleView.setEnabled(false);
            setLikeEnabled(false);
            messageView.setEnabled(false);
            updateItemEnabled(false, element);
            updateShieldState(element);
            replyButton.setVisibility(View.GONE); //此时隐藏
            return;
        }

        boolean isEnabled = CommentWebtoonInfo.isEspisodeValid(webtoonInfo);

        updateShieldState(element);

        setLikeEnabled(isEnabled);
        titleView.setEnabled(isEnabled);
        messageView.setEnabled(isEnabled);
        updateItemEnabled(isEnabled, element);

        // Runs last so it overrides the earlier visibility choice from the reply count, showing
        // the button even with zero replies.
        updateReplyButton(element);
    }

    @Override
    public void onClick(View view) {
        if (listener == null)
            return;

        int viewId = view.getId();
        // In edit mode only delete is handled; other buttons do nothing.
        if (comment.isEditMode()) {
            if (viewId == R.id.btn_my_delete) {
                listener.onDeleteClick(comment);
            }
        } else {
            if (viewId == R.id.comment_title) {
                listener.onOpenTitle(comment);
            }
            if (viewId == R.id.btn_good) {
                listener.onLikeClick(comment);
            }

            if (viewId == R.id.btn_reply) {
                if (comment.isSubItemsIsOpen()) {
                    listener.openComment(comment);
                } else {
                    listener.onReplyListClick(comment);
                }
            }
        }
    }
}
