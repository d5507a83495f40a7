/*
 * Handles URLs that URLUtil rejects, such as tel: or intent:, by handing them to
 * ExternalIntentLauncher. dispatchScheme is tried first; if it fails, the URL goes to
 * launchExternal, unless the device lacks telephony and f_2.g accepts the URL. In that one case
 * the URL is reported as not handled.
 */
package browser;

import android.app.Activity;

import com.nhn.webkit.f_2;
import com.nhn.webkit.j_2;
import com.nhn.webkit.InAppWebView;

import logging.Logger;

public class ExternalSchemeUrlHandler extends j_2 {

	public ExternalSchemeUrlHandler(j_2.a activityHost) {
		this.activityHost = activityHost;
	}

	public j_2.a activityHost;

	@Override
	public int c() {
		return 1001;
	}

	@Override
	public boolean d(String url) {
		return !ExternalIntentLauncher.isValidUrl(url);
	}

	@Override
	public boolean e(InAppWebView view, String url, Object extra) {
		Activity activity = activityHost.I0();
		boolean handled = false;

		try {
			handled = ExternalIntentLauncher.dispatchScheme(activity, url);

			// Only this branch leaves handled false. The else branch sets true even when
			// launchExternal itself returns false.
			if (handled == false && ExternalIntentLauncher.hasTelephony(activity) == false && f_2.g(url)) {
				// launch url on browser
			} else if (handled == false) {
				ExternalIntentLauncher.launchExternal(activity, url);
				handled = true;
			}

		} catch (Exception e) {
			Logger.error(e);
		}

		return handled;
	}
}
