/*
 * Extends CommonScrollListener with one extra entry point, for scrolls that happen inside a row
 * rather than in the list itself.
 */
package com.naver.linewebtoon.home.find.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.common.statistics.exposure.callback.CommonScrollListener;
import com.naver.linewebtoon.common.statistics.exposure.request.ExposureRequestInterface;

/**
 * Reports the benefit page's marked rows once its list stops scrolling; a row that scrolls on its
 * own (the rank pager) asks for the same pass when it settles.
 */
public class BenefitFragmentExposureScrollListener extends CommonScrollListener {

    public BenefitFragmentExposureScrollListener(String uniqueTag, ExposureRequestInterface requestInterface) {
        super(uniqueTag, requestInterface);
    }

    /**
     * Called by DeriveBenefitRankHolder when its pager settles. It passes the idle state with a
     * null RecyclerView, since no list scrolled.
     */
    public void onInnerScrollIdle() {
        arriveExposureState(null, RecyclerView.SCROLL_STATE_IDLE);
    }
}
