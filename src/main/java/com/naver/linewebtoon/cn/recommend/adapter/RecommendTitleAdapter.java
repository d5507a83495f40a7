/*
 * Extends PopularTitleAdapter through its bindExtra hook. The description row is shown with the
 * recommendation's text and colour, and the film mark follows isFilmAdaptation. Everything else
 * about a row comes from the base adapter.
 */
package com.naver.linewebtoon.cn.recommend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.recommend.model.PopularTitle;
import com.naver.linewebtoon.cn.recommend.model.RecommendTitle;

import java.util.List;

/**
 * The titles recommended to the user: a popular title's row with the recommendation's text in its
 * font colour and a film-adaptation mark.
 */
public class RecommendTitleAdapter extends PopularTitleAdapter {

    public RecommendTitleAdapter(Context context, List<RecommendTitle> titles) {
        super(context, titles);
    }

    @Override
    protected void bindExtra(View view, PopularTitle title) {
        // The constructor accepts only RecommendTitle lists, so every item handed here is one.
        RecommendTitle recommend = (RecommendTitle) title;
        TextView desc = view.findViewById(R.id.recommend_item_desc);
        desc.setVisibility(View.VISIBLE);
        desc.setText(recommend.getTitleDesc());
        desc.setTextColor(recommend.getWebtoonFontColor().getColor());
        view.findViewById(R.id.recommend_item_film).setVisibility(recommend.isFilmAdaptation() ? View.VISIBLE : View.GONE);
    }
}
