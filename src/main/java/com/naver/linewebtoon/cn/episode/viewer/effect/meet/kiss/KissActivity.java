package com.naver.linewebtoon.cn.episode.viewer.effect.meet.kiss;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;
import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 互啵 任务
 */
public class KissActivity extends MissionBaseActivity
        implements AnimatedBackgroundDrawable.FrameAnimationListener,
        Animation.AnimationListener {

    protected KissAreaLayout areaLayout;
    protected RelativeLayout tipLayout;
    protected ImageView tipImage;
    protected View firstTouchArea;
    protected View secondTouchArea;
    protected View missionEndView;

    private KissStageTwoAnimation stageTwoAnimation;
    private KissStageThreeAnimation stageThreeAnimation;
    private KissStageOneAnimation stageOneAnimation;
    private Animation fadeOutAnimation;
    private Animation fadeInAnimation;
    private Animation endAnimation;
    private Timer showTipTimer;
    private TimerTask showTipTask;
    private Timer hideTipTimer;
    private TimerTask hideTipTask;
    private Timer fingerAnimationTimer;
    private TimerTask fingerAnimationTask;
    private Timer fingerImageTimer;
    private TimerTask fingerImageTask;

    // 记录点击的区域 0：第一个区域被按下  1：第二个区域被按下
    private boolean[] touchStates = new boolean[]{false, false};
    // 判断当前两个区域是否都已经被点击
    private boolean bothTouched = false;
    // 记录一共完成的动画段数 共3段
    private int completedStages = 0;
    // 该动画是否结束
    private boolean missionFinished = false;

    /**
     * Called from onDestroy so no pending task posts to the UI after the activity is gone; both
     * Timer and TimerTask are cancelled because any of them may still be null if the mission never
     * started.
     */
    private void cancelTimers() {
        if (showTipTimer != null) {
            showTipTimer.cancel();
        }
        if (showTipTask != null) {
            showTipTask.cancel();
        }

        if (hideTipTimer != null) {
            hideTipTimer.cancel();
        }
        if (hideTipTask != null) {
            hideTipTask.cancel();
        }

        if (fingerAnimationTimer != null) {
            fingerAnimationTimer.cancel();
        }
        if (fingerAnimationTask != null) {
            fingerAnimationTask.cancel();
        }

        if (fingerImageTimer != null) {
            fingerImageTimer.cancel();
        }
        if (fingerImageTask != null) {
            fingerImageTask.cancel();
        }
    }

    /**
     * 30s 切换到两个手指的提示
     */
    private void scheduleFingerHint() {
        // Fires once after 30000 ms, counted from startMission rather than from onCreate.
        fingerImageTimer = new Timer();
        fingerImageTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so view changes are posted back to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tipImage.setImageResource(R.drawable.ar_meet_mission_kiss_finger);
                    }
                });
            }
        };
        fingerImageTimer.schedule(fingerImageTask, 30000);
    }

    /**
     * 进入正式任务
     */
    private void startMission() {
        // 设置点击事件监听
        setTouchListeners();
        // 10s之后第一次显示tip，持续3s
        scheduleShowTip();

        // 开始手指透明渐变动画
        scheduleFadeAnimation();

        // 30s 换成两个手指的提示
        scheduleFingerHint();
    }

    /**
     * 任务正式处理
     */
    private void setTouchListeners() {
        // Completion needs both areas down at some moment; bothTouched latches that, and the
        // mission ends when the second finger of the pair is lifted.
        firstTouchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (missionFinished) { // 任务结束的情况下不再响应
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStates[0] = true;
                        if (touchStates[1]) {
                            bothTouched = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only the last finger lifted ends the mission: if the other area is still
                        // held, this release just clears its own flag.
                        if (!touchStates[1] && bothTouched) {
                            endMission();
                            // Reset after endMission so a later pair of touches has to be held
                            // together again.
                            bothTouched = false;
                        }
                        touchStates[0] = false;
                        break;
                }
                // Returning true consumes the gesture, so ACTION_UP is delivered to this listener.
                return true;
            }
        });

        secondTouchArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (missionFinished) { // 任务结束的情况下不再响应
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStates[1] = true;
                        if (touchStates[0]) {
                            bothTouched = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!touchStates[0] && bothTouched) {
                            endMission();
                            bothTouched = false;
                        }
                        touchStates[1] = false;
                        break;
                }
                return true;
            }
        });
    }


    /**
     * 20s 后开始手指透明渐变动画
     */
    private void scheduleFadeAnimation() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.ar_mission_kiss_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.ar_mission_kiss_fade_out);

        fadeInAnimation.setAnimationListener(this);
        fadeOutAnimation.setAnimationListener(this);

        // Fades start after 20000 ms; from then on onAnimationEnd alternates fade-in and fade-out
        // with no end until the activity finishes.
        fingerAnimationTimer = new Timer();
        fingerAnimationTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tipImage.startAnimation(fadeInAnimation);
                        // Visibility is set after startAnimation so the image first appears
                        // through the fade-in rather than at full opacity.
                        tipImage.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        fingerAnimationTimer.schedule(fingerAnimationTask, 20000);
    }

    /**
     * 显示提示语 10s 开始 3s
     */
    private void scheduleShowTip() {
        showTipTimer = new Timer();
        showTipTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tipLayout.setVisibility(View.VISIBLE);
                        // The hide timer is only created once the tip is showing, so the tip is
                        // hidden 3000 ms after it appears, 13000 ms after startMission.
                        scheduleHideTip();
                    }
                });
            }
        };
        showTipTimer.schedule(showTipTask, 10000);
    }

    /**
     * 3s 后隐藏tip
     */
    private void scheduleHideTip() {
        hideTipTimer = new Timer();
        hideTipTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tipLayout.setVisibility(View.GONE);
                    }
                });
            }
        };
        hideTipTimer.schedule(hideTipTask, 3000);
    }

    /**
     * 展示任务完成页面
     */
    private void endMission() {
        // A second call, from the close button after completion or a touch path, finishes at once
        // instead of replaying the end animation.
        if (missionFinished) {  //点击关闭之后直接关闭任务
            finish();
            return;
        }

        missionFinished = true;

        tipLayout.setVisibility(View.GONE);
        // The activity finishes only when this fade-in ends, through onAnimationEnd.
        endAnimation = AnimationUtils.loadAnimation(this, R.anim.ar_meet_mission_fade_in);
        endAnimation.setAnimationListener(this);
        missionEndView.startAnimation(endAnimation);
        missionEndView.setVisibility(View.VISIBLE);
    }

    private void startAnimations() {
        stageOneAnimation = new KissStageOneAnimation(assetPath);
        stageTwoAnimation = new KissStageTwoAnimation(assetPath);
        stageThreeAnimation = new KissStageThreeAnimation(assetPath);

        // Stage one loops and reports each pass through onSequenceStop; stage two plays
        // once and reports through onSequenceEnd; stage three loops with no listener, as
        // nothing follows it.
        stageOneAnimation.setPlayOnce(false);
        stageOneAnimation.prepareFrames();
        stageOneAnimation.setFrameAnimationListener(this);

        stageTwoAnimation.setPlayOnce(true);
        stageTwoAnimation.prepareFrames();
        stageTwoAnimation.setFrameAnimationListener(this);

        stageThreeAnimation.setPlayOnce(false);
        stageThreeAnimation.prepareFrames();

        areaLayout.setBackground(stageOneAnimation);
        stageOneAnimation.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_kiss);
        areaLayout = (KissAreaLayout) findViewById(R.id.kiss_area_layout);
        tipLayout = (RelativeLayout) findViewById(R.id.kiss_tip_layout);
        tipImage = (ImageView) findViewById(R.id.kiss_tip_area);
        firstTouchArea = findViewById(R.id.kiss_area_first);
        secondTouchArea = findViewById(R.id.kiss_area_second);
        missionEndView = findViewById(R.id.kiss_mission_end);

        findViewById(R.id.kiss_mission_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                endMission();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 开始动画
        startAnimations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers are cancelled before the drawables are released so no queued task touches
        // released frames.
        cancelTimers();
        if (stageOneAnimation != null) {
            stageOneAnimation.stop();
            stageOneAnimation.releaseFrames();
        }
        if (stageTwoAnimation != null) {
            stageTwoAnimation.stop();
            stageTwoAnimation.releaseFrames();
        }
        if (stageThreeAnimation != null) {
            stageThreeAnimation.stop();
            stageThreeAnimation.releaseFrames();
        }
    }

    @Override
    public void onSequenceStart(AnimatedBackgroundDrawable drawable) {
        // 此kiss任务不用
    }

    /**
     * 本段动画播放完成之后会触发此方法
     *
     * @param drawable 当前关联的animation
     */
    @Override
    public void onSequenceStop(AnimatedBackgroundDrawable drawable) {
        // Stage one loops three times: the third repeat callback switches to stage two.
        // Stage one is stopped at that point, so no later repeat reports.
        if (drawable.equals(stageOneAnimation)) {
            completedStages++;
            if (completedStages >= 3) {
                stageOneAnimation.stop();
                areaLayout.setBackground(stageTwoAnimation);
                stageTwoAnimation.start();
            }
        }
    }

    /**
     * 全部（包含准备段）动画播放完成之后会触发此方法
     *
     * @param drawable 当前关联的animation
     */
    @Override
    public void onSequenceEnd(AnimatedBackgroundDrawable drawable) {
        // The mission and its timers start only after stage two has played once.
        if (drawable.equals(stageTwoAnimation)) {
            areaLayout.setBackground(stageThreeAnimation);
            stageThreeAnimation.start();
            // 开始处理任务
            startMission();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each fade starts the other, giving an endless pulse on tipImage.
        if (animation.equals(fadeInAnimation)) {
            tipImage.startAnimation(fadeOutAnimation);
        } else if (animation.equals(fadeOutAnimation)) {
            tipImage.startAnimation(fadeInAnimation);
        } else if (animation.equals(endAnimation)) {
            finish();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
