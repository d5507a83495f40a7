/*
 * Entry point for NNI broadcasts: every received intent is forwarded to the intent service named
 * by NNISettings through NNIBaseIntentService.runIntentInService. Package-replaced broadcasts for
 * other packages are dropped. System events are first tagged with a true "event" extra, which
 * sends them to the service's keep-alive branch rather than its registration or message handling.
 */
package com.navercorp.npush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.navercorp.nni.NNILogger;

/**
 * Forwards received broadcasts to the NNI intent service, marking system events
 * such as boot, package replace, power and user present.
 */
public class NNIBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NNILogger.verbose("[NNIBroadcastReceiver] onReceive: " + intent.getAction());
        
        // The data URI's scheme-specific part is the replaced package's name, so only a
        // replacement of this app passes.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            Uri packageName = intent.getData();
            NNILogger.verbose("[NNIBroadcastReceiver] " + packageName.getSchemeSpecificPart());
            if (!context.getPackageName().equals(packageName.getSchemeSpecificPart())) {
                return;
            }
        }
    
        intentActionCheck(intent);  
        
        // Resolved on every broadcast, so a name changed in NNISettings applies to the next
        // intent.
        String classname = NNISettings.getIntentServiceClassName(context);
        NNILogger.verbose("[NNIBroadcastReceiver] IntentService class: " + classname);
        
        NNIBaseIntentService.runIntentInService(context, intent, classname);
    }
    
    /**
     * Protected so a subclass can tag further actions. Matching intents get a true "event" extra,
     * and all others pass through unchanged.
     */
    protected void intentActionCheck(Intent intent) {
        String action = intent.getAction();
        
        // Event 수신시 event 값을 true 로 설정하여 IntentService 로 전달한다.
        if (action.equals(Intent.ACTION_BOOT_COMPLETED) || action.equals(Intent.ACTION_PACKAGE_REPLACED)
                || action.equals("android.intent.action.GTALK_CONNECTED")
                || action.equals("android.intent.action.ACTION_POWER_CONNECTED")
                || action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")
                || action.equals("android.intent.action.USER_PRESENT")) {
            intent.putExtra("event", true);
            return;
        }
    }
}
