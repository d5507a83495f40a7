package com.naver.linewebtoon.cn.episode.viewer.model.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.model.data.AuthorMessageData;
import com.naver.linewebtoon.cn.episode.viewer.model.view.AuthorMessageWidget;
import com.naver.linewebtoon.episode.viewer.model.writertype.MessageType;
import com.naver.linewebtoon.episode.viewer.model.writertype.MessageTypeFactory;
import com.naver.webtoon.toonviewer.ToonViewHolder;

import display.EpisodeRemindHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Binds the creator's note block; the view must be an AuthorMessageWidget or the cast in bind
 * fails.
 */
public class AuthorMessageHolder extends ToonViewHolder<AuthorMessageData> {
    public AuthorMessageHolder(@NotNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NotNull AuthorMessageData data, @Nullable RecyclerView parent) {
        super.bind(data, parent);
        AuthorMessageWidget rootView = (AuthorMessageWidget) itemView;
        // One MessageType supplies all three values below, so icon, name and note always come from
        // the same type.
        MessageType messageType = MessageTypeFactory.getMessageType(data.getViewerData());
        EpisodeRemindHelper.bindSeparator(rootView.getSeparatorView(), data.getViewerData());
        rootView.setType(messageType.typeName(), R.id.icon_creator);
        rootView.setType(messageType.typeTheme(), R.id.creator_name);
        rootView.setType(messageType.content(), R.id.creator_note);
    }
}
