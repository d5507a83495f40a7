/*
 * A RecyclerView subclass that adds nothing of its own and only passes both view constructors to
 * RecyclerView.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of the vertical viewer: the episode's images top to bottom, then its footer rows. */
public class VerticalViewer extends RecyclerView {

    public VerticalViewer(Context context) {
        super(context);
    }

    public VerticalViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
