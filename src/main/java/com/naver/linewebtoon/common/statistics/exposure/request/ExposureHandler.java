package com.naver.linewebtoon.common.statistics.exposure.request;

import com.naver.linewebtoon.common.statistics.other.ExposureData;

/**
 * Represent the abstract request.
 * You just need to define method such like "exposure(ChannelTabItem data);".
 * They'll be invoked automatically for request.
 *
 * @param <T> Generic entity.
 */
public abstract class ExposureHandler<T> extends ExposureRequest {

    /**
     * Do exposure task.
     *
     * @param exposureData Represent the exposure data
     */
    public abstract void exposure(ExposureData<T> exposureData);

}
