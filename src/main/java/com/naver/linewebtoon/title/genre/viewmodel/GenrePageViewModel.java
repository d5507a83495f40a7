package com.naver.linewebtoon.title.genre.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;
import com.naver.linewebtoon.mvpbase.model.ParameterizedRequestModelImpl;
import com.naver.linewebtoon.title.genre.api.GenreNovelService;
import com.naver.linewebtoon.title.genre.model.CustomGenre;
import com.naver.linewebtoon.title.genre.model.GenreNovelResult;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of novel titles for a genre screen and publishes them, converted to WebtoonTitle,
 * through titles.
 */
public class GenrePageViewModel extends ViewModel {
    private ParameterizedRequestModelImpl request;
    public MutableLiveData<List<WebtoonTitle>> titles = new MutableLiveData<>();


    /**
     * Releases the request from the latest loadGenreTitles call; earlier requests are no longer
     * referenced here. Does nothing if no load has started.
     */
    public void cancelRequest() {
        BaseRequestModel model = request;
        if (model != null) {
            model.release();
        }
    }

    /**
     * Any sort other than "mana" is sent as "new". Unknown genre or custom genre codes are sent as
     * empty strings rather than rejected.
     */
    public void loadGenreTitles(String languageCode, String sort, int genreCode, int customGenreCode, int page) {
        sort = "mana".equals(sort)?sort:"new";
        // genre codes 6-9 select a novel genre filter; any other code means no filter
        String genre = "";
        if (genreCode == 6) {
            genre = "free";
        } else if (genreCode == 7) {
            genre = "fp";
        } else if (genreCode == 8) {
            genre = "dp";
        } else if (genreCode == 9) {
            genre = "other";
        }
        String type = "";
        if (customGenreCode == CustomGenre.WEBTOON_SERIAL.getCode()) {
            type = "series";
        } else if (customGenreCode == CustomGenre.WEBTOON_TERMINATION.getCode()) {
            type = "termination";
        }
        // Each call replaces the held request, so cancelRequest only reaches the most recent one.
        cancelRequest();
        request = new ParameterizedRequestModelImpl<>();
        request.smartLoadData(GenreNovelService.class, "requestNovelInfo", new BaseRequestCallback<List<GenreNovelResult>>() {
            @Override
            public void onResponse(List<GenreNovelResult> resultList) {
                // The whole list is rebuilt per response and replaces the previous value; pages
                // are not appended here.
                ArrayList<WebtoonTitle> titles_a = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    GenreNovelResult novelResult = resultList.get(i);
                    WebtoonTitle title = new WebtoonTitle();
                    title.setThumbnail(novelResult.getThumbnailPhoneImg());
                    title.setTitleNo(novelResult.getNovelId());
                    title.setTitleName(novelResult.getNovelName());
                    title.setLikeitCount(novelResult.getLikesCount());
                    title.setSynopsis(novelResult.getSynopsis());
                    // Every converted item is marked with title type 2.
                    title.setTitleType(2);
                    title.setRepresentGenre(novelResult.getGnName());
                    title.setNewTitle(novelResult.isShowUpdateTag());
                    title.setIconArray(novelResult.getIconArray());
                    title.setYouthModeYn(novelResult.getYouthModeYn());
                    titles_a.add(title);
                }
                // setValue must run on the main thread, so this callback is expected to be
                // delivered there.
                titles.setValue(titles_a);
            }

            @Override
            public void onErrorResponse(Throwable e) {
                // Errors are only logged; titles keeps its previous value and observers get no
                // signal.
                Log.d("devlog", "devlog", e);
            }
        }, languageCode, sort, genre, type, page);
    }
}
