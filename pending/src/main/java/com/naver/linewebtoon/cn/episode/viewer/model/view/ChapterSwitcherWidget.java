package com.naver.linewebtoon.cn.episode.viewer.model.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.cn.R;

/**
 * Viewer list item that only inflates the vertical episode switcher layout; it adds no behaviour
 * of its own.
 */
public class ChapterSwitcherWidget extends CalroDorItemWidget {


    public ChapterSwitcherWidget(@NonNull Context context) {
        super(context);
    }

    public ChapterSwitcherWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChapterSwitcherWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChapterSwitcherWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int layoutID() {
        return R.layout.viewer_vertical_episode;
    }


}
