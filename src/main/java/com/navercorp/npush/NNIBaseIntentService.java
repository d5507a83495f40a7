/*
 * Base for the app's NNI intent service, paired with NNIBroadcastReceiver. runIntentInService
 * starts the named service with the broadcast intent and holds a shared static partial wake lock
 * while the screen is off. onHandleIntent routes the intent to the subclass hooks and releases
 * that lock in finally. Registration results are mirrored into NNIMessaging's "NNI Target ID"
 * entry, and received messages are acknowledged through responseBroadCastEvent before onMessage.
 * Intents marked with a true "event" extra trigger a keep-alive check using the stored service
 * name and target ID.
 */
package com.navercorp.npush;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.navercorp.nni.NNILogger;

public abstract class NNIBaseIntentService extends IntentService {

    public static final String DEFAULT_INTENT_SERVICE_CLASS_NAME = ".NNIIntentService";
    private static final String WAKELOCK_KEY = "NPUSH_BASE";
    private static final Object LOCK = NNIBaseIntentService.class;
    private static PowerManager.WakeLock sWakeLock;
    private static PowerManager pm;
    private static int sCounter = 0;
    /**
     * The cached service name from NNIMessaging. It prefixes the worker names of instances created
     * after the first start; before that, "DynamicSenderIds" is used.
     */
    private static String mSenderId;


    protected NNIBaseIntentService(String senderId) {
        super(senderId);
    }
    
    protected NNIBaseIntentService() {
        this(getName("DynamicSenderIds"));
    }

    /**
     * Produces "IntentService-" + prefix + "-" + counter, so the first instance gets
     * "IntentService-DynamicSenderIds-1" when no service name is cached.
     */
    private static String getName(String senderId) {
        String prefix = mSenderId != null ? mSenderId : senderId;
        String action = "IntentService-" + prefix + "-" + ++sCounter;
        NNILogger.verbose("[NNIBaseIntentService] Intent service name: " + action);

        return action;
    }

    /**
     * Called when the phone has been registered with the nni server.
     *
     * @param context
     * @param registrationId nni target id
     */
    protected abstract void onRegistered(Context context, String registrationId);

    /**
     * Called when the phone has been unregistered from the nni server.
     *
     * @param context
     * @param registrationId
     */
    protected abstract void onUnregistered(Context context, String registrationId);

    /**
     * Called when register or unregister fails.
     *
     * @param context
     * @param errorId error description
     */
    protected abstract void onError(Context context, String errorId);

    protected void onDeletedMessages(Context context, int total) {
    }

    protected abstract void onMessage(Context context, Intent intent, String message);

    protected void onEvent(Context context, Intent intent) {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try{
            Context context = getApplicationContext();
            String action = intent.getAction();
            
            if(action.equals("com.nhn.nni.intent.REGISTRATION")){
                boolean isUnregistered = intent.getBooleanExtra("isUnregistered", false);
                if (!isUnregistered) {
                    NNILogger.debug(NNIBaseIntentService.class.getSimpleName()+".REGISTERED()"+intent.getExtras());
                    // The subclass receives the new target ID before it is stored. On
                    // unregistration the stored ID is cleared before onUnregistered runs.
                    String registrationId = intent.getStringExtra("targetId");
                    onRegistered(context, registrationId);
                    NNIMessaging.setData(context, "NNI Target ID", registrationId);
                } 
                else {
                    NNILogger.debug(NNIBaseIntentService.class.getSimpleName()+".UNREGISTERED()"+intent.getExtras());
                    NNIMessaging.setData(context, "NNI Target ID", null);
                    onUnregistered(context, intent.getStringExtra("targetId"));
                }
            }
            else if (action.equals("com.nhn.nni.intent.RECEIVE")){        
                // The acknowledgement goes out before the subclass handles the message, so it is
                // sent even if onMessage throws.
                responseBroadCastEvent(context, intent);
                onMessage(context,intent, getPayloadMessage(intent));
            }
            else if (action.equals("com.nhn.nni.intent.EVENT")) {
                String eventName = intent.getStringExtra("event");
                
                // onEvent is called only when the intent carries no "event" string; a named event
                // is dropped here.
                if (eventName == null) {
                    onEvent(context, intent);
                }
            }
            else if (intent.getBooleanExtra("event", false)) {
                NNILogger.debug("[BaseIntentService] NNI Other Event");
                NNIMessaging.Messaging.requestCheckKeepAlive(context,
                        NNIMessaging.getData(context, "NNI Service Name"), 
                        NNIMessaging.getData(context, "NNI Target ID"));
            }
        }
        catch(Exception e){
            NNILogger.error("[BaseIntentService] ", e);
        }
        finally {
            // 장치가 절전모드 상태인경우 FCM이 동작할수 있도록 WakeLock Screen Off 모드
            synchronized (LOCK) {
                // Releases whatever runIntentInService acquired. When the screen was on at start
                // the lock is not held and nothing happens.
                if (sWakeLock != null) {
                    try {
                        if (sWakeLock.isHeld()) {
                            NNILogger.warn("[BaseIntentService] WakeLock : Releasing wakelock");
                            sWakeLock.release();
                        }
                    } catch (Exception e) {
                        NNILogger.error("[BaseIntentService] ", e);
                    }
                } else {
                    // should not happen!
                    NNILogger.error("[BaseIntentService] Wakelock reference is null");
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
        // Records whether this call acquired the lock, so the failure path releases only a lock it
        // took itself.
        boolean acquired = false;
        try {
            if (mSenderId == null) {
                // Read once and reused as the name prefix for later service instances.
                mSenderId = NNIMessaging.getData(applicationContext, "NNI Service Name");
            }
            // WakeLock 모드 설정
            // PARTIAL_WAKE_LOCK  -> CPU, Screen Off / Keyboard Off
            synchronized (LOCK) {
                if (sWakeLock == null) {
                    pm = (PowerManager)applicationContext.getSystemService(Context.POWER_SERVICE);
                    sWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_KEY);
                }
            }
            // Acquired only while the screen is off, since a lit screen already keeps the CPU
            // running.
            if(!pm.isScreenOn()){
                NNILogger.warn("[BaseIntentService] WakeLock : Acquiring wakelock");
                sWakeLock.acquire();
                acquired = true;
            }

            intent.setClassName(applicationContext, className);
            applicationContext.startService(intent);
        } catch (Exception e) {
            NNILogger.error("[BaseIntentService] ", e);
            // When startService fails, onHandleIntent will not run to release the lock, so the
            // lock taken above is released here under the same monitor.
            if (acquired) {
                synchronized (LOCK) {
                    if (sWakeLock != null && sWakeLock.isHeld()) {
                        sWakeLock.release();
                    }
                }
            }
        }
    }
    
    protected void responseBroadCastEvent(Context context, Intent intent){
        // reports the received event back to the NNI service
        Intent registIntent = new Intent("com.nhn.nni.intent.REGISTER");
        // A broadcast PendingIntent wrapping an empty intent is attached as "app". The service and
        // event IDs are copied from the received intent, and setPackage keeps the request inside
        // this app.
        PendingIntent app = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
        registIntent.putExtra("app", app);
        registIntent.putExtra("serviceid", "nniclient_self");
        registIntent.putExtra("requestCode", 5);        
        registIntent.putExtra("serviceId", intent.getStringExtra("serviceId"));        
        registIntent.putExtra("eventId", intent.getStringExtra("eventId"));
        registIntent.setPackage(context.getPackageName());
        context.startService(registIntent);
    }

    /**
     * Tries the extras "message", "payload", "msg" and "content" in that order. A null intent or
     * no match returns null.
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
