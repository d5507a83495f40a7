package com.nhn.android.neoid.connection;

import android.content.Context;
import android.util.Log;

import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdApiType;
import com.nhn.android.neoid.data.NeoIdContentParser;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdErrorCode;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Static entry points for the login API calls. Each one builds its URL and headers through the
 * shared query generator, sends the request, and wraps the result in a NeoIdApiResponse that
 * carries an error code when the call fails.
 */
public class NeoIdLoginConnection extends CommonConnection {
	private static final String TAG = "NeoIdSDK|NeoIdLoginConnection";

	
	
	/**
	 * 주어진 유저 정보를 바탕으로 로그인한다.
	 * 
	 * @param context Interface to global information about an application environment.
	 * @return ApiResponse
	 * 
	 * @see com.nhn.android.neoid.data.NeoIdApiResponse
	 */
	public static NeoIdApiResponse tokenLogin(Context context,
			String clientID, List<NeoIdApiRequestData> data) {
		String url = NeoIdSdkManager.getQueryGenerator().generateTokenLoginUrl(context, clientID, data);
		Map<String, String> headers = NeoIdSdkManager.getQueryGenerator().generateTokenLoginRequestHeader(context, clientID, data);

		return request(context, NeoIdApiType.TOKEN_LOGIN, url, headers);
	}

	/**
	 * Access Token이 유효한지 확인한다.
	 * 
	 * @param context Interface to global information about an application environment.
	 * @return ApiResponse
	 * 
	 * @see com.nhn.android.neoid.data.NeoIdApiResponse
	 */
	public static NeoIdApiResponse checkToken(Context context,
			String clientID, List<NeoIdApiRequestData> data) {
		String url = NeoIdSdkManager.getQueryGenerator().generateCheckTokenUrl(context, clientID, data);
		Map<String, String> headers = NeoIdSdkManager.getQueryGenerator().generateCheckTokenRequestHeader(context, clientID, data) ;
		
		return request(context, NeoIdApiType.CHECK_TOKEN, url, headers);
	}

	/**
	 * Access token 정보로 부터 프로필정보를 리턴한다.
	 * 
	 * @param context Interface to global information about an application environment.
	 * @return ApiResponse
	 * 
	 * @see com.nhn.android.neoid.data.NeoIdApiResponse
	 */
	public static NeoIdApiResponse getProfile(Context context,
			String clientID, List<NeoIdApiRequestData> data) {
		String url = NeoIdSdkManager.getQueryGenerator().generateGetProfileUrl(context, clientID, data);		
		Map<String, String> headers = NeoIdSdkManager.getQueryGenerator().generateGetProfileRequestHeader(context, clientID, data) ;

		return request(context, NeoIdApiType.GET_PROFILE, url, headers);
	}

	/**
	 * 게스트 로그인을 한다.
	 * 
	 * @param context Interface to global information about an application environment.
	 * @return ApiResponse
	 * 
	 * @see com.nhn.android.neoid.data.NeoIdApiResponse
	 */
	public static NeoIdApiResponse guestLogin(Context context,
			String clientID, List<NeoIdApiRequestData> data) {
		String url = NeoIdSdkManager.getQueryGenerator().generateGuestLoginUrl(context, clientID, data);
		Map<String, String> headers = NeoIdSdkManager.getQueryGenerator().generateGuestLoginRequestHeader(context, clientID, data) ;

		return request(context, NeoIdApiType.GUEST_LOGIN, url, headers);
	}

	/**
	 * Access Token을 이용하여 게스트 정보와 유저 정보를 연결합니다.
	 * 
	 * @param context Interface to global information about an application environment.
	 * @return ApiResponse
	 * 
	 * @see com.nhn.android.neoid.data.NeoIdApiResponse
	 */
	public static NeoIdApiResponse mapTokenToGuest(Context context,	String clientID, List<NeoIdApiRequestData> data) {
		String url = NeoIdSdkManager.getQueryGenerator().generateMapTokenToGuestUrl(context, clientID, data);
		Map<String, String> headers = NeoIdSdkManager.getQueryGenerator().generateMapTokenToGuestRequestHeader(context, clientID, data) ;

		return request(context, NeoIdApiType.MAP_TOKEN_TO_GUEST, url, headers);
	}

	/**
	 * ID/Password를 이용하여 로그인한다.
	 * 
	 * @param context Interface to global information about an application environment.
	 * @return ApiResponse
	 * 
	 * @see com.nhn.android.neoid.data.NeoIdApiResponse
	 */
	public static NeoIdApiResponse nativeUIIdPasswdLogin(Context context, String clientID,
                                                         List<NeoIdApiRequestData> data, String httpMethod, NeoIdContentParser contentParser) {

		// The httpMethod decides the URL form. For POST the URL carries no query string and the
		// parameters travel in the body map built below.
		String url = NeoIdSdkManager.getQueryGenerator().generateNativeUIIdPasswdLoginUrl(context, clientID, data, httpMethod);
		Map<String, String> headers = NeoIdSdkManager.getQueryGenerator().generateNativeUIIdPasswdLoginRequestHeader(context, clientID, data) ;
		
		Map<String, String> bodies = NeoIdSdkManager.getQueryGenerator().generateNativeUIIdPasswdLoginRequestBody(context, clientID, data) ;
			
		// Goes through the body-and-method request path and passes the optional custom parser
		// along. The other API calls always use the default parser.
		return requestWithRequestBodyAndHttpMethod(context, NeoIdApiType.NATIVE_UI_ID_PASSWD_LOGIN, url, bodies, headers, httpMethod, contentParser);
	}

	/**
	 * 로그아웃한다.
	 * 
	 * @param context Interface to global information about an application environment.
	 * @return ApiResponse
	 * 
	 * @see com.nhn.android.neoid.data.NeoIdApiResponse
	 */
	public static NeoIdApiResponse revokeToken(Context context, String clientID, List<NeoIdApiRequestData> data) {
		String url = NeoIdSdkManager.getQueryGenerator().generateRevokeTokenUrl(context, clientID, data);
		Map<String, String> headers = NeoIdSdkManager.getQueryGenerator().generateRevokeTokenRequestHeader(context, clientID, data) ;

		return request(context, NeoIdApiType.REVOKE_TOKEN, url, headers);

	}

	/**
	 * Calls an already built URL as-is, with no headers and no generated query parameters.
	 */
	public static NeoIdApiResponse callFinishUrl(Context context, String url) {
		return request(context, NeoIdApiType.CALL_FINISH_URL, url, null);
	}


	/**
	 * Sends the request and converts the result into a NeoIdApiResponse.
	 */
	private static NeoIdApiResponse request(Context context, NeoIdApiType type, String url, Map<String, String> headers) {
		// Passes null in the slot between url and headers, so these calls are sent without an
		// authorize token.
		ResponseData connRet = CommonConnection.request(context, url, null, headers);
		return createNeoIdApiResponseByResponseData(connRet, type);
	}

	private static NeoIdApiResponse requestWithRequestBodyAndHttpMethod(Context context, NeoIdApiType type, String url, Map<String,String> bodies,  Map<String, String> headers, String httpMethod, NeoIdContentParser customContentParser) {
		ResponseData connRet = CommonConnection.requestWithRequestParamAndHttpMethod(context, url, bodies, headers, httpMethod);
		return createNeoIdApiResponseByResponseDataWithCustomContentParser(connRet, type, customContentParser);
	}

	private static NeoIdApiResponse createNeoIdApiResponseByResponseData(ResponseData responseData, NeoIdApiType type) {
		return createNeoIdApiResponseByResponseDataWithCustomContentParser(responseData, type, null);
	}

	private static NeoIdApiResponse createNeoIdApiResponseByResponseDataWithCustomContentParser(ResponseData responseData,
			NeoIdApiType type, NeoIdContentParser customContentParser) {
		NeoIdContentParser contentParser;

		// Any status other than SUCCESS is mapped to an error code here, and the content parser is
		// never reached. The HTTP status checks come before the connection-state checks, so a 503
		// or 500 wins over a timeout or failure stat.
		if (!responseData.mStat.equals(ResponseData.ResponseDataStat.SUCCESS)) {

			// 503 is reported as temporarily unavailable and 500 as a generic server error. Every
			// other non-success status falls through to the stat-based branches below.
			if (responseData.mStatusCode == 503) {
				return new NeoIdApiResponse(type, responseData.mUrl,
						responseData.mContent,
						NeoIdErrorCode.SERVER_ERROR_TEMPORARILY_UNAVAILABLE);
			}
			else if (responseData.mStatusCode == 500) {
				return new NeoIdApiResponse(type, responseData.mUrl,
						responseData.mContent,
						NeoIdErrorCode.SERVER_ERROR_SERVER_ERROR);

			}
			else if (responseData.mStat.equals(
					ResponseData.ResponseDataStat.CONNECTION_TIMEOUT)
					|| responseData.mStat.equals(
							ResponseData.ResponseDataStat.CONNECTION_FAIL)) {
				// Timeout and connection failure share a single error code, so callers cannot tell
				// the two apart.
				return new NeoIdApiResponse(type, responseData.mUrl,
						responseData.mContent,
						NeoIdErrorCode.CLIENT_ERROR_CONNECTION_ERROR);
			}
			else if (responseData.mStat.equals(
					ResponseData.ResponseDataStat.NO_PEER_CERTIFICATE)) {
				return new NeoIdApiResponse(type, responseData.mUrl,
						responseData.mContent,
						NeoIdErrorCode.CLIENT_ERROR_CERTIFICATION_ERROR);
			}
			else {
				// Any failure stat not listed above, including other HTTP status codes, ends up as
				// ERROR_NO_CATAGORIZED.
				return new NeoIdApiResponse(type, responseData.mUrl,
						responseData.mContent,
						NeoIdErrorCode.ERROR_NO_CATAGORIZED);
			}
		}

		try {
			// A parser supplied by the caller takes priority. Passing null falls back to the
			// SDK-wide parser from NeoIdSdkManager.
			if (customContentParser == null) {
				contentParser = NeoIdSdkManager.getContentParser();
			} else {
				contentParser = customContentParser;
			}
			return contentParser.parseContent(type, responseData);
		} catch (JSONException e) {
			// Raw response content is logged only in developer builds, because it may contain
			// token data.
			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.d(TAG, "content:" + responseData.mContent);
			}
			e.printStackTrace();
			return new NeoIdApiResponse(type, responseData.mUrl,
					responseData.mContent,
					NeoIdErrorCode.CLIENT_ERROR_PARSING_FAIL);
		}
	}

	/**
	 * Kept only as an alias that forwards to requestServiceApi.
	 */
	@Deprecated
	public static ResponseData requestWithOAuthHeader(Context context, String url, String authorizeToken, Map<String, String> headers) {
		return requestServiceApi(context, url, authorizeToken, headers);
	}

	public static ResponseData requestServiceApi(Context context, String url, String authorizeToken, Map<String, String> headers) {
		// GET call that uses the given authorize token and sends no parameter map. The true flag
		// is passed the same way in both service API calls.
		return CommonConnection.request(context, url, authorizeToken, null, headers, true, "GET");
	}

	/**
	 * POST variant of requestServiceApi, with params sent as the request parameters.
	 */
	public static ResponseData requestServicePostMethodApi(Context context, String url, Map<String, String> params,  String authorizeToken, Map<String, String> headers) {
		return CommonConnection.request(context, url, authorizeToken, params, headers, true, "POST");
	}
}
