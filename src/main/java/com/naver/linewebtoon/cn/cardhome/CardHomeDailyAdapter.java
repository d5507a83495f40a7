/*
 * Shows the cards of one weekday page. setHomeCardResult copies the episodes and, when the page
 * sits inside a CardHomeFragment, takes that parent's genre map before redrawing. Each bound row
 * sends its clicks to the presenter with the episode and the row's current position; the thumbnail
 * also sends the page weekday's sort order, and like and follow send this adapter so the presenter
 * can redraw the row.
 */
package com.naver.linewebtoon.cn.cardhome;

import android.content.Context;
import android.view.ViewGroup;

import com.naver.linewebtoon.cardhome.model.CardHomeEpisode;
import com.naver.linewebtoon.cn.cardhome.model.CardHomePresenter;
import com.naver.linewebtoon.cn.cardhome.model.HomeCardResult;
import com.naver.linewebtoon.common.enums.WeekDay;
import com.naver.linewebtoon.title.genre.model.Genre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The cards of one day page: a row opens the title's episode list, its thumbnail the latest
 * episode; the like and follow buttons go through the presenter.
 */
public class CardHomeDailyAdapter extends CardHomeAdapter.CardHomeItemAdapter {

    private final CardHomeDailyFragment fragment;
    private final Context context;
    private final List<CardHomeEpisode> episodes = new ArrayList<>();
    /**
     * Never null: it starts empty and is replaced only by the parent's map.
     */
    private Map<String, Genre> genres = Collections.emptyMap();
    private CardHomePresenter presenter;

    public CardHomeDailyAdapter(CardHomeDailyFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public void setPresenter(CardHomePresenter presenter) {
        this.presenter = presenter;
    }

    public void setHomeCardResult(HomeCardResult result) {
        episodes.clear();
        if (result.getCardHomeEpisodeList() != null) {
            episodes.addAll(result.getCardHomeEpisodeList());
        }
        // Outside a CardHomeFragment the previous map stays in use, and it is still empty if no
        // parent ever supplied one.
        if (fragment.getParentFragment() instanceof CardHomeFragment) {
            genres = ((CardHomeFragment) fragment.getParentFragment()).getGenreMap();
        }
        notifyDataSetChanged();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        final CardHomeEpisode episode = episodes.get(position);
        holder.bind(episode, genres);
        // presenter must be set before the first click, because the handlers call it without a
        // null check.
        holder.itemView.setOnClickListener(v -> presenter.onClickToList(v, episode, holder.getAdapterPosition()));
        // fragment.weekday is read when the thumbnail is clicked; its name is looked up as a
        // WeekDay, and that day's sort order goes to the presenter.
        holder.thumbnail.setOnClickListener(v -> presenter.onClickToViewer(v, episode, holder.getAdapterPosition(),
                WeekDay.findByName(fragment.weekday).getSortOrder(), null));
        holder.likeCount.setOnClickListener(v -> presenter.onLikeItClick(v, episode, this, holder.getAdapterPosition()));
        holder.subscribe.setOnClickListener(v -> presenter.onSubscriptionClick(v, episode, this, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }
}
