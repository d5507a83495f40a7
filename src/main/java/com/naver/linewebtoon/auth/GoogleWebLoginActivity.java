package com.naver.linewebtoon.auth;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.naver.linewebtoon.base.BaseActivity;
import com.naver.linewebtoon.cn.R;

public class GoogleWebLoginActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_google_web);

		// The progress bar and web view are looked up but not yet used beyond this method.
		ProgressBar pb = (ProgressBar) findViewById(R.id.progressBar);

		WebView webView = (WebView) findViewById(R.id.webview);
	}

}
