/*
 * Hands both directions to one GsonConverterFactory with a default Gson, so it accepts every type;
 * any factory listed after it is never reached for bodies, since Gson's factory answers every
 * type.
 */
package com.naver.linewebtoon.common.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * JSON (Gson) for request and response bodies of every other type.
 */
public class MixConverterFactory extends Converter.Factory {

    /**
     * Made once per factory with Gson's defaults, so JSON keys match field names as written and
     * null fields are left out of request bodies.
     */
    private final GsonConverterFactory gson = GsonConverterFactory.create();

    public static MixConverterFactory create() {
        return new MixConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A body that doesn't fit the type fails while the response is being read, in the
        // converter Gson returns, not here.
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies go out as JSON with the content type application/json; charset=UTF-8.
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
