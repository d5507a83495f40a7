package app.favorite;

import com.naver.linewebtoon.home.model.bean.HomeResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * All three endpoints take the title number as the titleNo query parameter and return a boolean
 * result wrapped in HomeResponse.
 */
public interface FavoriteApi {
    @GET("app/favorite/isFavorite")
    Flowable<HomeResponse<Boolean>> isFavorite(@Query("titleNo") int titleNo);

    @GET("app/favorite/add")
    Flowable<HomeResponse<Boolean>> addFavorite(@Query("titleNo") int titleNo);

    @GET("app/favorite/remove")
    Flowable<HomeResponse<Boolean>> removeFavorite(@Query("titleNo") int titleNo);
}
