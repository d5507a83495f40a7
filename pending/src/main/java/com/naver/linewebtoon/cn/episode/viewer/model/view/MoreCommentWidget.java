package com.naver.linewebtoon.cn.episode.viewer.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.widget.CustomBaseViewer;

/**
 * Footer item below the comments with a label and a button that scrolls the list back to the top.
 */
public class MoreCommentWidget extends CalroDorItemWidget {


    public MoreCommentWidget(@NonNull Context context) {
        super(context);
    }

    public MoreCommentWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreCommentWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MoreCommentWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TextView getCommentDesc() {
        return findViewById(R.id.next_episode_label);
    }

    @Override
    public int layoutID() {
        return R.layout.viewer_next_ep;
    }

    /**
     * The click handler scrolls the given layout manager to the first item, then hides the footer
     * on the view four parents up.
     */
    public void move2top(RecyclerView.LayoutManager controller) {
        findViewById(R.id.btn_move_top).setOnClickListener(view -> {
            controller.scrollToPosition(0);
            // That ancestor is cast to CustomBaseViewer; if the layout nesting changes, the cast
            // throws, the error is caught and logged, and only the scroll happens.
            try {
                ((CustomBaseViewer) getParent().getParent().getParent().getParent()).setFooterVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setText(String text) {
        ((TextView) findViewById(R.id.next_episode_label)).setText(text);
    }
}
