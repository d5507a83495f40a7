/*
 * onCreate marks the splash as showing. If the policy flag is already set it goes straight on;
 * otherwise it waits for the privacy dialog's answer. Both paths start the SDKs before opening the
 * main screen. The static flag is true from onCreate until onDestroy.
 */
package com.naver.linewebtoon.splash;

import com.naver.linewebtoon.base.BaseActivity;
import android.content.Intent;
import android.os.Bundle;

import com.mob.MobSDK;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.update.model.PrivacyDialog;

import app.session.AppPreferences;
import f8.ModuleInitializer;
import i4.SdkInitializer;
import logging.Logger;

/**
 * The launcher: shows the splash screen, then opens the main screen with the extras it was given.
 * On the first start the user is asked to agree to the privacy policy first; the outside SDKs
 * start only once that is agreed (declining closes the app).
 */
public class SplashActivity extends BaseActivity {

    private static boolean splashShowing;

    public static boolean isSplashShowing() {
        return splashShowing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashShowing = true;
        setContentView(R.layout.splash_activity);
        // The flag is set only after the user agrees, so someone who declined is asked again on
        // the next launch.
        if (AppPreferences.getInstance().isShowPrivatePolicyNew()) {
            startSdks();
            openMain();
            return;
        }
        PrivacyDialog.showDialog(this, agree -> {
            if (agree) {
                AppPreferences.getInstance().setShowPrivatePolicyNew(true);
                startSdks();
                openMain();
            } else {
                finish();
            }
        });
    }

    private void startSdks() {
        Logger.install(getApplication());
        SdkInitializer.initCore();
        SdkInitializer.initAnalytics();
        SdkInitializer.initServices(getApplicationContext());
        // Reports the granted policy to MobSDK; this line runs only after the user has agreed.
        MobSDK.submitPolicyGrantResult(true);
        SdkInitializer.initLater();
        ModuleInitializer.init();
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            // Copies every extra of the launching intent, so the main screen receives whatever the
            // splash was started with.
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so going back from the main screen
        // does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        splashShowing = false;
        super.onDestroy();
    }
}
