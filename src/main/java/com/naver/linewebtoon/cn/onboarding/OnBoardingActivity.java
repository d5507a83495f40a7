package com.naver.linewebtoon.cn.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;

/**
 * The interest-picking page. The mode tells how it was opened ("hasBackModel": from a page the
 * user goes back to).
 */
public class OnBoardingActivity extends BaseActivity {

    public static final String EXTRA_MODE = "mode";

    public static void launch(Activity activity, String mode) {
        activity.startActivity(new Intent(activity, OnBoardingActivity.class).putExtra(EXTRA_MODE, mode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dalvolix_activity);
        setTitle(R.string.onboarding_title);
    }
}
