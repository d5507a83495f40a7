package com.naver.linewebtoon.my.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Simpler tab adapter that shows its items as given, with no check or edit state.
 */
public abstract class AbstractTabAdapter2<U> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected final List<U> items;
    protected final RequestManager requestManager;

    public AbstractTabAdapter2(Context context) {
        this.context = context;
        requestManager = Glide.with(context);
        items = new ArrayList<>();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<U> newItems) {
        items.clear();
        // Copies into the adapter's own list, so later changes to newItems are not seen.
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
