/*
 * One static call fetches the subscribe list with Rx, with threading set by RxSchedulers. It turns
 * the list into a SparseArray keyed by title number for the FavoriteStatusCallback. A response
 * missing any level of message, result, title list or titles still calls back, with an empty
 * array. A failed request only prints its stack trace and never calls back.
 */
package com.naver.linewebtoon.cn.recommend.loader;

import android.util.SparseArray;

import com.naver.linewebtoon.my.model.bean.FavoriteTitle;
import com.naver.linewebtoon.my.model.net.SubscribeFragmentDataService;

import app.network2.ServiceFactory;
import display.RxSchedulers;

/**
 * Reads the user's favourite titles from the server and hands them, keyed by title number, to the
 * screen that marks them.
 */
public final class FavoriteStatusLoader {

    public interface FavoriteStatusCallback {
        void applyFavorites(SparseArray<FavoriteTitle> favoriteMap);
    }

    /** As many favourites as the bookshelf lists at most. */
    private static final int MAX_FAVORITES = 1000;

    private FavoriteStatusLoader() {
    }

    public static void loadFavorites(final FavoriteStatusCallback callback) {
        ServiceFactory.createService(SubscribeFragmentDataService.class).getSubscribeList(0, MAX_FAVORITES)
                .compose(RxSchedulers.<com.naver.linewebtoon.home.model.bean.HomeResponse<FavoriteTitle.ResultWrapper>>flowableSchedulers())
                .subscribe(response -> {
                    SparseArray<FavoriteTitle> favorites = new SparseArray<>();
                    FavoriteTitle.ResultWrapper result = response.getMessage() == null ? null : response.getMessage().getResult();
                    if (result != null && result.getTitleList() != null && result.getTitleList().getTitles() != null) {
                        for (FavoriteTitle title : result.getTitleList().getTitles()) {
                            // A title number seen twice keeps the later entry.
                            favorites.put(title.getTitleNo(), title);
                        }
                    }
                    callback.applyFavorites(favorites);
                }, Throwable::printStackTrace);
    }
}
