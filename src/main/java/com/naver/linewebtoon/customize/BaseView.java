/*
 * Callbacks through which a presenter toggles a loading state and hands over a failed Volley
 * request.
 */
package com.naver.linewebtoon.customize;

import com.android.volley.VolleyError;

/** A screen that shows loading and request errors for its presenter. */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(VolleyError error);
}
