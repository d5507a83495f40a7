package com.naver.linewebtoon.my.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder row with no bound data.
 */
public class RecentEmptyHolder extends RecyclerView.ViewHolder {

    public RecentEmptyHolder(@NonNull View root) {
        super(root);
    }

}
