package com.naver.linewebtoon.home.find.model;

import com.naver.linewebtoon.home.find.model.bean.NewUserBenefitItem;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModelComposite;
import com.naver.linewebtoon.title.genre.model.GenreResult;

import java.util.List;

/**
 * Groups the genre list and new-user benefit requests so they are registered with the composite
 * together.
 */
public class NewUserBenefitPageModel extends BaseRequestModelComposite {

    private final GenreListModel genreListModel = new GenreListModel();

    private final NewUserBenefitListModel benefitListModel = new NewUserBenefitListModel();


    public NewUserBenefitPageModel() {
        // Registering both child models here lets the composite manage them along with this page.
        addRequest(genreListModel, benefitListModel);
    }

    public void getGenreList(final BaseRequestCallback<GenreResult> callback) {
        genreListModel.simpleLoadData(callback);
    }

    public void getNewUserBenefitListData(final BaseRequestCallback<List<NewUserBenefitItem>> callback) {
        benefitListModel.simpleLoadData(callback);
    }
}
