package com.naver.linewebtoon.my.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.Pagination;
import com.naver.linewebtoon.my.model.bean.Comment4Check;

import v7.CommentItemListener;

/**
 * Footer row with previous and next paging controls for the comment list.
 */
public class SelfMainEndCommentListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private View prevButton;

    private View nextButton;

    private TextView totalItemsView;

    private TextView pageIndicatorView;

    /**
     * One Pagination per holder, recomputed on each bind from the model's page number and item
     * count.
     */
    private final Pagination pagination = new Pagination(false);

    private Comment4Check comment;

    private final Context context;

    private final CommentItemListener listener;

    public SelfMainEndCommentListHolder(@NonNull View root,
                                        Context context,
                                        CommentItemListener listener) {
        super(root);
        this.context=context;
        this.listener=listener;
        initViews(root);
    }

    private void initViews(View view) {
        prevButton = view.findViewById(R.id.btn_prev);
        prevButton.setOnClickListener(this);
        nextButton = view.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        totalItemsView = view.findViewById(R.id.total_items);
        pageIndicatorView = view.findViewById(R.id.page_indicator);
        // Listeners are already set above; setting them again just replaces the same listener.
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @SuppressLint("DefaultLocale")
    private void updatePagination(int pageNo, int itemCount) {
        pagination.initPageInfo(pageNo, itemCount);
        // A previous or next page of 0 or less means none, and the button is made invisible but
        // keeps its space.
        prevButton.setVisibility(pagination.getPrevPage() > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(pagination.getNextPage() > 0 ? View.VISIBLE : View.INVISIBLE);
        pageIndicatorView.setText(
                String.format("%d-%d", pagination.getStartRow(),
                        pagination.getEndRow()));
        totalItemsView.setText(String.format(" / %d", pagination.getTotalRows()));
    }

    public void bind(Comment4Check model){
        comment=model;
        updatePagination(comment.getPageNo(), comment.getItemCount());
    }

    @Override
    public void onClick(View view) {
        if(listener == null){
            return;
        }

        int viewId = view.getId();
        if(viewId == R.id.btn_prev){
            // The model is changed to the target page before the listener is told, so the listener
            // reads the new page and direction flag.
            comment.setPageNo(pagination.getPrevPage());
            comment.setFlag("prev");
            listener.onPrevPage(comment);
        }

        if(viewId == R.id.btn_next){
            comment.setPageNo(pagination.getNextPage());
            comment.setFlag("next");
            listener.onNextPage(comment);
        }
    }
}
