package app.request;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Sends params as a JSON body for non-GET methods and as query parameters for GET.
 */
public class GsonRequest<T extends CommentActionResult> extends WebtoonRequest<T> {

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
    }

    @Override
    protected String getBaseUrl() {
        String url = super.getBaseUrl();
        // Only GET moves params into the query string; other methods send them in the body through
        // getBody.
        if (getMethod() != Method.GET) {
            return url;
        }
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
                url = builder.build().toString();
            }
        } catch (Exception e) {
            // fall back to the URL without query parameters
        }
        return url;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Gson gson = new Gson();
        Map<String, String> map = getParams();
        String body = gson.toJson(map);
        // A null map or a GET request falls back to the parent body; otherwise the JSON is encoded
        // with the params encoding.
        return map == null || getMethod() == Method.GET ? super.getBody() : body.getBytes(Charset.forName(getParamsEncoding()));
    }
}
