package com.naver.linewebtoon.setting.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;

import logging.Logger;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.push.PushIntentHandler;
import toast.ToastHelper;
import com.naver.linewebtoon.splash.SplashActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class MissionActivity extends ReactActivity {

  public NBSTraceUnit _nbs_trace;

  private boolean isCreate;

  @Override
  protected String getMainComponentName() {
    return "mission";
  }

  /**
   * Returning from a push-launched screen leaves no task below it, so the splash screen is started
   * to put the app back in a usable state.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();

    Intent intent = getIntent();
    boolean come_from_push = intent.getBooleanExtra("come_from_push", false);
    if (come_from_push) {
      startActivity(new Intent(this, SplashActivity.class));
    }
  }

  /**
   * Only this overload sets the flag, and Android calls it only for activities that persist across
   * reboots; the other onCreate leaves it false.
   */
  @Override
  public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);
    isCreate = true;
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    Logger.log("dev: MissionActivity destroy.");
  }

  /**
   * A "refresh" event goes to the JS side on every resume except the one right after the flagged
   * create, so the first render is not loaded twice.
   */
  @Override
  protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(MissionActivity.class.getName());
    super.onResume();
    if (!isCreate) {
      // The React context can still be null during startup; sendEventToUi then drops the event.
      ReactContext currentReactContext = getReactInstanceManager().getCurrentReactContext();
      WritableMap params = Arguments.createMap();
      sendEventToUi(currentReactContext, "refresh", params);
    }
    // Cleared after the first resume, so every later resume sends a refresh.
    isCreate = false;

    // A toast picks register or login text once a login result is pending.
    if (LoginManager.hasPendingLoginResult()) {
      ToastHelper.show(this, LoginManager.isNewRegistration() ? R.string.register_success : R.string.login_success);
    }
    PushIntentHandler.handleIntent(getIntent());

    NBSAppInstrumentation.activityResumeEndIns();
  }


  /**
   * No-op when the context is null, so callers need not check first.
   */
  public void sendEventToUi(ReactContext reactContext, String eventName, WritableMap params) {
    if(reactContext != null){
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(MissionActivity.class.getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode,MissionActivity.class.getName());
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(MissionActivity.class.getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(MissionActivity.class.getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(MissionActivity.class.getName());
    super.onStop();
  }
}
