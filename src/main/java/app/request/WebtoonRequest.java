package app.request;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.naver.linewebtoon.LineWebtoonApplication;

import app.account.CountryHelper;
import com.android.volley.toolbox.HttpHeaderParser;
import app.security.ApiUrlBuilder;
import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base request for the app's API calls; every URL gets platform parameters and then passes through
 * ApiUrlBuilder before it is sent.
 */
public class WebtoonRequest<T> extends com.navercorp.volleyextensions.request.b_2<T> {

    public WebtoonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
    }

    private String appendPlatformParams(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("platform", "APP_ANDROID");
        builder.appendQueryParameter("v", "1");
        builder.appendQueryParameter("serviceZone", CountryHelper.getCountryName());
        return builder.build().toString();
    }

    protected String getBaseUrl() {
        return super.getUrl();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> map = new HashMap<>();
        map.put("User-Agent", LineWebtoonApplication.userAgent);
        return map;
    }

    @Override
    public String getUrl() {
        // Platform parameters go on before ApiUrlBuilder runs, so whatever that builder adds
        // covers them as well.
        String url = appendPlatformParams(getBaseUrl());
        String finalUrl = "";
        // On any failure the request URL becomes the empty string instead of throwing out of
        // getUrl.
        try {
            finalUrl = ApiUrlBuilder.build(url);
        } catch (Exception e) {
            Logger.error(e);
        }
        return finalUrl;
    }

    @Override
    public String getCacheKey() {
        // Cutting at "&md5" drops that parameter and everything after it, so URLs differing only
        // in that tail share one cache entry.
        String key = super.getCacheKey();
        int index = key.indexOf("&md5");
        if (index > -1) {
            key = key.substring(0, index);
        }
        Logger.log("getCacheKey : %s", key);
        return key;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String parsed = HttpHeaderParser.parseCharset(response.headers);
        try {
            // The decoded body is only logged; parsing below still works on the raw bytes.
            String data = new String(response.data, parsed);
            Logger.log(" before parse network response data == \n" + data);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return super.parseNetworkResponse(response);
    }
}
