/*
 * Answers whether the device has a connected network and which mobile country code its operator
 * reports, using one lazily made, process-wide instance bound to the application context. The
 * isNetworkAvailable forms are aliases of isConnected, and the forms without a context argument
 * use the held context.
 */
package com.naver.linewebtoon.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.naver.linewebtoon.LineWebtoonApplication;

/**
 * Connectivity and mobile country code of the device, read from the system services of the
 * application context.
 */
public class NetworkChecker {
    /**
     * Made on the first getInstance call; because the getter is synchronized, two threads cannot
     * make two instances.
     */
    private static NetworkChecker instance;

    private final Context context;

    private NetworkChecker(Context context) {
        // The application context is kept instead of the one passed in, so no activity is held
        // past its life.
        this.context = context.getApplicationContext();
    }

    public static synchronized NetworkChecker getInstance() {
        if (instance == null) {
            instance = new NetworkChecker(LineWebtoonApplication.getContext());
        }
        return instance;
    }

    public boolean isConnected() {
        return isConnected(context);
    }

    /**
     * Connectivity as seen through the given context's connectivity service.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as not connected instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        return isConnected();
    }

    public boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * The first three digits of the network operator, or an empty string when there is none.
     */
    public String getMcc() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getNetworkOperator();
        // For example an operator string "12345" gives "123"; a null or shorter string, as when no
        // operator is known, gives "".
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }
}
