package app.callback2;

import com.android.volley.Response;

import java.lang.ref.WeakReference;

/**
 * Holds its target weakly so a pending request cannot keep it alive; responses are ignored.
 */
public class WeakResponseListener<R, Q> implements Response.Listener<R> {

	public WeakReference<Q> listenerRef;

	public WeakResponseListener(Q listener) {
		this.listenerRef = new WeakReference<Q>(listener);
	}

	@Override
	public void onResponse(R response) {
	}

}
