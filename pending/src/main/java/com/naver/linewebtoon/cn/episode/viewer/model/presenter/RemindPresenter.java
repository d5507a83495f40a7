package com.naver.linewebtoon.cn.episode.viewer.model.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.RemindData;
import com.naver.linewebtoon.cn.episode.viewer.model.holder.RemindHolder;
import com.naver.linewebtoon.cn.episode.viewer.model.view.RemindWidget;
import com.naver.webtoon.toonviewer.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 提示文案presenter
 */
public class RemindPresenter extends ListUtils<RemindHolder, RemindData> {

    /**
     * Makes one reminder widget per created holder; the text comes in later through bind.
     */
    @Override
    public RemindHolder createViewHolder(@NotNull ViewGroup parent, @Nullable RecyclerView view) {
        return new RemindHolder(new RemindWidget(parent.getContext()));
    }

    @Override
    public void onBind(RemindHolder holder, @NotNull RemindData data, @Nullable RecyclerView view) {
        // Passes the list too, so the holder can reach it while binding.
        holder.bind(data, view);
    }

}
