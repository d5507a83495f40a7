package com.naver.linewebtoon.cn.episode.viewer.model.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.BestCommendData;
import com.naver.linewebtoon.cn.episode.viewer.model.holder.BestCommentHolder;
import com.naver.linewebtoon.cn.episode.viewer.model.view.BestCommentWidget;
import com.naver.webtoon.toonviewer.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for best comment rows; each created holder wraps its own best comment widget.
 */
public class BestCommentItemPresenter extends ListUtils<BestCommentHolder, BestCommendData> {
    /**
     * Public cap of five best comments; nothing in this class applies it, so callers that read it
     * set the limit.
     */
    public static final int SHOW_BEST_COMMENT_COUNT = 5;
    public BestCommentItemPresenter() {}
    @Override
    public BestCommentHolder createViewHolder(@NotNull ViewGroup parent, @Nullable RecyclerView view) {
        // Created holders are reused for later rows, so all row content must come through onBind.
        return new BestCommentHolder(new BestCommentWidget(parent.getContext()));
    }

    @Override
    public void onBind(BestCommentHolder holder, @NotNull BestCommendData data, @Nullable RecyclerView view) {
        holder.bind(data, view);
    }
}
