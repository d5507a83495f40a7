package com.naver.linewebtoon.common.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.naver.linewebtoon.cn.R;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.main.TabMenu;
import logging.Logger;

/**
 * 收藏的详细页面
 */
public class CollectionDetailActivity extends BaseWebViewerActivity {

	private int collectionNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.collection_detail);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		initWebView();
		initViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// loadFromIntent resets collectionNo and loads the URL before the explicit reload below.
		// The web view is created only if it does not exist yet.
		loadFromIntent(intent);

		if (webView != null) {
			webView.loadUrl(currentUrl());
		} else {
			initWebView();
		}
	}

	@Override
	protected void restoreState(Bundle savedInstanceState) {
		super.restoreState(savedInstanceState);

		// Uses the same key that onSaveInstanceState writes.
		collectionNo = savedInstanceState.getInt("collectionNo");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("collectionNo", collectionNo);
	}

	/**
	 * A deep link's collectionNo query parameter takes priority over the int extra. A missing or
	 * non-numeric parameter throws inside the try, and so does any value below zero, including the
	 * -1 default for a missing extra.
	 */
	@Override
	protected void loadFromIntent(Intent intent) {
		Uri deepLinkUri = intent.getData();

		try {
			if (deepLinkUri != null) {
				String titleNoStr = deepLinkUri.getQueryParameter("collectionNo");
				collectionNo = Integer.valueOf(titleNoStr);
			} else {
				collectionNo = intent.getIntExtra("collectionNo", -1);
			}

			if (collectionNo < 0) {
				throw new IllegalArgumentException("collection number cannot be negative number");
			}
		} catch (Exception e) {
			Logger.debug(e);
			// Pressing OK both dismisses the dialog and closes the activity. Cancelling with back
			// only dismisses it.
			new AlertDialog.Builder(this)
					.setMessage(getString(R.string.unknown_error))
					.setCancelable(true)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					})
					.show();

		}
		// This still runs after a failure, so the page is requested with whatever collectionNo
		// holds. That is the bad value, or the earlier one if parsing threw, while the error
		// dialog is showing.
		loadUrl(UrlHelper.getUrl(R.id.url_collection, collectionNo));
	}

	@Override
	protected void onNavigateBack() {
		finishIfNotTaskRoot();
	}

	@Override
	protected void finishIfNotTaskRoot() {
		// When other activities sit below this one in the task, finishing returns to them. As the
		// task root, the base class decides where to go.
		if (!isTaskRoot()) {
			finish();
		} else {
			super.finishIfNotTaskRoot();
		}
	}

	@Override
	protected void prepareHomeIntent(Intent intent) {
		super.prepareHomeIntent(intent);
		// CLEAR_TOP with SINGLE_TOP reuses an existing home activity and drops the activities
		// above it. The extra then selects the home tab.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("tabMenu", TabMenu.home.name());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			AnalyticsTracker.trackEvent("Collection", "CollectionBack");
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected boolean isNavigationEnabled() {
		return false;
	}
}
