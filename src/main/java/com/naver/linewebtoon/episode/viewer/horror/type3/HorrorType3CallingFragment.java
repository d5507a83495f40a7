package com.naver.linewebtoon.episode.viewer.horror.type3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;

import java.util.Timer;
import java.util.TimerTask;

public class HorrorType3CallingFragment
        extends HorrorType3ChildBaseFragment
        implements View.OnClickListener {
    private int dotCount;
    Handler handler;
    protected TextView callingText;
    private CallStateController callController;
    private Timer dotTimer;

    Vibrator vibrator;
    private Timer vibrationTimer;

    public HorrorType3CallingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created without a looper argument, so posts run on the thread that called onCreate.
        handler = new Handler();
    }

    /**
     * Empty override: a call does not change this screen.
     */
    @Override
    protected void applyCallState(boolean visible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horror_type3_calling, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        callingText = (TextView) view.findViewById(R.id.horror_3_calling_text);

        // The controller is built here but only started in onResume, so the 2200 ms auto-finish
        // timer runs only while resumed.
        scheduleAutoFinish();
        // Shows the first text with one dot right away instead of waiting 600 ms for the timer.
        updateCallingDots();

        view.findViewById(R.id.horror_3_calling_receive).setOnClickListener(this);
        view.findViewById(R.id.horror_3_calling_cancel).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        startVibrationTimer();
        startDotTimer();
        // callController exists because onViewCreated always runs before onResume.
        callController.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopVibrationTimer();
        stopDotTimer();
        // Cancelling the timer does not stop a vibration already in progress, so the vibrator is
        // cancelled too.
        cancelVibrator();
        callController.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down the controller so the auto-finish cannot fire after the view is gone.
        callController.release();
    }

    private void scheduleAutoFinish() {
        callController = new HandlerTaskBuilder(handler).setDelay(2200L).setTask(new Runnable() {
            @Override
            public void run() {
                notifyListenerIfAdded();
            }
        }).build();
    }

    final void updateCallingDots() {
        if (!isAdded()) return;
        if (callingText == null) return;

        // Cycles one to three dots: counts 0,1,2,3 give 1,2,3,1.
        int dots = dotCount % 3 + 1;
        StringBuilder t = new StringBuilder(16);
        t.append(getString(R.string.horror_type3_calling));
        for (int i = 0; i < dots; i++) {
            t.append(".");
        }
        callingText.setText(t.toString());
        dotCount++;
    }

    private void startVibrationTimer() {
        vibrationTimer = new Timer();
        TimerTask vibrationTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; the checks skip vibrating once detached or before the
                // vibrator is obtained.
                if (!isAdded()) return;
                if (vibrator == null) return;
                vibrator.vibrate(1000L);
            }
        };
        // A 1000 ms buzz every 1600 ms, leaving 600 ms of silence; the first starts after 200 ms.
        vibrationTimer.schedule(vibrationTask, 200L, 1600L);
    }

    private void startDotTimer() {
        dotTimer = new Timer();
        TimerTask dotTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs off the main thread, so the TextView update is posted to the
                // handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateCallingDots();
                    }
                });
            }
        };
        dotTimer.schedule(dotTask, 600L, 600L);
    }

    private void stopVibrationTimer() {
        if (vibrationTimer != null) {
            vibrationTimer.cancel();
        }
        // A Timer cannot be restarted after cancel, so the field is cleared and onResume creates a
        // new one.
        vibrationTimer = null;
    }

    private void stopDotTimer() {
        if (dotTimer != null) {
            dotTimer.cancel();
        }
        dotTimer = null;
    }

    private void cancelVibrator() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.horror_3_calling_cancel:
                notifyListenerIfAdded();
                break;
            case R.id.horror_3_calling_receive:
                notifyListenerIfAdded();
                break;
        }
    }
}
