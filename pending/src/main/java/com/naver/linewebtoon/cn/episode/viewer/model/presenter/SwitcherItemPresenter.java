package com.naver.linewebtoon.cn.episode.viewer.model.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.SwitcherData;
import com.naver.linewebtoon.cn.episode.viewer.model.holder.ChapterSwitcherHolder;
import com.naver.linewebtoon.cn.episode.viewer.model.view.ChapterSwitcherWidget;
import com.naver.webtoon.toonviewer.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 章节切换presenter
 */
public class SwitcherItemPresenter extends ListUtils<ChapterSwitcherHolder, SwitcherData> {

    /**
     * Presenter for the chapter switch row.
     */
    @Override
    public ChapterSwitcherHolder createViewHolder(@NotNull ViewGroup parent, @Nullable RecyclerView view) {
        // Each created holder gets its own switcher widget built with the parent's context.
        return new ChapterSwitcherHolder(new ChapterSwitcherWidget(parent.getContext()));
    }

    @Override
    public void onBind(ChapterSwitcherHolder holder, @NotNull SwitcherData data, @Nullable RecyclerView view) {
        // All content for the row is set here, since holders are reused.
        holder.bind(data,view);
    }
}
