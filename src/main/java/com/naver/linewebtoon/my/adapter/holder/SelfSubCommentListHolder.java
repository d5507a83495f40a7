package com.naver.linewebtoon.my.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;
import com.naver.linewebtoon.my.model.bean.Comment4Check;

import formatter.DateFormatter;

import v7.CommentItemListener;

/**
 * Row holder for one reply under a comment on the user's own comment list; report and like clicks
 * go to the listener.
 */
public class SelfSubCommentListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    private final CommentItemListener listener;
    private final Context context;
    private final DateFormatter dateFormat;

    private TextView commentMessage;
    private TextView updateDate;
    private TextView reportButton;
    private TextView likeButton;
    private TextView writer;
    private Comment4Check comment;

    public SelfSubCommentListHolder(@NonNull View itemView, Context context, CommentItemListener listener,DateFormatter dateFormat) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.dateFormat = dateFormat;
        bindViews(itemView);
    }


    private void bindViews(View itemView) {
        commentMessage = itemView.findViewById(R.id.comment_message);
        updateDate = itemView.findViewById(R.id.update_date);
        reportButton = itemView.findViewById(R.id.btn_comment_report);
        likeButton = itemView.findViewById(R.id.btn_good);
        writer = itemView.findViewById(R.id.comment_writer);
        reportButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
    }

    public void bind(Comment4Check comment4Check) {
        this.comment = comment4Check;
        CommentData element = comment4Check.getElement();
        writer.setText(element.getUserName());
        commentMessage.setText(element.getContents());
        likeButton.setVisibility(View.VISIBLE);
        // A like value of 1 marks the comment as liked by the user; any other value shows the
        // unselected state.
        likeButton.setSelected(element.getLike() == 1);
        likeButton.setText(String.valueOf(element.getLikeCount()));
        reportButton.setVisibility(View.VISIBLE);
        updateDate.setVisibility(View.VISIBLE);
        // With no formatter the date view stays visible but keeps whatever text it had, which can
        // be a previous row's date after recycling.
        if (dateFormat != null) {
            updateDate.setText(dateFormat.format(element.getCreateTime()));
        }
        // Validity is looked up through the parent comment's object id, so a reply is enabled or
        // disabled together with its parent's episode.
        CommentWebtoonInfo webtoonInfo = Comment4Check.getCommentWebtoonInfo(comment4Check.getParent().getElement().getObjectId());
        boolean espisodeValid = CommentWebtoonInfo.isEspisodeValid(webtoonInfo);
        reportButton.setEnabled(espisodeValid);
        likeButton.setEnabled(espisodeValid);
    }


    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored rather than failing.
        if(listener == null) return;
        int vid = v.getId();
        if(vid == R.id.btn_comment_report) {
            listener.onReportClick(comment);
        }
        if(vid == R.id.btn_good) {
            listener.onLikeClick(comment);
        }
    }
}
