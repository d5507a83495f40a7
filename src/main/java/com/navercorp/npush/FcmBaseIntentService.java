/*
 * Base for an app's FCM intent service. runIntentInService stamps a broadcast intent with the
 * service class and starts it, and onHandleIntent dispatches that intent to the subclass hooks.
 * Both methods share one static partial wake lock guarded by LOCK. It is acquired at start only
 * while the screen is off and released in onHandleIntent's finally block, which keeps the CPU
 * awake from broadcast to handling. The sender ID fetched on the first start is cached statically
 * and prefixes the worker names of services constructed afterwards.
 */
package com.navercorp.npush;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.navercorp.npush.fcm.FcmConstants;
import com.navercorp.npush.fcm.FcmInstanceHelper;

public abstract class FcmBaseIntentService extends IntentService {

    public static final String DEFAULT_INTENT_SERVICE_CLASS_NAME = ".FcmIntentService";

    private static final String WAKELOCK_KEY = "FCM_BASE";
    private static final int WAKELOCK_TIMEOUT = 200;

    /**
     * Guards creation of the shared wake lock and its release at the end of handling.
     */
    private static final Object LOCK = FcmBaseIntentService.class;
    private static PowerManager.WakeLock sWakeLock;
    private static PowerManager pm;

    /**
     * Shared by all instances so every worker name gets a new suffix.
     */
    private static int sCounter = 0;
    private static String mSenderId;

    protected FcmBaseIntentService(String senderId) {
        super(senderId);
    }

    protected FcmBaseIntentService() {
        this(getName("DynamicSenderIds"));
    }

    /**
     * Produces "IntentService-" + prefix + "-" + counter. With no cached sender ID, the first
     * instance gets "IntentService-DynamicSenderIds-1". The counter is bumped before use.
     */
    private static String getName(String senderId) {
        String prefix = mSenderId != null ? mSenderId : senderId;//NOPMD接收Id如果为空则使用动态的Id
        String action = "IntentService-" + prefix + "-" + ++sCounter;
        FcmLogger.verbose("[FcmBaseIntentService] Intent service name: " + action);
        return action;
    }

    /**
     * Called when the phone has been registered with the fcm server.
     *
     * @param context
     * @param registrationId fcm server registration id
     */
    protected abstract void onRegistered(Context context, String registrationId);

    /**
     * Called when the phone has been unregistered from the fcm server.
     *
     * @param context
     * @param registrationId
     */
    protected abstract void onUnregistered(Context context, String registrationId);

    /**
     * Called when register or unregister on the fcm fails.
     *
     * @param context
     * @param errorId error description
     * @param type error type
     */
    protected abstract void onError(Context context, String errorId, int type);

    protected void onDeletedMessages(Context context, int total) {
    }

    protected abstract void onMessage(Context context, Intent intent, String message);

    protected void onEvent(Context context, Intent intent) {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Context context = getApplicationContext();
            String action = intent.getAction();
            // A null action throws here and lands in the catch below, so the finally block still
            // releases the wake lock.
            if (action.equals("com.navercorp.npush.fcm.intent.REGISTRATION")) {
                // When "fail" is true, onError gets the "exception" text and the "type", which
                // defaults to FailType.DEFAULT's value. Otherwise "unregistered" chooses between
                // the two registration callbacks, and both receive "registration_id".
                boolean errorType = intent.getBooleanExtra("fail", false);
                if (!errorType) {
                    String registrationId = intent.getStringExtra("registration_id");
                    boolean isUnregistered = intent.getBooleanExtra("unregistered", false);
                    if (isUnregistered) {
                        onUnregistered(context, registrationId);
                    } else {
                        onRegistered(context, registrationId);
                    }
                } else {
                    onError(context, intent.getStringExtra("exception"),
                            intent.getIntExtra("type", FcmConstants.FailType.DEFAULT.getValue()));
                }
            } else if (action.equals("com.navercorp.npush.fcm.intent.RECEIVE")) {
                // The message text is the "content" entry of the "fcm_bundle" extra. A missing
                // bundle throws and is handled like any other failure above.
                Bundle bundle = intent.getBundleExtra("fcm_bundle");
                String message = bundle.getString("content");

                onMessage(context, intent, message);
            }
        } catch (Exception e) {
            FcmLogger.error("[FcmBaseIntentService] ", e);
        } finally {
            // 장치가 절전모드 상태인경우 FCM이 동작할수 있도록 WakeLock Screen Off 모드
            synchronized (LOCK) {
                if (sWakeLock != null) {
                    try {
                        if (sWakeLock.isHeld()) {
                            FcmLogger.warn("[FcmBaseIntentService] WakeLock : Releasing wakelock");
                            sWakeLock.release();
                        } else {
                            // should not happen!
                            FcmLogger.warn("[FcmBaseIntentService] WakeLock : Already Release wakelock");
                        }
                    } catch (Exception e) {
                        FcmLogger.error("[FcmBaseIntentService] ", e);
                    }
                } else {
                    // should not happen!
                    FcmLogger.error("[FcmBaseIntentService] Wakelock reference is null");
                }
            }
        }
    }

    /**
     * Starts the given intent service, acquiring a wake lock while the screen is off.
     *
     * @param applicationContext
     * @param intent
     * @param className
     */
    public static void runIntentInService(Context applicationContext, Intent intent, String className) {
        try {
            // The sender ID is looked up once per process and reused for later service names.
            if (mSenderId == null) {
                mSenderId = FcmInstanceHelper.getFcmSenderId(applicationContext);
            }
            // WakeLock 모드 설정
            // PARTIAL_WAKE_LOCK  -> CPU, Screen Off / Keyboard Off
            synchronized (LOCK) {
                if (sWakeLock == null) {
                    pm = (PowerManager) applicationContext.getSystemService(Context.POWER_SERVICE);
                    sWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_KEY);
                }
            }
            // Acquired only while the screen is off, since a lit screen already keeps the device
            // awake.
            if (sWakeLock != null && pm != null && !pm.isScreenOn()) {
                FcmLogger.warn("[FcmBaseIntentService] WakeLock : Acquiring wakelock");
                sWakeLock.acquire();
            }

            intent.setClassName(applicationContext, className);
            applicationContext.startService(intent);
        } catch (Exception e) {
            // If starting the service fails, onHandleIntent will never run to release the lock, so
            // it is released here.
            FcmLogger.error("[FcmBaseIntentService] ", e);
            if (sWakeLock != null && sWakeLock.isHeld()) {
                FcmLogger.warn("[FcmBaseIntentService WakeLock : Releasing wakelock");
                sWakeLock.release();
            }
        }
    }

    /**
     * Checks the extras "message", "payload", "msg" and "content" in that order and returns the
     * first non-null one. A null intent or no match gives null.
     */
    static String getPayloadMessage(Intent intent) {
        String msg = null;
        if (intent != null) {
            msg = intent.getStringExtra("message");
            if (msg == null) {
                msg = intent.getStringExtra("payload");
            }
            if (msg == null) {
                msg = intent.getStringExtra("msg");
            }
            if (msg == null) {
                msg = intent.getStringExtra("content");
            }
        }
        return msg;
    }
}
