package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.naver.linewebtoon.cn.R;

/**
 * Image view that adds the custom detected state to its drawable state, letting a state-list
 * drawable switch images while a face is detected.
 */
public class FaceDetectingIndicator extends AppCompatImageView {

    private static final int[] DETECTED_STATE_SET = {R.attr.state_detected};

    private boolean detected;

    public FaceDetectingIndicator(Context context) {
        super(context);
    }

    /**
     * Redraws only when the flag actually changes, so repeated calls with the same value skip
     * refreshDrawableState.
     */
    public void setDetected(boolean detected) {
        if (this.detected != detected) {
            this.detected = detected;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so the merge below has room for the detected state.
        int[] states = super.onCreateDrawableState(extraSpace + 1);
        if (detected) {
            ImageView.mergeDrawableStates(states, DETECTED_STATE_SET);
        }
        return states;
    }

    public FaceDetectingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceDetectingIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
