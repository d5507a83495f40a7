package com.privofen.ncg2;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.UUID;

/**
 * Derives a device identifier from the first source that yields one, falling back to a random UUID
 * so a value is always produced.
 */
public class DeviceManagerEx {
    private static final String TAG = "NCG_DeviceManagerEx";

    private static final String WIDEVINE_SECURITY_LEVEL_1 = "L1";
    private static final String WIDEVINE_SECURITY_LEVEL_3 = "L3";
    private static final String SECURITY_LEVEL_PROPERTY = "securityLevel";

    /**
     * Result codes of getWidevineUUID. Only WIDEVINE_SUCCESS means the holder was filled; every
     * other code leaves it unset.
     */
    static final int WIDEVINE_SUCCESS = 0;
    static final int WIDEVINE_UNSUPPORTED = 1;
    static final int WIDEVINE_TIMEOUT = 2;
    static final int WIDEVINE_CRYPTO_SUPPORTED = 3;
    static final int WIDEVINE_NOT_SUPPORT_L1 = 4;
    static final int WIDEVINE_ERROR_UNKNOWN = 15;

    Context mContext = null;
    /**
     * Written by the worker thread in getWidevineUUID and read by the caller after join, so it
     * holds only the result of the latest call.
     */
    private int returnCode;

    public DeviceManagerEx(Context context) {
        mContext = context;
    }

    /**
     * Wraps getDeviceIdDirectly, which never returns null because of its random fallback, so the
     * null branch below is only a guard.
     */
    public String getDeviceID() throws Ncg2Exception {
        Log.d(TAG, "[getDeviceID] getDeviceIdDirectly() ++");
        String ret = getDeviceIdDirectly();
        Log.d(TAG, "[getDeviceID] getDeviceIdDirectly() --");
        if (ret == null) {
            Log.d(TAG, "[getDeviceID] getDeviceIdDirectly() cannot get deviceid");
            throw new RuntimeException("Cannot get DeviceID");
        }
        Log.d(TAG, "[getDeviceID] return : " + ret);
        return ret;
    }

    // 순서대로
    // 1. widevine uuid (Q 이상)
    // 2. IMEI 로 만든 guid (Q 미만)
    // 3. wifi mac address
    // 4. android id
    // 5. random uuid

    public String getDeviceIdDirectly() {
        String deviceId = null;

        // On Q and above the Widevine ID is tried first, and the telephony lookup is skipped
        // entirely. If Widevine fails there, the chain continues with Wi-Fi.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
             try {
                    ValueHolder<String> uuid = new ValueHolder<String>();
                    int result = getWidevineUUID(uuid);
                    if (result == WIDEVINE_SUCCESS) {
                        // Returns straight away, so the Widevine ID is Base64 text, not a UUID
                        // string like the other sources.
                        return uuid.getValue();
                    } else {
                        Log.d(TAG, "[getDeviceIdDirectly] getWidevineUUID() return code : "+result);
                    }
                } catch (Exception e) {
                    // Any failure in the Widevine lookup is treated like a missing ID, and the
                    // Wi-Fi, Android ID and random fallbacks still run.
                    deviceId = null;
                }
        } else {
            deviceId = getDeviceIdOfTelephony();
        }

        if (deviceId == null) {
            deviceId = getDeviceIdOfWifi();
            if (deviceId == null) {
                deviceId = getDeviceIdOfAndroidID();
                if (deviceId == null) {
                    // The last resort is random, so this value differs on every call and does not
                    // identify the device across runs.
                    UUID uuid = UUID.randomUUID();
                    deviceId = uuid.toString();
                }
            }
        }

        return deviceId;
    }


    public String getDeviceIdOfAndroidID() {
        String deviceId;


        // Settings.Secure may return null, so the check below is needed before equals.
        deviceId = android.provider.Settings.Secure.getString(mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        if(deviceId == null){
            return null;
        }

        // 9774d56d682e549c 는 여러 단말이 공유하는 android id 이므로 사용하지 않는다.
        if(!deviceId.equals("9774d56d682e549c")){
            try {
                // Hashing into a name-based UUID gives the same ID format as the telephony and
                // Wi-Fi sources. The same Android ID always maps to the same UUID.
                UUID uuid = UUID.nameUUIDFromBytes((deviceId).getBytes("utf8"));
                deviceId = uuid.toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                deviceId = null;
            }
        } else {
            deviceId = null;
        }

        return deviceId;
    }

    public String getDeviceIdOfTelephony() {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) (mContext.getSystemService(Context.TELEPHONY_SERVICE));
            // TelephonyManager.getDeviceId needs phone-state permission. A SecurityException is
            // rethrown rather than swallowed, so it reaches getDeviceIdDirectly, where it ends the
            // fallback chain.
            deviceId = tm.getDeviceId();
            if (deviceId == null) {
                return null;
            }
            // An all-zero ID is treated as missing, so the next source is tried instead of hashing
            // a value that many devices would share.
            if ("000000000000000".equals(deviceId)) {
                return null;
            }
            try {
                // A name-based UUID from the UTF-8 bytes makes the result deterministic for a
                // given ID.
                UUID uuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
                deviceId = uuid.toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                deviceId = null;
            }
        } catch (SecurityException e) {
            throw e;
        }
        return deviceId;
    }

    public String getDeviceIdOfWifi() {
        String deviceId = null;
        WifiManager wifi = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
        if(wifi != null) {
            deviceId = wifi.getConnectionInfo().getMacAddress();
            deviceId.replace("-", "");
            try {
                // Hashing into a UUID gives the same format as the other sources. If the hash
                // fails, null lets getDeviceIdDirectly fall through to the Android ID.
                UUID uuid = UUID.nameUUIDFromBytes(deviceId.toString().getBytes("utf8"));
                deviceId = uuid.toString();
            } catch (Exception e) {
                e.printStackTrace();
                deviceId = null;
            }
        }

        return deviceId;
    }

    public final String getDeviceModel() {
        // Spaces become underscores, for example "Pixel 7" becomes "Pixel_7".
        return Build.MODEL.replace(" ", "_");
    }

    /**
     * Queries MediaDrm on a worker thread and waits at most 3000 ms. Returns one of the WIDEVINE_
     * codes, and fills uuid only on WIDEVINE_SUCCESS.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public int getWidevineUUID(ValueHolder<String> uuid) {

        returnCode = WIDEVINE_ERROR_UNKNOWN;
        Thread thread = new Thread(){
            @Override
            public void run() {
                try{
                    // Starts from the unknown code so that an unchecked exception inside run still
                    // leaves a non-success result.
                    returnCode = WIDEVINE_ERROR_UNKNOWN;
                    final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
                    if (MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID)) {
                        returnCode = WIDEVINE_CRYPTO_SUPPORTED;
                        final MediaDrm wvDrm = new MediaDrm(WIDEVINE_UUID);
                        String securityLevelWV = wvDrm.getPropertyString(SECURITY_LEVEL_PROPERTY);
                        Log.d(TAG, "Secure Property : " + securityLevelWV);
                        // Only a security level of exactly "L1" yields the device ID. "L3", null
                        // or any other value returns WIDEVINE_NOT_SUPPORT_L1.
                        if (!WIDEVINE_SECURITY_LEVEL_1.equals(securityLevelWV)) {
                            returnCode = WIDEVINE_NOT_SUPPORT_L1;
                        } else {
                            returnCode = WIDEVINE_SUCCESS;
                            byte[] wideVineID = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                            // Base64 lets the raw unique-ID bytes travel as a string.
                            uuid.setValue( Base64.getEncoder().encodeToString(wideVineID));
                        }
                        wvDrm.close();
                    } else {
                        returnCode = WIDEVINE_UNSUPPORTED;
                    }
                }
                catch (UnsupportedSchemeException e) {
                    returnCode = WIDEVINE_UNSUPPORTED;
                }
            }
        };
        thread.start();
        try {
            // Bounds the wait, because opening MediaDrm can block. After 3000 ms the caller
            // continues without the thread.
            thread.join(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A thread still running is reported as a timeout. interrupt only asks it to stop, so it
        // may still write returnCode and uuid later.
        if (thread.isAlive()) {
            returnCode = WIDEVINE_TIMEOUT;
            thread.interrupt();
        }
        Log.d(TAG, "errorCode: " + returnCode);
        return returnCode;
    }

    /**
     * Lets the worker thread pass its result out of run, where a captured local could not be
     * assigned. toString throws if no value was set.
     */
    public class ValueHolder<T>{
        private T v;
        public void setValue(T value) {
            v = value;
        }
        public String toString(){
            return v.toString();
        }
        public T getValue() {
            return v;
        }
    }
}
