/*
 * Binds HomeEpisodeItem rows to the home_title_list_item layout: the title, the short synopsis and
 * a thumbnail loaded with Glide. setItems() replaces the whole list, and a tap opens
 * EpisodeDetailActivity with the title number and the constructor's forward type. Holder looks up
 * its three views once per inflated row.
 */
package com.naver.linewebtoon.title.newly;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of home titles (thumbnail, name, synopsis); a tap opens the title's page.
 */
public class NewTitleAdapter extends RecyclerView.Adapter<NewTitleAdapter.Holder> {
    /**
     * The adapter's own list: setItems clears and refills it, so later changes to the caller's
     * list do not show.
     */
    private final List<HomeEpisodeItem> items = new ArrayList<>();
    private final ForwardType forwardType;

    public NewTitleAdapter(ForwardType forwardType) {
        this.forwardType = forwardType;
    }

    public void setItems(List<HomeEpisodeItem> titles) {
        items.clear();
        // Null clears the rows instead of throwing.
        if (titles != null) {
            items.addAll(titles);
        }
        // Full refresh, since any number of rows may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_title_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeEpisodeItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.synopsis.setText(item.getShortSynopsis());
        // The stored thumbnail goes through ImageUrlUtils.getImageUrl before Glide loads it into
        // the row.
        Glide.with(holder.thumbnail).load(ImageUrlUtils.getImageUrl(item.getThumbnail())).into(holder.thumbnail);
        // The listener captures this item, so rebinding a recycled holder replaces it with the new
        // row's title.
        holder.itemView.setOnClickListener(v -> EpisodeDetailActivity.Companion.start(v.getContext(), item.getTitleNo(), forwardType));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView title;
        final TextView synopsis;

        Holder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.title_list_thumbnail);
            title = itemView.findViewById(R.id.title_list_title);
            synopsis = itemView.findViewById(R.id.title_list_synopsis);
        }
    }
}
