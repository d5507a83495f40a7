package com.navercorp.npush.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.navercorp.nni.NNILogger;
import com.navercorp.nni.NNIMessageService;
import com.navercorp.npush.FcmBaseIntentService;
import com.navercorp.npush.FcmSettings;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An instance helper for FCM
 */

public class FcmInstanceHelper {

    /**
     * Not used by the methods shown here.
     */
    static protected AtomicInteger msgId = new AtomicInteger();
    protected static final String PREF_NAME_FCM = "com.nhn.android.fcm";
    protected static final String PREF_TOKEN_FCM = "fcmRegId";
    protected static final String PREF_SENDERID_FCM = "senderId";

    /**
     * get token data by PREF_TOKEN_XXXX, PREF_NAME_XXXX
     */
    protected static String getFcmData(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME_FCM, Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        return value;
    }

    /**
     * set token data by PREF_TOKEN_XXXX, PREF_NAME_XXXX
     */
    protected static boolean setFcmData(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME_FCM, Context.MODE_PRIVATE);
        boolean result = false;

        // A null value removes the key, so a later getFcmData returns null for it, the same as
        // never set.
        if (value == null) {
            result = pref.edit().remove(key).commit();
        } else {
            result = pref.edit().putString(key, value).commit();
        }

        return result;
    }

    /**
     * get SenderID
     */
    public static String getFcmSenderId(Context context) {
        return getFcmData(context, PREF_SENDERID_FCM);
    }

    /**
     * get Registration Id
     */
    public static String getFcmRegistrationId(Context context) {
        return getFcmData(context, PREF_TOKEN_FCM);
    }

    /**
     * IntentService run for FCM
     */
    protected static void runIntentService(Context context, Intent intent) {
        String intentServiceClassName = FcmSettings.getIntentServiceClassName(context);

        FcmBaseIntentService.runIntentInService(context, intent, intentServiceClassName);
    }

    /**
     * get FCM token
     *
     * @param senderId => Sender ID
     */
    public static void getFcmTokenInBackground(final Context context, final String senderId) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                String token = null;

                try {
                    FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
                    token = instanceID.getToken(senderId, FirebaseMessaging.INSTANCE_ID_SCOPE);
                } catch (Exception e) {
                    NNILogger.d("[FcmHelper] get FCM token exception = " + e.getMessage());
                }

                NNILogger.d("[FcmHelper] get FCM token, senderId = " + senderId);

                Intent serviceIntent = new Intent(context, NNIMessageService.class);
                // The service tells success from failure by whether this extra is null.
                serviceIntent.putExtra(FcmSettings.FCM_TOKEN, token);
                serviceIntent.putExtra(FcmSettings.FCM_SENDER_ID, senderId);

                // Marks the intent as a registration result so the service handles it as one.
                serviceIntent.putExtra(FcmSettings.FCM_REGISTRATION, true);

                FcmInstanceHelper.runIntentService(context, serviceIntent);
                return null;
            }
        }.execute();
    }

    /**
     * remove FCM Instance
     */
    public static void deleteFcmTokeInBackground(final Context context) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
                    instanceID.deleteInstanceId();
                } catch (Exception e) {
                    NNILogger.d("[FcmHelper] delete FCM token exception = " + e.getMessage());
                }

                NNILogger.d("[FcmHelper] delete FCM token");
                return null;
            }
        }.execute();
    }
}
