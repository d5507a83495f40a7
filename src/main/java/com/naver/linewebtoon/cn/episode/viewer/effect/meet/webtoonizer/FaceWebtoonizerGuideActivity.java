package com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MissionBaseActivity;

public class FaceWebtoonizerGuideActivity extends MissionBaseActivity {
    protected View missionEndView;
    private boolean exitStarted = false;

    /**
     * A second call while the exit animation is running finishes at once instead of restarting the
     * animation.
     */
    private void startExitAnimation() {
        if (exitStarted) {
            finish();
            return;
        }
        exitStarted = true;
        Animation animExit = AnimationUtils.loadAnimation(this, R.anim.ar_meet_mission_fade_in);
        animExit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The activity closes only after the animation ends, so the end view is seen
                // first.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        missionEndView.startAnimation(animExit);
        // Made visible after the animation starts so it appears with the fade already applied.
        missionEndView.setVisibility(View.VISIBLE);
    }

    public void onClickApply(View view) {
        // Only the apply button sets RESULT_OK; leaving through the disagree button returns
        // without setting a result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void onClickDisagreeButton(View view) {
        startExitAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webtoonizer_user_guide);
        // Must be set here before any click handler runs, since the exit animation uses it.
        missionEndView = findViewById(R.id.mission_end);
    }
}
