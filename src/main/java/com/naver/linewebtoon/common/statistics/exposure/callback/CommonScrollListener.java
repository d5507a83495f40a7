package com.naver.linewebtoon.common.statistics.exposure.callback;

import com.naver.linewebtoon.common.statistics.exposure.request.ExposureRequestInterface;

/**
 * Filter the monitor not used rv type,Added the scrollListener.
 */
public class CommonScrollListener extends ExposureScrollListener{
    /**
     * Constructor.
     *
     * @param uniqueTag        This is used to confirm the exposure control.
     * @param requestInterface This is used to distribute for exposure requests data
     */
    public CommonScrollListener(String uniqueTag, ExposureRequestInterface requestInterface) {
        // Registers the tag's container through ExposureImp before building this listener, or the
        // lookup is retried when scrolling first stops.
        super(uniqueTag, requestInterface);
    }
}
