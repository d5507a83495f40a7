package com.nhn.android.navernotice;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import logging.Logger;

/**
 * Runs HTTP requests one at a time on its own HandlerThread. Listener callbacks are made on that
 * worker thread, not on the caller's thread.
 */
public class NoticeRequestThread {

    private HandlerThread thread;
    private Handler handler;

    String threadName;
    private String userAgent;
    private String referer;
    private String cookie;
    NoticeRequestCallback listener;
    int priority;

    /**
     * The stream given to onSuccess is closed as soon as onSuccess returns, so it must be read
     * inside the callback.
     */
    public interface NoticeRequestCallback {

        void onSuccess(String key, InputStream inputStream);

        void onFailure(String url);

    }

    public NoticeRequestThread(NoticeRequestCallback noticeRequestCallback, String threadName) {
        this(-1, noticeRequestCallback, threadName);
    }

    /**
     * A priority of -1 leaves the thread at its default priority. Any other value is applied
     * before the thread starts.
     */
    public NoticeRequestThread(int priority, NoticeRequestCallback noticeRequestCallback, String threadName) {
        this.priority = priority;
        listener = noticeRequestCallback;
        this.threadName = threadName;
        startThread();
    }

    public void stop() {
        thread.quitSafely();
    }

    /**
     * Message what 0 means GET with a String url. Any other what is handled as POST and expects a
     * String[] of {url, body}.
     */
    public void enqueueGet(String url) {
        Message.obtain(handler, 0, url).sendToTarget();
    }

    /**
     * The response code is not passed on; the listener only receives the url.
     */
    private void notifyFailure(String url, int responseCode) {
        if (listener != null) {
            listener.onFailure(url);
        }
    }

    private void notifySuccess(String url, InputStream in) {
        if (listener != null) {
            listener.onSuccess(url, in);
        }
    }

    private HttpURLConnection openConnection2(String url) {
        HttpURLConnection connection = null;
        boolean returned = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDefaultUseCaches(false);
            connection.setUseCaches(false);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (referer != null) {
                connection.setRequestProperty("Referer", referer);
            }
            returned = true;
            return connection;
        } catch (MalformedURLException e) {
            Logger.error("HttpSender", e.getMessage(), e);
            return null;
        } catch (IOException e) {
            Logger.error("HttpSender", e.getMessage(), e);
            return null;
        } finally {
            // the connection is disconnected only if it is not returned to the caller
            if (connection != null && !returned) {
                connection.disconnect();
            }
        }
    }

    /**
     * Only 200 counts as success. Every other code, including other 2xx codes, goes to onFailure.
     */
    private void dispatchResponse(String url, int responseCode, InputStream inputStream) {
        if (responseCode == HttpURLConnection.HTTP_OK) {
            notifySuccess(url, inputStream);
        } else {
            notifyFailure(url, responseCode);
        }
    }

    private void setHeaders(HttpURLConnection conn) {
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (!TextUtils.isEmpty(cookie)) {
            conn.setRequestProperty("Cookie", cookie);
        }
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    private void startThread() {
        thread = new HandlerThread(threadName);
        if (priority != -1) {
            thread.setPriority(priority);
        }
        thread.start();
        // The handler is bound to the worker looper, so queued requests are processed strictly in
        // order.
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 0) {
                    requestGet((String) message.obj);
                } else {
                    String params[] = (String[]) message.obj;
                    requestPost(params[0], params[1]);
                }
            }

        };
    }

    /**
     * Closing the buffered wrapper also closes the connection's output stream.
     */
    private void writeBody(OutputStream output, byte content[])
        throws IOException {
        OutputStream os = new BufferedOutputStream(output);
        os.write(content, 0, content.length);
        os.flush();
        os.close();
    }

    /**
     * A null url is dropped without any callback.
     */
    void requestGet(String url) {
        if (url == null) {
            return;
        }
        HttpURLConnection conn = openConnection2(url);
        if (conn == null) {
            if (listener != null) {
                listener.onFailure(url);
            }
            return;
        }
        InputStream inputStream = null;
        try {
            inputStream = conn.getInputStream();
            int responseCode = conn.getResponseCode();
            dispatchResponse(url, responseCode, inputStream);
        } catch (IOException e) {
            Logger.error("HttpSender", e.getMessage(), e);
            if (listener != null) {
                listener.onFailure(url);
            }
            return;
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            conn.disconnect();
        }
    }

    void requestPost(String url, String body) {
        if (url == null) {
            return;
        }
        HttpURLConnection conn = openConnection2(url);
        if (conn == null) {
            if (listener != null) {
                listener.onFailure(url);
            }
            return;
        }
        InputStream in = null;
        try {
            setHeaders(conn);
            conn.setDoOutput(true);
            // With a null body, no content is written and no length is set.
            if (body != null) {
                // The fixed length is the UTF-8 byte count, not the character count. For example,
                // "é" is 1 character but 2 bytes.
                byte content[] = body.getBytes("UTF-8");
                conn.setFixedLengthStreamingMode(content.length);
                writeBody(conn.getOutputStream(), content);
            }
            in = conn.getInputStream();
            int responseCode = conn.getResponseCode();
            dispatchResponse(url, responseCode, in);
        } catch (IOException e) {
            Logger.error("HttpSender", e.getMessage(), e);
            if (listener != null) {
                listener.onFailure(url);
            }
            return;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            conn.disconnect();
        }
    }

}
