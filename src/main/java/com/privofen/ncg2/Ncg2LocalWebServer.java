package com.privofen.ncg2;

/**
 * ScreenRecorderDetectorByBlackList casts the object returned by getLocalWebServer() to
 * Ncg2LocalWebServerImpl, so handing back any other implementation makes that cast throw
 * ClassCastException when a listed app is installed.
 */
public interface Ncg2LocalWebServer {

    /**
     * Adds NCG file path to be served through embedded local web server and return local playback url. If you use this method, the NCG2 checks
     * whether NCG file which will be served is a valid file or not.
     *
     * @param ncgPath
     *            NCG file path
     * @param userId
     *            user ID
     * @param siteId
     *            site ID
     * @return returns local playback url
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     * @throws Ncg2Exception
     *             when unexpected problems occur
     */
    public String addLocalFilePathForPlaybackByCID(String ncgPath, String userId, String siteId, String licenseType, long startTimeForPlayLevel)
            throws Ncg2InvalidLicenseException, Ncg2Exception;

    /**
     * Adds NCG file path to be served through embedded local web server and return local playback url. If you use this method, the NCG2 checks
     * whether NCG file which will be served is a valid file or not.
     *
     * @param ncgPath
     *            NCG file path
     * @param userId
     *            user ID
     * @param siteId
     *            site ID
     * @return returns local playback url
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     * @throws Ncg2Exception
     *             when unexpected problems occur
     */
    public String addLocalFilePathForPlaybackByCID(String ncgPath, String userId, String siteId, long startTimeForPlayLevel)
            throws Ncg2InvalidLicenseException, Ncg2Exception;


    /**
     * Adds NCG file path to be served through embedded local web server and return local playback url. If you use this method, the NCG2 checks
     * whether NCG file which will be served is a valid file or not.
     *
     * @param ncgPath
     *            NCG file path
     * @param customType
     *            custom type for token
     * @return returns local playback url
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     * @throws Ncg2Exception
     *             when unexpected problems occur
     */
    public String addLocalFilePathForPlayback(String ncgPath, String customType, long startTimeForPlaybackLevel)
            throws Ncg2InvalidLicenseException, Ncg2Exception;


    /**
     * Adds NCG file path to be served through embedded local web server and play back the encrypted file. If you use this method, the NCG2 checks
     * whether NCG file to be served is an valid file or not.
     *
     * @param ncgPath
     *            encrypted file path
     * @return Returns the local playback URL.
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     * @throws Ncg2Exception
     *             when unexpected problems occur
     */
    public String addLocalFilePathForPlayback(String ncgPath, long startTimeForPlaybackLevel) throws Ncg2InvalidLicenseException, Ncg2Exception;

    /**
     * Adds HTTP Live streaming URL to be served through embedded local web server.
     *
     * @param url
     *            HTTP Live streaming URL from Web server
     * @return Returns the local playback URL.
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     * @throws Ncg2Exception
     *             when unexpected problems occur
     */
    public String addHttpLiveStreamUrlForPlayback(String url) throws Ncg2InvalidLicenseException, Ncg2Exception;

    /**
     * Adds HTTP Live streaming URL to be served through embedded local web server.
     *
     * @param url
     *            HTTP Live streaming URL from Web server
     * @param keyRotation
     *            key rotation
     * @return Returns the local playback URL.
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     * @throws Ncg2Exception
     *             when unexpected problems occur
     */
    public String addHttpLiveStreamUrlForPlayback(String url, boolean keyRotation) throws Ncg2InvalidLicenseException, Ncg2Exception;

    /**
     * Adds HTTP Live streaming URL to be served through embedded local web server.
     *
     * @param url
     *            HTTP Live streaming URL from Web server
     * @param keyRotation
     *            key rotation
     * @return Returns the local playback URL.
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     * @throws Ncg2Exception
     *             when unexpected problems occur
     */
    public String addHttpLiveStreamUrlForPlayback(String url, String userId, String siteId, boolean keyRotation) throws Ncg2InvalidLicenseException, Ncg2Exception;

    /**
     * Adds HTTP Live streaming URL to be served through embedded local web server.
     *
     * @param streamUrl
     *            HTTP Live streaming URL from Web server
     * @return Returns the local playback URL.
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     * @throws Ncg2Exception
     *             when unexpected problems occur
     */
    public String addHttpLiveStreamUrlForPlayback(String streamUrl, String userId, String siteId) throws Ncg2InvalidLicenseException, Ncg2Exception;

    /**
     * Adds HTTP Live streaming URL to be served through embedded local web server for local playback.
     *
     * @param streamUrl
     *            HTTP Live streaming URL from Web server
     * @return Returns the local playback URL.
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     * @throws Ncg2Exception
     *             when unexpected problems occur
     */
    public String addHttpLiveStreamUrlForLocalPlayback(String streamUrl) throws Ncg2InvalidLicenseException, Ncg2Exception;


    /**
     * Adds HTTP Live streaming URL without checking whether NCG file to be served is an valid file or not.
     *
     * @param url
     *            HTTP Live streaming URL from Web server
     * @return Returns the local playback URL.
     */
    public String addHttpLiveStreamUrlForPlaybackWithoutChecking(String url) throws Ncg2InvalidLicenseException, Ncg2Exception;

    /**
     * Sets NCG file path to be served through embedded local web server and play back the encrypted file while it is being downloaded.
     *
     * @param ncgPath
     *            encrypted file path
     * @return Returns the local playback URL.
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     * @throws Ncg2Exception
     *             when unexpected problems occur
     */
    public String addProgressiveDownloadUrlForPlayback(String ncgPath) throws Ncg2InvalidLicenseException, Ncg2HttpException, Ncg2Exception;

    /**
     * Sets NCG file path to be served through embedded local web server and play back the encrypted file while it is being downloaded.
     *
     * @param ncgPath
     *            encrypted file path
     * @param userId
     *            user ID
     * @param siteId
     *            site ID
     * @return Returns the local playback URL.
     * @throws Ncg2InvalidLicenseException
     *             when the the license has problem or doesn't exist
     */
    public String addProgressiveDownloadUrlForPlaybackByCID(String ncgPath, String userId, String siteId) throws Ncg2InvalidLicenseException,
            Ncg2HttpException, Ncg2Exception;


    /**
     * Sets the listener for web server events.
     *
     */
    public void setWebServerListener(WebServerListener webServerListener);

    /**
     * Clear all playback urls from local webserver's url list.
     */
    public void clearPlaybackUrls();

    /**
     * Set to the use of user agent checking
     *
     * @param enableChecking
     *            false:not use checking, true:use checking
     */
    public void setEnableUserAgentChecking(boolean enableChecking);

    /**
     * Set to the use of multiple connection detection
     *
     * @param enableDetection
     *            false:not use detection, true:use detection
     */
    public void setEnableMultipleConnectDetection(boolean enableDetection);

    /**
     * Set to the use of cookie checking
     *
     * @param enableChecking
     *            false:not use checking, true: use checking
     */
    public void setCookieChecking(boolean enableChecking);

    /**
     * Set the custom cookie to check
     *
     * @param cookie
     */
    public void setCustomCookie(String cookie);

    /**
     * check whether the screen of device is shared to hdmi
     */
    public boolean isHdmiDetecting();

    /**
     * These are compile-time constants, so their values are copied into any app code that uses
     * them. Changing a number here leaves already-built callers comparing against the old value,
     * so existing numbers should stay as they are.
     */
    public interface WebServerListener {
        /**
         * Notification codes sit in the 1000s and error codes in the 10000s; a new code belongs
         * inside its own range so the two sets never overlap.
         */
        public static final int LWS_NOTIFY_SUCCESS = 1000;
        public static final int LWS_NOTIFY_NETWORK_ERROR = 1001;
        public static final int LWS_NOTIFY_DNP_READ_FAIL_PLAY_ERROR = 1002;
        public static final int LWS_NOTIFY_HDMI_DETECTED = 1003;
        public static final int LWS_NOTIFY_DECRYPT_DISABLED = 1004;
        /**
         * Sent when a listed screen-recording package is installed while detection is on, just
         * before all playback URLs are cleared. The message text carries the package name and the
         * app label.
         */
        public static final int LWS_NOTIFY_SCREEN_RECORDER_DETECTED = 1005;

        /**
         * The error numbers are not contiguous; only the values declared here are defined.
         */
        public static final int LWS_ERROR_UNKNOWN_ERROR = 10000;
        public static final int LWS_ERROR_FILE_IO_ERROR = 10002;
        public static final int LWS_ERROR_HLS_PROXY_SERVER_ERROR = 10003;
        public static final int LWS_ERROR_SECURITY_THREAT_DETECTED = 10004;
        public static final int LWS_ERROR_INVALID_LICENSE_ERROR = 10006;
        public static final int LWS_ERROR_UNSUPPORTED_OPERATION_ERROR = 10007;
        public static final int LWS_ERROR_INVALID_PARAMETER_ERROR = 10008;
        public static final int LWS_ERROR_LOCAL_WEBSERVER_STOPED_ERROR = 10009;
        public static final int LWS_ERROR_INVALID_PLAYER_ERROR = 10010;
        public static final int LWS_ERROR_TRIAL_TIME_OUT = 10012;
        public static final int LWS_ERROR_HTTP_PROXY_INTERNAL_ERROR = 10015;

        /**
         * Use this to acquire the newly updated status when player statuses is changed at playing clear contents.
         *
         * @param url
         */
        public PlayerState onCheckPlayerStatus(String url);


        /**
         * The second argument is named error but carries the message text for plain notifications
         * too, such as the installed-app text sent with LWS_NOTIFY_SCREEN_RECORDER_DETECTED.
         */
        public void onNotification(int code, String error);

        public void onError(int code, String error);

        /**
         * Returned from onCheckPlayerStatus; getStateCode gives 32, 33 or 34 for Unknown,
         * ReadyToPlay and Fail.
         */
        public enum PlayerState {
            Unknown(32), ReadyToPlay(33), Fail(34);

            private int mCode;

            public int getStateCode() {
                return mCode;
            }

            PlayerState(int code) {
                mCode = code;
            }
        }
    }

}
