package com.naver.linewebtoon.title.rank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.title.model.ServiceTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import transform.RoundedCornersTransform;

import java.util.Map;

/**
 * Holder for the large first ranking item. Unlike list rows, it shows the synopsis and no rank
 * number.
 */
class RankTopViewHolder extends RecyclerView.ViewHolder {
    private final ImageView thumbnail;
    private final TextView genre, name, likeCount, description;
    private final View hideLayout;
    private final View novelImg;

    RankTopViewHolder(@NonNull View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.rank_top_thumbnail);
        name = itemView.findViewById(R.id.rank_top_name_text);
        genre = itemView.findViewById(R.id.rank_top_genre_text);
        likeCount = itemView.findViewById(R.id.rank_top_like_text);
        description = itemView.findViewById(R.id.rank_top_desc_text);
        hideLayout = itemView.findViewById(R.id.rank_top_hide_layout);
        this.novelImg = itemView.findViewById(R.id.rank_novel_img);
    }

    /**
     * genreMap is only dereferenced when isNovel is false, so callers may pass null for novel
     * rankings.
     */
    public void bind(WebtoonTitle title, Map<String, Genre> genreMap, boolean isNovel) {
        Context context = thumbnail.getContext();
        Glide.with(context)
                .load(ImageUrlUtils.getImageUrl(title.getThumbnail()))
                .dontAnimate()
                .transform(new CenterCrop(),
                        new RoundedCornersTransform(context, 4))
                .into(thumbnail);
        if (!isNovel) {
            Genre genre = genreMap.get(title.getRepresentGenre());
            // A missing genre leaves the text unchanged rather than clearing it.
            if (genre != null) {
                this.genre.setText(genre.getName());
            }
            this.novelImg.setVisibility(View.GONE);
        } else {
            // Novel results carry the genre name directly, so no lookup is done.
            this.genre.setText(title.getRepresentGenre());
            this.novelImg.setVisibility(View.VISIBLE);
        }
        name.setText(title.getTitleName());
        ServiceTitle.setLikeCount(likeCount, title);
        description.setText(title.getSynopsis());
        // Both states are set every time so that reused holders show the correct visibility.
        if (title.isShowTeenagerHideIcon()) {
            hideLayout.setVisibility(View.VISIBLE);
        } else {
            hideLayout.setVisibility(View.GONE);
        }
    }
}
