/*
 * Works as an OnItemTouchListener: every event the RecyclerView offers for interception is fed to
 * a GestureDetector. Only when the detector reports a tap-up over a child is the callback asked.
 * Nothing is intercepted before that, so scrolling and downs go on to the list as usual.
 */
package com.naver.linewebtoon.common.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Tells the callback which item of a RecyclerView was tapped; a callback that returns true takes the tap. */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickCallback {
        boolean onItemClick(View view, int position);
    }

    private final ItemClickCallback callback;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, ItemClickCallback callback) {
        this.callback = callback;
        // Returning true from onSingleTapUp is what makes the detector's onTouchEvent report true
        // for the tap's up event.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // Touches over no child give null and are left to the list.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && callback != null && gestureDetector.onTouchEvent(e)) {
            // The callback's answer becomes the intercept result. The position can be
            // RecyclerView.NO_POSITION (-1) when the child is being removed.
            return callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
