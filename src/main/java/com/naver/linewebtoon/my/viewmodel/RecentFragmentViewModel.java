package com.naver.linewebtoon.my.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.naver.linewebtoon.my.model.RecentDataRepository;
import com.naver.linewebtoon.my.model.RecentRankDataListener;
import com.naver.linewebtoon.title.rank.model.RankResult;

import java.util.List;

/**
 * Exposes the latest top ranking for the recent list as LiveData.
 */
public class RecentFragmentViewModel extends ViewModel {
    public final MutableLiveData<RankResult.TopRanking> topRanking = new MutableLiveData<>();

    /**
     * A null listener is allowed; the ranking is still published through topRanking.
     */
    public void loadRecentRank(RecentRankDataListener recentRankDataListener, List<Integer> titleNo) {
        // A new repository is made per call, so overlapping calls each deliver their own result.
        RecentDataRepository repository = new RecentDataRepository();
        repository.loadRecentRankData(topRanking -> {
            // setValue must run on the main thread, so the repository callback has to arrive
            // there.
            this.topRanking.setValue(topRanking);
            if (recentRankDataListener != null) {
                recentRankDataListener.onResult(topRanking);
            }
        }, titleNo);
    }
}
