package com.naver.linewebtoon.splash;

import com.naver.linewebtoon.base.BaseActivity;
import android.content.Intent;
import android.os.Bundle;


import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.MainActivity;

/** The launcher: shows the splash screen, then opens the main screen with the extras it was given. */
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
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        splashShowing = false;
        super.onDestroy();
    }
}
