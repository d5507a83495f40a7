package ui;

import android.content.Context;

import com.android.volley.VolleyError;

/**
 * Every method has a default, so implementers override only what they need.
 */
public interface ViewCallback {
	@Deprecated
	default void onError(VolleyError error) {
	}

	default void onRetry() {
	}

	/**
	 * Defaults to null, so callers must handle a missing context.
	 */
	default Context getContext() {
		return null;
	}

	default void hideLoading() {
	}

	default void showLoading() {
	}
}
