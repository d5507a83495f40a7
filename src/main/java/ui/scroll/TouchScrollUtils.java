package ui.scroll;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TouchScrollUtils {

    /**
     * True when the touch path reaches a visible view that is at its bottom yet can still scroll
     * up. It descends only into the first visible child under the point, in child order.
     */
    public static boolean findTouchTargetDown(View view, MotionEvent event) {

        if (!canScrollDown(view)
                && canScrollUp(view)
                && view.getVisibility() == View.VISIBLE) {
            return true;
        }

        if (view instanceof ViewGroup && event != null) {
            ViewGroup group = (ViewGroup) view;
            final int count = group.getChildCount();
            PointF point = new PointF();
            for (int i = 0; i < count; i++) {
                View nextChild = group.getChildAt(i);
                if (isPointInChild(group, nextChild, event.getX(), event.getY(), point)) {
                    // A copy of the event, shifted into the child's coordinates, so the caller's
                    // event is untouched.
                    MotionEvent nextEvent = MotionEvent.obtain(event);
                    nextEvent.offsetLocation(point.x, point.y);
                    return findTouchTargetDown(nextChild, nextEvent);
                }
            }
        }
        return false;
    }


    /**
     * False as soon as a visible view on the touch path can scroll up. Children are checked last
     * to first, so the child drawn on top wins.
     */
    public static boolean findTouchTargetUp(View view, MotionEvent event) {

        if (canScrollUp(view)
                && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (view instanceof ViewGroup && event != null) {
            ViewGroup group = (ViewGroup) view;
            final int count = group.getChildCount();
            PointF point = new PointF();
            for (int i = count; i > 0; i--) {
                View nextChild = group.getChildAt(i - 1);
                if (isPointInChild(group, nextChild, event.getX(), event.getY(), point)) {
                    MotionEvent nextEvent = MotionEvent.obtain(event);
                    nextEvent.offsetLocation(point.x, point.y);
                    return findTouchTargetUp(nextChild, nextEvent);
                }
            }
        }
        return true;
    }


    /**
     * True as soon as a visible view on the touch path can scroll down.
     */
    public static boolean findTouchTargetScroll(View view, MotionEvent event) {

        if (canScrollDown(view)
                && view.getVisibility() == View.VISIBLE) {
            return true;
        }

        if (view instanceof ViewGroup && event != null) {
            ViewGroup group = (ViewGroup) view;
            final int count = group.getChildCount();
            PointF point = new PointF();
            for (int i = 0; i < count; i++) {
                View nextChild = group.getChildAt(i);
                if (isPointInChild(group, nextChild, event.getX(), event.getY(), point)) {
                    MotionEvent nextEvent = MotionEvent.obtain(event);
                    nextEvent.offsetLocation(point.x, point.y);
                    return findTouchTargetScroll(nextChild, nextEvent);
                }
            }
        }
        return false;
    }

    /**
     * outLocalPoint receives the offset from parent to child coordinates. Example: parent scrollY
     * 0, child top 100, y 150 gives local y 50 and offset -100.
     */
    public static boolean isPointInChild(ViewGroup parent, View child, float x, float y, PointF outLocalPoint) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float localX = x;
        float localY = y;
        final float[] localXY = new float[]{localX, localY};
        offsetPointForChild(parent, child, localXY);
        localX = localXY[0];
        localY = localXY[1];
        boolean isInChild = isPointInView(child, localX, localY, 0);
        if (isInChild && outLocalPoint != null) {
            outLocalPoint.set(localXY[0] - x, localXY[1] - y);
        }
        return isInChild;
    }


    /**
     * Left and top edges are inclusive, right and bottom exclusive, each widened by slop.
     */
    public static boolean isPointInView(View view, float localX, float localY, float slop) {
        float leftEdge = -slop;
        float topEdge = -slop;
        float rightEdge = (float) (view.getWidth()) + slop;
        float bottomEdge = (float) (view.getHeight()) + slop;

        return localX >= leftEdge && localY >= topEdge && localX < rightEdge
                && localY < bottomEdge;
    }

    public static void offsetPointForChild(ViewGroup parent, View child, float[] xy) {
        xy[0] += (float) (parent.getScrollX() - child.getLeft());
        xy[1] += (float) (parent.getScrollY() - child.getTop());
    }


    public static boolean canScrollDown(View view) {
        return view.canScrollVertically(1);
    }

    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }
}
