package com.naver.linewebtoon.my.model;

import com.naver.linewebtoon.title.rank.model.RankResult;

/**
 * Callback that receives the ranking list loaded for the recent-titles screen.
 */
public interface RecentRankDataListener {
    void onResult(RankResult.TopRanking rankList);
}
