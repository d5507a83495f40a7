/*
 * Lets callers show the failure text without naming its string resource.
 */
package toast;

import android.content.Context;

import com.naver.linewebtoon.cn.R;

/** The short notice shown when a payment did not go through. */
public class PayFailureNotice {

	public static void show(Context context) {
		ToastHelper.show(context, R.string.pay_failure_notice);
	}
}
