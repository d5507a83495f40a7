package com.naver.linewebtoon.cn.episode.viewer.model.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.TextData;
import com.naver.linewebtoon.cn.episode.viewer.model.holder.TextHolder;
import com.naver.webtoon.toonviewer.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for plain text rows, with a bare TextView and no layout file.
 */
public class TextItemPresenter extends ListUtils<TextHolder, TextData> {

    public TextItemPresenter() {}

    @Override
    public TextHolder createViewHolder(@NotNull ViewGroup parent, @Nullable RecyclerView view) {
        // The view gets no layout params or styling here; the holder must set any it needs.
        return new TextHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBind(TextHolder holder, @NotNull TextData data, @Nullable RecyclerView view) {
        holder.bind(data, view);
    }
}
