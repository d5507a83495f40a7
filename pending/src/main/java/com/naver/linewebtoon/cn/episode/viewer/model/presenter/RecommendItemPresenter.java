package com.naver.linewebtoon.cn.episode.viewer.model.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.RecommendData;
import com.naver.linewebtoon.cn.episode.viewer.model.holder.RecommendHolder;
import com.naver.linewebtoon.cn.episode.viewer.model.view.RecommendWidget;
import com.naver.webtoon.toonviewer.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for recommendation rows; it holds no state, and binding is left to the holder.
 */
public class RecommendItemPresenter extends ListUtils<RecommendHolder, RecommendData> {

    @Override
    public RecommendHolder createViewHolder(@NotNull ViewGroup parent, @Nullable RecyclerView view) {
        // A fresh widget per created holder, built with the parent's context.
        return new RecommendHolder(new RecommendWidget(parent.getContext()));
    }

    @Override
    public void onBind(RecommendHolder holder, @NotNull RecommendData data, @Nullable RecyclerView view) {
        holder.bind(data, view);
    }
}
