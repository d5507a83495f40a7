/*
 * Adapts a list of RecyclerItem rows to a RecyclerView: each row's getType becomes the view type,
 * the subclass's createViewHolder builds a holder for that type, and binding hands the row's item
 * to that holder's bind.
 */
package com.naver.linewebtoon.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of {@link RecyclerItem}s; each item's type picks the holder that createViewHolder makes. */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<RecyclerItem> data = new ArrayList<>();

    public void setData(List<RecyclerItem> data) {
        // A null list becomes an empty one, so getItemCount and the position lookups never meet
        // null.
        this.data = data != null ? data : new ArrayList<RecyclerItem>();
    }

    public List<RecyclerItem> getData() {
        return data;
    }

    public abstract BaseViewHolder createViewHolder(int viewType, ViewGroup parent);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(viewType, parent);
    }

    /**
     * Raw types let any item reach any holder, so each row type must pick a holder whose type
     * argument fits that row's item; a mismatch only shows at run time.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(data.get(position).getItem());
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
