package com.naver.linewebtoon.my.model;

import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModelComposite;
import com.naver.linewebtoon.my.model.bean.GuessULikeResult;

import java.util.List;
import java.util.Map;

/**
 * <p>Description:最近观看数据模型层管理</p>
 */

public class RecentFragmentModel extends BaseRequestModelComposite {
    /**
     * Sub-models are registered once with addRequest in the constructor.
     */
    private final RecentWatchModel recentWatchModel;
    private final GuessULikeModel guessULikeModel;
    private final RecentWatchDeleteModel recentWatchDeleteModel;

    /**
     * Cached recommendation result held for the view. Nothing in this class fills it; only its
     * setter does.
     */
    private GuessULikeResult guessULikeResult;

    public GuessULikeResult getGuessULikeResult() {
        return guessULikeResult;
    }

    public void setGuessULikeResult(GuessULikeResult guessULikeResult) {
        this.guessULikeResult = guessULikeResult;
    }

    public RecentFragmentModel() {
        this.recentWatchModel = new RecentWatchModel();
        this.guessULikeModel = new GuessULikeModel();
        this.recentWatchDeleteModel = new RecentWatchDeleteModel();

        addRequest(recentWatchModel,guessULikeModel,recentWatchDeleteModel);

    }


    /**
     * Recent-watch and recommendation loads ignore the map, so passing null is fine. Delete needs
     * REQUEST_KET in requestParams.
     */
    public void loadRecentList(BaseRequestCallback<List<RecentEpisode>> callback){
        recentWatchModel.loadData(null,callback,"");
    }

    public void loadGuessULikeList(BaseRequestCallback<GuessULikeResult> callback){
        guessULikeModel.loadData(null,callback,"");
    }

    public void deleteRecentList(Map<String, Object> requestParams,BaseRequestCallback<Integer> callback){
        recentWatchDeleteModel.loadData(requestParams,callback,"");
    }

}
