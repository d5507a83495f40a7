package search.guess;

import com.android.volley.VolleyError;
import com.naver.linewebtoon.search.model.HotSearchResult;

/**
 * Receives either the hot-search result wrapper or the Volley error of the request.
 */
public interface HotSearchCallback {

    public void onSuccess(HotSearchResult.ResultWrapper result);

    public void onFailure(VolleyError error);
}
