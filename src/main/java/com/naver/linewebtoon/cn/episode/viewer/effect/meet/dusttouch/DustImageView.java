package com.naver.linewebtoon.cn.episode.viewer.effect.meet.dusttouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.naver.linewebtoon.cn.R;

/**
 * A dust speck that vibrates on each tap and plays a drop animation once the tap count reaches
 * maxTaps, then hides and notifies the listener.
 */
public class DustImageView extends AppCompatImageView implements Animation.AnimationListener,
    View.OnClickListener {

  private Animation vibrateAnimation;
  private Animation dropAnimation;
  private DustDropListener dropListener;
  private boolean dropping;
  /**
   * Default limit; reset replaces it.
   */
  private int maxTaps = 4;
  private int tapCount = 0;
  private boolean dropped = false;

  public DustImageView(Context context) {
    super(context);
    init();
  }

  public DustImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DustImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    vibrateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dust_vibrate);
    vibrateAnimation.setAnimationListener(this);
    dropAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dust_drop);
    dropAnimation.setAnimationListener(this);
    setOnClickListener(this);
  }

  public void setListener(DustDropListener dropListener) {
    this.dropListener = dropListener;
  }

  public boolean isDropped() {
    return dropped;
  }

  public void startVibrate() {
    clearAnimation();
    startAnimation(vibrateAnimation);
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Only the drop animation ends the dust. The end of a vibration changes nothing.
    if (dropAnimation.equals(animation)) {
      setVisibility(INVISIBLE);
      dropped = true;

      if (dropListener != null) {
        dropListener.onDustDropped(this);
      }
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onClick(View view) {
    // Taps are ignored once the drop animation has started
    if (dropping) {
      return;
    }

    tapCount += 1;

    // For example, with maxTaps 2 the first tap vibrates and the second drops.
    if (tapCount < maxTaps) {
      startVibrate();
    } else if (tapCount >= maxTaps) {
      drop();
    }
  }

  /**
   * Clears the dropping flag, so a speck that has already dropped responds to taps again
   * after reset.
   */
  public void reset(int maxTaps) {
    this.maxTaps = maxTaps;
    tapCount = 0;
    setVisibility(VISIBLE);
    dropped = false;
    dropping = false;
  }

  public void drop() {
    dropping = true;
    clearAnimation();
    startAnimation(dropAnimation);
  }

  public interface DustDropListener {
    void onDustDropped(DustImageView view);
  }

}
