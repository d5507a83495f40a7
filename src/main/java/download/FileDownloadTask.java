package download;

import android.os.AsyncTask;

import com.squareup.okhttp.OkUrlFactory;

import app.security.HttpClientHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.Logger;

/**
 * Base task that streams an HTTP GET into a subclass-supplied stream and reports success as a
 * Boolean.
 */
public abstract class FileDownloadTask<Params, Progress> extends AsyncTask<Params, Progress, Boolean> {

	protected Boolean download(Params... params) {
		// params[0] is used both as the request URL and as the argument to createOutputStream.
		String savePath = (String) params[0];
		OkUrlFactory urlFactory = HttpClientHolder.getFactory();
		final HttpURLConnection connection;
		try {
			connection = urlFactory.open(new URL(savePath));
			connection.setRequestMethod("GET");
			connection.setRequestProperty("Referer", "https://m.comics.example/");
			connection.connect();
		} catch (Exception e) {
			Logger.error(e, e.getMessage());
			return false;
		}
		InputStream inputStream = null;
		OutputStream outputStream = createOutputStream(savePath);
		try {
			inputStream = connection.getInputStream();
			byte[] buffer = new byte[1024];
			int readLength;
			// A read of 0 also ends the loop, not only -1.
			while ((readLength = inputStream.read(buffer)) > 0) {
				// On cancel it returns false without closing the output stream; only the input
				// stream is closed in finally.
				if (isCancelled()) {
					return false;
				}
				outputStream.write(buffer, 0, readLength);
			}
			// The output is closed only on the success path; the error paths below leave it to the
			// subclass.
			outputStream.close();
			return true;
		} catch (Exception e) {
			Logger.error(e, e.getMessage());
		} catch (OutOfMemoryError e) {
			Logger.error(e, "OutOfMemoryError at %s", savePath);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					Logger.error(e, e.getMessage());
				}
			}
		}
		return false;
	}

	protected abstract OutputStream createOutputStream(String savePath);

}
