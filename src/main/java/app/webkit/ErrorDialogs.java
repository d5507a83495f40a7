package app.webkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebViewClient;

import com.nhn.android.searchserviceapi.R;

/**
 * Dialog presets for page-load errors; a resource value of -1 means that part of the dialog is
 * left out.
 */
public class ErrorDialogs {
	
	static DialogPreset generalError = null;
	static {
		generalError = new DialogPreset();
		generalError.titleRes = R.string.q;
		generalError.iconRes = -1;
		generalError.messageRes = R.string.i;
		generalError.positiveRes = R.string.d;
		generalError.negativeRes = R.string.b;
	}
	
	static DialogPreset timeoutError = null;
	static {
		timeoutError = new DialogPreset();
		timeoutError.titleRes = R.string.s;
		timeoutError.iconRes = -1;
		timeoutError.messageRes = R.string.k;
		timeoutError.positiveRes = R.string.c;
		timeoutError.negativeRes = R.string.b;
	}
	
	static DialogPreset serverError = null;
	static {
		serverError = new DialogPreset();
		serverError.titleRes = R.string.n;
		serverError.iconRes = -1;
		serverError.messageRes = R.string.f;
		serverError.positiveRes = R.string.c;
		serverError.negativeRes = R.string.b;
	}

	static DialogPreset sslWarning = null;
	static {
		sslWarning = new DialogPreset();
		sslWarning.titleRes = R.string.o;
		sslWarning.iconRes = -1;
		sslWarning.messageRes = R.string.g;
		sslWarning.positiveRes = R.string.c;
		sslWarning.negativeRes = R.string.b;
	}
	
	static DialogPreset invalidUrlError = null;
	static {
		invalidUrlError = new DialogPreset();
		invalidUrlError.titleRes = R.string.r;
		invalidUrlError.iconRes = -1;
		invalidUrlError.messageRes = R.string.j;
		invalidUrlError.positiveRes = R.string.c;
		invalidUrlError.negativeRes = R.string.b;
	}
	
	/**
	 * Has no title and no negative button, since both stay at the default of -1.
	 */
	static DialogPreset fileError = null;
	static {
		fileError = new DialogPreset();
		fileError.iconRes = -1;
		fileError.messageRes = R.string.l;
		fileError.positiveRes = R.string.c;
	}

	static DialogPreset alertNotice = null;
	static {
		alertNotice = new DialogPreset();
		alertNotice.titleRes = R.string.p;
		alertNotice.iconRes = android.R.drawable.ic_dialog_alert;
		alertNotice.messageRes = R.string.h;
		alertNotice.positiveRes = R.string.a;
		alertNotice.negativeRes = R.string.b;		
	}
	
	static DialogPreset infoNotice  = null;
	static {
		infoNotice = new DialogPreset();
		infoNotice.titleRes = R.string.m;
		infoNotice.iconRes = android.R.drawable.ic_dialog_info;
		infoNotice.messageRes = R.string.e;
		infoNotice.positiveRes = R.string.c;
		infoNotice.negativeRes = -1;
	}
	
	static class DialogPreset {
		public int titleRes = -1;
		public int iconRes = -1;
		public int messageRes = -1;
		public int positiveRes = -1;
		public int negativeRes = -1;		
	}
	
	/**
	 * Returns null when the activity is finishing or building the dialog throws, so callers must
	 * check for null.
	 */
	public static AlertDialog.Builder buildDialog(Activity activity,
			DialogInterface.OnClickListener listener, int errorCode, String message, String url) {

		try {
			if (activity.isFinishing()) {
				return null;
			}

			// Any error code not listed below falls back to the invalid-URL preset.
			DialogPreset preset = invalidUrlError;

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);

			switch (errorCode) {
				case WebViewClient.ERROR_CONNECT: /* Failed to connect to the server. */
				case WebViewClient.ERROR_TIMEOUT:
				case WebViewClient.ERROR_HOST_LOOKUP: /* Server or proxy host lookup failed. */
					preset = generalError;
					break;
				case WebViewClient.ERROR_BAD_URL: /* Malformed URL. */
				case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
				case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
					preset = serverError;
					break;
				case WebViewClient.ERROR_FILE_NOT_FOUND:
				case WebViewClient.ERROR_FILE:
				case WebViewClient.ERROR_IO:
					preset = timeoutError;
					break;
				case WebViewClient.ERROR_AUTHENTICATION:
				case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
				case WebViewClient.ERROR_PROXY_AUTHENTICATION:
					preset = sslWarning;
					break;
			}

			if (preset.titleRes != -1) {
				builder.setTitle(preset.titleRes);
			}
			
			// Every dialog uses the alert icon; the preset's iconRes is not read here.
			builder.setIcon(android.R.drawable.ic_dialog_alert);

			if (preset.messageRes != -1) {
				builder.setMessage(preset.messageRes);
			}
			
			if (preset.positiveRes != -1) {
				builder.setPositiveButton(preset.positiveRes, listener);
			}

			if (preset.negativeRes != -1) {
				// The negative button has no listener, so it only dismisses the dialog.
				builder.setNegativeButton(preset.negativeRes, null);
			}

			return builder;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
