package com.naver.linewebtoon.cn.episode.viewer.model.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.RecommendData;
import com.naver.linewebtoon.cn.episode.viewer.model.view.RecommendWidget;
import com.naver.webtoon.toonviewer.ToonViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Recommended titles row; the view must be a RecommendWidget.
 */
public class RecommendHolder extends ToonViewHolder<RecommendData> {
    public RecommendHolder(@NotNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NotNull RecommendData data, @Nullable RecyclerView parent) {
        super.bind(data, parent);
        RecommendWidget recommend = (RecommendWidget) itemView;
        // Without a parent with a context the data is not set, so the widget keeps its old
        // content.
        if (parent != null && parent.getContext() != null) {
            recommend.setData(data.getRecommendTitlesSet());
        }
    }
}
