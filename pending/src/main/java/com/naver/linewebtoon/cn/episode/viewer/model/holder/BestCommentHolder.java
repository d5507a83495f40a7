package com.naver.linewebtoon.cn.episode.viewer.model.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.BestCommendData;
import com.naver.linewebtoon.cn.episode.viewer.model.view.BestCommentWidget;
import com.naver.webtoon.toonviewer.ToonViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows one best comment; the item view must be a BestCommentWidget.
 */
public class BestCommentHolder extends ToonViewHolder<BestCommendData> {
    public BestCommentHolder(@NotNull View itemView) {
        super(itemView);
        // Layout params are set once here, so every bind reuses the full-width, wrap-content size.
        setUI(itemView);
    }

    private void setUI(View view) {
        ConstraintLayout.LayoutParams rootParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(rootParams);
    }

    @Override
    public void bind(@NotNull BestCommendData data, @Nullable RecyclerView parent) {
        super.bind(data, parent);
        BestCommentWidget bestCommentWidget = (BestCommentWidget) itemView;
        // Passes viewer data along with the comment so the widget can act on the episode it
        // belongs to.
        bestCommentWidget.updateCommentData(data.getComment(), data.getViewerData());
    }
}
