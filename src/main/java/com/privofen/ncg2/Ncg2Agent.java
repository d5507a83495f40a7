package com.privofen.ncg2;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.HashMap;

/**
 * Core functional class of the NCG2.
 *
 */
public abstract class Ncg2Agent {
    /**
     * default count of execution limit
     */
    public static final int DEFAULT_COUNT_OF_EXECUTION_LIMIT = 0;

    /**
     * Acquires the license by content ID.
     *
     * @param cid      content ID
     * @param userId   user ID
     * @param drmType  license type
     * @param siteId   site ID
     * @param policy   policy
     */
    public abstract void acquireLicenseByCID(String cid, String userId, String drmType, String siteId, String policy) throws Ncg2ServerResponseErrorException, Ncg2Exception;

    /**
     * Acquires the license by content ID.
     *
     * @param cid          content ID
     * @param userId       user ID
     * @param siteId       site ID
     * @param policy       policy
     * @param licenseType  license type
     * @param keyRotation  key rotation
     */
    public abstract void acquireLicenseByCID(String cid, String userId, String siteId, String policy, String licenseType,
                                             boolean keyRotation) throws Ncg2ServerResponseErrorException, Ncg2HttpException, Ncg2Exception;

    /**
     * Acquires the license by content ID.
     *
     */
    public abstract void acquireLicenseByCID(String cid, String userId, String siteId, String policy) throws Ncg2ServerResponseErrorException, Ncg2HttpException, Ncg2Exception;

    /**
     * Acquires the license by NCG file path.
     *
     * @param ncgPath NCG file path
     * @param userId user ID
     * @param siteId site ID
     * @param keyRotation key rotation
     */
    public abstract void acquireLicenseByPath(String ncgPath, String userId, String siteId, boolean keyRotation) throws Ncg2ServerResponseErrorException, Ncg2HttpException, Ncg2Exception;

    /**
     * Acquires the license by NCG file path.
     *
     * @param ncgPath  NCG file path.
     * @param userId   user ID.
     * @param siteId   site ID.
     */
    public abstract void acquireLicenseByPath(String ncgPath, String userId, String siteId) throws Ncg2ServerResponseErrorException, Ncg2HttpException, Ncg2Exception;

    /**
     * Acquires the license by token.
     *
     * @param token        encrypted token string
     * @param customType   license type
     * @param keyRotation  key rotation
     */
    public abstract void acquireLicenseByToken(String token, String customType, boolean keyRotation) throws Ncg2ServerResponseErrorException, Ncg2HttpException,
            Ncg2Exception;

    /**
     * Acquires the license by token.
     *
     * @param token  encrypted token string
     */
    public abstract void acquireLicenseByToken(String token, boolean keyRotation) throws Ncg2ServerResponseErrorException, Ncg2HttpException, Ncg2Exception;

    /**
     * Acquires the license by token.
     *
     * @param token          encrypted token string
     * @param userId         user ID
     * @param siteId         site ID
     * @param customType     license type
     * @param cid            content ID
     */
    public abstract void acquireLicenseByToken(String token, String userId, String siteId, String customType, String cid, boolean keyRotation) throws Ncg2ServerResponseErrorException,
            Ncg2HttpException, Ncg2Exception;

    /**
     * Adds the license manually. If user knows the license, user can add license directly.
     *
     * @param cid      content ID
     * @param license  license
     */
    public abstract void addLicense(String cid, String license) throws Ncg2Exception;

    /**
     * Adds the license manually. If user knows the license, user can add license directly.
     *
     * @param cid           content ID
     * @param license       license
     * @param version       license version
     * @param userId        user ID
     * @param startOffset   offset value of NCG file
     * @param playableCount playable count
     * @param playablePeriodInHour  playable period(hour)
     * @param keyRotation   key rotation
     */
    public abstract void addLicense(String cid, String license, String userId, String version, int startOffset, int playableCount, int playablePeriodInHour,
                                    boolean keyRotation) throws Ncg2Exception;

    /**
     * Checks whether there is a valid license by content ID.
     *
     * @param cid content ID
     * @return Returns validation of the license
     */
    public abstract LicenseValidation checkLicenseValidByCID(String cid) throws Ncg2Exception;

    /**
     * Checks whether there is a valid license by user ID and content ID.
     *
     * @param cid    content ID
     * @param userId user ID
     * @return Returns validation of the license
     */
    public abstract LicenseValidation checkLicenseValidByCID(String cid, String userId) throws Ncg2Exception;

    /**
     * Checks whether NCG file includes the valid license.
     *
     * @param ncgPath NCG file path
     * @return Returns result of check checks
     */
    public abstract boolean isLicenseValid(String ncgPath) throws Ncg2HttpException, Ncg2Exception;

    /**
     * Checks whether NCG file includes the valid license.
     *
     * @param ncgPath NCG file path
     * @return Returns validation of the license
     */
    public abstract LicenseValidation checkLicenseValid(String ncgPath) throws Ncg2HttpException, Ncg2Exception;

    /**
     * Checks whether the file is a Pallycon file.
     *
     * @param ncgPath encrypted file path
     * @return Returns result of check checks
     */
    public abstract boolean isPallyconFile(String ncgPath) throws Ncg2Exception;

    /**
     * Checks whether NCG file is real NCG file.
     *
     * @param ncgPath encrypted file path
     * @return Returns result of check checks
     */
    public abstract boolean isNcgContent(String ncgPath) throws Ncg2Exception;

    /**
     * Gets the information of NCG file including general information and license information.
     *
     * @param ncgPath       encrypted file path
     * @return Returns the information of NCG file
     */
    public abstract LicenseInformation getLicenseInfo(String ncgPath) throws Ncg2InvalidLicenseException, Ncg2HttpException, Ncg2Exception, InvalidParameterException;

    /**
     * Gets the information of NCG file including general information and license information.
     *
     * @param cid 		    content ID
     * @param userID		user ID
     * @return Returns the information of NCG file
     */
    public abstract LicenseInformation getLicenseInfoByCID(String cid, String userID) throws Ncg2InvalidLicenseException, Ncg2Exception, InvalidParameterException;

    /**
     * Gets the header information of NCG file.
     *
     * @param ncgPath      encrypted file path
     * @return Returns the header information
     */
    public abstract HeaderInformation getHeaderInfo(String ncgPath) throws Ncg2Exception, Ncg2HttpException;

    /**
     * Gets the information contained in a token.
     *
     * @param token      encrypted token string
     * @return Returns the token information
     */
    public abstract PallyconTokenInfo getTokenInformation(String token) throws Ncg2Exception;

    /**
     * Checks whether the file uses type A.
     *
     * @param path      encrypted file path
     * @return Returns result of check
     */
    public abstract boolean checkMethodTypeA(String path) throws Ncg2Exception;

    /**
     * Reads information of type A.
     *
     * @return Returns the information of NCG file
     */
    public abstract String readPallyconInfoTypeA() throws Ncg2Exception;

    /**
     * Reads internal information of type A.
     *
     * @return Returns the information of NCG file
     */
    public abstract String readPallyconInternalInfoTypeA() throws Ncg2Exception;

    /**
     * Reads information of type B.
     *
     * @return Returns the information of NCG file
     */
    public abstract String readPallyconInfoTypeB() throws Ncg2Exception;

    /**
     * Decreases the play count.
     *
     * @param ncgPath      encrypted file path
     */
    public abstract void decreasePlayCount(String ncgPath) throws Ncg2Exception;

    /**
     * Removes the license by content ID.
     *
     * @param cid content ID
     */
    public abstract void removeLicenseByCID(String cid) throws Ncg2Exception;

    /**
     * Removes the license by user ID and content ID.
     *
     * @param cid    content ID
     * @param userId user ID
     */
    public abstract void removeLicenseByCID(String cid, String userId) throws Ncg2Exception;

    /**
     * Removes the license by NCG file path.
     *
     * @param ncgPath      encrypted file path
     */
    public abstract void removeLicenseByPath(String ncgPath) throws Ncg2Exception;

    /**
     * Removes all licenses in database.
     */
    public abstract void removeLicenseAllCID();

    /**
     * Removes all temporary licenses.
     */
    public abstract void removeAllTemporaryLicense();

    /**
     * Removes the license database file.
     *
     * @param context       context
     */
    public abstract void removeRODBFile(Context context);

    /**
     * Removes the license database file.
     *
     * @param context       context
     * @param dbPath        The path of database.
     */
    public abstract void removeRODBFile(Context context, String dbPath);

    /**
     * Updates the current security time.
     *
     */
    public abstract void updateSecureTime() throws NcgSecureTimeException, NcgTimeServerException, Ncg2NotAuthorizedAppID, Ncg2Exception;

    /**
     * Returns current security time for internal callback interface.
     *
     * @return Returns current secure time
     */
    public abstract String getCurrentSecureTime();

    /**
     * Returns the secure device ID.
     *
     * @return Returns device ID
     */
    public abstract String getSecureDeviceID();

    /**
     * Returns the callback object for sending HTTP requests.
     *
     * @return Returns HTTP callback interface object
     */
    abstract public HttpRequestCallback getHttpRequestCallback();

    /**
     * Downloads from url and decrypts with the private key of the NCG SDK.
     *
     * @param urlString url path of downloading target
     */
    public abstract String downloadAndDecryptByNcgSdkPrivateKey(String urlString) throws Ncg2Exception, Ncg2HttpException;

    /**
     * Processes a file after it has been downloaded.
     *
     * @param outputPath saving path of downloaded file
     * @param urlString  url path of downloading target
     */
    abstract void processAfterDownload(String urlString, String outputPath) throws Ncg2Exception;

    /**
     * Initializes NCG2 Engine.
     *
     * @param context       context
     * @param policy
     */
    public abstract void init(Context context, OfflineSupportPolicy policy) throws Ncg2ReadPhoneStateException, Ncg2ModifiedDBFileInoException, Ncg2Exception;

    /**
     * Initializes NCG2 Engine.
     *
     * @param context       context
     * @param policy
     * @param dbPath        The path of database.
     * @param offlineLimit        offline limit
     */
    public abstract void init(Context context, OfflineSupportPolicy policy, String dbPath, String offlineLimit) throws Ncg2ReadPhoneStateException, Ncg2ModifiedDBFileInoException,
            Ncg2Exception;

    /**
     * Initializes NCG2 Engine.
     *
     * @param context       context
     * @param policy
     * @param dbPath        The path of database.
     * @param offlineLimit        offline limit
     * @param keyRotation   key rotation
     */
    public abstract void init(Context context, OfflineSupportPolicy policy, String dbPath, String offlineLimit, boolean keyRotation) throws Ncg2ReadPhoneStateException,
            Ncg2ModifiedDBFileInoException, Ncg2Exception;

    /**
     * Initializes NCG2 Engine.
     *
     * @param context       context
     * @param policy
     * @param dbPath        The path of database.
     */
    public abstract void init(Context context, OfflineSupportPolicy policy, String dbPath) throws Ncg2ReadPhoneStateException, Ncg2ModifiedDBFileInoException, Ncg2Exception;

    /**
     * Releases NCG2 Engine.
     */
    public abstract void release();

    /**
     * Gets boolean value to check whether NCG2 Engine was initialized.
     *
     * @return Returns boolean value to check whether NCG2 Engine was initialized.
     */
    public abstract boolean isInitialized();

    /**
     * Enables logging.
     */
    public abstract void enableLog();

    /**
     * Disable logging.
     */
    public abstract void disableLog();

    /**
     * Returns boolean value to check whether logging was enabled.
     *
     * @return Returns boolean value to check whether logging was enabled.
     */
    public abstract boolean isEnabledLog();

    /**
     * Returns core context pointer.
     *
     * @return Returns core context pointer.
     */
    public abstract long getNcgCoreContext();

    /**
     * Sends a custom channel request.
     */
    public abstract String sendCustomChannelRequest(String user_id, String site_id) throws Ncg2Exception, Ncg2HttpException;

    /**
     * NCG file builder
     */
    public abstract NcgFile createNcgFile();

    /**
     * set callback object for sending HTTP request
     *
     * @param callback
     */
    public abstract void setHttpRequestCallback(HttpRequestCallback callback);

    /**
     * Enables the directly device id.
     *
     */
    public abstract void enableDirectlyDeviceID();

    /**
     * Enum constants are single shared instances, so a value set through setCountOfExecutionLimit
     * is seen by every user of that constant for the life of the process, not only by the caller
     * that set it.
     */
    public enum OfflineSupportPolicy {
        /**
         * offline not supported
         */
        NotSupportOffline(1),
        /**
         * offline supported
         */
        OfflineSupport(2);

        /**
         * Fixed per constant: 1 for NotSupportOffline and 2 for OfflineSupport.
         */
        private int policyCode;
        /**
         * Starts at DEFAULT_COUNT_OF_EXECUTION_LIMIT (0) for both constants until a setter call
         * replaces it.
         */
        private int countOfExecutionLimit = DEFAULT_COUNT_OF_EXECUTION_LIMIT;

        public int getPolicyCode() {
            return policyCode;
        }

        public int getCountOfExecutionLimit() {
            return countOfExecutionLimit;
        }

        /**
         * No range check is made here; any int, including a negative one, is stored as given and
         * stays in place for every later reader of this constant.
         */
        public void setCountOfExecutionLimit(int countOfExecutionLimit) {
            this.countOfExecutionLimit = countOfExecutionLimit;
        }

        /**
         * Enum constructors are implicitly private, so only the two declared constants ever exist.
         */
        OfflineSupportPolicy(int code) {
            policyCode = code;
        }
    }

    /**
     * As with OfflineSupportPolicy, each constant is one shared instance, so extra data attached
     * to a result stays on that constant and is returned to every later holder of the same value
     * until it is replaced.
     */
    public static enum LicenseValidation {
        /**
         * valid license
         */
        ValidLicense,
        /**
         * not exist license
         */
        NotExistLicense,
        /**
         * expired license
         */
        ExpiredLicense,
        /**
         * before start date
         */
        BeforeStartDate,
        /**
         * exceeded play count
         */
        ExceededPlayCount,
        /**
         * external device disallowed
         */
        ExternalDeviceDisallowed,
        /**
         * rooted device disallowed
         */
        RootedDeviceDisallowed,
        /**
         * device time modified
         */
        DeviceTimeModified,
        /**
         * offline not supported
         */
        OfflineNotSupported,
        /**
         * offline status too long
         */
        OfflineStatusTooLong,

        /**
         * not authorizedApplication
         */
        NotAuthorizedAppID,
        /**
         * Screen recorder detected
         */
        ScreenRecorderDetected;

        /**
         * Null until setExtraData is first called on this constant.
         */
        private HashMap<String, String> mExtraData;

        /**
         * Stores the caller's map itself, not a copy.
         */
        public void setExtraData(HashMap<String, String> extraData) {
            mExtraData = extraData;
        }

        /**
         * Returns the stored map directly, so a caller that changes it changes what every other
         * holder of this constant sees; may be null.
         */
        public HashMap<String, String> getExtraData() {
            return mExtraData;
        }
    }

    /**
     * A non-static inner class, so every instance is bound to an enclosing Ncg2Agent instance and
     * cannot be created without one.
     */
    public class LicenseInformation {

        public LicenseValidation licenseValidation;
        public String playStartDate;
        public String playEndDate;
        public int playTotalCount;
        public int playRemainCount;
        public int playDurationHour;

        public String playVerificationMethod;

        /**
         * This field and abnormal_device start at 97 while the other option fields start at 0, so
         * code that reads them must not treat 0 as the untouched default here.
         */
        public int opt_externalDisplay = 97;
        public int opt_aps = 0;
        public int opt_cgms_a = 0;
        public int opt_cavendish = 0;
        public int opt_hdcp = 0;
        public int abnormal_device = 97;
        /**
         * Unlike its neighbours this field has no initializer and so takes the Java default of 0.
         */
        public int abd_externaldisplay;
        public int abd_sendreport = 0x00;
    }

    /**
     * Also bound to an enclosing agent instance; every field stays null until something fills it.
     */
    public class HeaderInformation {

        public String packageDate;
        public String acquisitionURL;
        public String contentID;
        public String siteID;
        public String serviceProvider;
        public String binding;
    }

    /**
     * token information
     *
     */
    public class PallyconTokenInfo {

        /**
         * Non-static inner class like the others; the string fields stay null until set, and
         * keyRotation starts as false.
         */
        private String user_id;
        private String site_id;
        private String drm_type;
        private String cid;
        private String policy;
        private boolean keyRotation = false;

        public String getCid() {
            return cid;
        }

        public String getDrm_type() {
            return drm_type;
        }

        public boolean getKeyRotation() {
            return keyRotation;
        }

        public String getPolicy() {
            return policy;
        }

        public String getSite_id() {
            return site_id;
        }

        public String getUserId() {
            return user_id;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setDrm_type(String drm_type) {
            this.drm_type = drm_type;
        }

        /**
         * Takes a boxed Boolean that is unboxed into a primitive field, so passing null throws
         * NullPointerException.
         */
        public void setKeyRotation(Boolean keyRotation) {
            this.keyRotation = keyRotation;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public void setSite_id(String site_id) {
            this.site_id = site_id;
        }

        public void setUserId(String userId) {
            this.user_id = userId;
        }
    }

    /**
     * Interfaces nested in a class are implicitly static, so implementations need no enclosing
     * agent instance.
     */
    public static interface NcgFile {

        public static enum SeekMethod {
            Begin, Current, End,
        }

        void open(String ncgPath) throws Ncg2InvalidLicenseException, Ncg2InvalidNcgFileException, Ncg2Exception;

        void open(String ncgPath, boolean keyRotation) throws Ncg2InvalidLicenseException, Ncg2InvalidNcgFileException, Ncg2Exception;

        void prepare() throws Ncg2InvalidLicenseException, Ncg2Exception;

        /**
         * The size is a long while a Java array holds at most Integer.MAX_VALUE elements, so a
         * request is bounded in practice by the buffer's length.
         */
        long read(byte[] buffer, long size) throws Ncg2Exception;

        void seek(long pointer, SeekMethod seekMethod) throws Ncg2Exception;

        long getCurrentFilePointer() throws Ncg2Exception;

        InputStream getInputStream() throws Ncg2Exception;

        int getHeaderSize() throws Ncg2Exception;

        void close();

        int decreasePlayCount();
    }

    /**
     * Nested interface for Common Encryption (CENC) sample decryption.
     */
    public static interface NcgCenc {

        /**
         * @param cid
         * @param license
         * @throws Ncg2InvalidLicenseException
         * @throws Ncg2CencException
         * @throws Ncg2Exception
         */
        int setLicense(String cid, String license) throws Ncg2InvalidLicenseException, Ncg2CencException, Ncg2Exception;

        /**
         * Prepares for CENC decryption process.
         *
         * @return session id
         * @throws Ncg2CencException
         * @throws Ncg2Exception
         */
        int prepareCencDecrypt() throws Ncg2CencException, Ncg2Exception;

        void clearCencDecrypt();

        /**
         * In CENC a sample is split into subsamples, each a run of clear bytes followed by a run
         * of encrypted bytes, so bytesOfClearData and bytesOfEncryptedData pair up by index; for
         * example clear {16, 8} with encrypted {4080, 992} describes a 5096-byte sample. sessionId
         * is the value prepareCencDecrypt returns.
         */
        byte[] decryptCencSample(byte[] sampleData, int sessionId, int[] bytesOfClearData, int[] bytesOfEncryptedData, byte[] iv) throws Ncg2CencException, Ncg2Exception;
    }

    /**
     * Lets the app supply its own HTTP transport; an implementation reports a failed exchange by
     * throwing NcgHttpRequestException with the status code and message it saw.
     */
    public interface HttpRequestCallback {
        /**
         * called to send an HTTP request.
         *
         * @param url
         * @param body
         * @throws NcgHttpRequestException callback exceptions
         */
        public byte[] sendRequestResponseBytes(String url, String body) throws NcgHttpRequestException;

        /**
         * called to send an HTTP request.
         *
         * @param url
         * @param body
         */
        public String sendRequest(String url, String body) throws NcgHttpRequestException;

        /**
         * called to send an HTTP request.
         *
         * @param url
         * @param body
         * @throws NcgHttpRequestException callback exceptions
         */
        public byte[] sendRequest(String url, String body, int connectionTimeOutMilliSeconds, int readTimeOutMilliSeconds) throws Ncg2Agent.NcgHttpRequestException;
    }

    public interface NcgExceptionalEventListener {
        /**
         * ScreenRecorderDetectorByBlackList sends an Ncg2DetectedScreenRecorder through this
         * method when it finds a listed app installed.
         */
        void logException(Exception e);

        void log(String message);
    }

    /**
     * Static, so it can be thrown from callback code without an enclosing agent instance.
     */
    public static class NcgHttpRequestException extends Exception {
        /**
         * Kept constant so serialized instances stay compatible between builds.
         */
        private static final long serialVersionUID = 1L;
        private String mLastErrorMsg;
        private String mHttpStatusMsg;
        private int mHttpStatusCode;

        /**
         * No message is passed to the Exception superclass, so getMessage() returns null; the
         * detail is only available through the three getters below.
         */
        public NcgHttpRequestException(int httpStatusCode, String httpStatusMsg, String lastErrorMsg) {
            this.mHttpStatusCode = httpStatusCode;
            this.mHttpStatusMsg = httpStatusMsg;
            this.mLastErrorMsg = lastErrorMsg;
        }

        public int getHttpStatusCode() {
            return this.mHttpStatusCode;
        }

        public String getHttpStatusMsg() {
            return this.mHttpStatusMsg;
        }

        public String getLastErrorMsg() {
            return this.mLastErrorMsg;
        }
    }

    abstract public int serialAuthentication(Context context, String serialNumber[], File file, String url) throws Ncg2DeviceNotMatchedException, Ncg2HttpException, Ncg2Exception;

    abstract public Ncg2LocalWebServer getLocalWebServer();

    /**
     * getter for ncgCenc
     *
     */
    public abstract NcgCenc getNcgCenc();

    /**
     * Sets the listener for exceptional events.
     *
     * @param exceptionalEventListener
     */
    abstract public void setExceptionalEventListener(NcgExceptionalEventListener exceptionalEventListener);

    abstract public void setRootingCheckLevel(int level);

    abstract public void enableScreenRecorderDetecting(boolean useChecking);
}
