/*
 * Generic over the parsed answer type T: success goes to onResponse, and every kind of failure
 * goes to onFailure.
 */
package app.response;

import com.android.volley.VolleyError;

/**
 * Result of one data call: the parsed answer, or the error (network and API errors alike arrive
 * as a VolleyError).
 */
public interface ResponseCallback<T> {

    void onResponse(T response);

    void onFailure(VolleyError error);
}
