package com.naver.linewebtoon.cn.episode.viewer.effect.meet.grab;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.widget.TipLayout;
import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 06 抓手指
 */
public class GrabHandActivity extends MissionBaseActivity implements View.OnTouchListener, AnimatedBackgroundDrawable.FrameAnimationListener, TipLayout.DismissListener {

    ImageView girlImage;
    ImageView handImage;
    TipLayout tipLayout;
    View targetView;
    View missionEndView;

    private IdleSequenceDrawable idleSequence;
    private GrabSequenceDrawable grabSequence;
    private ReleaseSequenceDrawable releaseSequence;

    /**
     * Set to -1 as a "not yet captured" sentinel; the first ACTION_DOWN records the real value,
     * and ACTION_UP resets lastTouchY so every new gesture starts from its own down point.
     */
    private float lastTouchY = -1f;
    private float touchY;
    private float downX = -1, startX = -1, startY = -1;
    private float targetRight;
    private boolean reachedTarget;
    private Animation fadeInAnimation;
    private boolean finishing;
    private float travelDistance;
    private float bottomLimit;
    private RequestManager glideRequest;

    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
    }

    private void playGrabAnimation() {
        girlImage.setImageDrawable(grabSequence);
        grabSequence.start();
    }

    /**
     * The first call fades in the end view and finishes when the fade ends; a second call, such as
     * a close tap during the fade, finishes at once.
     */
    private void finishMission() {
        if (finishing) {
            finish();
            return;
        }

        finishing = true;
        fadeInAnimation = AnimationUtils.loadAnimation(GrabHandActivity.this, R.anim.ar_meet_mission_fade_in);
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

    /**
     * Idle and release loop until replaced, while grab plays once, so only grab produces
     * onSequenceEnd and hands over to release.
     */
    private void initSequences() {
        idleSequence = new IdleSequenceDrawable(assetPath);
        grabSequence = new GrabSequenceDrawable(assetPath);
        releaseSequence = new ReleaseSequenceDrawable(assetPath);
        idleSequence.setPlayOnce(false);
        idleSequence.prepareFrames();
        grabSequence.prepareFrames();
        grabSequence.setFrameAnimationListener(this);
        releaseSequence.setPlayOnce(false);
        releaseSequence.prepareFrames();
        releaseSequence.setFrameAnimationListener(this);
        girlImage.setImageDrawable(idleSequence);
        idleSequence.start();
    }

    /**
     * Grab is the only sequence that can end here, and it switches the girl image to the looping
     * release sequence.
     */
    @Override
    public void onSequenceEnd(AnimatedBackgroundDrawable sequenceDrawable) {
        if (sequenceDrawable.equals(grabSequence)) {
            girlImage.setImageDrawable(releaseSequence);
            releaseSequence.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_grab);

        FrameLayout rootLayout = (FrameLayout) findViewById(R.id.grab_root_layout);
        girlImage = (ImageView) findViewById(R.id.grab_girl_image);
        handImage = (ImageView) findViewById(R.id.grab_hand);
        tipLayout = (TipLayout) findViewById(R.id.grab_tip_layout);
        targetView = findViewById(R.id.grab_target);
        missionEndView = findViewById(R.id.grab_mission_end);
        findViewById(R.id.grab_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!reachedTarget) {
                    tipLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.grab_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMission();
            }
        });

        girlImage.setOnTouchListener(this);

        initSequences();
        tipLayout.setDismissListener(this);
        glideRequest = Glide.with(this);
        glideRequest.load(assetPath + "/mission/06/06_hand.png").into(handImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (idleSequence != null) {
            idleSequence.stop();
            idleSequence.releaseFrames();
        }
        if (grabSequence != null) {
            grabSequence.stop();
            grabSequence.releaseFrames();
        }
        if (releaseSequence != null) {
            releaseSequence.stop();
            releaseSequence.releaseFrames();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // After the target is reached, touches are no longer consumed and the hand stays wherever
        // it was.
        if (reachedTarget) return false;

        // Multi-touch is swallowed so a second finger cannot move the hand.
        if (event.getPointerCount() > 1) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                targetRight = targetView.getX() + targetView.getWidth();
                // The start position and travel distance are captured only on the first down, so
                // later gestures always measure and return relative to the original spot.
                if (startX == -1) {
                    startX = handImage.getX();
                    travelDistance = Math.abs(targetRight - startX);
                }
                if (startY == -1) {
                    startY = handImage.getY();
                    bottomLimit = handImage.getBottom();
                }
                if (lastTouchY == -1) lastTouchY = event.getY();
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only moves up and to the left of the down point count; anything else is consumed
                // without moving the hand.
                boolean validTouch = event.getX() <= downX && event.getY() <= lastTouchY;
                if (!validTouch) {
                    return true;
                }
                touchY = event.getY();
                // dy is zero or negative here because of the check above, so both coordinates
                // shrink and the hand moves up and left.
                float dy = touchY - lastTouchY;
                lastTouchY = touchY;
                // Uses the hand position from before this move, so the grab fires on the move
                // after the hand reaches the target edge.
                if (targetRight >= handImage.getX()) {
                    reachedTarget = true;
                    vibrateDevice();
                    playGrabAnimation();
                }
                // The horizontal step is two thirds of the vertical one; dy = -30 moves x by -20
                // and y by -30.
                float nextHorizontalPos = handImage.getX() + dy / 1.5f;
                float nextVerticalPos = handImage.getY() + dy;
                // Scale shrinks linearly from 1.0 at the start to 0.5 at the target. Halfway gives
                // 0.5 + 0.5 * 0.5 = 0.75.
                float ratio = 0.5f + (1.0f - Math.abs(handImage.getX() - startX) / travelDistance) * 0.5f;
                // If the step would push the hand's bottom past the recorded limit, it stays put
                // at full size.
                if (handImage.getHeight() + nextVerticalPos > bottomLimit) {
                    nextHorizontalPos = handImage.getX();
                    nextVerticalPos = handImage.getY();
                    ratio = 1;
                }
                // When the next step would overshoot, the hand is snapped so its x lines up with
                // the target's right edge.
                if (targetRight >= nextHorizontalPos) {
                    float offset = targetRight - handImage.getX();
                    nextHorizontalPos = handImage.getX() + offset;
                    nextVerticalPos = handImage.getY() + offset;
                }

                handImage.animate()
                        .x(nextHorizontalPos)
                        .y(nextVerticalPos)
                        .scaleX(ratio)
                        .scaleY(ratio)
                        .setDuration(0)
                        .start();
                return true;
            case MotionEvent.ACTION_UP:
                // Return time scales with how far the hand has travelled: halfway gives 500 ms,
                // all the way gives 1000 ms.
                float factor = Math.abs(handImage.getX() - startX) / travelDistance;
                handImage.animate()
                        .x(startX)
                        .y(startY)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration((long) (1000 * factor))
                        .start();
                handImage.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration((long) (1000 * factor))
                        .start();
                lastTouchY = -1f;
                break;
        }
        return false;
    }

    @Override
    public void onDismiss() {
        tipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSequenceStop(AnimatedBackgroundDrawable sequenceDrawable) {
        if (sequenceDrawable.equals(releaseSequence)) {
            // Timer runs on a background thread, so finishMission is posted back to the UI thread
            // after 650 ms.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishMission();
                        }
                    });
                }
            }, 650);
        }
    }

    @Override
    public void onSequenceStart(AnimatedBackgroundDrawable sequenceDrawable) {

    }

}
