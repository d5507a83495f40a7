/*
 * Serves as both the success and the error callback of a card-home request for a
 * DailyTitleListFragment. It holds the fragment weakly, so a pending request never keeps a closed
 * page alive, and it drops the answer when the fragment is gone or no longer added.
 */
package com.naver.linewebtoon.title.daily;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.cn.cardhome.model.HomeCardResult;

import java.lang.ref.WeakReference;

/** Hands a daily page's card-home answer (or its failure) to the page, if the page is still there. */
public class CardHomeListener implements Response.Listener<HomeCardResult>, Response.ErrorListener {

    private final WeakReference<DailyTitleListFragment> fragmentRef;

    public CardHomeListener(DailyTitleListFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onResponse(HomeCardResult response) {
        DailyTitleListFragment fragment = fragmentRef.get();
        // isAdded guards against updating a fragment that was detached while the request ran.
        if (fragment != null && fragment.isAdded()) {
            fragment.onCardResult(response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DailyTitleListFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.showError();
        }
    }
}
