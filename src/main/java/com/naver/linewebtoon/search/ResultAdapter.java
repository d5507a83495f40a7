/*
 * Base for the search result adapters: every view type inflates the same row layout, and
 * subclasses supply only a row's text and its tap handling by position.
 */
package com.naver.linewebtoon.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/** The rows of a search result page; each row is a text line (search_result_item) that reports its taps. */
abstract class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;

    ResultAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /** The text of the row at that position. */
    abstract CharSequence getText(int position);

    /** A tap on the row at that position. */
    abstract void onRowClick(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; viewType is ignored, so all
        // item types share this layout.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(inflater.inflate(R.layout.search_result_item, parent, false)) {
        };
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, so a reused holder reports its
            // current row. Taps during a pending layout or after removal give NO_POSITION and are
            // dropped.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onRowClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    /**
     * The cast below requires the root view of search_result_item to be a TextView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getText(position));
    }
}
