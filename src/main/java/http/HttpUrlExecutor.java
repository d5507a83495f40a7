package http;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Set;

/**
 * HttpUrlExecutor: implemented on the basis of java.net.URLConnection.
 */
public final class HttpUrlExecutor implements HttpExecutor {

    @Override
    public final HttpResponse2 execute(HttpRequest request)
            throws IOException {
        String url = request.getUrl();
        Bundle params = request.getParams();
        // Query parameters are appended only when there are some and the URL is not empty.
        if (params != null && params.size() != 0 && !TextUtils.isEmpty(url)) {

            Uri uri = Uri.parse(url);
            // add uri parameters.
            if (!params.isEmpty()) {
                Uri.Builder builder = uri.buildUpon();
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    Object value = params.get(key);
                    // Values are written through String.valueOf, so a null value becomes the text
                    // "null".
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
                uri = builder.build();
            }

            if (uri != null) {
                url = uri.toString();
            }
        }
        URL cUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) cUrl.openConnection();
        try {
            // setting the request method.
            conn.setRequestMethod("POST");
            // setting the keep alive header value.
            conn.setRequestProperty("Connection", "Keep-Alive");
            // setting the character set.
            conn.setRequestProperty("Charset", "UTF-8");

            Bundle httpHeader = new Bundle();
            // setting to application/x-www-form-urlencoded
            httpHeader.putString("Content-Type", "application/x-www-form-urlencoded");

            // set the header.
            addHeaders(conn, httpHeader);

            // setting the output input data stream.
            conn.setDoInput(true);
            // Output has to be on before connect(), or getOutputStream() fails.
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // set the read timeout. default:60 seconds
            conn.setReadTimeout(request.getReadTimeout());
            conn.setConnectTimeout(request.getConnectTimeout());

            // connection.
            conn.connect();

            // writing to the http body.
            OutputStream os = conn.getOutputStream();
            writeBody(os, request);
            // Asking for the response code sends the body written above and waits for the reply.
            int code = conn.getResponseCode();
            InputStream responseInput;
            // Codes other than 200 read the error stream, which can be null when the server sends
            // no body.
            if (code == HttpURLConnection.HTTP_OK) {
                responseInput = conn.getInputStream();
            } else {
                responseInput = conn.getErrorStream();
                if (responseInput == null) {
                    responseInput = new ByteArrayInputStream(new byte[0]);
                }
            }

            // The stream is returned unread; the connection stays open so getBody() can read it.
            return new HttpResponseImpl(code, responseInput);
        } catch (Exception e) {
            if (conn != null) {
                conn.disconnect();
            }
            // rethrown as an IOException keeping the original cause
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException(e);
        }
    }

    // writing to the http body.
    private static void writeBody(OutputStream os, HttpRequest request) {
        Bundle bodyBundle = request.getBody();
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        // Bundle key order is not fixed, so the order of body fields can change from call to call.
        for (String key : bodyBundle.keySet()) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append("&");
            }
            String value = String.valueOf(bodyBundle.get(key));
            try {
                builder.append(URLEncoder.encode(key, "UTF-8"));
                builder.append("=");
                builder.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        try {
            DataOutputStream out = new DataOutputStream(os);
            // The body is sent as UTF-8 bytes of the form-encoded string; closing the stream ends
            // the body.
            out.write(builder.toString().getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void addHeaders(HttpURLConnection connection, Bundle httpHeader) {
        Set<String> keys = httpHeader.keySet();
        for (String key : keys) {
            Object value = httpHeader.get(key);
            connection.addRequestProperty(key, String.valueOf(value));
        }
    }

    // throws any Throwable without it having to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
