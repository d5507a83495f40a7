/*
 * Reads one answer of the app's API. Volley calls getUrl to build the address, which carries an
 * explicit version when apiVersion is not 1. It calls parseNetworkResponse off the main thread to
 * unwrap the envelope, and deliverError on delivery to handle the log-off case before the caller's
 * listener runs. toError is the single place that turns a non-success code into a typed exception,
 * so a new server code needs a case there.
 */
package com.naver.linewebtoon.common.network;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.common.network.model.ApiErrorCode;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import app.account.CountryHelper;
import app.request.WebtoonRequest;
import app.security.ApiUrlBuilder;
import logging.Logger;

/**
 * GET request to the app's API: reads the answer envelope {"message": {"code", "message", "result"}}
 * and hands "result" as the given class to the listener; other codes become errors (AuthException,
 * FavoriteLimitExceedException, ApiError) carried by a VolleyError, or UnavailableException (no such
 * episode) as the VolleyError itself.
 */
public class ApiRequest<T> extends WebtoonRequest<T> {
    /**
     * Compared as a string; a numeric JSON 200 also reads back as "200" through getAsString.
     */
    private static final String CODE_SUCCESS = "200";

    private final Class<T> clazz;
    /**
     * 1 keeps WebtoonRequest's URL unchanged; any other value makes getUrl build its own query
     * with that version.
     */
    private int apiVersion = 1;

    public ApiRequest(String url, Class<T> clazz, Response.Listener<T> listener) {
        this(url, clazz, listener, null);
    }

    public ApiRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, listener, errorListener);
    }

    public ApiRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        this.clazz = clazz;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    @Override
    protected Map<String, String> getParams() {
        // Returns an empty map, so no form parameters are sent.
        return new HashMap<>();
    }

    @Override
    public String getUrl() {
        // setApiVersion has to run before Volley reads the URL for the version to take effect.
        if (apiVersion == 1) {
            return super.getUrl();
        }
        // The same platform parameters as WebtoonRequest, with this request's API version.
        Uri.Builder builder = Uri.parse(getBaseUrl()).buildUpon();
        // For example, version 2 produces base?platform=APP_ANDROID&v=2&serviceZone=<country>,
        // which ApiUrlBuilder then finishes.
        builder.appendQueryParameter("platform", "APP_ANDROID");
        builder.appendQueryParameter("v", String.valueOf(apiVersion));
        builder.appendQueryParameter("serviceZone", CountryHelper.getCountryName());
        try {
            return ApiUrlBuilder.build(builder.build().toString());
        } catch (Exception e) {
            // A failure to build is only logged, and the URL becomes the empty string.
            Logger.error(e);
            return "";
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with UTF-8 when none is named. An
            // unknown charset name throws a RuntimeException, which the catch turns into a
            // ParseError.
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            Logger.log("api response == \n" + json);
            // A body that is not a JSON object, or has no "message" object, throws here and ends
            // as a ParseError.
            JsonObject message = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("message");
            // A missing "code" gives null, which never equals "200" and so goes to toError.
            String code = message.has("code") ? message.get("code").getAsString() : null;
            // A missing or JSON-null message gives null text, which the exception then carries as
            // its message.
            String text = message.has("message") && !message.get("message").isJsonNull() ? message.get("message").getAsString() : null;
            // For example, code "200" goes on to parse "result", while code "401" or a missing
            // code becomes an error answer.
            if (!CODE_SUCCESS.equals(code)) {
                Exception error = toError(code, text);
                // A VolleyError from toError is returned as it is; any other exception is wrapped,
                // so listeners find it through getCause().
                return Response.error(error instanceof VolleyError ? (VolleyError) error : new VolleyError(error));
            }
            JsonElement result = message.get("result");
            // A missing "result" reaches Gson as null and yields a null success value. Cache
            // headers come from the HTTP response.
            return Response.success(new Gson().fromJson(result, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            // Catching RuntimeException also covers the Gson mapping step, so a result that does
            // not fit clazz is reported as a ParseError, not as an exception on Volley's thread.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The WeChat log-off answer signs the member off here, on the main thread, before the
        // caller's listener sees the error.
        if (error.getCause() instanceof AuthException && ((AuthException) error.getCause()).isWxLogOffTips()) {
            // Only the flagged AuthException built for WX_LOG_OFF gets here; a plain NOT_LOGIN
            // AuthException passes straight to the listener.
            LoginManager.handleLogOff(true, error.getCause().getMessage());
        }
        super.deliverError(error);
    }

    private static Exception toError(String code, String text) {
        // ApiErrorCode turns the raw code into a constant; any code without a case of its own goes
        // to default and keeps the raw string in ApiError.
        switch (ApiErrorCode.findByCode(code)) {
            case NOT_LOGIN:
                return new AuthException(text);
            case WX_LOG_OFF:
                // The exception type is the same as for NOT_LOGIN; only the flag lets deliverError
                // tell a log-off apart from a plain missing login.
                AuthException authException = new AuthException(text);
                authException.setWxLogOffTips(true);
                return authException;
            case FAVORITE_LIMIT_EXCEED:
                return new FavoriteLimitExceedException(code, text);
            case NO_TITLE:
                return new ContentNotFoundException(text);
            case BLIND_TITLE:
                return new BlindContentException(text);
            case NO_EPISODE:
                // No such episode (of a fan translation: not translated into its language by its team).
                return new UnavailableException();
            default:
                return new ApiError(code, text);
        }
    }
}
