package com.naver.linewebtoon.cn.episode.viewer.model.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.episode.viewer.model.data.RemindData;
import com.naver.linewebtoon.cn.episode.viewer.model.view.RemindWidget;
import com.naver.linewebtoon.cn.push.PushNotificationHelper;
import com.naver.webtoon.toonviewer.ToonViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Notification reminder row; its height becomes 0 once notifications are enabled.
 */
public class RemindHolder extends ToonViewHolder<RemindData> {
    public RemindHolder(@NotNull View itemView) {
        super(itemView);
        // Starts expanded, so a view that is never bound with a parent stays visible.
        setUI(itemView, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void bind(@NotNull RemindData data, @Nullable RecyclerView parent) {
        super.bind(data, parent);
        if (parent != null && parent.getContext() != null) {
            // Collapse the reminder when notifications are already enabled
            if (PushNotificationHelper.isNotificationEnabled(parent.getContext())) {
                // Height 0 hides the row but keeps it in the list, so adapter positions do not
                // move.
                setUI(itemView, 0);
            } else {
                setUI(itemView, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            }
            ((RemindWidget) itemView).setRemind(data.getViewerData());
        }
    }

    private void setUI(View view, int height) {
        ConstraintLayout.LayoutParams rootParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(rootParams);
    }
}
