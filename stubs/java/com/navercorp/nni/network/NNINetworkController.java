// Stand-in for the maker's NNI push socket controller (its push gateway is not rebuilt): it holds no
// service and no connection, so every connect/disconnect/backoff call does nothing.
package com.navercorp.nni.network;

import android.app.Service;

import com.navercorp.nni.NNIConstants;

import java.util.concurrent.atomic.AtomicInteger;

public class NNINetworkController {

    public static final int RECONNECT_COUNT = 3;

    private static final NNINetworkController INSTANCE = new NNINetworkController();

    public final AtomicInteger mRetryCount = new AtomicInteger(0);
    public long crsTime;

    public static NNINetworkController getInstance() {
        return INSTANCE;
    }

    public Service getServiceContext() {
        return null;
    }

    public int getCurrentNetworkStatus() {
        return NNIConstants.NETWORK_STATUS_DISCONNECTED;
    }

    public void disconnectLookupServer() {
    }

    public void disconnectNPushServer() {
    }

    public void scheduleBackoff() {
    }

    public void setRetryConnectAlarmManager(long delayMillis) {
    }
}
