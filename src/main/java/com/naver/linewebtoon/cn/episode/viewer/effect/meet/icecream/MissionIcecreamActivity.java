package com.naver.linewebtoon.cn.episode.viewer.effect.meet.icecream;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.widget.TipLayout;
import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;
import com.naver.linewebtoon.episode.viewer.widget.FrameAnimationDrawable;

/**
 * 05 冰淇淋
 */
public class MissionIcecreamActivity extends MissionBaseActivity implements TipLayout.DismissListener, ErasableImageView.EraseListener, AnimatedBackgroundDrawable.FrameAnimationListener {

    protected TipLayout tipLayout;
    protected View missionEndView;
    protected ViewGroup iceCreamArea;

    private Animation fadeInAnimation;
    private boolean finishing;

    protected ErasableImageView eraseView;

    private SequenceDrawable idleSequence;
    private SequenceDrawable swipeSequence;
    private AnimatedBackgroundDrawable hintSequence;

    private void exitMission() {
        if (finishing) {
            finish();
        } else {
            finishing = true;
            fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.ar_meet_mission_fade_in);
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finish();
                }
            });
            missionEndView.startAnimation(fadeInAnimation);
            missionEndView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The swipe sequence is built lazily on the first failed attempt and reused later; it plays
     * once and then hands back to idle.
     */
    private void startSwipeHint() {
        if (swipeSequence == null) {
            swipeSequence = new SequenceDrawable(true, assetPath);
            swipeSequence.setPlayOnce(true);
            swipeSequence.prepareFrames();
            swipeSequence.setFrameAnimationListener(this);
        }
        hintSequence.stop();
        swipeSequence.stop();
        eraseView.setBackground(swipeSequence);
        swipeSequence.start();
    }

    private void showIdleSequence() {
        hintSequence.stop();
        eraseView.setBackground(idleSequence);
        idleSequence.start();
    }

    /**
     * Touching down replaces the idle loop with the single-frame hint background.
     */
    @Override
    public void onEraseStart() {
        idleSequence.stop();
        hintSequence.stop();
        eraseView.setBackground(hintSequence);
        hintSequence.start();
    }

    /**
     * Stops the hint and restores idle before the end view fades in.
     */
    @Override
    public void onEraseComplete() {
        showIdleSequence();
        exitMission();
    }

    @Override
    public void onSequenceEnd(AnimatedBackgroundDrawable sequenceDrawable) {
        // Only the play-once swipe hint ends by itself; the idle loop never reaches this.
        if (sequenceDrawable.equals(swipeSequence)) {
            showIdleSequence();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mission_icecream);
        tipLayout = (TipLayout) findViewById(R.id.icecream_tip_layout);
        missionEndView = findViewById(R.id.icecream_mission_end);
        iceCreamArea = (ViewGroup) findViewById(R.id.icecream_area);

        findViewById(R.id.icecream_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipLayout.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.icecream_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitMission();
            }
        });

        tipLayout.setDismissListener(this);

        // The boolean selects the frame set: false for idle, true for the swipe hint.
        idleSequence = new SequenceDrawable(false, assetPath);
        idleSequence.prepareFrames();
        idleSequence.setPlayOnce(false);

        eraseView = new ErasableImageView(this, assetPath);
        eraseView.setEraseListener(this);
        // The erase view fills the area in both directions.
        iceCreamArea.addView(eraseView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        hintSequence = new AnimatedBackgroundDrawable();
        // A single frame shown for 130 ms, used as the background while the user is rubbing.
        hintSequence.addSequenceFrame(new FrameAnimationDrawable(assetPath + "/mission/05/05_006.png", true, false), 130);
        hintSequence.prepareFrames();
        showIdleSequence();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (idleSequence != null) {
            idleSequence.stop();
            idleSequence.releaseFrames();
        }
    }

    @Override
    public void onDismiss() {
        tipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onEraseIncomplete() {
        startSwipeHint();
    }

    @Override
    public void onSequenceStop(AnimatedBackgroundDrawable sequenceDrawable) {

    }

    @Override
    public void onSequenceStart(AnimatedBackgroundDrawable sequenceDrawable) {

    }
}
