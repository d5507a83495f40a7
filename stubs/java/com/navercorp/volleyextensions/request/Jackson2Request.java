// Stand-in for the maker's volley-extensions library (com.navercorp.volleyextensions:volley-requests,
// not to be used here): a Volley request whose JSON answer is read with Jackson 2 into the given class.
package com.navercorp.volleyextensions.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class Jackson2Request<T> extends Request<T> {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Class<T> clazz;
    private final Response.Listener<T> listener;

    public Jackson2Request(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(MAPPER.readValue(response.data, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
