package com.naver.linewebtoon.cn.episode.viewer.model.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.MoreCommentData;
import com.naver.linewebtoon.cn.episode.viewer.model.holder.MoreCommentHolder;
import com.naver.linewebtoon.cn.episode.viewer.model.view.MoreCommentWidget;
import com.naver.webtoon.toonviewer.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for the row that leads to more comments.
 */
public class MoreCommentItemPresenter extends ListUtils<MoreCommentHolder, MoreCommentData> {
    public MoreCommentItemPresenter() {}
    @Override
    public MoreCommentHolder createViewHolder(@NotNull ViewGroup parent, @Nullable RecyclerView view) {
        // Only called when no recycled holder can be reused, so per-row setup belongs in onBind,
        // not here.
        return new MoreCommentHolder(new MoreCommentWidget(parent.getContext()));
    }

    @Override
    public void onBind(MoreCommentHolder holder, @NotNull MoreCommentData data, @Nullable RecyclerView view) {
        // Every bind passes the whole data item and the list on to the holder.
        holder.bind(data, view);
    }


}
