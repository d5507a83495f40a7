package com.naver.linewebtoon.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.tracking.ga.ScreenTracking;

/**
 * 설정페이지.
 */
@ScreenTracking(screenName = "SettingHome")
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Display the fragment as the main content.
        getFragmentManager().beginTransaction().replace(R.id.content, new SettingFragment()).commit();
        setTitle(R.string.setting);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance on top of the stack instead of
        // stacking a second settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected boolean needNavigationIcon() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
