/*
 * Fills one data-bound layout: a title bar with the app version heading and a back button that
 * finishes the activity, the app name, and the version from the intent formatted into
 * account_current_version.
 */
package com.naver.linewebtoon.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.databinding.ActivityAppVersionBinding;

/**
 * The app version page opened from the settings and app info screens: shows the running version
 * passed as the "versionName" extra.
 */
public class AppVersionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAppVersionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_app_version);
        binding.mainTitleLayout.mainTitleTitle.setText(R.string.account_app_version);
        binding.mainTitleLayout.mainTitleBackBtn.setOnClickListener(v -> finish());
        binding.appVersionTitle.setText(R.string.app_name);
        // A launcher must put the version under "versionName"; a missing extra passes null into
        // the format.
        binding.currentVersion.setText(getString(R.string.account_current_version,
                getIntent().getStringExtra("versionName")));
    }
}
