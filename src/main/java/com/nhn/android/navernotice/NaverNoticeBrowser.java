package com.nhn.android.navernotice;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.android.searchserviceapi.R;

public class NaverNoticeBrowser extends MiniWebBrowser {
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Builds the notice screen: loads the layout, takes the page address from the intent data, and
	 * shows it in a fragment placed in the container.
	 */
	@Override
	protected void x0() {
		setContentView(R.layout.i);
		Intent intent = getIntent();

		// Throws if the intent carries no data URI, so callers must always launch this screen with
		// one.
		h = intent.getData().toString();

		NaverNoticeWebViewFragment naverNoticeWebViewFragment = new NaverNoticeWebViewFragment();
		naverNoticeWebViewFragment.c1(intent);
		naverNoticeWebViewFragment.O = (ProgressBar) findViewById(R.id.p);
		ViewGroup group = (ViewGroup) findViewById(R.id.m);
		naverNoticeWebViewFragment.G = group;
		// The group stays visible only when H is 2 and either T is set or S is non-null; otherwise
		// it is hidden.
		if (naverNoticeWebViewFragment.H != 2) {
			group.setVisibility(View.GONE);
		} else if (!naverNoticeWebViewFragment.T && naverNoticeWebViewFragment.S == null) {
			group.setVisibility(View.GONE);
		}

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.s, naverNoticeWebViewFragment);
		transaction.commit();

		// Kept so the base browser can reach the fragment after the transaction commits.
		i = naverNoticeWebViewFragment;
	}
}
