package com.naver.linewebtoon.cn.episode.viewer.effect.meet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import display.DensityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Tip that can be dragged sideways and dismissed by a tap or a long enough drag, returning to its
 * resting x either way.
 */
public class TipLayout extends RelativeLayout implements View.OnTouchListener, View.OnClickListener {

    private float restX;
    private float lastRawX;
    private float rawX;
    private boolean dragged = false;
    private float snapThreshold;
    private DismissListener dismissListener;

    public TipLayout(Context context) {
        this(context, null);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
        setOnClickListener(this);
        // A drag must move the view more than 100dp from x = 0 to count as a dismiss on release.
        snapThreshold = DensityUtils.dpToPx(getContext(), 100f);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A tap that ends a drag must not also dismiss the tip.
        if (dragged) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        animate().x(restX).setDuration(0).start();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                restX = getX();
                lastRawX = event.getRawX();
                dragged = false;
                break;

            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                float deltaX = rawX - lastRawX;
                // Only rightward motion of at least 1px marks a drag; leftward moves still shift
                // the view but leave a following click active.
                if (deltaX >= 1) {
                    dragged = true;
                }
                lastRawX = rawX;
                animate().x(getX() + deltaX).setDuration(0).start();
                return true;

            case MotionEvent.ACTION_UP:
                // Measured against absolute x 0, not restX, so the threshold assumes the tip rests
                // at the parent's left edge.
                if (Math.abs(getX()) > snapThreshold) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    animate().x(restX).setDuration(0).start();
                    return true;
                } else {
                    // Duration equals the distance in pixels, e.g. x = 40 returns over 40 ms.
                    animate().x(restX).setDuration(Math.abs((long) getX())).start();
                }
                break;
        }

        return false;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
