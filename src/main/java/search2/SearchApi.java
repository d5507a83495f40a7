package search2;

import com.naver.linewebtoon.base.bean.RxBaseResponse;
import com.naver.linewebtoon.common.network.model.ResponseApiResult;
import com.naver.linewebtoon.search.model.HotSearchResult;
import com.naver.linewebtoon.search.model.SearchResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {

	/**
	 * The version number is passed in by the caller.
	 */
	@GET("/app/search")
	Observable<RxBaseResponse<SearchResult>> searchTitles(@Query("keyword") String keyword, @Query("v") int version);

	//热搜
	@GET("/app/getHotWordV3")
	Observable<ResponseApiResult<HotSearchResult.ResultWrapper>> getHotWords();
}
