package com.nhn.android.neoid.connection;

import android.text.TextUtils;
import android.util.Log;

import com.nhn.android.neoid.data.NeoIdDefine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class ResponseData {
	private final String TAG = NeoIdDefine.LOG_TAG + "ResponseData";

	// @formatter:off
	public enum ResponseDataStat {
		SUCCESS("SUCCESS"), BUSY("BUSY"), CANCEL("CANCEL"), URL_ERROR("URL_ERROR"), CONNECTION_TIMEOUT(
				"CONNECTION_TIMEOUT"), CONNECTION_FAIL("CONNECTION_FAIL"), EXCEPTION_FAIL("EXCEPTION_FAIL"), NO_PEER_CERTIFICATE(
						"NO_PEER_CERTIFICATE"), EXCEPTION_SSL_PEER_UNVERIFIED("EXCEPTION_SSL_PEER_UNVERIFIED"), EXCEPTION_SSL_PROTOCOL(
								"EXCEPTION_SSL_PROTOCOL"), EXCEPTION_SSL_KEY("EXCEPTION_SSL_KEY"), EXCEPTION_SSL_HANDSHAKE(
										"EXCEPTION_SSL_HANDSHAKE"), EXCEPTION_SSL("EXCEPTION_SSL"), FAIL("FAIL");
		private String stat;

		ResponseDataStat(String stat) {
			this.stat = stat;
		}

		public String getValue() {
			return stat;
		}
	}
	// @formatter:on

	public String mUrl;

	public ResponseDataStat mStat;
	public int mStatusCode;
	public String mContent;
	public List<String> mCookieList;
	public String mErrorDetail;
	public String mXmlEncoding;

	public ResponseData(String hostURL) {
		mUrl = hostURL;
		mStat = ResponseDataStat.SUCCESS;
		mStatusCode = -1;
		mContent = "";
		mCookieList = new ArrayList<String>();
		mErrorDetail = "";
		mXmlEncoding = "utf-8";
	}

	@Override
	public String toString() {

		return "Statuscode:" + mStatusCode + ", Content:" + mContent + ", Cookie:" + TextUtils.join("|", mCookieList)
				+ ", ErrorDetail:" + mErrorDetail;
	}

	public void setResultCode(ResponseDataStat stat, String errorDetail) {
		mStat = stat;
		mErrorDetail = errorDetail;
	}

	/**
	 * Reads the whole stream as text in 1024-char chunks. On a read failure it records
	 * EXCEPTION_FAIL and returns whatever was read so far, so the result may be partial.
	 */
	private String getContent(InputStream stream, String charSet) {
		BufferedReader br = null;
		char buf[] = new char[1024];

		// Fall back to the platform charset when the given one is unsupported
		try {
			br = new BufferedReader(new InputStreamReader(stream, charSet));
		} catch (UnsupportedEncodingException e1) {
			br = new BufferedReader(new InputStreamReader(stream));

		}

		StringBuilder sb = new StringBuilder(buf.length);
		int readSize = 0;
		try {
			while ((readSize = br.read(buf, 0, buf.length)) > 0) {
				sb.append(buf, 0, readSize);
			}
			br.close();
		} catch (IOException e) {
			// The reader is only closed on the success path.
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "getContentUnder()-IOException:" + e.getMessage());
		} catch (RuntimeException e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "getContentUnder()-RuntimeException:" + e.getMessage());
		}

		return sb.toString();
	}

	/**
	 * On an HTTP error status getInputStream throws, so the body is read from the error stream
	 * instead; the error stream may be null.
	 */
	private String getContentUpperSDK23(HttpURLConnection urlConnection, String charset) {
		try {
			InputStream stream = urlConnection.getInputStream();
			return getContent(stream, charset);
		} catch (IOException ex) {
			InputStream error = urlConnection.getErrorStream();
			if (error == null) {
				return "";
			}
			return getContent(error, charset);
		}
	}

	private String getContentUnderSDK23(InputStream stream, String charset) {
		return getContent(stream, charset);
	}

	/**
	 * Returns the charset value of the last Content-Type token holding "charset", e.g.
	 * "text/html;charset=euc-kr" gives "euc-kr". Values of two characters or fewer are ignored and
	 * the default is kept.
	 */
	private String getEncodingFromResponseUnderSDK23(HttpResponse res) {
		String charSet = NeoIdDefine.DEFAULT_RESPONSE_CHARSET;
		Header[] contentTypeHeaders = res.getHeaders("Content-Type");

		try {
			for (Header header : contentTypeHeaders) {
				String[] split = header.getValue().split(";");
				// Example Expect Format "Content-Type:
				// text/html;charset=ks_c_5601-1987"
				if (split == null) {
					continue;
				}

				for (String token : split) {
					if (token.contains("charset")) {
						String[] contentTypeToken = token.split("=");
						// A token like "charset" with no "=" makes index 1 throw; the catch below
						// then keeps the charset found so far.
						if (contentTypeToken != null && contentTypeToken[1].length() > 2) {
							charSet = contentTypeToken[1];
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return charSet;
	}

	/**
	 * Same parsing as the older-response variant, without the exception guard.
	 */
	private String getEncodingFromResponseUpperSDK23(Map<String, List<String>> headerFields) {
		String charSet = NeoIdDefine.DEFAULT_RESPONSE_CHARSET;

		// Looked up by this exact key, so a header map stored under a different case is not
		// matched.
		List<String> contentTypeVal = headerFields.get("Content-Type");
		if (contentTypeVal != null && !contentTypeVal.isEmpty()) {
			for (String value : contentTypeVal) {
				// Example Expect Format "Content-Type:
				// text/html;charset=ks_c_5601-1987"
				String[] split = value.split(";");
				if (split == null) {
					continue;
				}
				for (String token : split) {
					if (token.contains("charset")) {
						String[] contentTypeToken = token.split("=");
						if (contentTypeToken != null && contentTypeToken[1].length() > 2) {
							charSet = contentTypeToken[1];
						}
					}
				}
			}
		}
		return charSet;
	}

	/**
	 * Fills this object from a URL connection. A given cookie list replaces the default empty one,
	 * even when the connection is null.
	 */
	public void setResponseDataUpperSDK23(HttpURLConnection httpUrlConnection, List<String> cookieList) {

		if (cookieList != null) {
			mCookieList = cookieList;
		}

		if (httpUrlConnection == null) {
			Log.e(TAG, "error : httpURLConnection is null !!");
			setResultCode(ResponseDataStat.FAIL, "setResponseDataUpperSDK23() - httpURLConnection is null");
			return;
		}
		try {
			mXmlEncoding = getEncodingFromResponseUpperSDK23(httpUrlConnection.getHeaderFields());

			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.d(TAG, "http-response charset : " + mXmlEncoding);
				Log.d(TAG, "http-response charset : " + mXmlEncoding);
				Log.d(TAG, "http-response charset : " + mXmlEncoding);
			}

			// The body is read before the status code is fetched; a read failure still leaves the
			// status code filled in.
			mContent = getContentUpperSDK23(httpUrlConnection, mXmlEncoding);

			mStatusCode = httpUrlConnection.getResponseCode();

			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.d(TAG, "headers:" + httpUrlConnection.getHeaderFields().toString());
				Log.d(TAG, "status:" + httpUrlConnection.getResponseMessage());
			}

		} catch (IllegalStateException e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "setResponseDataUpperSDK23()-IllegalStateException:" + e.getMessage());
		} catch (Exception e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "setResponseDataUpperSDK23()-Exception:" + e.getMessage());
		}
	}

	/**
	 * Fills this object from an HTTP client response. The charset is parsed from the headers after
	 * the entity stream is opened, then the stream is decoded with it.
	 */
	public void setResponseDataUnderSDK23(HttpResponse httpResponse, List<String> cookieList) {
		if (cookieList != null) {
			mCookieList = cookieList;
		}
		if (httpResponse == null) {
			Log.e(TAG, "error : httpResponse is null !!");
			setResultCode(ResponseDataStat.FAIL, "setResponseDataUnderSDK23() - httpResponse is null");
			return;
		}
		try {
			InputStream inputStream = httpResponse.getEntity().getContent();
			mXmlEncoding = getEncodingFromResponseUnderSDK23(httpResponse);

			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.d(TAG, "http-response charset : " + mXmlEncoding);
			}

			mContent = getContentUnderSDK23(inputStream, mXmlEncoding);
			mStatusCode = httpResponse.getStatusLine().getStatusCode();

			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.d(TAG, "headers:" + httpResponse.getAllHeaders().toString());
				Log.d(TAG, "status:" + httpResponse.getStatusLine().toString());
			}
		} catch (IllegalStateException e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "setResponseDataUnderSDK23()-IllegalStateException:" + e.getMessage());
		} catch (Exception e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "setResponseDataUnderSDK23()-Exception:" + e.getMessage());
		}
	}
}
