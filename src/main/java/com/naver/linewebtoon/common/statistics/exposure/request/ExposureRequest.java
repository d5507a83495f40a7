package com.naver.linewebtoon.common.statistics.exposure.request;

import com.naver.linewebtoon.common.statistics.other.ExposureData;
import com.naver.linewebtoon.common.util.ImageUrlUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import logging.Logger;

/**
 * This class is used to confirm which ExposureHandlerxx need to take action.
 */
 abstract class ExposureRequest extends BaseExposureRequest {

    /**
     * Picks the handler by reflection: every declared method whose name starts with "exposure" and
     * whose generic parameter type argument matches the data's runtime class is invoked.
     */
    @Override
    protected final <T> void dispatchExposure(ExposureData<T> exposureData) {
        try {
            // Class.toString gives "class a.b.C", which is the same form a Class type argument
            // prints, so the strings match only for exact classes and never for subclasses or
            // nested generics.
            String typeName = exposureData.getData().getClass().toString();
            //Get the method list
            Class<?> clazz = this.getClass();
            // Only methods declared on the concrete class are searched, so handler overrides must
            // be in the final subclass.
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods) {
                //Check if it's correct value exposure interface
                if (!judgeExposureMethod(method.getName())) {
                    continue;
                }
                Type[] parameterizedTypes = method.getGenericParameterTypes();
                for (Type parameterizedType : parameterizedTypes) {
                    if (parameterizedType instanceof ParameterizedType) {
                        Type[] actualTypes = ((ParameterizedType) parameterizedType).getActualTypeArguments();
                        for (Type actualType : actualTypes) {
                            // If several methods match the same type, each of them is invoked.
                            if (actualType.toString().equals(typeName)) {
                                //If match,You need to invoke the method.
                                method.invoke(this, exposureData);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A null data value, an invoke failure or an exception from a handler is only logged,
            // and the exposure is dropped.
            Logger.debug(e);
        }
    }

    /**
     * if name of method start with exposure,Return true,or false.
     *
     * @param name Represent the name of method.
     * @return {@link Boolean}
     */
    protected boolean judgeExposureMethod(String name) {
        return !ImageUrlUtils.isEmpty(name) && name.startsWith("exposure");
    }
}
