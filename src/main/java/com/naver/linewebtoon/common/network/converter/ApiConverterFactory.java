/*
 * Meant to come before a JSON converter in Retrofit's list: Retrofit asks factories in order, and
 * a null answer passes the type on to the next one.
 */
package com.naver.linewebtoon.common.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Answers String responses with the plain body; other types are left to the next converter.
 */
public class ApiConverterFactory extends Converter.Factory {

    public static ApiConverterFactory create() {
        return new ApiConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // An exact match, so CharSequence or Object return types are not caught here.
        if (type == String.class) {
            // ResponseBody.string reads the whole body into memory and decodes it with the body's
            // charset, UTF-8 when none is given.
            return ResponseBody::string;
        }
        return null;
    }
}
