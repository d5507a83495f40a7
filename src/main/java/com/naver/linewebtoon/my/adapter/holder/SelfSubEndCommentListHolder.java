package com.naver.linewebtoon.my.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.Pagination;
import com.naver.linewebtoon.my.model.bean.Comment4Check;

import v7.CommentItemListener;

/**
 * Footer row under an expanded reply list, holding the close button and the previous and next page
 * buttons.
 */
public class SelfSubEndCommentListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final CommentItemListener listener;
    private final Context context;
    /**
     * Reused for every bind; each bind overwrites the page info, so no state carries between rows.
     */
    private final Pagination pagination = new Pagination(true);

    private View repliesCloseButton;
    private ImageButton prevButton;
    private ImageButton nextButton;
    private TextView totalItems;
    private TextView pageIndicator;
    private Comment4Check comment;

    public SelfSubEndCommentListHolder(@NonNull View itemView, Context context, CommentItemListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        bindViews(itemView);
    }


    private void bindViews(View itemView) {
        repliesCloseButton = itemView.findViewById(R.id.btn_replies_close);
        prevButton = itemView.findViewById(R.id.btn_prev);
        nextButton = itemView.findViewById(R.id.btn_next);
        totalItems = itemView.findViewById(R.id.total_items);
        pageIndicator = itemView.findViewById(R.id.page_indicator);

        repliesCloseButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }


    @SuppressLint("DefaultLocale")
    private void updatePagination(int pageNo, int itemCount) {
        pagination.initPageInfo(pageNo, itemCount);
        // A page number of 0 or less means there is no such page, so the button is hidden;
        // INVISIBLE keeps the layout from shifting.
        nextButton.setVisibility(pagination.getNextPage() > 0 ? View.VISIBLE : View.INVISIBLE);
        prevButton.setVisibility(pagination.getPrevPage() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Shows the row range followed by the total, for example "11-20" and " / 35".
        pageIndicator.setText(String.format("%d-%d", pagination.getStartRow(), pagination.getEndRow()));
        totalItems.setText(String.format(" / %d", pagination.getTotalRows()));
    }

    public void bind(Comment4Check comment4Check) {
        this.comment = comment4Check;
        updatePagination(comment4Check.getPageNo(), comment4Check.getItemCount());
    }





    @Override
    public void onClick(View v) {
        if(listener == null) return;
        int vid = v.getId();
        if(vid == R.id.btn_replies_close) {
            listener.openComment(comment);
        }
        if(vid == R.id.btn_prev) {
            // The target page is written into the shared comment object before the listener runs,
            // so the listener reads the new page from it.
            comment.setPageNo(pagination.getPrevPage());
            // The flag tells the listener which direction was requested.
            comment.setFlag("prev");
            listener.onPrevPage(comment);
        }
        if(vid == R.id.btn_next) {
            comment.setPageNo(pagination.getNextPage());
            comment.setFlag("next");
            listener.onNextPage(comment);
        }
    }
}
