package com.nhn.android.neoid.connection.generator;

import android.content.Context;
import android.text.TextUtils;

import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiType;
import com.nhn.android.neoid.util.DeviceAppInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the URLs and header maps for each NeoIdApiType. A request item goes to the headers if it
 * is placed in the header, and to the query string or body otherwise.
 */
public class NeoIdApiQueryGenerator extends CommonLoginQuery {
	private static final String TAG = "NeoIdSDK|NeoIdApiQueryGenerator";

	private Map<String, String> extractHeaderMap(List<NeoIdApiRequestData> data) {
		Map<String, String> ret = new HashMap<String, String>();

		// A null list yields an empty header map rather than null, so callers always get a map.
		if (data == null)
			return ret;

		// If two items share a key, the later one wins because HashMap.put overwrites.
		for (NeoIdApiRequestData row : data) {
			if (row.isPlacedInHeader()) {
				ret.put(row.getKey(), row.getValue());
			}
		}
		return ret;
	}

	private Map<String, String> extractParameterMap(List<NeoIdApiRequestData> data) {
		// Unlike extractHeaderMap, a null list returns null here. getCommonParameter checks for
		// that, but the native login body can be null.
		if (data == null)
			return null;

		Map<String, String> ret = new HashMap<String, String>();

		for (NeoIdApiRequestData row : data) {
			if (!row.isPlacedInHeader()) {
				ret.put(row.getKey(), row.getValue());
			}
		}
		return ret;
	}

	/**
	 * Builds the query parameters shared by every GET-style call. The clientId is added only when
	 * it is non-empty.
	 */
	private Map<String, String> getCommonParameter(Context context, String clientId, List<NeoIdApiRequestData> data) {
		Map<String, String> parameter = new HashMap<String, String>();

		if (!TextUtils.isEmpty(clientId)) {
			parameter.put("clientId", clientId);
		}

		Map<String, String> map = extractParameterMap(data);
		if (map != null) {
			for (Map.Entry<String, String> row : map.entrySet()) {
				parameter.put(row.getKey(), row.getValue());
			}
		}

		// os, lang and mcc are written after the caller's items, so they overwrite any caller item
		// with the same key. By contrast, a caller item named clientId overwrites the argument.
		parameter.put("os", DeviceAppInfo.getOSString(context));
		parameter.put("lang", DeviceAppInfo.getLocaleLanguageString(context));
		parameter.put("mcc", DeviceAppInfo.getMccString(context));

		return parameter;
	}

	public String generateCheckTokenUrl(Context context, String clientId, List<NeoIdApiRequestData> data) {

		Map<String, String> parameter = getCommonParameter(context, clientId, data);

		// The result is the base URL, a "?", and the encoded query. For example, with clientId
		// "abc" the query holds clientId, os, lang and mcc.
		return String.format("%s?%s", NeoIdApiType.CHECK_TOKEN.getUrl(), getQueryParameter(parameter));
	}
	
	public String generateGetProfileUrl(Context context, String clientId, List<NeoIdApiRequestData> data) {
		Map<String, String> parameter = getCommonParameter(context, clientId, data);

		return String.format("%s?%s", NeoIdApiType.GET_PROFILE.getUrl(), getQueryParameter(parameter));
	}
	public String generateGuestLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> data) {
		Map<String, String> parameter = getCommonParameter(context, clientId, data);

		return String.format("%s?%s", NeoIdApiType.GUEST_LOGIN.getUrl(), getQueryParameter(parameter));

	}
	public String generateMapTokenToGuestUrl(Context context, String clientId, List<NeoIdApiRequestData> data) {
		Map<String, String> parameter = getCommonParameter(context, clientId, data);

		return String.format("%s?%s", NeoIdApiType.MAP_TOKEN_TO_GUEST.getUrl(), getQueryParameter(parameter));

	}
	public String generateNativeUIIdPasswdLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> data, String httpMethod) {
		// httpMethod must be non-null, because toUpperCase is called on it. The comparison ignores
		// case, so "post" also takes the POST branch.
		if (TextUtils.equals(httpMethod.toUpperCase(),"POST")) {
			// The POST URL has no query string, so the common os, lang and mcc parameters are
			// never sent on this path. The body comes from extractParameterMap alone.
			return NeoIdApiType.NATIVE_UI_ID_PASSWD_LOGIN.getUrl();
		}
		Map<String, String> parameter = getCommonParameter(context, clientId, data);

		return String.format("%s?%s", NeoIdApiType.NATIVE_UI_ID_PASSWD_LOGIN.getUrl(), getQueryParameter(parameter));
	}

	public String generateRevokeTokenUrl(Context context, String clientId, List<NeoIdApiRequestData> data) {
		Map<String, String> parameter = getCommonParameter(context, clientId, data);

		return String.format("%s?%s", NeoIdApiType.REVOKE_TOKEN.getUrl(), getQueryParameter(parameter));

	}
	public String generateTokenLoginUrl(Context context, String clientId, List<NeoIdApiRequestData> data) {
		Map<String, String> parameter = getCommonParameter(context, clientId, data);

		return String.format("%s?%s", NeoIdApiType.TOKEN_LOGIN.getUrl(), getQueryParameter(parameter));

	}
	
	/**
	 * Every header generator ignores context and clientId and returns only the caller's
	 * header-placed items.
	 */
	public Map<String, String> generateCheckTokenRequestHeader(Context context, String clientId, List<NeoIdApiRequestData> data){
		return extractHeaderMap(data);
	}
	public Map<String, String> generateGetProfileRequestHeader(Context context, String clientId, List<NeoIdApiRequestData> data){
		return extractHeaderMap(data);
	}
	
	public Map<String, String> generateGuestLoginRequestHeader(Context context, String clientId, List<NeoIdApiRequestData> data){
		return extractHeaderMap(data);
	}
	
	public Map<String, String> generateMapTokenToGuestRequestHeader(Context context, String clientId, List<NeoIdApiRequestData> data){
		return extractHeaderMap(data);
	}

	/**
	 * The body holds only the caller's non-header items, without clientId or device info. It is
	 * null when the data list is null.
	 */
	public Map<String, String> generateNativeUIIdPasswdLoginRequestBody(Context context, String clientId, List<NeoIdApiRequestData> data){
		return  extractParameterMap(data);
	}

	public Map<String, String> generateNativeUIIdPasswdLoginRequestHeader(Context context, String clientId, List<NeoIdApiRequestData> data){
		return extractHeaderMap(data);
	}
	public Map<String, String> generateRevokeTokenRequestHeader(Context context, String clientId, List<NeoIdApiRequestData> data){
		return extractHeaderMap(data);
	}

	public Map<String, String> generateTokenLoginRequestHeader(Context context, String clientId, List<NeoIdApiRequestData> data){
		return extractHeaderMap(data);
	}
}
