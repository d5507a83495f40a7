package com.naver.linewebtoon.my.adapter.holder;

import com.naver.linewebtoon.common.tracking.EventTracker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.AuthorNameFormatter;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.my.BorrowChapterActivity;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;

/**
 * Row in the purchase/borrow record list; tapping opens the borrow chapter screen for that title.
 */
public class PayRecordListHolder extends RecyclerView.ViewHolder {

    private TextView titleView;

    private TextView authorView;

    private TextView descView;

    private ImageView thumbView;

    private View novelImageView;

    private final RequestManager glideManager;

    private final Context context;

    public PayRecordListHolder(@NonNull View view,
                               RequestManager glideManager,
                               Context context) {
        super(view);
        initViews(view);
        this.glideManager = glideManager;
        this.context = context;
    }

    private void initViews(View view){
        titleView = view.findViewById(R.id.pay_record_title);
        authorView = view.findViewById(R.id.pay_record_author);
        thumbView = view.findViewById(R.id.pay_record_image);
        descView = view.findViewById(R.id.pay_record_desc);
        novelImageView = view.findViewById(R.id.my_webtoon_novel_img);
    }

    private void openBorrowChapter(FavoriteTitle title, View view){
        Bundle bundle = new Bundle();
        bundle.putParcelable("title", title);
        // The cast assumes the holder was built with an Activity context; any other context throws
        // ClassCastException.
        BorrowChapterActivity.launch((Activity) context, bundle);

        //埋点
        EventTracker.trackEvent("my-title-page_buy-borrow-record-page_buy-borrow-record-list-item-btn", "我的漫画页_购买/借阅记录页_购买/借阅记录列表项按钮");
    }

    public void bind(FavoriteTitle title){
        String titleStr = title.getTitle();
        String thumbUrl = ImageUrlUtils.getImageUrl(title.getThumbnail());
        // Without a RequestManager the thumbnail is not loaded and the view keeps whatever image
        // it last showed.
        if (glideManager != null) {
            glideManager.load(thumbUrl).placeholder(R.drawable.thumbnail_default).into(thumbView);
        }
        // Type 2 marks a novel and shows the novel badge; both branches set visibility because
        // recycled views keep the old state.
        if (title.getType() == 2) {
            novelImageView.setVisibility(View.VISIBLE);
        } else {
            novelImageView.setVisibility(View.GONE);
        }
        titleView.setText(titleStr);

       authorView.setText(
                AuthorNameFormatter.format(title.getPictureAuthorName(),
                        title.getWritingAuthorName())
        );

        // Empty or null status note hides the description row.
        if (!TextUtils.isEmpty(title.getServiceStatusNote())) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(title.getServiceStatusNote());
        } else {
            descView.setVisibility(View.GONE);
        }

        // Listener is replaced on every bind so the click uses the currently bound title.
        itemView.setOnClickListener(view -> openBorrowChapter(title, view));
    }

}
