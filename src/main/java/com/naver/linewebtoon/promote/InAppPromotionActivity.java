package com.naver.linewebtoon.promote;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.naver.linewebtoon.auth.LoginAccountActivity;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.web.BaseWebViewerActivity;
import logging.Logger;

public class InAppPromotionActivity extends BaseWebViewerActivity {

	/**
	 * Only the url is stored; shareUrl and fakeAnalytics are not put in the intent. NEW_TASK lets
	 * a non-activity context start it.
	 */
	public static Intent createIntent(Context source, String url, String shareUrl, int fakeAnalytics) {
		Intent intent = new Intent(source, InAppPromotionActivity.class);
		intent.putExtra("url", url);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("onCreate InAppPromotion Activity");
		// Theme is set after super.onCreate and before the content view is inflated.
		setTheme(R.style.webviewPopupNormalStyle);
		setContentView(R.layout.web_viewer);
		initWebView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeWebView();
	}

	@Override
	protected String getWebViewUrl() {
		String url = super.getWebViewUrl();
		// Adds platform=APP_ANDROID once, using "&" when the URL already has a query, e.g. "a?x=1"
		// becomes "a?x=1&platform=APP_ANDROID".
		if (!url.contains("platform=APP_ANDROID")) {
			url += (url.contains("?") ? "&" : "?") + "platform=APP_ANDROID";
		}
		return url;
	}

	@Override
	protected void onPageLoadFinished(WebView webView, String url) {
		super.onPageLoadFinished(webView, url);
		onPageUrlLoaded(url);
	}

	@Override
	protected boolean handleUrlLoading(WebView view, String url) {
		Uri uri;
		try {
			// Returning false leaves unparseable URLs to the WebView's default loading.
			uri = Uri.parse(url);
		} catch (Exception e) {
			return false;
		}
		if (uri == null) {
			return false;
		}
		// A path ending in "/muteClose" closes this screen instead of loading the page.
		if (uri.getPath() != null && uri.getPath().endsWith("/muteClose")) {
			finish();
			return true;
		} else if (url.endsWith("/account")) {
			boolean isSecretNeeded = isSecretRequired(uri);
			Intent intent = new Intent(this, LoginAccountActivity.class);
			launchIntent(intent, isSecretNeeded);
			return true;
		}
		return false;
	}

}
