package com.naver.linewebtoon.cn.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * The view registers itself as its own touch and scroll listener in every constructor.
 */
class NewRecommendScrollView : NestedScrollView, View.OnTouchListener, NestedScrollView.OnScrollChangeListener {
    private var handler: Handler? = null

    constructor(context: Context) : super(context) {
        setOnTouchListener(this)
        setOnScrollChangeListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setOnTouchListener(this)
        setOnScrollChangeListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context,attributeSet, defStyleAttr) {
        setOnTouchListener(this)
        setOnScrollChangeListener(this)
    }

    /**
     * Returning false leaves the event unconsumed, so NestedScrollView still scrolls and flings
     * normally.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchStartScrollY = scrollY
            currentScrollY = scrollY
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // A message is queued only when the scroll position differs from the stored start
            // position; a tap without scrolling queues nothing.
            if (currentScrollY != touchStartScrollY) {
                // The 200 ms delay lets the scroll position settle after the finger lifts.
                handler?.sendMessageDelayed(getHandler().obtainMessage(-9983761, v), 200L)
            }
        }
        return false
    }

    //scrollY即为当前滑动到的距离
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        currentScrollY = scrollY
    }

    /**
     * These positions live in the companion, so every instance of this view shares them.
     */
    companion object {
        private var touchStartScrollY = 0
        private var currentScrollY = 0
    }
}
