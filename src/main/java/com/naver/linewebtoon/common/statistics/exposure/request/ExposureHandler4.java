package com.naver.linewebtoon.common.statistics.exposure.request;

import com.naver.linewebtoon.common.statistics.other.ExposureData;

/**
 * Represent the abstract request.
 * You just need to define method such like "exposure(ChannelTabItem data);" && "exposure(ModuleData data)"
 * &&"exposure(CommonCard data)"&&"exposure(ListItemDataWrap data)".
 * They'll be invoked automatically for request.
 *
 * @param <T> Generic entity1.
 * @param <H> Generic entity2.
 * @param <G> Generic entity3.
 * @param <R> Generic entity4.
 */
public abstract class ExposureHandler4<T, H, G, R> extends ExposureRequest {

    /**
     * Do exposure task.
     *
     * @param exposureData Represent the exposure data
     */
    public abstract void exposure(ExposureData<T> exposureData);

    /**
     * Do exposure task.
     *
     * @param exposureData Represent the exposure data
     */
    public abstract void exposure2(ExposureData<H> exposureData);


    /**
     * Do exposure task.
     *
     * @param exposureData Represent the exposure data
     */
    public abstract void exposure3(ExposureData<G> exposureData);

    /**
     * Do exposure task.
     *
     * @param exposureData Represent the exposure data
     */
    public abstract void exposure4(ExposureData<R> exposureData);

}
