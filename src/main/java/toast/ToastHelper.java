package toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.linewebtoon.cn.R;

import java.lang.ref.WeakReference;

/**
 * Shows toasts inflated from a layout; the "replacing" variants cancel the previous replacing
 * toast first so only one is visible at a time.
 */
public class ToastHelper
{
	/**
	 * Weak so a toast that has gone away can be collected; a cleared reference just means there is
	 * nothing to cancel.
	 */
	private static WeakReference<Toast> lastToast;

	private static Toast buildToastAt(Context context, int layoutId, String message, int duration, int topHeight)
	{
		Toast toast = new Toast(context);
		// topHeight is the vertical offset from the centre; 0 keeps the toast centred.
		toast.setGravity(Gravity.CENTER, 0, topHeight);
		toast.setDuration(duration);
		View toastView = LayoutInflater.from(context).inflate(layoutId, null);
		// A null or empty message leaves the layout's own text untouched, which is how
		// showReplacingLayout shows a fixed layout.
		if (!TextUtils.isEmpty(message))
		{
			// The layout must contain a TextView with id toast_message whenever a message is
			// passed.
			TextView title = (TextView) toastView.findViewById(R.id.toast_message);
			title.setText(message);
		}
		toast.setView(toastView);
		return toast;
	}

	public static void showReplacing(Context context, int layoutId, String message, int duration)
	{
		// Only toasts shown through the replacing methods are tracked; showDirect toasts are never
		// cancelled here.
		if (lastToast != null && lastToast.get() != null)
		{
			lastToast.get().cancel();
		}

		final Toast toast = buildToast(context, layoutId, message, duration);
		// Recorded before show so the next replacing call cancels this one.
		lastToast = new WeakReference<Toast>(toast);
		toast.show();
	}

	public static void showReplacingAt(Context context, int layoutId, String message, int duration, int topHeight)
	{
		if (lastToast != null && lastToast.get() != null)
		{
			lastToast.get().cancel();
		}

		final Toast toast = buildToastAt(context, layoutId, message, duration, topHeight);
		lastToast = new WeakReference<Toast>(toast);
		toast.show();
	}

	public static void showDirect(Context context, int layoutId, String message, int duration)
	{
		buildToast(context, layoutId, message, duration).show();
	}

	private static Toast buildToast(Context context, int layoutId, String message, int duration)
	{
		return buildToastAt(context, layoutId, message, duration, 0);
	}

	public static void showReplacingLayout(Context context, int layoutId, int duration)
	{
		showReplacing(context, layoutId, null, duration);
	}

	public static void showMessage(Context context, String message, int duration)
	{
		showReplacing(context, R.layout.toast_default, message, duration);
	}

	public static void showMessageDirect(Context context, String message, int duration)
	{
		showDirect(context, R.layout.toast_default, message, duration);
	}

	public static void show(Context context, int layoutId, String message, int duration)
	{
		showReplacing(context, layoutId, message, duration);
	}

	public static void showToast(Context context, int layoutId, String message, int duration)
	{
		showReplacing(context, layoutId, message, duration);
	}

	public static void show(Context context, String message, int duration)
	{
		showMessage(context, message, duration);
	}

	public static void show(Context context, int layoutId, int duration)
	{
		showReplacingLayout(context, layoutId, duration);
	}

	public static void show(Context context, int messageId)
	{
		showMessage(context, context.getString(messageId), Toast.LENGTH_SHORT);
	}
}
