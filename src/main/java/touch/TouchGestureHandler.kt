package touch

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import page.PageSettings
import kotlin.math.abs

/**
 * Tracks one pointer from down onwards and reports scroll deltas to the listener once movement
 * passes the touch slop.
 */
class TouchGestureHandler(context: Context) {
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false
    private var pointerId = 0

    private var listener: PageSettings? = null

    private fun pointerX(event: MotionEvent, pointerId: Int): Float? {
        if (pointerId == MotionEvent.INVALID_POINTER_ID) {
            return null
        }
        val pointerIndex = event.findPointerIndex(pointerId)
        if (pointerIndex < 0) {
            return null
        }
        return event.getX(pointerIndex)
    }

    private fun pointerY(event: MotionEvent, pointerId: Int): Float? {
        if (pointerId == MotionEvent.INVALID_POINTER_ID) {
            return null
        }
        val pointerIndex = event.findPointerIndex(pointerId)
        if (pointerIndex < 0) {
            return null
        }
        return event.getY(pointerIndex)
    }

    fun onTouchDown(event: MotionEvent) {
        if (event.pointerCount > 1) {
            return
        }
        // Only a single-pointer down starts tracking. A multi-touch down leaves the previous state
        // untouched.
        pointerId = event.getPointerId(0)
        val pointerIndex = event.findPointerIndex(pointerId)
        if (pointerIndex >= 0) {
            downX = pointerX(event, pointerId) ?: 0f
            lastX = downX

            downY = pointerY(event, pointerId) ?: 0f
            lastY = downY

            moved = false
        }
    }

    fun onTouchMove(event: MotionEvent): Boolean {
        if (event.pointerCount > 1) {
            dispatchCancel()
            return false
        }

        // If the tracked pointer is absent from this event, the last position is kept and nothing
        // is dispatched.
        lastX = pointerX(event, pointerId) ?: return false
        lastY = pointerY(event, pointerId) ?: return false

        // Once slop is exceeded, moved stays true until the next down, so later small moves still
        // dispatch.
        if (!moved && (abs(getDeltaX()) > touchSlop || abs(getDeltaY()) > touchSlop)) {
            moved = true
        }

        return when (moved) {
            true -> dispatchMove(getDeltaX().toInt(), getDeltaY().toInt())
            else -> false
        }
    }

    fun onTouchDrag(event: MotionEvent) {
        if (event.pointerCount > 1) {
            dispatchCancel()
            return
        }

        if (!moved) {
            return
        }
        val x = pointerX(event, pointerId)
        val y = pointerY(event, pointerId)
        if (x == null || y == null) {
            return
        }

        // Deltas are down minus current, so dragging 30px to the left gives diffX = 30.
        val diffX = (downX - x).toInt()
        val diffY = (downY - y).toInt()

        listener?.onScrollEnd(diffX, diffY)
    }

    private fun dispatchCancel() {
        // A second finger ends the scroll with the deltas of the last tracked position.
        if (!moved) {
            return
        }
        moved = false
        listener?.onScrollEnd(getDeltaX().toInt(), getDeltaY().toInt())
    }

    private fun dispatchMove(deltaX: Int, deltaY: Int): Boolean {
        return listener?.onScroll(deltaX, deltaY) ?: false
    }

    fun getDeltaX() = downX - lastX

    fun getDeltaY() = downY - lastY

    fun setListener(listener: PageSettings?) {
        this.listener = listener
    }
}
