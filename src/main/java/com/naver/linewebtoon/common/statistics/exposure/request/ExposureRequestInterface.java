package com.naver.linewebtoon.common.statistics.exposure.request;

import com.naver.linewebtoon.common.statistics.other.ExposureData;

/**
 * The comment interface for the request of exposure.
 */
public interface ExposureRequestInterface {

    /**
     * Do exposure task.
     *
     * @param exposureData Represent the exposure data
     */
    <T> void doExposureRequest(ExposureData<T> exposureData);

}
