package com.naver.linewebtoon.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.linewebtoon.R;

/*
 * FrameLayout that only reports clicks landing inside its diagonally cut area.
 */

public class DiagonalLayout extends FrameLayout {
    private int direction=0;
    private GestureDetector gestureDetector;
    private float diagonalBase;
    View.OnClickListener clickListener;

    public DiagonalLayout(Context context) {
        super(context, null);
        initAttributes(context, null);
    }

    public DiagonalLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public DiagonalLayout(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }
    /**
     * Reads the cut width from the first attribute of the diagonal styleable, defaulting to 0 when
     * unset. With 0, cases 1 to 4 enclose the whole rectangle.
     */
    private void initAttributes(Context context,AttributeSet attrs){
        Log.d("TAG","initIgnoreList");
        setWillNotDraw(false); // required for onDraw to execute
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.diagonal);
        diagonalBase = a.getDimension(0,0);
        Log.d("diagonalBase",String.valueOf(diagonalBase));
        gestureDetector= new GestureDetector(context
                ,new GestureDetector.SimpleOnGestureListener() {

            // Clicks are delivered only from a single tap that lands inside the cut shape, so taps
            // on the cut-off corner fall through unclicked.
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                boolean inside =isTouchInside(event);
                if (inside) {
                    Log.d("tag", "CLICK");

                    if (clickListener != null)
                        clickListener.onClick(DiagonalLayout.this);
                }
                return inside;
            }
        });
    }

    /**
     * Stores the listener instead of passing it to the superclass, so the framework's own click
     * handling never fires and only the gesture detector can call it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    /**
     * Feeds ACTION_DOWN to the detector even when a child takes the touch, yet never intercepts,
     * so children still get all their events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    /**
     * Claims ACTION_DOWN so later events of the gesture reach this view, without giving the
     * detector that DOWN here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            return true;
        else
            return gestureDetector.onTouchEvent(motionEvent);
    }
    public void setDirection(int direction){
        this.direction = direction;
    }

    public boolean isTouchInside(MotionEvent event){

        final float cWidth = getWidth();
        final float cHeight = getHeight();
        Path touchPath = new Path();

        switch(direction){
            case 0:
                // no cut: every touch counts as inside
                return true;
            // Case 1 cuts the bottom-right corner: with width 300, height 100 and base 40 the
            // bottom edge runs to x 260.
            case 1:
                touchPath.moveTo(0, 0);
                touchPath.lineTo(cWidth, 0);
                touchPath.lineTo(cWidth-diagonalBase, cHeight);
                touchPath.lineTo(0, cHeight);
                break;
            // Case 2 cuts the bottom-left corner, so the bottom edge starts at x = diagonalBase.
            case 2:
                touchPath.moveTo(0, 0);
                touchPath.lineTo(cWidth, 0);
                touchPath.lineTo(cWidth, cHeight);
                touchPath.lineTo(diagonalBase, cHeight);
                break;
            // Case 4 slants both sides the same way; case 3 mirrors it, moving the cut from the
            // bottom corners to the top ones.
            case 3:
            case 4:
                touchPath.moveTo(isMirrored()?diagonalBase:0, 0);
                touchPath.lineTo(isMirrored()?cWidth-diagonalBase:cWidth, 0);
                touchPath.lineTo(isMirrored()?cWidth:cWidth-diagonalBase, cHeight);
                touchPath.lineTo(isMirrored()?0:diagonalBase, cHeight);
                touchPath.close();
                break;

        }
        // The path's bounds clip the region; an empty path gives an empty region, so any direction
        // above 4 treats every touch as outside.
        final RectF rectF = new RectF();

        // Get the bounds of the path
        touchPath.computeBounds(rectF, true);
        Region region = new Region();
        region.setPath(touchPath
                ,new Region((int)rectF.left,(int)rectF.top,(int)rectF.right,(int)rectF.bottom));

        Log.d("tag","Touch : "+event.getX()+"("+event.getRawX()+"), "+event.getY()+"("+event.getRawY()+")region : "+region.getBounds());
        // Coordinates are truncated to ints, so a touch on a fractional edge is judged by its
        // lower pixel.
        if(region.contains((int)event.getX(),(int)event.getY())){
	            	Log.d("tag","Touch :IN");
            return true;
        }
        else{
	            	Log.d("tag","Touch :OUT");
            return false;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private boolean isMirrored(){
        return direction == 3;
    }



}
