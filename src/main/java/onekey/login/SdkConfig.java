package onekey.login;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import onekey.listener.UiListener;
import onekey.listener.AuthListener;

/**
 * Process-wide mutable state shared through static fields; the timestamps are taken once, when the
 * class is first loaded.
 */
public class SdkConfig {
    /**
     * The double slash after the host is part of the stored value, so any joining or comparing
     * must keep it as it is.
     */
    public static String accountInitUrlV3 = "https://sy.cl2009.com//flash/accountInit/v3";
    public static String accountInitUrlV4 = "https://sy.cl2009.com//flash/accountInit/v4";
    public static boolean loginInProgress;
    public static long startTimeMillis = System.currentTimeMillis();

    public static AuthListener authListener;
    public static UiListener uiListener;
    public static boolean enableFlag = true;
    public static long lastRequestTime = System.currentTimeMillis();
    public static long requestTimeMillis = System.currentTimeMillis();
    public static long lastTimestamp = System.currentTimeMillis();
    /**
     * Uptime values come from SystemClock, which stops while the device sleeps, so they cannot be
     * compared with the currentTimeMillis fields above.
     */
    public static volatile long lastUptime = SystemClock.uptimeMillis();
    public static long lastUptimeCheck = SystemClock.uptimeMillis();
    public static long lastElapsed = SystemClock.uptimeMillis();
    public static long startElapsed = SystemClock.uptimeMillis();

    public static int retryCount;
    public static int maxRetry = 4;
    public static int errorCount = 0;

    public static boolean cancelled = false;
    /**
     * initFlag starts true while the other flags start false; callers relying on compareAndSet
     * must expect that starting state.
     */
    public static AtomicBoolean initFlag = new AtomicBoolean(true);
    public static AtomicBoolean loadingFlag = new AtomicBoolean(false);
    public static AtomicBoolean fetchingFlag = new AtomicBoolean(false);
    public static AtomicBoolean resultFlag = new AtomicBoolean(false);
    public static AtomicBoolean closedFlag = new AtomicBoolean(false);
    public static AtomicBoolean timeoutFlag = new AtomicBoolean(false);
    public static AtomicInteger requestCounter = new AtomicInteger(0);
    public static String jumpPath = "/jm_i/";
    public static String jumpPathV2 = "/jm_i2/";
    public static String mediaPath = "/jm_m/";

    public static String imagePrefix = "i_";
    public static String imagePrefixV2 = "i2_";
    public static String mediaPrefix = "m_";
    public static boolean preloadDone;
    public static boolean enableA = true;
    public static boolean enableB = true;
    public static boolean enableC = true;
    public static boolean enableD = true;
    public static boolean enableE = true;

}
