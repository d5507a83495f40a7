package com.naver.linewebtoon.cn.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import logging.Logger;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.GsonRequest2;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.episode.viewer.widget.ClipAnimationImageView;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.main.TabMenu;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class EmailVerificationActivity extends AppCompatActivity implements View.OnClickListener {

    private View failMessageView;
    private ImageView statusImage;
    private TextView goHomeView;
    private TextView goSettingsView;
    private TextView statusText;
    private ClipAnimationImageView loadingView;

    /**
     * The state is one of 0 (verifying), 1 (success) or 2 (failure). Any other value is drawn with
     * the failure image and text, and the home button is hidden.
     */
    private void showVerificationState(int state) {
        if (state == 0) { // 0: 验证中 1：验证成功: 2：验证失败
            statusImage.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.instantiateAnimator().setupDefaultAnimation().startAnimation();
            statusText.setText(getString(R.string.verification_mailing_loading));
            goHomeView.setVisibility(View.GONE);
            goSettingsView.setVisibility(View.GONE);
            failMessageView.setVisibility(View.GONE);
            // The early return skips the shared button code below, so in the loading state every
            // action and the failure message stay hidden.
            return;
        } else {
            statusImage.setVisibility(View.VISIBLE);
            // The loading animation is stopped before the view is hidden, so it does not keep
            // running while invisible.
            loadingView.stopAnimation();
            loadingView.setVisibility(View.GONE);
            Glide.with(this).load(state == 1 ? R.drawable.email_verification_success : R.drawable.email_verification_fail).into(statusImage);
            statusText.setText(state == 1 ? R.string.verification_mailing_success : R.string.verification_mailing_fail);
        }
        goHomeView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        // The settings button shows for both results. Its selected state and text color tell
        // success apart from failure.
        goSettingsView.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        goSettingsView.setSelected(state == 1);
        goSettingsView.setTextColor(ContextCompat.getColor(this, state == 2 ? R.color.white : R.color.dongman_main));

        // The failure message is also visible for any state other than 1.
        failMessageView.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both buttons open the main screen on a tab and then finish this screen, so back does not
        // return to the result.
        switch (v.getId()) {
            case R.id.email_verify_go_home:
                MainActivity.launch(this, TabMenu.daily, null);
                finish();
                break;
            case R.id.email_verify_go_settings:
                MainActivity.launch(this, TabMenu.more, null);
                finish();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(EmailVerificationActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_verification);

        loadingView = (ClipAnimationImageView) findViewById(R.id.email_verify_status_loading);
        statusImage = (ImageView) findViewById(R.id.email_verify_status_image);
        statusText = (TextView) findViewById(R.id.status_text);
        failMessageView =  findViewById(R.id.email_verify_fail_message);
        goHomeView = (TextView) findViewById(R.id.email_verify_go_home);
        goSettingsView = (TextView) findViewById(R.id.email_verify_go_settings);

        //处理邮箱验证
        verifyEmail(getIntent());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * A verification link opened again while this screen is alive starts a new request with the
     * new link.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        verifyEmail(intent);
    }

    /**
     * With no intent or no data URI the screen is left exactly as it was, with no request and no
     * state change.
     */
    private void verifyEmail(Intent intent){
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // If authNo is missing or not a number, the request is still sent, using -1.
        int authNo = -1;
        try {
            authNo = Integer.parseInt(data.getQueryParameter("authNo"));
        } catch (Exception e) {
            Logger.error(e);
        }
        String hashValue = data.getQueryParameter("hashValue");
        String type = data.getQueryParameter("type");
        // Loading is shown first. The callbacks below replace it with the result when the server
        // replies.
        showVerificationState(0);
        GsonRequest2<Boolean> request = new GsonRequest2<>(
                UrlHelper.getUrl(R.id.api_verify_email, authNo, hashValue, type), Boolean.class,
                new Response.Listener<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                        // A null Boolean body would throw here when it is unboxed.
                        showVerificationState(aBoolean ? 1 : 2);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.error(volleyError);
                // Any network or parse error counts as a failed verification.
                showVerificationState(2);
            }
        }
        );
        RequestQueueManager.getInstance().add(request);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EmailVerificationActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EmailVerificationActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EmailVerificationActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EmailVerificationActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EmailVerificationActivity.class.getName());
        super.onStop();
    }
}
