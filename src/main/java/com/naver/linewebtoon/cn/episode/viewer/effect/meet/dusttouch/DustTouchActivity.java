package com.naver.linewebtoon.cn.episode.viewer.effect.meet.dusttouch;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.widget.TipLayout;
import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

/**
 * Mission where the three dust specks must each be tapped off. The girl drawable switches between
 * idle and touch animations, and the mission ends when all three have dropped.
 */
public class DustTouchActivity extends MissionBaseActivity implements View.OnTouchListener,
    DustImageView.DustDropListener, AnimatedBackgroundDrawable.FrameAnimationListener,
    TipLayout.DismissListener {

  View missionEndView;
  protected DustImageView firstDust;
  protected DustImageView secondDust;
  protected DustImageView thirdDust;
  protected TipLayout tipLayer;
  protected View girlView;
  private AnimatedBackgroundDrawable idleDrawable;
  private AnimatedBackgroundDrawable touchDrawable;
  private Animation fadeInAnimation;
  private boolean finished;
  private RequestManager requestManager;

  /**
   * The first call fades in the end view and finishes when the fade ends. A repeated call finishes
   * immediately.
   */
  private void endMission() {
    if (finished) {
      finish();
      return;
    }

    finished = true;

    fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.ar_meet_mission_fade_in);
    fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        finish();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    missionEndView.startAnimation(fadeInAnimation);
    missionEndView.setVisibility(View.VISIBLE);
  }

  private void startTouchDrawable() {
    // Created lazily on the first touch and reused afterwards. Stopping it before start restarts
    // it from the beginning.
    if (touchDrawable == null) {
      touchDrawable = new AnimatedBackgroundDrawable(true, assetPath);
      touchDrawable.setPlayOnce(true);
      touchDrawable.prepareFrames();
      touchDrawable.setFrameAnimationListener(this);
    }

    touchDrawable.stop();
    girlView.setBackground(touchDrawable);
    touchDrawable.start();
  }

  private void playIdleDrawable() {
    idleDrawable.stop();
    girlView.setBackground(idleDrawable);
    idleDrawable.start();
  }

  /**
   * Must run after the views are found; each speck needs two taps to drop.
   */
  private void initDrawables() {
    idleDrawable = new AnimatedBackgroundDrawable(false, assetPath);
    idleDrawable.setPlayOnce(false);
    idleDrawable.prepareFrames();
    playIdleDrawable();

    configureDust(firstDust);
    configureDust(secondDust);
    configureDust(thirdDust);

  }

  private void configureDust(DustImageView view) {
    view.setOnTouchListener(this);
    view.setListener(this);
    view.reset(2);
    view.setClickable(true);
  }

  @Override
  public void onSequenceStart(AnimatedBackgroundDrawable drawable) {
  }

  @Override
  public void onSequenceStop(AnimatedBackgroundDrawable drawable) {
  }

  @Override
  public void onSequenceEnd(AnimatedBackgroundDrawable drawable) {
    // Only the end of the touch animation returns to the idle loop.
    if (drawable.equals(touchDrawable)) {
      playIdleDrawable();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mission_dusttouch);

    girlView = findViewById(R.id.dust_touch_girl);
    firstDust = (DustImageView) findViewById(R.id.dust_touch_first);
    secondDust = (DustImageView) findViewById(R.id.dust_touch_second);
    thirdDust = (DustImageView) findViewById(R.id.dust_touch_third);
    tipLayer = (TipLayout) findViewById(R.id.dust_tip_layout);
    ImageView tipButton = (ImageView) findViewById(R.id.dust_tip_button);
    missionEndView = findViewById(R.id.dust_mission_end);

    findViewById(R.id.dust_tip_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        tipLayer.setVisibility(View.VISIBLE);
      }
    });

    findViewById(R.id.dust_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        endMission();
      }
    });

    initDrawables();
    tipLayer.setDismissListener(this);

    requestManager = Glide.with(this);

    requestManager.load(assetPath + "/mission/03/03_dust_000.png").into(firstDust);
    requestManager.load(assetPath + "/mission/03/03_dust_001.png").into(secondDust);
    requestManager.load(assetPath + "/mission/03/03_dust_002.png").into(thirdDust);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drawables may never have been created, such as touchDrawable before any touch.
    if (idleDrawable != null) {
      idleDrawable.stop();
      idleDrawable.releaseFrames();
    }

    if (touchDrawable != null) {
      touchDrawable.stop();
      touchDrawable.releaseFrames();
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Consuming ACTION_DOWN is required to receive ACTION_UP. Because the touch is consumed,
    // clicks are delivered only through the explicit performClick.
    switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        idleDrawable.stop();
        startTouchDrawable();
        break;
      case MotionEvent.ACTION_UP:
        v.performClick();
        break;
      default:
        break;
    }

    // Returning true on every action keeps the whole gesture on this view.
    return true;
  }

  @Override
  public void onDismiss() {
    tipLayer.setVisibility(View.GONE);
  }

  @Override
  public void onDustDropped(DustImageView dustImageView) {
    // Called once per speck. The mission ends only after the third speck has dropped, whatever the
    // order.
    if (firstDust.isDropped() && secondDust.isDropped() && thirdDust.isDropped()) {
      endMission();
    }
  }
}
