package app.callback2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

import logging.Logger;

/**
 * Holds its target only weakly, so a pending request does not keep it alive; errors are only
 * logged.
 */
public class WeakErrorListener<Q> implements Response.ErrorListener {

	public WeakReference<Q> listenerRef;

	public WeakErrorListener(Q listener) {
		this.listenerRef = new WeakReference<Q>(listener);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.debug(error);
	}

}
