package browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.webkit.URLUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ExternalIntentLauncher {
	/**
	 * When this is null or differs from the URI's scheme (case ignored), startIntent adds
	 * FLAG_ACTIVITY_NEW_TASK; when it matches, the activity is started without that flag.
	 */
	public static String currentScheme = null;
	/**
	 * Maps a scheme to the name of a public static method taking (Context, String) that
	 * dispatchScheme finds by reflection; the lookup is case-sensitive, so "TEL:" finds no
	 * handler.
	 */
	@SuppressWarnings("serial")
	public static Map<String, String> schemeHandlers = new HashMap<String, String>(8) {
		{
			put("tel", "startViewIntent");
			put("mailto", "startViewIntent");
			put("sms", "startViewIntent");
			put("mms", "startViewIntent");
			put("geo", "startViewIntent");
			put("market", "startViewIntent");
			put("intent", "startViewIntent");
		}
	};

	private static void startIntent(Context context, Intent intent) {
		// If currentScheme is set and the URL has no scheme, getScheme() returns null and the call
		// throws; both callers catch that and return false.
		if (currentScheme == null || !intent.getData().getScheme().equalsIgnoreCase(currentScheme)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		context.startActivity(intent);
	}

	/**
	 * Returns true only when startActivity returns without throwing, for example when no activity
	 * handles the intent.
	 */
	public static boolean startSendIntent(Context context, String url) {
		boolean handled = false;

		try {
            Intent chooserIntent = new Intent(Intent.ACTION_SEND, Uri.parse(url));

            startIntent(context, chooserIntent);

            handled = true;

		} catch (Exception e) {
		}

		return handled;
	}

	public static boolean startViewIntent(Context context, String url) {
		boolean handled = false;

		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

			startIntent(context, intent);

			handled = true;

		} catch (Exception e) {
		}

		return handled;
	}

	public static boolean dispatchScheme(Context context, String url) {
		// Requiring index > 0 rejects an empty scheme; for "tel:123", index is 3 and the scheme is
		// "tel".
		int index = url.indexOf(':');
		String scheme = null;
		String handlerName = null;
		Method method = null;
		boolean ret = false;

		if (index > 0) {
			if ((scheme = url.substring(0, index)) != null && (handlerName = schemeHandlers.get(scheme)) != null) {

				try {
					method = ExternalIntentLauncher.class.getMethod(handlerName, Context.class, String.class);

					if (method != null) {
						// The receiver argument is ignored because the handlers are static; the
						// Boolean result is unboxed into ret.
						ret = (Boolean) method.invoke(ExternalIntentLauncher.class, context, url);
					}

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		return ret;
	}

	public static boolean launchExternal(Context context, String url) {
		// The send intent is tried only when the view intent fails.
		return startViewIntent(context, url) || startSendIntent(context, url);
	}

	public static boolean hasTelephony(Context context) {
		PackageManager pm = context.getPackageManager();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		// True if the telephony feature is declared or the reported phone type is anything other
		// than none.
		return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) || tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
	}

	public static boolean isValidUrl(String url) {
		return URLUtil.isValidUrl(url);
	}
}
