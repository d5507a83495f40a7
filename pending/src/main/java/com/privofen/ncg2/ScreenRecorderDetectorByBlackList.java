package com.privofen.ncg2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Detects screen recorders by looking up a fixed list of package names. Checks run both on demand
 * through detect() and live as packages are added, while a receiver is registered.
 */
public class ScreenRecorderDetectorByBlackList implements ScreenRecorderDetectInterface {

    private static String TAG = "ScreenRecorderDetectorIcsOrLower";

    /**
     * Null until init runs, so both detect() and the receiver require init to have been called
     * first.
     */
    private HashSet<String> mBlackList = null;

    private Context mContext;
    private String mAppPackageName = "";
    private String mAppName = "";

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed; callers
     * rely on that exception to mean "not present".
     */
    private String getApplicationName(Context context, String packageName, int flags) throws PackageManager.NameNotFoundException {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo app = pm.getApplicationInfo(packageName, flags);
        return (String) (app != null ? pm.getApplicationLabel(app) : "");
    }

    private void registerActionReceiver() {
        if (mContext != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
            // Package broadcasts carry a "package:" data URI, and a filter that declares no data
            // scheme never matches an intent that has data, so without this line no events would
            // arrive.
            filter.addDataScheme("package");
            mContext.registerReceiver(mPackageManagerReceiver, filter);
        }
    }

    /**
     * Does nothing when init never ran, because mContext is still null.
     */
    private void unregisterActionReceiver() {
        if (mContext != null) {
            try {
                mContext.unregisterReceiver(mPackageManagerReceiver);
            } catch (Exception e) {
                // a receiver that was never registered is not worth reporting
                if (e.getMessage().toLowerCase().contains("receiver not registered") == false) {
                    e.printStackTrace();
                    Log.d(TAG, e.getMessage());
                }
            }
        }
    }

    private BroadcastReceiver mPackageManagerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs before the detection check, so every package broadcast is passed to this hook.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // package events only matter while screen recorder detection is on
            if (ScreenRecorderDetector.IsScreenRecorderOn() == false) {
                return;
            }
            String action = intent.getAction();
            // For data "package:com.example.app" this yields "com.example.app".
            String packageName = intent.getData().getSchemeSpecificPart();
            String appName = "";
            try {
                // If the label lookup fails, appName stays empty and the notification is still
                // sent with only the package name.
                appName = getApplicationName(mContext, packageName, 128);
            } catch (PackageManager.NameNotFoundException e) {
            }
            Log.d(TAG, "onReceive() : " + packageName);
            // Only ACTION_PACKAGE_ADDED is acted on, even though the filter also accepts
            // ACTION_PACKAGE_INSTALL.
            if (action.equals(Intent.ACTION_PACKAGE_ADDED) && mBlackList.contains(packageName)) {
                Ncg2LocalWebServerImpl server = (Ncg2LocalWebServerImpl) Ncg2AgentHolder.getAgent().getLocalWebServer();
                server.notifyEvent(Ncg2LocalWebServer.WebServerListener.LWS_NOTIFY_SCREEN_RECORDER_DETECTED, "Screen Recorder app is instaled : " + packageName + " " + appName);
                // The listener is notified first, then every playback URL is dropped.
                server.clearPlaybackUrls();
            }
        }
    };

    /**
     * Stops at the first installed match. HashSet iteration order is unspecified, so when several
     * listed apps are installed, which one gets reported can vary.
     */
    public boolean isBlackListAppInstalled() {
        Iterator<String> iter = mBlackList.iterator();
        String packagename;
        boolean is_screen_recorder_detected = false;
        String detected_screen_recorder_name = "";

        String message;
        while (iter.hasNext()) {
            packagename = iter.next();
            try {
                detected_screen_recorder_name = getApplicationName(mContext, packagename, 128);
                // Set before the emptiness check, so an installed app with an empty label leaves
                // mAppName empty. When no lookup succeeds, both fields keep whatever an earlier
                // call stored.
                mAppName = detected_screen_recorder_name;
                // An installed package whose label is empty or null is not counted as a detection.
                if (detected_screen_recorder_name != null && detected_screen_recorder_name.length() > 0) {
                    is_screen_recorder_detected = true;
                    mAppPackageName = packagename;
                    message = String.format("Detected a screen recorder app, AppName : [%s] AppPackageName : [%s]", mAppName, mAppPackageName);
                    // The listener is optional; without one, detection still returns true but
                    // nothing is logged.
                    Ncg2Agent.NcgExceptionalEventListener e = Ncg2AgentHolder.getAgent().exceptionalEventListener;
                    if (e != null) {
                        e.logException(new Ncg2DetectedScreenRecorder(message));
                    }
                    break;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
        return is_screen_recorder_detected;
    }

    @Override
    public void init(Context context) {
        Log.d(TAG, "ScreenRecorderDetectorByBlackList Enabled!");
        mContext = context;
        // Each call to init replaces the set with a fresh one built from the list below.
        mBlackList = new HashSet<String>();
        String[] blacklists = {
                "com.nll.screenrecorder",
                "com.iwobanas.screenrecorder.noroot.free",
                "com.iwobanas.screenrecorder.free2",
                "com.iwobanas.screenrecorder.pro",
                "com.rivulus.screenrecording",
                "com.spectrl.rec",
                "us.capturevideo.screenrecorder",
                "org.mistygames.screenrecord",
                "uk.org.invisibility.recordablefree",
                "com.hecorat.screenrecorder.free",
                "com.iscreenrecorder",
                "com.rsupport.mvagent",
                "com.oxa7.shou",
                "com.alicunadev.screen.recorder.hdplus.free",
                "com.record.screen",
                "com.fikonsoft.screen.recorder.capture.free",
                "com.kunyasoft.screen.recorder.hd.pro",
                "com.ms.screencastfree",
                "com.ms.screencast",
                "com.screenrecnoroot",
                "com.zeronoiseapps.secretvideorecorder",
                "com.sylkat.Ascrecorder",
                "com.suzyapp.screen.rec.hd.pro",
                "com.zeronoiseapps.onetouchvideorecorder",
                "com.appdoodle.tools.capturescreenplus",
                "com.brianco.screenrecord",
                "com.secret.video",
                "uk.org.invisibility.recordable",
                "com.icos.ilos.uploader",
                "com.slimdroid.screenrecoder",
                "com.bugunsoft.disrecpreview",
                "com.nll.screenrecorder.license",
                "com.ggames.hiddenrecorder",
                "com.rsupport.mobizen.sec",
                "com.rsupport.mobizen.bignote",
                "com.rsupport.mobizen.lg",
                "screen.umttt.com.screenshot",
                "com.duapps.recorder"
        };
        // Adding through a HashSet drops any duplicate names.
        for (String blacklist : blacklists) {
            mBlackList.add(blacklist);
        }

        // Registered last so that the list is fully built before the first broadcast can reach the
        // receiver.
        registerActionReceiver();

    }

    @Override
    public void release() {
        unregisterActionReceiver();
    }

    @Override
    public boolean detect() {
        return isBlackListAppInstalled();
    }

    public String getDetectedScreenRecorderPackageName() {
        return mAppPackageName;
    }

    @Override
    public String getDetectedAppName() {
        return mAppName;
    }

    @Override
    public String getDetectedAppPackageName() {
        return getDetectedScreenRecorderPackageName();
    }
}
