package com.naver.linewebtoon.cn.episode.viewer.model.presenter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.AuthorMessageData;
import com.naver.linewebtoon.cn.episode.viewer.model.holder.AuthorMessageHolder;
import com.naver.linewebtoon.cn.episode.viewer.model.view.AuthorMessageWidget;
import com.naver.webtoon.toonviewer.ListUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter that makes and binds the author message rows of the viewer list; all per-row state
 * lives in the holder.
 */
public class AuthorMessageItemPresenter extends ListUtils<AuthorMessageHolder, AuthorMessageData> {

    @Override
    public AuthorMessageHolder createViewHolder(@NotNull ViewGroup parent, @Nullable RecyclerView view) {
        // A new widget per created holder, built from the parent's context so it takes that
        // context's theme and resources.
        return new AuthorMessageHolder(new AuthorMessageWidget(parent.getContext()));
    }

    @Override
    public void onBind(AuthorMessageHolder holder, @NotNull AuthorMessageData data, @Nullable RecyclerView view) {
        holder.bind(data, view);
    }
}
