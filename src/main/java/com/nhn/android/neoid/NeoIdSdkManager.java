package com.nhn.android.neoid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.nhn.android.neoid.connection.NeoIdLoginConnection;
import com.nhn.android.neoid.connection.generator.NeoIdApiQueryGenerator;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdApiType;
import com.nhn.android.neoid.data.NeoIdContentParser;
import com.nhn.android.neoid.data.NeoIdCustomErrorCodeMapper;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdPreferenceManager;
import com.nhn.android.neoid.data.NeoIdTokenState;
import com.nhn.android.neoid.ui.NeoIdInAppBrowserActivity;
import com.nhn.android.neoid.ui.NeoIdTokenLoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static entry point for the SDK. init must run first, since token, state and preference calls all
 * read the stored application context.
 */
public class NeoIdSdkManager {
	private static final String TAG = "NeoIdSDK|NeoIdSdkManager";
	private static Context mApplicationContext = null;
	private static NeoIdHandler mNeoIdHandler = null;
	private static NeoIdContentParser mContentParser = null;
	private static NeoIdApiQueryGenerator mQueryGenerator = null;

	public static void callFinish(Context context, String url, NeoIdHandler neoIdHandler) {
		if (NeoIdDefine.DEVELOPER_VERSION) {
			Log.i(TAG, "webview finish, call url : " + url);
		}
		NeoIdCallFinishTask task = new NeoIdCallFinishTask();
		task.setInfo(context, url, neoIdHandler);
		task.execute();
	}

	/**
	 * 인증 토큰의 현재 상태가 유효한지 확인한다. handler 를 통하여 결과가 전달된다.
	 * 
	 * @param context
	 *            애플리케이션의 context
	 * @param neoIdHandler
	 *            인증 처리 결과를 통보받을 핸들러
	 */
	public static void checkToken(Context context, NeoIdHandler neoIdHandler) {
		// Stored as the fallback handler; NeoIdCommonAsyncTask takes the handler registered at the
		// time setTokenInfo is called and reports to it.
		mNeoIdHandler = neoIdHandler;

		NeoIdCommonAsyncTask checkTokenTask = new NeoIdCommonAsyncTask();
		checkTokenTask.setTokenInfo(NeoIdApiType.CHECK_TOKEN, context, getToken());
		checkTokenTask.execute();
	}

	public static boolean deleteToken() {
		NeoIdPreferenceManager preferenceManager = new NeoIdPreferenceManager(mApplicationContext);
		// The && short-circuits, so if clearing the token fails, the guest id and guest id number
		// are left as they were.
		return preferenceManager.setNeoIdAccessToken("") && preferenceManager.setGuestId("") && preferenceManager.setGuestIdNo("");
	}

	public static NeoIdContentParser getContentParser() {
		if (mContentParser == null) {
			mContentParser = new NeoIdContentParser();
		}
		return mContentParser;
	}

	/**
	 * 게스트 로그인시 발급된 Guest 식별자를 얻습니다. 인증 방식이 게스트 로그인 방식이 아닐 때에는 null을 반환합니다.
	 * 
	 * @return guest 로그인시 발급된 고객 식별자. 로그인 방식이 guest 가 아닐 때에는 null.
	 */
	public static String getIdNo() {
		String idNo = null;
		// Only guest sessions have an id number; any other state gives null, even if a stale value
		// is still stored.
		if (isGuest()) {
			idNo = new NeoIdPreferenceManager(getContext()).getGuestIdNo();
		}
		return idNo;
	}

	/**
	 * 인증 토큰을 이용하여 사용자의 개인 정보를 요청한다. handler 를 통하여 결과가 전달된다.
	 * 
	 * @param context
	 *            애플리케이션의 context
	 * @param neoIdHandler
	 *            인증 처리 결과를 통보받을 핸들러
	 */
	public static void getProfile(Context context, NeoIdHandler neoIdHandler) {
		mNeoIdHandler = neoIdHandler;

		NeoIdCommonAsyncTask getProfileTask = new NeoIdCommonAsyncTask();
		getProfileTask.setTokenInfo(NeoIdApiType.GET_PROFILE, context, getToken());
		getProfileTask.execute();
	}

	public static NeoIdApiQueryGenerator getQueryGenerator() {
		if (mQueryGenerator == null) {
			mQueryGenerator = new NeoIdApiQueryGenerator();
		}
		return mQueryGenerator;
	}

	/**
	 * @return NeoID 사용자 세션의 현재 상태를 반환합니다. NEED_INIT 인 경우에는 초기화가 되지 않았음을 의미합니다.
	 */
	public static NeoIdTokenState getState() {
		// A null application context means init was never called; it is checked before any
		// preference read, since those need the context.
		if (mApplicationContext == null) {
			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.i(TAG, "need init");
			}
			return NeoIdTokenState.NEED_INIT;
		} else {
			NeoIdPreferenceManager preferenceManager = new NeoIdPreferenceManager(mApplicationContext);
			String token = preferenceManager.getNeoIdAccessToken();

			// Both null and empty count as logged out, so the empty string written by deleteToken
			// reads as NEED_LOGIN.
			if (TextUtils.isEmpty(token)) {
				if (NeoIdDefine.DEVELOPER_VERSION) {
					Log.i(TAG, "need login");
				}
				return NeoIdTokenState.NEED_LOGIN;
			} else {
				if (NeoIdDefine.DEVELOPER_VERSION) {
					Log.i(TAG, "state = ok");
				}
				return NeoIdTokenState.OK;
			}
		}
	}

	public static String getToken() {
		return new NeoIdPreferenceManager(mApplicationContext).getNeoIdAccessToken();
	}

	public static void guestLogin(Context context, List<NeoIdApiRequestData> requestDataList, NeoIdHandler neoIdHandler) {
		mNeoIdHandler = neoIdHandler;

		NeoIdGetTokenTask task = new NeoIdGetTokenTask();
		task.setTokenInfo(NeoIdApiType.GUEST_LOGIN, context, requestDataList, neoIdHandler);
		task.execute();
	}

	/**
	 * SDK 사용을 위한 초기화를 처리한다.
	 * 
	 * @param context
	 *            애플리케이션의 Context
	 */
	public static void init(Context context) {
		Log.i(TAG, "neoId SDK | version:" + getVersion() + " | package : " + context.getPackageName());
		// Kept as given; callers should pass the application context, since it is held in a static
		// for the life of the process.
		mApplicationContext = context;

		try {
			// Failure here is only logged, so a missing cookie sync manager does not stop the
			// metadata load below.
			CookieSyncManager.createInstance(mApplicationContext);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(mApplicationContext.getPackageName(), PackageManager.GET_META_DATA);

            // If the manifest has no meta-data, ai.metaData is null and this throws; the catch
            // below then leaves every later setting at its earlier value.
            NeoIdDefine.NEOID_CLIENT_ID = ai.metaData.getString("com.nhn.android.neoid.ClientId");

			// URL
            NeoIdDefine.URL_TOKEN_LOGIN = ai.metaData.getString("com.nhn.android.neoid.url.tokenLogin");
            NeoIdDefine.URL_GET_PROFILE = ai.metaData.getString("com.nhn.android.neoid.url.getProfile");
            NeoIdDefine.URL_CHECK_TOKEN = ai.metaData.getString("com.nhn.android.neoid.url.checkToken");
            NeoIdDefine.URL_REVOKE_TOKEN = ai.metaData.getString("com.nhn.android.neoid.url.revokeToken");
            NeoIdDefine.URL_ID_LOGIN = ai.metaData.getString("com.nhn.android.neoid.url.idLogin");
            NeoIdDefine.URL_GUEST_LOGIN = ai.metaData.getString("com.nhn.android.neoid.url.guestLogin");
            NeoIdDefine.URL_MAP_TOKEN_TO_GUEST = ai.metaData.getString("com.nhn.android.neoid.url.mapTokenToGuest");
            NeoIdDefine.URL_JOIN = ai.metaData.getString("com.nhn.android.neoid.url.join");
            NeoIdDefine.URLCOND_FINISH = ai.metaData.getString("com.nhn.android.neoid.url.finish");

            String webviewPermitted = ai.metaData.getString("com.nhn.android.neoid.url.webviewPermitted");
            if (!TextUtils.isEmpty(webviewPermitted)) {
                // A comma-separated list such as "a.com,b.com" becomes ["a.com", "b.com"]; spaces
                // around commas are kept.
                NeoIdDefine.URLCOND_WEBVIEW_PERMITTED = Arrays.asList(webviewPermitted.split(","));
            }
            NeoIdDefine.URL_NATIVE_UI_ID_PASSWD_LOGIN = ai.metaData.getString("com.nhn.android.neoid.url.nativeUIIdPasswdLogin");

            // Bundle.getBoolean returns a primitive, false when the key is absent, so the null
            // check never fires and a missing key means false.
            Boolean bUseCookieAuth = ai.metaData.getBoolean("com.nhn.android.neoid.useCookieAuth");
            NeoIdDefine.USE_COOKIE_AUTH = false;
            if (bUseCookieAuth != null) {
                NeoIdDefine.USE_COOKIE_AUTH = bUseCookieAuth;
            }
			
            String sessionCookieName = ai.metaData.getString("com.nhn.android.neoid.sessionCookieName");
            // An empty or missing name keeps the default already set in NeoIdDefine.
            if (!TextUtils.isEmpty(sessionCookieName)) {
                NeoIdDefine.SESSION_COOKIE_NAME = sessionCookieName;
                Log.i(TAG, "initializing | session cookie name : " + sessionCookieName);
                
            }
            String checkCookieName = ai.metaData.getString("com.nhn.android.neoid.checkCookieName");
            if (!TextUtils.isEmpty(checkCookieName)) {
                NeoIdDefine.CHECK_COOKIE_NAME = checkCookieName;
                Log.i(TAG, "initializing | check cookie name : " + checkCookieName);
            }

            String developerVersion = ai.metaData.getString("com.nhn.android.neoid.DevLog");
            // Logging is on only when the value is "print", in any case; any other value turns it
            // off.
            NeoIdDefine.DEVELOPER_VERSION = false;
            if (developerVersion != null) {
                if ("print".equalsIgnoreCase(developerVersion)) {
                    NeoIdDefine.DEVELOPER_VERSION = true;
                }
            }

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean injectNeoSesCookie(Context context, String domain) {
		String token = getToken();
		if (TextUtils.isEmpty(token))
			return false;
		
		if (TextUtils.isEmpty(domain))
			return false;

		// The token is quoted and the cookie is marked secure, so it is sent over HTTPS only.
		String cookieValue = NeoIdDefine.SESSION_COOKIE_NAME + "=\"" + token + "\"; domain=" + domain + "; secure;";
		String cookieUrl = "https://";
		if (domain.startsWith(".")) {
			cookieUrl += "any";
		}
		cookieUrl += domain;

		CookieManager cookieManager = CookieManager.getInstance();

		cookieManager.setCookie(cookieUrl, cookieValue);

		String RELOADKEY = NeoIdDefine.CHECK_COOKIE_NAME;
		// A past expiry date removes the check cookie, so a page that reads it sees a fresh
		// session.
		String RELOADVALUE = "expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;domain=" + domain + ";";

		CookieManager.getInstance().setCookie(cookieUrl, RELOADKEY+"="+RELOADVALUE);
        if (NeoIdDefine.DEVELOPER_VERSION) {
            Log.i(TAG, "cookie injected to cookieManager! URL:" + cookieUrl + ", cookie:" + NeoIdDefine.SESSION_COOKIE_NAME);
            Log.i(TAG, "cookie injected to cookieManager! URL:" + cookieUrl + ", value:" + RELOADKEY+"="+RELOADVALUE);
        }		

		try {
			// The legacy sync manager may not exist if its creation failed in init; the error is
			// only logged, and flush below still persists the cookies.
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
			e.printStackTrace();
		}
		cookieManager.flush();

		return true;
	}

	/**
	 * @return 현재 인증된 사용자가 게스트 로그인을 한 사용자인지의 여부
	 */
	public static boolean isGuest() {
		boolean isGuest = false;
		// A user counts as a guest only while a token is stored and at least one of the two guest
		// values is set.
		if (NeoIdTokenState.OK.equals(getState())) {
			NeoIdPreferenceManager preferenceManager = new NeoIdPreferenceManager(getContext());
			String guestId = preferenceManager.getGuestId();
			String ecode = preferenceManager.getGuestIdNo();
			if ( !TextUtils.isEmpty(ecode) || !TextUtils.isEmpty(guestId) ) {
			    isGuest = true;
			}
		}
		return isGuest;
	}

	/**
	 * 게스트 로그인 상태로 인증한 사용자가 SNS 인증으로 로그인 식별자를 변경할 때 호출하여 사용가능하다.
	 * 
	 * @param context
	 *            App context
	 * @param data
	 *            SNS 인증 요청 데이터
	 * @param neoIdHandler
	 *            결과를 받을 핸들러
	 */
	public static void mapSnsToken(Context context, List<NeoIdApiRequestData> data, NeoIdHandler neoIdHandler) {
		mNeoIdHandler = neoIdHandler;
		NeoIdGetTokenTask task = new NeoIdGetTokenTask();

		// The guest id number and current token are appended to the caller's list, so the passed
		// list is changed and must be mutable. If the user is not a guest the id number is null.
		data.add(new NeoIdApiRequestData("idNo", getIdNo(), false));// from
																	// NeoID
		data.add(new NeoIdApiRequestData("token", getToken(), false));// from
																		// NeoID
		task.setTokenInfo(NeoIdApiType.MAP_TOKEN_TO_GUEST, context, data, neoIdHandler);

		task.execute();
	}

	public static void nativeUIIdPasswdLogin(List<NeoIdApiRequestData> requestDataList, NeoIdHandler neoIdHandler, String httpMethod) {
		mNeoIdHandler = neoIdHandler;

		NeoIdGetTokenTask task = new NeoIdGetTokenTask();
		// Uses the stored application context, so init must have run first. A null parser means
		// the default one is used.
		task.setTokenInfo(NeoIdApiType.NATIVE_UI_ID_PASSWD_LOGIN, mApplicationContext, requestDataList, mNeoIdHandler, httpMethod, null);
		task.execute();
	}

    public static void nativeUIIdPasswdLoginWithCustomContentParser(List<NeoIdApiRequestData> requestDataList, NeoIdHandler neoIdHandler, String httpMethod, NeoIdContentParser contentParser) {
    	mNeoIdHandler = neoIdHandler;

		NeoIdGetTokenTask task = new NeoIdGetTokenTask();
		task.setTokenInfo(NeoIdApiType.NATIVE_UI_ID_PASSWD_LOGIN, mApplicationContext, requestDataList, mNeoIdHandler, httpMethod, contentParser);
		task.execute();
    }

	/**
	 * 인증 결과를 전달받은 핸들러를 통해 전달한다. 핸들러가 null 이면 마지막으로 등록된 핸들러를 사용한다.
	 * 
	 * @param cerificationResult
	 *            전달하고자 하는 인증 결과
	 */
	public static void propagationResult(NeoIdApiResponse cerificationResult, NeoIdHandler neoIdHandler) {
		// With no handler given, the one most recently registered by any request method is used,
		// so concurrent requests can reply to the wrong handler.
		if (neoIdHandler == null) 
			neoIdHandler = mNeoIdHandler;
		
		// If no handler was ever registered, the result is dropped without notice.
		if (neoIdHandler != null) {
			Message msg = new Message();
			msg.what = 0;
			// The response may be null when the request threw; handlers have to allow for that.
			msg.obj = cerificationResult;

			neoIdHandler.sendMessage(msg);
		}
	}

	/**
	 * 인증 토큰을 만료시킨다. handler 를 통하여 결과가 전달된다.
	 * 
	 * @param context
	 *            애플리케이션의 context
	 * @param neoIdHandler
	 *            인증 처리 결과를 통보받을 핸들러
	 */
	public static void revokeToken(Context context, NeoIdHandler neoIdHandler) {
		mNeoIdHandler = neoIdHandler;

		NeoIdCommonAsyncTask revokeTokenTask = new NeoIdCommonAsyncTask();
		revokeTokenTask.setTokenInfo(NeoIdApiType.REVOKE_TOKEN, context, getToken());
		revokeTokenTask.execute();
	}

	public static void startIdLoginActivity(Activity activity, NeoIdHandler neoIdHandler) {
		mNeoIdHandler = neoIdHandler;
		startNeoIdWebviewActivity(activity, NeoIdDefine.URL_ID_LOGIN, null);
	}

	public static void startJoinActivity(Activity activity, NeoIdHandler neoIdHandler) {
		mNeoIdHandler = neoIdHandler;
		startNeoIdWebviewActivity(activity, NeoIdDefine.URL_JOIN, null);
	}

	private static void startNeoIdWebviewActivity(Activity activity, String url, String content) {
		Intent intent = new Intent(activity, NeoIdInAppBrowserActivity.class);

		intent.putExtra("url", url);
		intent.putExtra("content", content);

		activity.startActivity(intent);
	}

	public static void startTokenLoginActivity(Activity activity, List<NeoIdApiRequestData> requestDataList, NeoIdHandler neoIdHandler) {
		mNeoIdHandler = neoIdHandler;
		Intent intent = new Intent(activity, NeoIdTokenLoginActivity.class);

		// Each request item is passed under its key with a "neoid_intent_" prefix, so duplicate
		// keys overwrite earlier items.
		for (NeoIdApiRequestData requestData : requestDataList) {
			intent.putExtra("neoid_intent_" + requestData.getKey(), requestData);
		}

		activity.startActivity(intent);
	}

	public static void tokenLogin(List<NeoIdApiRequestData> requestDataList, NeoIdHandler neoIdHandler) {
		mNeoIdHandler = neoIdHandler;
		NeoIdGetTokenTask task = new NeoIdGetTokenTask();
		task.setTokenInfo(mApplicationContext, requestDataList, mNeoIdHandler);
		task.execute();
	}

	/**
	 * Calls the finish URL off the main thread and sends the result, or null after an error, to
	 * the handler it was given.
	 */
	private static class NeoIdCallFinishTask extends AsyncTask<Void, Void, NeoIdApiResponse> {
		private String mUrl;
		private Context mContext;
		private NeoIdHandler mNeoIdHandler;

		public void setInfo(Context context, String url, NeoIdHandler neoIdHandler) {
			mContext = context;
			mUrl = url;
			mNeoIdHandler = neoIdHandler;
		}

		@Override
		protected NeoIdApiResponse doInBackground(Void... params) {
			NeoIdApiResponse result = null;

			try {
				result = NeoIdLoginConnection.callFinishUrl(mContext, mUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(NeoIdApiResponse response) {
			super.onPostExecute(response);

			propagationResult(response, mNeoIdHandler);
		}
	}

	/**
	 * Makes token-only calls (revoke, profile, check) and reports to the handler that was
	 * registered when setTokenInfo was called; with none registered, the result is dropped.
	 */
	private static class NeoIdCommonAsyncTask extends AsyncTask<Void, Void, NeoIdApiResponse> {
		private String mToken;
		private NeoIdHandler mHandler;
		private Context mContext;
		private NeoIdApiType mApiType;

		public void setTokenInfo(NeoIdApiType apiType, Context context, String token) {
			mHandler = NeoIdSdkManager.mNeoIdHandler;
			mApiType = apiType;
			mContext = context;
			mToken = token;
		}

		@Override
		protected NeoIdApiResponse doInBackground(Void... params) {
			NeoIdApiResponse result = null;

			try {
				List<NeoIdApiRequestData> requestDataList = new ArrayList<NeoIdApiRequestData>();
				requestDataList.add(new NeoIdApiRequestData("token", mToken, false));

				// Any other API type sends no request and gives a null result.
				if (NeoIdApiType.REVOKE_TOKEN.equals(mApiType)) {
					result = NeoIdLoginConnection.revokeToken(mContext, NeoIdDefine.NEOID_CLIENT_ID, requestDataList);
				} else if (NeoIdApiType.GET_PROFILE.equals(mApiType)) {
					result = NeoIdLoginConnection.getProfile(mContext, NeoIdDefine.NEOID_CLIENT_ID, requestDataList);
				} else if (NeoIdApiType.CHECK_TOKEN.equals(mApiType)) {
					result = NeoIdLoginConnection.checkToken(mContext, NeoIdDefine.NEOID_CLIENT_ID, requestDataList);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(NeoIdApiResponse response) {
			super.onPostExecute(response);
			if (mHandler != null)
				propagationResult(response, mHandler);
		}
	}

	/**
	 * Makes login and mapping calls; results go to the handler given to setTokenInfo, or to the
	 * last registered one if that is null.
	 */
	public static class NeoIdGetTokenTask extends AsyncTask<Void, Void, NeoIdApiResponse> {
		private Context mContext;
		private List<NeoIdApiRequestData> mRequestDataList;
		private NeoIdApiType mApiType;
		private NeoIdHandler mHandler;
		private String mHttpMethod;
		private NeoIdContentParser mCustomContentParser;

		public void setTokenInfo(NeoIdApiType type, Context context, List<NeoIdApiRequestData> requestDataList, NeoIdHandler handler) {
			mApiType = type;
			mContext = context;
			mRequestDataList = requestDataList;
			mHandler = handler;
		}
		
		/**
		 * Only this overload sets the HTTP method and parser. The others leave them null, which
		 * only the native ID/password login reads.
		 */
		public void setTokenInfo(NeoIdApiType type, Context context, List<NeoIdApiRequestData> requestDataList, NeoIdHandler handler, String httpMethod, NeoIdContentParser customContentParser) {
			mApiType = type;
			mContext = context;
			mRequestDataList = requestDataList;
			mHandler = handler;
			mHttpMethod = httpMethod;
			mCustomContentParser = customContentParser;
		}

		/**
		 * Without a type, the task does a token login.
		 */
		public void setTokenInfo(Context context, List<NeoIdApiRequestData> requestDataList, NeoIdHandler handler) {
			mApiType = NeoIdApiType.TOKEN_LOGIN;
			mContext = context;
			mRequestDataList = requestDataList;
			mHandler = handler;
		}

		@Override
		protected NeoIdApiResponse doInBackground(Void... params) {
			NeoIdApiResponse result = null;

			try {
				if (NeoIdApiType.TOKEN_LOGIN.equals(mApiType)) {
					result = NeoIdLoginConnection.tokenLogin(mContext, NeoIdDefine.NEOID_CLIENT_ID, mRequestDataList);
				} else if (NeoIdApiType.GUEST_LOGIN.equals(mApiType)) {
					result = NeoIdLoginConnection.guestLogin(mContext, NeoIdDefine.NEOID_CLIENT_ID, mRequestDataList);
				} else if (NeoIdApiType.MAP_TOKEN_TO_GUEST.equals(mApiType)) {
					result = NeoIdLoginConnection.mapTokenToGuest(mContext, NeoIdDefine.NEOID_CLIENT_ID, mRequestDataList);
				} else if (NeoIdApiType.NATIVE_UI_ID_PASSWD_LOGIN.equals(mApiType)) {
					result = NeoIdLoginConnection.nativeUIIdPasswdLogin(mContext, NeoIdDefine.NEOID_CLIENT_ID, mRequestDataList, mHttpMethod, mCustomContentParser);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(NeoIdApiResponse response) {
			super.onPostExecute(response);
			propagationResult(response, mHandler);
		}
	}

	/**
	 * @return NeoID SDK manager의 현재 SDK 버전을 반환한다.
	 */
	public static String getVersion() {
		return "0.1.12";
	}

	/**
	 * Replaces the shared parser returned by getContentParser; passing null makes the next call
	 * create a new default parser.
	 */
	public static void setContentParser(NeoIdContentParser contentParser) {
		mContentParser = contentParser;
	}

	public static void setErrorCodeMapper(NeoIdCustomErrorCodeMapper errorCodeMapper) {
		NeoIdDefine.mErrorCodeMapper = errorCodeMapper;
	}

	public static void setQueryGenerator(NeoIdApiQueryGenerator queryGenerator) {
		mQueryGenerator = queryGenerator;
	}

	public static Context getContext() {
		return mApplicationContext;
	}

	private NeoIdSdkManager() {

	}
}
