package com.navercorp.npush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.navercorp.nni.NNIException;
import com.navercorp.nni.NNILogger;

import java.util.List;

/**
 * <pre>
 * Helper for Device check
 * </pre>
 */

public class NNICheckDevice {
    protected static final int CHECK_SUCCESS = 0;
    protected static final int MANIFEST_EXCEPTION_PERMISSION = 1;
    protected static final int MANIFEST_EXCEPTION_RECEIVER = 2;
    protected static final int MANIFEST_EXCEPTION_INTENTSERVICE = 3;
    protected static final int MANIFEST_EXCEPTION_SERVICE = 4;
    protected static final int UNSUPPORTED_OPERATION_EXCEPTION = 5;

    /**
     * Returns false only when the package lookup fails; an NNIException for a service run in the
     * shared process propagates to the caller instead of being returned.
     */
    static boolean nniCheckProcess(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();

            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SERVICES);
            ServiceInfo[] services = packageInfo.services;
            ServiceInfo targetInfo = null;

            for(ServiceInfo info : services) {
                // Matches the exact class name; a service declared under another name is never
                // checked and the method returns true.
                if(info.name.equals("com.navercorp.nni.NNIMessageService")) {
                    targetInfo = info;
                    break;
                }
            }

            if(targetInfo != null) {
                String targetProcessName = targetInfo.processName;
                NNILogger.debug("process name : " + targetProcessName);

                // A service placed in this shared process name is rejected, so the manifest must
                // keep it in the app's own process.
                if(targetProcessName.equals("com.nhn.nni")) {
                    throw new NNIException("Delete <android:process> attribute necessary");
                }
            }

            return true;
        } catch (PackageManager.NameNotFoundException nnie) {
        }

        return false;
    }

    /** Check Manifest exception */
    static int nniCheckManifest(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();

            // Permission check
            String permission = packageName + ".permission.NNI_MESSAGE";
            // Throws NameNotFoundException when the app does not declare this permission, which
            // the outer catch maps to MANIFEST_EXCEPTION_PERMISSION.
            pm.getPermissionInfo(permission, PackageManager.GET_PERMISSIONS);

            // Receiver check
            PackageInfo packageInfo;
            try {
                packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
            } catch (PackageManager.NameNotFoundException e) {
                return MANIFEST_EXCEPTION_RECEIVER;
            }
            ActivityInfo[] receivers = packageInfo.receivers;
            // A package with no declared receivers has a null array, not an empty one, so both
            // cases are checked.
            if (receivers == null || receivers.length == 0) {
                return MANIFEST_EXCEPTION_RECEIVER;
            }

            NNILogger.debug("number of receivers for " + packageName + ": " +
                    receivers.length);
            for (int i = 0; i < receivers.length; i++) {
                NNILogger.debug("receivers name : " + receivers[i].name);
            }

            // Check for required receivers
            int result = nniCheckReceiver(context, receivers,
                    "com.nhn.nni.intent.REGISTRATION");
            if (result != 0) {
                return MANIFEST_EXCEPTION_RECEIVER;
            }

            result = nniCheckReceiver(context, receivers, "com.nhn.nni.intent.RECEIVE");
            if (result != 0) {
                return MANIFEST_EXCEPTION_RECEIVER;
            }

            // Check for service : required
            int check = nniCheckService(context);

            return check;

        } catch (PackageManager.NameNotFoundException nnie) {
            return MANIFEST_EXCEPTION_PERMISSION;
        }
    }

    /**
     * Resolves the configured IntentService class explicitly within this package; an empty result
     * means it is not declared in the manifest.
     */
    private static int nniCheckService(Context context) {
        String intentServiceClassName = NNISettings.getIntentServiceClassName(context);

        Intent serviceIntent = new Intent();
        serviceIntent.setPackage(context.getPackageName());
        serviceIntent.setClassName(context.getPackageName(), intentServiceClassName);

        List<ResolveInfo> infos =
                context.getPackageManager().queryIntentServices(serviceIntent, PackageManager.GET_INTENT_FILTERS);

        return (infos.isEmpty() ? MANIFEST_EXCEPTION_INTENTSERVICE : 0);
    }

    /** Checks whether the application has the required receivers */
    private static int nniCheckReceiver(Context context, ActivityInfo[] receivers, String action) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // The category must equal the package name, so a receiver whose filter lacks that category
        // does not match.
        Intent intent = new Intent(action).addCategory(packageName);
        intent.setPackage(packageName);
        List<ResolveInfo> infos = pm.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);

        if (!infos.isEmpty()) {
            NNILogger.debug("Found " + infos.size() + " receivers for action " + action);

        } else {
            String className = "";

            for(ActivityInfo ai : receivers) {
                className += " [Name : " + ai.name + "]\n";
            }
            NNILogger.debug("Receiver List \n" + className);

            return MANIFEST_EXCEPTION_RECEIVER;
        }
        return 0;
    }
}
