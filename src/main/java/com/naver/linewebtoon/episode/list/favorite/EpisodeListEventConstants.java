/*
 * Tracks one title's favorite flag in memory and keeps it in step with the server through a
 * FavoriteView, which supplies the URLs and receives the results. requestFavoriteStatus loads the
 * flag. toggleFavorite, addFavorite and removeFavorite send the add or cancel call, and the flag
 * changes only when that call answers. destroy cancels pending calls and drops the view and
 * context, which the callbacks check before use.
 */
package com.naver.linewebtoon.episode.list.favorite;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.naver.linewebtoon.common.network.FavoriteLimitExceedException;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.request.TypedApiRequest;

/**
 * The favorite state of one title for a FavoriteView: asks the status API, and toggles through
 * the add or cancel API; the view is told each answer. Over the favorites limit, the view's
 * message is shown.
 */
public class EpisodeListEventConstants {

    /**
     * Every instance uses this one tag, so destroy cancels all queued favorite calls in the shared
     * queue, including those of other instances.
     */
    private static final String REQUEST_TAG = "favorite";

    private Context context;
    private FavoriteView favoriteView;
    private boolean favorite;

    public EpisodeListEventConstants(Context context, FavoriteView favoriteView) {
        this.context = context;
        this.favoriteView = favoriteView;
    }

    public void requestFavoriteStatus() {
        send(favoriteView.getFavoriteStatusApi(), new Response.Listener<Boolean>() {
            @Override
            public void onResponse(Boolean response) {
                // A null answer counts as not favorite.
                favorite = Boolean.TRUE.equals(response);
                if (favoriteView != null) {
                    favoriteView.onResponseFavoriteStatus(favorite);
                }
            }
        });
    }

    public void toggleFavorite(int titleNo) {
        // The direction is fixed from the flag at call time; two taps before the first answer both
        // send the same call.
        final boolean add = !favorite;
        send(add ? favoriteView.getFavoriteAddApi() : favoriteView.getFavoriteCancelApi(), new Response.Listener<Boolean>() {
            @Override
            public void onResponse(Boolean response) {
                // The flag follows the call that succeeded; the Boolean in the answer is not read
                // here.
                favorite = add;
                if (favoriteView != null) {
                    favoriteView.onChangedFavoriteStatus(favorite);
                }
            }
        });
    }

    /** Adds the title whatever the known state (the card lists know it from their own data). */
    public void addFavorite(int titleNo) {
        // Forcing false makes toggleFavorite pick the add URL.
        favorite = false;
        toggleFavorite(titleNo);
    }

    public void removeFavorite() {
        favorite = true;
        toggleFavorite(0);
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void destroy() {
        RequestQueueManager.getInstance().cancelAll(REQUEST_TAG);
        favoriteView = null;
        context = null;
    }

    private void send(String url, Response.Listener<Boolean> listener) {
        TypedApiRequest<Boolean> request = new TypedApiRequest<>(url, Boolean.class, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the favorites-limit error shows a message; any other failure is silent and
                // leaves the flag as it was.
                if (favoriteView != null && context != null && error.getCause() instanceof FavoriteLimitExceedException) {
                    Toast.makeText(context, favoriteView.getFavoriteLimitExceedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.setTag(REQUEST_TAG);
        RequestQueueManager.getInstance().add(request);
    }
}
