package com.naver.linewebtoon.cn.episode.viewer.model.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.SwitcherData;
import com.naver.linewebtoon.episode.viewer.vertical.footer.FooterSwitcherBinder;
import com.naver.webtoon.toonviewer.ToonViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Footer row that switches chapters; drawing and clicks are delegated to FooterSwitcherBinder.
 */
public class ChapterSwitcherHolder extends ToonViewHolder<SwitcherData> {

    public ChapterSwitcherHolder(@NotNull View itemView) {
        super(itemView);
        setUI(itemView);
    }

    @Override
    public void bind(@NotNull SwitcherData data, @Nullable RecyclerView parent) {
        super.bind(data, parent);
        // The item view's own context is used, so this works even when parent is null.
        FooterSwitcherBinder.bind(itemView, data.getViewerData(), itemView.getContext());
    }

    private void setUI(View view) {
        ConstraintLayout.LayoutParams rootParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(rootParams);
    }
}
