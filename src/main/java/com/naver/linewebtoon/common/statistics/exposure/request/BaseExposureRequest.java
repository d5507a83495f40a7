package com.naver.linewebtoon.common.statistics.exposure.request;

import com.naver.linewebtoon.common.statistics.other.ExposureData;

/**
 * The final request interface for exposure.All of other request are extended from this.
 */
abstract class BaseExposureRequest implements ExposureRequestInterface {

    /**
     * Each sub of class needs to implement behavior before request.
     *
     * @param exposureData Represent the exposure data.
     * @param <T>          A generic type for exposure data.
     */
    protected abstract <T> void dispatchExposure(ExposureData<T> exposureData);


    @Override
    public final <T> void doExposureRequest(ExposureData<T> exposureData) {
        dispatchExposure(exposureData);
    }

}
