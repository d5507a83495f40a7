package com.naver.linewebtoon.common.widget;

import android.view.animation.Animation;

/** An animation listener that does nothing; callers override the events they need. */
public abstract class AnimationAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
