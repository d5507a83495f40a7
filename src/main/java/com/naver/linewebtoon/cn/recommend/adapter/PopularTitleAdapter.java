/*
 * A ListView-style adapter over a list it holds by reference, so changes to that list show only
 * after the caller notifies the adapter. getView reuses convertView and sets every common field
 * again each time. It then calls bindExtra, the hook RecommendTitleAdapter overrides for its own
 * fields; this base version hides those fields. Item ids are title numbers.
 */
package com.naver.linewebtoon.cn.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.recommend.model.PopularTitle;

import java.util.List;

/**
 * The recommend page's popular titles: thumbnail (on the image server), name, genre and whether
 * the title is a favourite; a tap opens the title.
 */
public class PopularTitleAdapter extends BaseAdapter {

    protected final Context context;
    private final List<? extends PopularTitle> titles;
    /**
     * Put in front of each thumbnail path when a row is drawn, so a host set later reaches only
     * rows drawn after it.
     */
    private String imageServerHost = "";

    public PopularTitleAdapter(Context context, List<? extends PopularTitle> titles) {
        this.context = context;
        this.titles = titles;
    }

    public void setImageServerHost(String imageServerHost) {
        this.imageServerHost = imageServerHost;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public PopularTitle getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return titles.get(position).getTitleNo();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.recommend_title_item, parent, false);
        PopularTitle title = getItem(position);
        ((TextView) view.findViewById(R.id.recommend_item_name)).setText(title.getTitleName());
        ((TextView) view.findViewById(R.id.recommend_item_genre)).setText(title.getRepresentGenre());
        // Only the value 1 shows the favourite mark and any other value hides it, which also
        // resets a reused row.
        view.findViewById(R.id.recommend_item_favorite).setVisibility(title.getFavorited() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(context).load(imageServerHost + title.getThumbnail())
                .into((ImageView) view.findViewById(R.id.recommend_item_thumbnail));
        bindExtra(view, title);
        // The listener is set anew on every bind, so a reused row opens its current title.
        view.setOnClickListener(v -> EpisodeDetailActivity.Companion.launch(context, title.getTitleNo()));
        return view;
    }

    /** What a subclass shows beyond the common fields. */
    protected void bindExtra(View view, PopularTitle title) {
        view.findViewById(R.id.recommend_item_desc).setVisibility(View.GONE);
        view.findViewById(R.id.recommend_item_film).setVisibility(View.GONE);
    }
}
