package com.nhn.android.neoid.data;

import java.util.Collections;
import java.util.List;

/**
 * Process-wide SDK settings held in mutable static fields, so any change is visible to every
 * caller.
 */
public class NeoIdDefine {
	public static final String LOG_TAG = "NeoIdSDK|";

	/**
	 * Timeout value in milliseconds, e.g. 10000 is ten seconds.
	 */
	public static int TIMEOUT = 10000;
	public static String URL_ENCODING_CHARSET = "UTF-8";

	/**
	 * The endpoint addresses start empty and need to be set before any request uses them.
	 */
	public static String URL_GET_PROFILE = "";
	public static String URL_TOKEN_LOGIN = "";
	public static String URL_JOIN = "";
	public static String URL_CHECK_TOKEN = "";
	public static String URL_GUEST_LOGIN = "";
	public static String URL_MAP_TOKEN_TO_GUEST = "";
	public static String URLCOND_FINISH = "";
	public static List<String> URLCOND_WEBVIEW_PERMITTED = Collections.emptyList();
	public static String URL_REVOKE_TOKEN = "";
	public static String URL_NATIVE_UI_ID_PASSWD_LOGIN = "";
	public static String URL_ID_LOGIN = "";

	/**
	 * Used whenever a response names no usable charset.
	 */
	public static String DEFAULT_RESPONSE_CHARSET = "utf-8";

	/**
	 * When true, response charsets, headers and status lines are logged.
	 */
	public static boolean DEVELOPER_VERSION = false;

	public static final String VERSION = "0.1.12";

	public static boolean USE_COOKIE_AUTH = false;

	public static String SESSION_COOKIE_NAME = "NEO_SES";
	public static String CHECK_COOKIE_NAME = "NEO_CHK";

	public static String NEOID_CLIENT_ID = null;

	public static NeoIdCustomErrorCodeMapper mErrorCodeMapper = null;
}
