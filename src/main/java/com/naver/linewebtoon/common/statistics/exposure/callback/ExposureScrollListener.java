package com.naver.linewebtoon.common.statistics.exposure.callback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.common.statistics.exposure.ExposureImp;
import com.naver.linewebtoon.common.statistics.exposure.request.ExposureRequestInterface;
import com.naver.linewebtoon.common.statistics.other.ExposureData;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import com.naver.linewebtoon.common.util.ListUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This is used to get the scrollState to request the exposure data
 */
abstract class ExposureScrollListener extends RecyclerView.OnScrollListener {

    private final String uniqueTag;
    private final ExposureRequestInterface requestInterface;
    private ExposureImp.ExposureCompose exposureView;
    /**
     * Data already reported on the previous idle pass. Items are reported again only after they
     * scroll out and come back.
     */
    private final Set<ExposureData<?>> recommendSet = new HashSet<>();
    private final Set<ExposureData<?>> tempSet = new HashSet<>();

    /**
     * Constructor.
     *
     * @param uniqueTag        This is used to confirm the exposure control.
     * @param requestInterface This is used to distribute for exposure requests data.
     */
    public ExposureScrollListener(String uniqueTag, ExposureRequestInterface requestInterface) {
        this.uniqueTag = uniqueTag;
        this.requestInterface = requestInterface;
        // May be null if the tag is not registered yet; arriveExposureState looks it up again.
        exposureView = ExposureImp.getInstance().getExposureView(uniqueTag);
    }

    /**
     * if scroll stop,Now support exposure view.
     *
     * @param recyclerView Represent the rv view.
     * @param scrollState  Represent the scroll state.
     */
    protected void arriveExposureState(RecyclerView recyclerView, int scrollState) {
        //判断是否滚动停止
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (exposureView == null) {
                exposureView = ExposureImp.getInstance().getExposureView(uniqueTag);
            }
            //停止滚动找到已打标记的view,并且统一回调处理
            if (requestInterface != null && exposureView != null) {
                tempSet.clear();
                if (!ListUtils.isEmpty(exposureView.exposureData)) {
                    // Merges any data reported directly by staticExposureView so it is not
                    // reported a second time.
                    recommendSet.addAll(exposureView.exposureData);
                }
                exposureView.exposureData.clear();
                List<View> markedViewList = ExposureImp.getInstance().travelMarkView(uniqueTag);
                for (View markedView : markedViewList) {
                    ExposureData exposureData = StatisticsLogger.getExposureData(markedView);
                    if (exposureData == null) {
                        continue;
                    }
                    tempSet.add(exposureData);
                    exposureView.exposureData.add(exposureData);
                    // Depends on ExposureData equals and hashCode to detect the same item across
                    // passes.
                    if (!recommendSet.contains(exposureData)) {
                        requestInterface.doExposureRequest(exposureData);
                    }
                }
                // Keeps only what is visible now, so items that left the screen can be reported
                // again later.
                recommendSet.clear();
                recommendSet.addAll(tempSet);
            }
        }
    }

    /**
     * Clear the cache exposure view.
     */
    public void clearExposureView() {
        recommendSet.clear();
        if (exposureView != null) {
            exposureView.exposureData.clear();
        }
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        arriveExposureState(recyclerView, newState);
    }

}
