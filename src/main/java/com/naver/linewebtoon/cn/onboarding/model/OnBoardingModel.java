package com.naver.linewebtoon.cn.onboarding.model;

import com.naver.linewebtoon.cn.onboarding.model.bean.OnBoardingData;
import com.naver.linewebtoon.cn.onboarding.model.bean.ReceiveGenreBean;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModelComposite;

import java.util.List;

/**
 * Groups the hobby-list and submit models so that addRequest registers both with the composite.
 */
public class OnBoardingModel extends BaseRequestModelComposite {

    private final HobbyListModel hobbyListModel;
    private final SubmitHobbyListModel submitHobbyListModel;

    public OnBoardingModel() {
        hobbyListModel = new HobbyListModel();
        submitHobbyListModel = new SubmitHobbyListModel();
        // Registration lets the composite base class manage both child requests together.
        addRequest(hobbyListModel, submitHobbyListModel);
    }

    /**
     * gender is passed through as the "gender" query value of /onboarding/display.
     */
    public void getHobbyList(BaseRequestCallback<List<OnBoardingData>> baseRequestCallback, String gender){
        hobbyListModel.simpleLoadData(baseRequestCallback,gender);
    }

    /**
     * genres is sent as a single string in the "genres" query of /onboarding/receiveGenre; any
     * joining of several genres is left to the caller.
     */
    public void subHobbyList(BaseRequestCallback<ReceiveGenreBean> baseRequestCallback, String genres){
        submitHobbyListModel.simpleLoadData(baseRequestCallback,genres);
    }
}
