package com.naver.linewebtoon.splash;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;

import com.naver.linewebtoon.update.model.PrivacyDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * Activity that only shows the privacy dialog; every lifecycle and key callback is wrapped in NBS
 * instrumentation calls so the monitor can time this screen.
 */
@NBSInstrumented
public class PrivatePolicyActivity  extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing must start before super.onCreate so the measured span covers the whole creation,
        // and activityCreateEndIns closes it after the dialog is shown.
        NBSTraceEngine.startTracing(PrivatePolicyActivity.class.getName());
        super.onCreate(savedInstanceState);
        PrivacyDialog.showDialog(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before default handling, whose result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, PrivatePolicyActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(PrivatePolicyActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(PrivatePolicyActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the application state monitor before the super calls,
        // letting it track foreground and background changes.
        NBSApplicationStateMonitor.getInstance().activityStarted(PrivatePolicyActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(PrivatePolicyActivity.class.getName());
        super.onStop();
    }

}
