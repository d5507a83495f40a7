package search2;

import android.os.AsyncTask;

import com.android.volley.VolleyError;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.naver.linewebtoon.base.bean.RxBaseMessage;
import com.naver.linewebtoon.base.bean.RxBaseResponse;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.network.ApiError;
import com.naver.linewebtoon.common.network.model.ResponseApiResult;
import com.naver.linewebtoon.common.network.model.ResponseMessage;
import com.naver.linewebtoon.my.model.bean.GuessULikeBean;
import com.naver.linewebtoon.search.model.HotSearchResult;
import com.naver.linewebtoon.search.model.SearchResult;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.executor.AsyncTaskExecutors;
import display.RxSchedulers;
import logging.Logger;
import search.guess.HotSearchCallback;
import search.guess.SearchContract;
import app.network2.DisposableManager;
import app.network2.ServiceFactory;
import callback.SearchResultCallback;

/**
 * Searches remotely first and falls back to a local title search when the server returns no
 * matches or fails.
 */
public class SearchPresenter implements SearchContract {

	private SearchApi searchApi;

	private DisposableManager disposables = new DisposableManager();

	private Disposable subscription;
	private SearchSuggestTask searchTask;

	public SearchPresenter() {
		searchApi = ServiceFactory.createService(SearchApi.class);
	}

	@Override
	public void loadGuessULike(OrmLiteOpenHelper helper, String keyWords, SearchResultCallback<WebtoonTitle, GuessULikeBean> callback) {
		// Dispose any earlier search so a slower stale response cannot deliver results after a
		// newer query.
		if (subscription != null) {
			subscription.dispose();
		}
		// The second argument is sent as the "v" query parameter.
		subscription = searchApi.searchTitles(keyWords, 2)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(result -> handleSearchResponse(callback, helper, keyWords, result),
						error -> handleSearchError(helper, callback, keyWords, error));
	}

	@Override
	public void setCallback(HotSearchCallback callback) {
		Disposable disposable = searchApi.getHotWords()
				.map(ResponseApiResult::getMessage)
				.compose(RxSchedulers.observableSchedulers())
				.subscribe(message -> handleHotWordsResult(callback, message),
						error -> handleHotWordsError(callback, error));
		// Hot-word requests are tracked separately from the search subscription, so destroy() does
		// not dispose them.
		disposables.add("commentSender", disposable);
	}

	@Override
	public void destroy() {
		// Only the remote search subscription is disposed here; a running local task is not
		// cancelled.
		if (subscription != null) {
			subscription.dispose();
		}
	}

	private void handleHotWordsResult(HotSearchCallback callback, ResponseMessage<HotSearchResult.ResultWrapper> message) throws Exception {
		if (message.getResult() != null) {
			HotSearchResult.ResultWrapper result = message.getResult();
			callback.onSuccess(result);
		} else {
			callback.onFailure(toVolleyError(message));
		}
	}

	/**
	 * An empty or missing search list falls back to a local search, passing along any
	 * recommendations the server sent.
	 */
	private void handleSearchResponse(SearchResultCallback<WebtoonTitle, GuessULikeBean> callback, OrmLiteOpenHelper helper, String keyWords, RxBaseResponse<SearchResult> response) throws Exception {
		RxBaseMessage<SearchResult> message = response.getMessage();
		if (message != null) {
			SearchResult result = message.getResult();
			if (result != null) {
				List<WebtoonTitle> searchList = result.getSearchList();
				if (searchList != null && searchList.size() > 0) {
					if (searchTask != null) {
						searchTask.cancel(true);
						searchTask = null;
					}
					callback.onResult(searchList, result.getRecommendTitleList());
					return;
				} else {
					searchLocally(helper, callback, keyWords, result.getRecommendTitleList());
					return;
				}
			}
		}
		// Reached when the message or result is null, so there are no recommendations to keep.
		searchLocally(helper, callback, keyWords, null);
	}

	private void searchLocally(OrmLiteOpenHelper helper, SearchResultCallback<WebtoonTitle, GuessULikeBean> callback, String keyWords, List<GuessULikeBean> list) {
		// Only one local search runs at a time; the previous task is cancelled so its result is
		// not delivered.
		if (searchTask != null) {
			searchTask.cancel(true);
		}
		searchTask = new SearchSuggestTask(helper, callback, list);
		// Wrapping in % makes the LIKE match the keyword anywhere in the field, e.g. "ab" becomes
		// "%ab%".
		searchTask.executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), ("%" + keyWords + "%"));
	}

	/**
	 * Linear scan; used to keep author matches from duplicating title matches.
	 */
	private boolean containsTitle(List<WebtoonTitle> titlesList, int titleNo) {
		for (WebtoonTitle item : titlesList) {
			if (item.getTitleNo() == titleNo) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Any network error is hidden from the caller and answered with local results only.
	 */
	private void handleSearchError(OrmLiteOpenHelper helper, SearchResultCallback<WebtoonTitle, GuessULikeBean> callback, String keyWords, Throwable error) throws Exception {
		searchLocally(helper, callback, keyWords, null);
	}

	private void handleHotWordsError(HotSearchCallback callback, Throwable error) throws Exception {
		callback.onFailure(wrapError(error));
	}

	private VolleyError toVolleyError(ResponseMessage message) {
		return wrapError(new ApiError(message.getCode(), message.getMessage()));
	}

	private VolleyError wrapError(Throwable throwable) {
		return new VolleyError(throwable);
	}

	/**
	 * Queries the local title table by name, then by author, merging the results without
	 * duplicates.
	 */
	private class SearchSuggestTask extends AsyncTask<String, Void, List<WebtoonTitle>> {

		private OrmLiteOpenHelper helper;
		private SearchResultCallback<WebtoonTitle, GuessULikeBean> callback;
		private List<GuessULikeBean> guessList;

		public SearchSuggestTask(OrmLiteOpenHelper helper, SearchResultCallback<WebtoonTitle, GuessULikeBean> callback, List<GuessULikeBean> guessList) {
			this.helper = helper;
			this.callback = callback;
			this.guessList = guessList;
		}

		@Override
		protected List<WebtoonTitle> doInBackground(String... params) {
			try {
				String keyWords = params[0];
				// SelectArg binds the keyword as a parameter instead of splicing it into the SQL.
				SelectArg ks = new SelectArg(keyWords);
				QueryBuilder<WebtoonTitle, Integer> qb = helper.getTitleDao().queryBuilder();
				qb.where().like("titleName", ks);
				qb.orderBy("titleName", true);

				List<WebtoonTitle> normalSearchList = qb.query();
				if (normalSearchList == null) {
					normalSearchList = new ArrayList<>();
				}
				// Reset clears the first where and order clauses before the author query reuses
				// the builder.
				qb.reset();

				// Each LIKE gets its own SelectArg; one argument instance is bound to a single
				// position.
				SelectArg k = new SelectArg(keyWords);
				SelectArg k2 = new SelectArg(keyWords);
				qb.where().like("writingAuthorName", k).or().like("pictureAuthorName", k2);
				qb.orderBy("titleName", true);
				List<WebtoonTitle> authorSearchList = qb.query();//作者搜索
				if (authorSearchList == null) {
					return normalSearchList;
				}

				// Title matches come first, then author-only matches in name order; titles already
				// present are skipped by titleNo.
				for (WebtoonTitle webtoonTitle : authorSearchList) {
					int titleNo = webtoonTitle.getTitleNo();
					if (!containsTitle(normalSearchList, titleNo)) {
						normalSearchList.add(webtoonTitle);
					}
				}
				return normalSearchList;
			} catch (Exception e) {
				Logger.error(e);
			}
			// On a database error the callback receives null titles instead of an empty list.
			return null;
		}

		@Override
		protected void onPostExecute(List<WebtoonTitle> titles) {
			super.onPostExecute(titles);
			// Cleared before the callback so a search started from within onResult is not
			// cancelled as stale.
			searchTask = null;
			callback.onResult(titles, guessList);
		}
	}
}
