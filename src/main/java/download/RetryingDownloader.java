package download;

import com.naver.linewebtoon.common.network.StorageException;
import com.naver.linewebtoon.common.util.DownloadFileOutputStream;
import com.squareup.okhttp.OkUrlFactory;

import app.security.HttpClientHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import logging.Logger;

/**
 * Downloads a URL into a file or a given stream, retrying on socket timeouts.
 */
public class RetryingDownloader {

    private OkUrlFactory urlFactory = HttpClientHolder.getFactory();

    private String url;

    private OutputStream output;

    private File file;

    /**
     * An open failure is only printed, leaving output as before. On a retry it still points at the
     * closed stream, so the next write fails.
     */
    private void openOutput() {
        try {
            output = new BufferedOutputStream(new DownloadFileOutputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static RetryingDownloader forUrl(String url) {
        RetryingDownloader retryingDownloader = new RetryingDownloader();
        retryingDownloader.url = url;
        return retryingDownloader;
    }

    private int retryCount;

    /**
     * The first call uses the caller's read timeout. Retry n uses n*3000 ms, so 3000 then 6000.
     */
    public void download(int readTimeout) throws IOException, StorageException {
        HttpURLConnection connection;
        InputStream inputStream = null;
        try {
            URL usingUrl = new URL(url);
            connection = urlFactory.open(usingUrl);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Referer", "https://m.comics.example/");
            // 连接超时时间固定120秒
            connection.setConnectTimeout(120000);
            // 读取超时时间由调用方传入
            connection.setReadTimeout(readTimeout);
            connection.connect();
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int readLength;
            while ((readLength = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, readLength);
            }
        } catch (SocketTimeoutException e) {
            try {
                if (output != null) {
                    try {
                        output.flush();
                        output.close();
                    } catch (IOException e1) {
                        Logger.error(e1);
                    }
                }
            } catch (Exception e1) {
                Logger.error(e1);
            }
            // 一共最多尝试3次
            if (retryCount < 2) {
                openOutput();
                retryCount++;
                download(retryCount * 3000);
            } else {
                throw e;
            }
        } catch (ProtocolException e) {
            // 协议异常直接忽略，不重试
        } catch (IOException e) {
            String errorMessage = e.getMessage();
            // A no-space error is reported as StorageException so callers can tell full storage
            // apart from network failure.
            if (errorMessage != null && errorMessage.contains("ENOSPC")) {
                throw new StorageException(errorMessage);
            }
            throw e;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    Logger.error(e1);
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
        }

    }

    /**
     * Opens the file immediately and resets the retry count; call it before download.
     */
    public RetryingDownloader setFile(File file) {
        this.file = file;
        this.retryCount = 0;
        openOutput();
        return this;
    }

    /**
     * A caller-supplied stream is closed by download, and retries replace it with the file from
     * setFile.
     */
    public RetryingDownloader setOutput(OutputStream output) {
        this.retryCount = 0;
        this.output = output;
        return this;
    }
}
