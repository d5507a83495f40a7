package com.naver.linewebtoon.splash.tutorial;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.naver.linewebtoon.cn.R;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.glide.listener.ImageLoadListener;

import java.util.Locale;

/**
 * 启动页
 */

public class IMAGETutorialBannerView extends TutorialBannerView {
    private CountDownTimer mCountDownTimer;

    public IMAGETutorialBannerView(Context context) {
        super(context);
    }

    @Override
    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tutorial_banner_imageview, this, true);
    }

    @Override
    protected void load(View view) {
        c_2.v(mContext).b()
                .F0(AppPreferences.y().U())
                .C0(new ImageLoadListener<>(() -> onLoadSuccess(), () -> onLoadFailure())).A0((ImageView) mBackground);
    }

    private void onLoadSuccess() {
        // Stops the timeout so it cannot fire after the image has loaded.
        removeCallbacks(mTimeoutRunnable);
        startTimer();
        if (null != mJump) {
            // Shows 4 at once, matching the first tick's value, so the label does not jump when
            // the timer starts.
            mJump.setText(mContext.getString(R.string.tutorial_jump, String.format(Locale.US, "%1$d", 4)));
        }
        if (null != mListener) {
            mListener.onReady();
        }
    }

    private void onLoadFailure() {
        removeCallbacks(mTimeoutRunnable);
        if (null != mListener) {
            mListener.onError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful load, so it may still be null here.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }

    private boolean isPauseStatus;

    @Override
    public void onPause() {
        super.onPause();
        isPauseStatus = true;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        removeCallbacks(mTimeoutRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPauseStatus = false;
        if (mCountDownTimer != null) {
            // CountDownTimer.start() restarts from the full 3500 ms, so a pause and resume replays
            // the whole countdown.
            mCountDownTimer.start();
        }
        // Re-arms the load timeout that onPause removed; onLoadSuccess and onLoadFailure remove it
        // again.
        postDelayed(mTimeoutRunnable, 5000);
    }

    private void startTimer() {
        // 3500 ms with 1000 ms ticks gives ticks near 3500, 2500, 1500 and 500 ms left, so time+1
        // shows 4, 3, 2, 1 before onComplete.
        mCountDownTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                if (null != mJump) {
                    mJump.setVisibility(View.VISIBLE);
                    mJump.setText(mContext.getString(R.string.tutorial_jump, String.format(Locale.US, "%1$d", time + 1)));
                }
            }

            @Override
            public void onFinish() {
                if (null != mListener) {
                    mListener.onComplete();
                }
            }
        };
        // A load finishing while paused must not start counting; onResume starts the timer
        // instead.
        if (!isPauseStatus) {
            mCountDownTimer.start();
        }
    }
}
