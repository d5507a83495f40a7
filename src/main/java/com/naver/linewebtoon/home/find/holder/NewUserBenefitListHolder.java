/*
 * Binds one NewUserBenefitItem into a thumbnail, a name and a synopsis, all found once in the
 * constructor.
 */
package com.naver.linewebtoon.home.find.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.home.find.model.bean.NewUserBenefitItem;

import app.session.AppPreferences;

/** One title of the new-user benefit list, under the genre chosen ("ALL" for every genre); a tap opens its title page. */
public class NewUserBenefitListHolder extends DeriveBenefitBaseHolder<NewUserBenefitItem> {

    private final ImageView thumbnail;
    private final TextView name;
    private final TextView synopsis;
    private String selectedGenre;

    public NewUserBenefitListHolder(View itemView, ViewGroup parent, Context context, RequestManager requestManager) {
        super(itemView, context, requestManager);
        thumbnail = itemView.findViewById(R.id.genre_title_thumbnail);
        name = itemView.findViewById(R.id.genre_title_name);
        synopsis = itemView.findViewById(R.id.genre_title_synopsis);
    }

    public void setSelectedGenre(String selectedGenre) {
        this.selectedGenre = selectedGenre;
    }

    @Override
    public void bind(NewUserBenefitItem item) {
        name.setText(item.getTitle());
        synopsis.setText(item.getSynopsis());
        // The URL is the image server prefix from AppPreferences followed by the item's thumbnail
        // path, loaded through the shared Glide manager.
        requestManager.load(AppPreferences.getInstance().getImageServer() + item.getThumbnail()).into(thumbnail);
        // A fresh listener is set on every bind, so a recycled holder always opens the title
        // number of the item it shows now.
        itemView.setOnClickListener(v -> EpisodeDetailActivity.Companion.launch(v.getContext(), item.getTitleNo()));
    }
}
