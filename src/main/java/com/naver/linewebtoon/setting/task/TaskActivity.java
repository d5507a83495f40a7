package com.naver.linewebtoon.setting.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.session.AppPreferences;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.DateConverter;
import com.naver.linewebtoon.splash.SplashActivity;

import logging.Logger;

import ui.ToastUtilKt;

import titleview.TitleBadges;

public class TaskActivity extends BaseActivity {

	private boolean wasLoggedIn;

	public static void startTaskActivity(Context context) {
		context.startActivity(new Intent(context, TaskActivity.class));
	}

	@Override
	public void onBackPressed() {
		// When opened from a push there may be no screen beneath, so the splash screen is started
		// to bring the app back up after leaving.
		super.onBackPressed();

		if (getIntent().getBooleanExtra("come_from_push", false)) {
			startActivity(new Intent(this, SplashActivity.class));
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wasLoggedIn = LoginManager.isLoggedIn();
		TitleBadges.setTransparentStatusBar(this);
		setContentView(R.layout.task_activity);
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_container, new TaskFragment())
				.commit();
		// Stores today's date as the home tab badge value when the task page opens.
		AppPreferences.getInstance().setHomeTabBarBadge(DateConverter.getCurrentDate());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.info("byron: MissionActivity destroy.");
		// Releases the TaskManager singleton state tied to this page.
		TaskManager.getInstance().release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The login or registration toast shows once, when the user has logged in since the last resume.
		boolean loggedIn = LoginManager.isLoggedIn();
		if (loggedIn && !wasLoggedIn) {
			ToastUtilKt.showToast(this, LoginManager.isRegistered() ? R.string.register_success : R.string.login_success);
		}
		wasLoggedIn = loggedIn;
        TaskManager.getInstance().showTipsDialogIfNeeded(this);
	}
}
