package com.naver.linewebtoon.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.linewebtoon.auth.AuthType;
import com.naver.linewebtoon.cn.R;
import analytics.AnalyticsTracker;
import app.session.AppPreferences;
import app.session.UserSession;
import com.naver.linewebtoon.common.tracking.ga.GaScreenTracking;

/**
 * Activity for share it to line setting.
 */
@GaScreenTracking("SNSSetting")
public class SocialSettingActivity extends SettingsSubBaseActivity {

	private AuthType authType;

	private CheckBox shareLikeCheckBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the checkbox lookup below, or findViewById returns null
		// and later clicks and onPause would fail.
		setContentView(R.layout.social_setting);

		shareLikeCheckBox = findViewById(R.id.share_like_check);

		setTitle(R.string.preference_share_timeline);
	}

	@Override
	protected void initFragment() {
	}

	/**
	 * Line share setting change is clickable to whole layout.
	 * 
	 * @param view
	 *            click event source.
	 */
	public void onLineSharingClick(View view) {
		// The event label reflects the state after the toggle, so turning sharing on sends
		// "ShareTimelineOn".
		shareLikeCheckBox.toggle();
		AnalyticsTracker.sendEvent(
				"Settings",
				shareLikeCheckBox.isChecked() ? "ShareTimelineOn"
						: "ShareTimelineOff");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The checkbox state is saved on every pause, even when the unsupported layout is shown
		// and the box was never loaded.
		boolean isShareLike = shareLikeCheckBox.isChecked();
		// save the like sharing setting
		AppPreferences.getInstance().setLikeSharingEnabled(isShareLike);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A login type with no matching AuthType, including a logged-out user, is treated as not
		// supporting like sharing.
		authType = AuthType.findByName(UserSession.getInstance().getLoginType());

		// support like sharing or not
		if (authType == null || !authType.isLikeSharingSupport()) {
			findViewById(R.id.share_like_not_support).setVisibility(View.VISIBLE);
			findViewById(R.id.share_like_setting).setVisibility(View.GONE);
		}
		else {
			findViewById(R.id.share_like_not_support).setVisibility(View.GONE);
			findViewById(R.id.share_like_setting).setVisibility(View.VISIBLE);

			((ImageView) findViewById(R.id.login_type_icon)).setImageResource(authType.getIconDrawable());
			((TextView) findViewById(R.id.login_type)).setText(getString(authType.getDisplayName()));

			// The checkbox is reloaded from preferences on every resume, so a toggle is kept only
			// if onPause saved it first.
			boolean shareLikeEnabled = AppPreferences.getInstance().isLikeSharingEnabled();
			shareLikeCheckBox.setChecked(shareLikeEnabled);
		}
	}
}
