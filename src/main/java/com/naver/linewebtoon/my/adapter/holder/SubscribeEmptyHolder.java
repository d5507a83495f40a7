package com.naver.linewebtoon.my.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/**
 * Placeholder row shown when the subscription list for a category is empty.
 */
public class SubscribeEmptyHolder extends RecyclerView.ViewHolder {


    private final TextView emptyText;

    public SubscribeEmptyHolder(@NonNull View itemView) {
        super(itemView);
        emptyText = itemView.findViewById(R.id.recent_empty);
    }

    public void bindCategory(int category) {
        // Category 2 is novels; every other value uses the comic wording.
        if (category == 2) {
            emptyText.setText(itemView.getContext().getResources().getString(R.string.subscribe_recommend_empty, "小说"));
        } else {
            emptyText.setText(itemView.getContext().getResources().getString(R.string.subscribe_recommend_empty, "漫画"));
        }
    }
}
