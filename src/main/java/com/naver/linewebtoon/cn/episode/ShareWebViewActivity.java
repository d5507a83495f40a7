package com.naver.linewebtoon.cn.episode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewStub;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.StatisticsTracker;
import com.naver.linewebtoon.cn.statistics.model.DataStatKey;
import com.naver.linewebtoon.common.web.BaseWebViewerActivity;
import com.naver.linewebtoon.core.nclick.NClickTracker;
import app.session.AppPreferences;
import com.naver.linewebtoon.sns.ContentShareMessage;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareDialogFragment;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 用于对分享的URL进行访问的WebView
 */
public class ShareWebViewActivity extends BaseWebViewerActivity {
	private ShareContent shareContent;
	private boolean backable;

	/**
	 * Appends deviceId with "&", so the url passed in must already contain a query string; the
	 * whole url then travels as the single "url" query parameter of the intent data.
	 */
	public static void startActivity(Activity context, String url, ShareContent shareContent) {
		Intent intent = new Intent(context, ShareWebViewActivity.class);
		Uri.Builder builder = new Uri.Builder();
		url += "&deviceId=" + AppPreferences.getInstance().getDeviceId();
		intent.setData(builder.appendQueryParameter("url", url).build());
		// Marks this as opened through this method, so the home button closes the page instead of
		// the base navigation.
		intent.putExtra("backable", true);
		intent.putExtra("shareContent", shareContent);

		context.startActivity(intent);
		context.overridePendingTransition(R.anim.activity_slide_bottom_in, 0);
	}

	@Override
	public void finish() {
		// The exit animation must be set after super.finish() to replace the default closing
		// transition, matching the slide-in used on open.
		super.finish();
		overridePendingTransition(0, R.anim.activity_slide_bottom_out);
	}

	@Override
	protected void loadIntentExtras(Intent intent) {
		super.loadIntentExtras(intent);
		this.backable = intent.getBooleanExtra("backable", false);
		// May be null when the activity is started without this method; the share menu then fails
		// on shareContent.
		this.shareContent = intent.getParcelableExtra("shareContent");
	}

	@Override
	protected void navigateHomeItem() {
		// 通过startActivity打开时直接关闭页面
		if (backable) {
			finish();
		} else {
			super.navigateHomeItem();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_viewer);
		ViewStub stub = (ViewStub) findViewById(R.id.web_viewer_controller_1_stub);
		if (stub != null) {
			stub.inflate();
		}
		initToolbar();
		initWebView();
		loadWebPage();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_thematic_web, menu);
		return true;
	}

	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_share) {
			showShareDialog();
			// Runs after the dialog is shown; assumes shareContent is non-null.
			NClickTracker.send(shareContent.getNClickScreen(), shareContent.getNClickCategory() + "_ShareLinkButton");
			StatisticsTracker.trackEvent(
					new WebtoonTitle(), DataStatKey.Companion.getLOOK_AHEAD_PAGE_SHARE_BTN());
			SensorsDataAutoTrackHelper.trackMenuItem(this, item);
			return true;
		}
		// Every other menu item goes to the base class, and each branch reports the item to
		// SensorsData exactly once.
		boolean isConsumed = super.onOptionsItemSelected(item);
		SensorsDataAutoTrackHelper.trackMenuItem(this, item);
		return isConsumed;
	}

	/**
	 * The dialog reuses the screen's shareContent; 2 and 1 are passed through to
	 * ShareDialogFragment as they stand.
	 */
	protected void showShareDialog() {
		ShareDialogFragment shareDialog = ShareDialogFragment.newInstance(new ContentShareMessage(this, shareContent), 2, 1);
		shareDialog.setShareInfo(shareContent.getNClickScreen(), shareContent.getNClickCategory() + "_ShareLinkTo");
		shareDialog.show(getSupportFragmentManager(), "shareDialogFragment");
	}

}
