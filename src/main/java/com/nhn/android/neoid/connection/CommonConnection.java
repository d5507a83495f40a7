package com.nhn.android.neoid.connection;

import static com.nhn.android.neoid.data.NeoIdDefine.DEVELOPER_VERSION;
import static com.nhn.android.neoid.data.NeoIdDefine.TIMEOUT;
import static com.nhn.android.neoid.data.NeoIdDefine.URL_ENCODING_CHARSET;
import static com.nhn.android.neoid.data.NeoIdDefine.USE_COOKIE_AUTH;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.util.CookieUtil;
import com.nhn.android.neoid.util.DeviceAppInfo;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Static HTTP helper that runs one shared request at a time per transport: mHttpClient for the
 * Apache client path and mHttpURLConnection for the HttpURLConnection path. A non-null shared
 * field means that path is busy, and new shared-mode requests get BUSY until it is cleared.
 */
public class CommonConnection {
	private final static String TAG = "NeoIdSDK|CommonConnection";
	private static final String DEFAULT_HTTP_METHOD = "GET";

	/**
	 * Set by the cancel methods and reset to false when a request starts. A request that sees it
	 * set after its transport closes returns a fresh CANCEL result instead of its own response.
	 */
	protected static boolean mCancel = false;
	protected static DefaultHttpClient mHttpClient = null;
	protected static HttpURLConnection mHttpURLConnection = null;

	
	/**
	 * Marks the request cancelled and shuts down the shared Apache client, so a blocking execute
	 * fails and the running request can see mCancel. Clients made in new-client mode are not
	 * touched.
	 */
	public static void cancelUnderSDK23() {
		mCancel = true;

		if (mHttpClient != null) {
			Log.e(TAG, "httpclient operation canceled (shutdown)");
			mHttpClient.getConnectionManager().shutdown();
			// Clearing the field here lets a new shared-mode request start before the cancelled
			// one has finished its own cleanup.
			mHttpClient = null;
		}
	}

	/**
	 * Disconnects the shared connection so a blocked read fails, then clears the field.
	 * Connections made in new-client mode are not touched.
	 */
	public static void cancelUpperSDK23() {
		mCancel = true;

		if (mHttpURLConnection != null) {
			Log.e(TAG, "httpUrlConnection operation canceled (shutdown)");
			mHttpURLConnection.disconnect();
			mHttpURLConnection = null;
		}
	}

	/**
	 * cookie header의 name부분(key)을 대소문자를 구분하지 않고 검색해서 반환한다.
	 * @return cookie header의 name
	 */
	private static String getCookieKeyName(Map<String, String> headers) {
		if (headers != null) {
			for (String key : headers.keySet()) {
				if ("cookie".equalsIgnoreCase(key)) {
					return key; //cookie key name
				}
			}
		}
		return null;
	}
	
	public static DefaultHttpClient getDefaultHttpClient(Context context) {
		String userAgent = DeviceAppInfo.getUserAgent(context);
		return getDefaultHttpClient(userAgent);
	}

	public static HttpURLConnection getDefaultHttpConnection(String httpMethod, String strRequestUrl, Context context, Map<String, String> headers,
			Map<String, String> parameters) throws IOException {
		String userAgent = DeviceAppInfo.getUserAgent(context);
		return getDefaultHttpConnection(httpMethod, strRequestUrl, userAgent, headers, parameters);
	}

	/**
	 * True only if a Cookie header, matched ignoring case, has a value containing the session
	 * cookie name followed by "=", for example "a=1; <name>=x". Null and empty values are skipped.
	 */
	private static boolean isExistNeoSesCookieHeaderUnderSDK23(Header[] headers) {
		String header_name;
		String header_value;
		if (headers != null) {
			for (Header header : headers) {
				header_name = header.getName();
				header_value = header.getValue();
				if (header_name.equalsIgnoreCase("cookie")) {
					if (TextUtils.isEmpty(header_value)) {
						continue;
					}
					if (header_value.contains(NeoIdDefine.SESSION_COOKIE_NAME + "=")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * The lookup uses the exact key "cookie". List.contains tests whole elements, so this is true
	 * only when some element equals exactly the session cookie name plus "=", with nothing after
	 * it.
	 */
	private static boolean isExistNeoSesCookieHeaderUpperSDK23(Map<String, List<String>> headers) {
		List<String> header_values;
		if (headers != null) {
			header_values = headers.get("cookie");
			if (header_values != null && header_values.isEmpty() == false) {
				if (header_values.contains(NeoIdDefine.SESSION_COOKIE_NAME + "=")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True only when a cookie key exists ignoring case and its value is non-empty. A
	 * caller-supplied empty Cookie therefore still lets stored cookies be added.
	 */
	private static boolean isExistCookieHeader(Map<String, String> headers) {
		String key = getCookieKeyName(headers);
		if (TextUtils.isEmpty(key)) {
			return false;
		}
		String value = headers.get(key);
		if (TextUtils.isEmpty(value)) {
			return false;
		}

		return true;
	}

	public static ResponseData request(Context context, String strRequestUrl, String cookies, String userAgent) {
		Map<String, String> headers = new HashMap<String, String>();
		// A null or empty cookie string adds no Cookie header, so stored cookies and the session
		// token can fill it in.
		if (cookies != null && cookies.length() > 0) {
			headers.put("Cookie", cookies);
		}
		return requestUpperSDK23(context, strRequestUrl, userAgent, null, headers, false, CommonConnection.DEFAULT_HTTP_METHOD);
	}

	public static ResponseData request(Context context, String strRequestUrl, String userAgent, Map<String, String> headers) {
		return requestUpperSDK23(context, strRequestUrl, userAgent, null, headers, false, CommonConnection.DEFAULT_HTTP_METHOD);
	}

	@SuppressWarnings("deprecation")
	private static HttpResponse requestGet(DefaultHttpClient newClient, String strRequestUrl, Map<String, String> headers, boolean isNewClientMode)
			throws IOException {
		HttpResponse response;
		HttpGet httpGet = new HttpGet(strRequestUrl);

		if (headers != null) {
			for (String key : headers.keySet()) {
				if (TextUtils.isEmpty(key) == false && TextUtils.isEmpty(headers.get(key)) == false) {
					httpGet.removeHeaders(key);
					httpGet.setHeader(key, headers.get(key));
					if (DEVELOPER_VERSION) {
						Log.d(TAG, "[" + "GET Method" + "] header:key=" + key + ",value=" + headers.get(key));
					}
				}
			}
		}
		// The stored-cookie lookup is skipped when the caller passed a Cookie. Then, if no Cookie
		// header carries the session cookie, the session token is appended to the existing Cookie
		// header value.
		if (USE_COOKIE_AUTH) {
			String cookie;
			if (isExistCookieHeader(headers) == false) {
				cookie = CookieUtil.getCookie(strRequestUrl);
				if (!TextUtils.isEmpty(cookie)) {
					httpGet.setHeader("Cookie", cookie);
				}
			}
			if (isExistNeoSesCookieHeaderUnderSDK23(httpGet.getAllHeaders()) == false) {
				cookie = NeoIdSdkManager.getToken();
				if (!TextUtils.isEmpty(cookie)) {
					Header cookieHeader = httpGet.getFirstHeader("Cookie");
					String sesCookie = NeoIdDefine.SESSION_COOKIE_NAME + "=" + cookie;
					if (cookieHeader != null && !TextUtils.isEmpty(cookieHeader.getValue())) {
						sesCookie = cookieHeader.getValue() + ";" + sesCookie;
					}
					httpGet.setHeader("Cookie", sesCookie);
				}
			}
		}

		// In shared mode this uses mHttpClient, which fails if a cancel already nulled it. The
		// exception is reported by the caller's catch.
		if (isNewClientMode) {
			response = newClient.execute(httpGet);
		} else {
			response = mHttpClient.execute(httpGet);
		}

		return response;
	}

	@SuppressWarnings("deprecation")
	private static HttpResponse requestPost(DefaultHttpClient newClient, String strRequestUrl, Map<String, String> parameters, Map<String, String> headers,
			boolean isNewClientMode) throws IOException {

		HttpPost httpPost = new HttpPost(strRequestUrl);

		// Only pairs with a non-empty key and value are sent. If none remain, no entity is set and
		// the POST has no body.
		if (parameters != null) {
			List<NameValuePair> pairList = new ArrayList<NameValuePair>();

			for (String key : parameters.keySet()) {
				if (TextUtils.isEmpty(key) == false && TextUtils.isEmpty(parameters.get(key)) == false) {
					pairList.add(new BasicNameValuePair(key, parameters.get(key)));
					if (DEVELOPER_VERSION) {
						Log.d(TAG, "[" + "POST" + "] parameter:key=" + key + ",value=" + parameters.get(key));
					}
				}
			}
			if (pairList.size() > 0) {
				httpPost.setEntity(new UrlEncodedFormEntity(pairList, URL_ENCODING_CHARSET));
			}
		}
		if (headers != null) {
			for (String key : headers.keySet()) {
				if (TextUtils.isEmpty(key) == false && TextUtils.isEmpty(headers.get(key)) == false) {
					httpPost.removeHeaders(key);
					httpPost.setHeader(key, headers.get(key));
					if (DEVELOPER_VERSION) {
						Log.d(TAG, "[" + "POST" + "] header:key=" + key + ",value=" + headers.get(key));
					}
				}
			}
		}
		// Same cookie rules as requestGet: a missing session cookie appends the session token to
		// the Cookie header.
		if (USE_COOKIE_AUTH) {
			String cookie;
			if (isExistCookieHeader(headers) == false) {
				cookie = CookieUtil.getCookie(strRequestUrl);
				if (!TextUtils.isEmpty(cookie)) {
					httpPost.setHeader("Cookie", cookie);
				}
			}
			if (isExistNeoSesCookieHeaderUnderSDK23(httpPost.getAllHeaders()) == false) {
				cookie = NeoIdSdkManager.getToken();
				if (!TextUtils.isEmpty(cookie)) {
					Header cookieHeader = httpPost.getFirstHeader("Cookie");
					String sesCookie = NeoIdDefine.SESSION_COOKIE_NAME + "=" + cookie;
					if (cookieHeader != null && !TextUtils.isEmpty(cookieHeader.getValue())) {
						sesCookie = cookieHeader.getValue() + ";" + sesCookie;
					}
					httpPost.setHeader("Cookie", sesCookie);
				}
			}
		}

		HttpResponse response;
		if (isNewClientMode) {
			response = newClient.execute(httpPost);
		} else {
			response = mHttpClient.execute(httpPost);
		}
		return response;
	}

	@SuppressWarnings("deprecation")
	public static ResponseData requestUnderSDK23(Context context, String strRequestUrl, String userAgent, Map<String, String> parameters, Map<String, String> headers,
			boolean useNewClientMode, String httpMethod) {
		ResponseData responseData = new ResponseData(strRequestUrl);
		DefaultHttpClient newClient = null;
		DefaultHttpClient sharedClient = null;
		HttpResponse response = null;
		List<String> responseCookieData = new ArrayList<String>();

		// Checking busy and creating the shared client in one block stops two threads from both
		// taking the shared path. The request itself runs outside the lock so cancel can reach it.
		synchronized (CommonConnection.class) {

			if (useNewClientMode == false) {
				if (mHttpClient != null) {
					responseData.setResultCode(ResponseData.ResponseDataStat.BUSY, "HttpClient already in use.");
					return responseData;
				}
			}

			if (DEVELOPER_VERSION) {
				Log.d(TAG, "request url : " + strRequestUrl);
			}

			if (strRequestUrl == null || strRequestUrl.length() == 0) {
				responseData.setResultCode(ResponseData.ResponseDataStat.URL_ERROR, "strRequestUrl is null");
				return responseData;
			}

			if (useNewClientMode) {
				if (!TextUtils.isEmpty(userAgent))
					newClient = getDefaultHttpClient(userAgent);
				else {
					newClient = getDefaultHttpClient(context);
				}
			} else {
				if (!TextUtils.isEmpty(userAgent))
					mHttpClient = getDefaultHttpClient(userAgent);
				else {
					mHttpClient = getDefaultHttpClient(context);
				}
			}
			if (useNewClientMode == false)
				sharedClient = mHttpClient;
			// Reset only after a client is in place, so a cancel from an earlier request does not
			// cancel this one.
			mCancel = false;
		} // end of sync

		try {
			if (httpMethod == null) {
				httpMethod = DEFAULT_HTTP_METHOD;
			}
			if (httpMethod.equalsIgnoreCase("POST")) {
				response = requestPost(newClient, strRequestUrl, parameters, headers, useNewClientMode);

			} else if (httpMethod.equalsIgnoreCase("GET")) {
				response = requestGet(newClient, strRequestUrl, headers, useNewClientMode);
			}

		} catch (ConnectTimeoutException e) {
			responseData.setResultCode(ResponseData.ResponseDataStat.CONNECTION_TIMEOUT, e.getMessage());
			e.printStackTrace();
		} catch (SSLPeerUnverifiedException e) {
			responseData.setResultCode(ResponseData.ResponseDataStat.NO_PEER_CERTIFICATE, e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			responseData.setResultCode(ResponseData.ResponseDataStat.CONNECTION_FAIL, e.getMessage());
			e.printStackTrace();
		}

		if (response != null) {
			try {
				responseCookieData = CookieUtil.getCookieUnderSDK23(response);
				responseData.setResponseDataUnderSDK23(response, responseCookieData);

			} catch (Exception e) {
				responseData.setResultCode(ResponseData.ResponseDataStat.FAIL, "setResponseData() on request() failed :" + e.getMessage());
				e.printStackTrace();
			}
		}

		try {
			if (useNewClientMode) {
				newClient.getConnectionManager().shutdown();
			} else {
				sharedClient.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (useNewClientMode == false) {
				synchronized (CommonConnection.class) {
					if (mHttpClient == sharedClient)
						mHttpClient = null;
				}
			}
		}

		// The cancel check comes after shutdown, so a cancelled request still frees its client but
		// returns CANCEL. Cookies are not saved in that case.
		if (mCancel) {
			ResponseData cancelResponse = new ResponseData(strRequestUrl);
			cancelResponse.setResultCode(ResponseData.ResponseDataStat.CANCEL, "User cancel");
			return cancelResponse;
		}

		// Cookies are saved even after a failed request. In that case responseCookieData is still
		// the empty list it started with.
		if (USE_COOKIE_AUTH) {
			try {
				CookieUtil.setCookie(strRequestUrl, responseCookieData);
			} catch (InterruptedException e) {
				responseData.setResultCode(ResponseData.ResponseDataStat.FAIL, "setCookie() failed :" + e.getMessage());
				e.printStackTrace();
			}
		}
		return responseData;
	}

	
	public static ResponseData requestUpperSDK23(Context context, String strRequestUrl, String userAgent, Map<String, String> parameters,
			Map<String, String> headers, boolean useNewClientMode, String http_method) {
		ResponseData responseData = new ResponseData(strRequestUrl);
		HttpURLConnection newConnection = null;
		HttpURLConnection sharedConnection = null;
		HttpURLConnection connection = null;
		List<String> responseCookieData = new ArrayList<String>();
		synchronized (CommonConnection.class) {

			if (useNewClientMode == false) {
				if (mHttpURLConnection != null) {
					responseData.setResultCode(ResponseData.ResponseDataStat.BUSY, "HttpURLConnection already in use.");
					return responseData;
				}
			}

			if (DEVELOPER_VERSION) {
				Log.d(TAG, "request url : " + strRequestUrl);
			}

			if (strRequestUrl == null || strRequestUrl.length() == 0) {
				responseData.setResultCode(ResponseData.ResponseDataStat.URL_ERROR, "strRequestUrl is null");
				return responseData;
			}

			try {

				if (useNewClientMode) {
					if (!TextUtils.isEmpty(userAgent)) {
						newConnection = getDefaultHttpConnection(http_method, strRequestUrl, userAgent, headers, parameters);
					} else {
						newConnection = getDefaultHttpConnection(http_method, strRequestUrl, context, headers, parameters);
					}
				} else {
					if (!TextUtils.isEmpty(userAgent)) {
						mHttpURLConnection = getDefaultHttpConnection(http_method, strRequestUrl, userAgent, headers, parameters);
					} else {
						mHttpURLConnection = getDefaultHttpConnection(http_method, strRequestUrl, context, headers, parameters);
					}
				}

			} catch (IOException e) {
				responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, e.getMessage());
				e.printStackTrace();
				return responseData;
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

			sharedConnection = mHttpURLConnection;
			// Reset only after the connection is made, so a cancel from an earlier request does
			// not affect this one.
			mCancel = false;
		} // end of sync

		try {
			if (useNewClientMode) {
				connection = newConnection;
				// getResponseCode sends the request and reads the status, so the response headers
				// are only available after this call.
				connection.getResponseCode();//http connect
				Map<String, List<String>> responseHeaders = connection.getHeaderFields();
				responseCookieData = CookieUtil.getCookieUpperSDK23(responseHeaders);
				responseData.setResponseDataUpperSDK23(connection, responseCookieData);
			} else {
				connection = sharedConnection;
				connection.getResponseCode();//http connect
				Map<String, List<String>> responseHeaders = connection.getHeaderFields();
				responseCookieData = CookieUtil.getCookieUpperSDK23(responseHeaders);
				responseData.setResponseDataUpperSDK23(connection, responseCookieData);
			}

		} catch (javax.net.ssl.SSLPeerUnverifiedException e) {
			responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_SSL_PEER_UNVERIFIED, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		} catch (javax.net.ssl.SSLProtocolException e) {
			responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_SSL_PROTOCOL, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		} catch (javax.net.ssl.SSLKeyException e) {
			responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_SSL_KEY, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		} catch (javax.net.ssl.SSLHandshakeException e) {
			responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_SSL_HANDSHAKE, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		} catch (javax.net.ssl.SSLException e) {
			responseData.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_SSL, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			responseData.setResultCode(ResponseData.ResponseDataStat.CONNECTION_FAIL, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		}

		// In shared mode the shared field is cleared only while it still holds this request's
		// connection.
		if (useNewClientMode) {
			connection.disconnect();
		} else {
			connection.disconnect();
			synchronized (CommonConnection.class) {
				if (mHttpURLConnection == connection)
					mHttpURLConnection = null;
			}
		}

		if (mCancel) {
			ResponseData cancelResponse = new ResponseData(strRequestUrl);
			cancelResponse.setResultCode(ResponseData.ResponseDataStat.CANCEL, "User cancel");
			return cancelResponse;
		}

		if (USE_COOKIE_AUTH) {
			try {
				CookieUtil.setCookie(strRequestUrl, responseCookieData);
			} catch (InterruptedException e) {
				responseData.setResultCode(ResponseData.ResponseDataStat.FAIL, "setCookie() failed :" + e.getMessage());
				e.printStackTrace();
			}
		}
		return responseData;
	}

	protected static DefaultHttpClient getDefaultHttpClient(String userAgent) {
		DefaultHttpClient client = getDefaultHttpClient();

		client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
		if (DEVELOPER_VERSION) {
			Log.d(TAG, "user-agent:" + userAgent);
		}
		return client;
	}

	public static HttpURLConnection getDefaultHttpConnection(String httpMethod, String strRequestUrl, String userAgent, Map<String, String> headers,
			Map<String, String> parameters) throws IOException {
		// Opens the connection and builds the request, but does not send it. Caching is turned
		// off, and the same timeout is used for both connect and read.
		HttpURLConnection connection = (HttpURLConnection) new URL(strRequestUrl).openConnection();
		connection.setDefaultUseCaches(false);
		connection.setUseCaches(false);
		connection.setRequestMethod(httpMethod);

		connection.setRequestProperty("User-Agent", userAgent);
		connection.setReadTimeout(TIMEOUT);
		connection.setConnectTimeout(TIMEOUT);
		connection.setDoInput(true);//connection의 inputstream을 받기위해 사용한다.
		if ("GET".equalsIgnoreCase(httpMethod)) {
			connection.setDoOutput(false);//outputstream을 사용하지 않음을 설정한다.
		}
		// the body is written only after all request headers are set, because opening the output stream connects
		String postBody = null;
		if ("POST".equalsIgnoreCase(httpMethod)) {
			connection.setDoOutput(true);

			if (parameters != null) {
				StringBuilder paramBuilder = new StringBuilder();
				String key;
				String value;
				boolean isFirstTime = true;
				for (Entry<String, String> entry : parameters.entrySet()) {
					key = entry.getKey();
					value = entry.getValue();
					if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
						if (isFirstTime) {
							isFirstTime = false;
						} else {
							paramBuilder.append("&");
						}
						paramBuilder.append(URLEncoder.encode(key, NeoIdDefine.URL_ENCODING_CHARSET));
						paramBuilder.append("=");
						paramBuilder.append(URLEncoder.encode(value, NeoIdDefine.URL_ENCODING_CHARSET));
					}
				}

				postBody = paramBuilder.toString();
			}
		}

		StringBuilder cookieBuilder = new StringBuilder();

		String key;
		String value;

		if (headers != null) {
			for (Entry<String, String> entry : headers.entrySet()) {
				key = entry.getKey();
				value = entry.getValue();
				// Cookie entries are not set directly. Each one, matched ignoring case, is
				// collected so that all cookie parts go out in one joined header.
				if (TextUtils.isEmpty(key) == false && TextUtils.isEmpty(value) == false && key.equalsIgnoreCase("cookie") == false) {
					connection.setRequestProperty(key, value);
					if (DEVELOPER_VERSION) {
						Log.d(TAG, "[" + httpMethod + "] header:key=" + key + ",value=" + value);
					}
				}
				if (TextUtils.isEmpty(key) == false && TextUtils.isEmpty(value) == false && key.equalsIgnoreCase("cookie")) {
					if (cookieBuilder.length() != 0) {
						cookieBuilder.append(";");
					}
					cookieBuilder.append(value);
				}
			}
		}

		// Parts are joined with ";" in this order: caller cookies, then stored cookies (only when
		// the caller gave no cookie), then the session token. The session check reads the request
		// properties, where no Cookie has been set yet, so the token is appended whenever it is
		// non-empty.
		if (USE_COOKIE_AUTH) {
			String cookie;
			if (isExistCookieHeader(headers) == false) {
				cookie = CookieUtil.getCookie(strRequestUrl);
				if (!TextUtils.isEmpty(cookie)) {
					if (cookieBuilder.length() != 0) {
						cookieBuilder.append(";");
					}
					cookieBuilder.append(cookie);
				}
			}

			if (isExistNeoSesCookieHeaderUpperSDK23(connection.getRequestProperties()) == false) {
				cookie = NeoIdSdkManager.getToken();
				if (!TextUtils.isEmpty(cookie)) {
					if (cookieBuilder.length() != 0) {
						cookieBuilder.append(";");
					}
					cookieBuilder.append(NeoIdDefine.SESSION_COOKIE_NAME + "=" + cookie);
				}
			}
		}

		if (cookieBuilder.length() != 0) {
			connection.setRequestProperty("Cookie", cookieBuilder.toString());
		}

		// The body is written last, because opening the output stream starts the connection and
		// headers set after that are rejected. Both the body and its encoding use
		// URL_ENCODING_CHARSET.
		if (postBody != null) {
			//post로 데이터를 전달하고자 하는 경우 사용한다. 
			OutputStream outputStream = connection.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, NeoIdDefine.URL_ENCODING_CHARSET));
			writer.write(postBody);
			writer.flush();
			writer.close();
			outputStream.close();
		}

		return connection;
	}

	public static ResponseData request(Context context, String strRequestUrl, String userAgent, Map<String, String> parameters, Map<String, String> headers,
			boolean useNewClientMode, String httpMethod) {
		return requestUpperSDK23(context, strRequestUrl, userAgent, parameters, headers, useNewClientMode, httpMethod);
	}

	/**
	 * Uses the same TIMEOUT value for connect, socket read and waiting for a pooled connection.
	 */
	private static DefaultHttpClient getDefaultHttpClient() {
		DefaultHttpClient client = new DefaultHttpClient();

		HttpParams httpParams = client.getParams();

		HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT);
		ConnManagerParams.setTimeout(httpParams, TIMEOUT);
		return client;
	}

	public static void cancel() {
		cancelUpperSDK23();
	}

	public static boolean isBusy() {
		return isBusyUpperSDK23();
	}

	public static boolean isBusyUnderSDK23() {
		return mHttpClient != null;
	}

	public static boolean isBusyUpperSDK23() {
		return mHttpURLConnection != null;
	}

	
	public static ResponseData requestWithRequestParamAndHttpMethod(Context context, String strRequestUrl, Map<String, String> parameters,
			Map<String, String> headers, String http_method) {
		return requestUpperSDK23(context, strRequestUrl, null, parameters, headers, false, http_method);
	}

}
