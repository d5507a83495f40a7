/*
 * Reacts to connectivity broadcasts by deciding whether the push connection must be torn down and
 * retried. A lost or unavailable network goes on to the reconnect step. It skips that step only
 * when another active network is up and NNINetworkController already reports one of the statuses
 * 8, 2, 7 or 9. A connected network is only logged. The reconnect step depends on
 * NNIConnectedData: before lookup it drops the lookup server connection and restarts backoff, and
 * after lookup it drops the NPush server connection and arms a retry alarm.
 */
package com.navercorp.nni.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.navercorp.nni.NNILogger;
import com.navercorp.nni.NNIPreferences;

/**
 * NNi에서 사용하는 Network Broadcast Receiver
 *
 */
public class NetworkConnectivityReceiver extends BroadcastReceiver {
    
    /**
     * Set by the first connected broadcast after construction. Until then a connected broadcast is
     * swallowed without logging, and only the connected path reads or writes it.
     */
    private boolean m_initialize = false;
    
    public NetworkConnectivityReceiver() {
        m_initialize = false;
    }
    
    @Override
    public void onReceive(Context applicationContext, Intent intent) {
        // Without the network info extra there is nothing to decide on, so the broadcast is
        // ignored.
        NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        if (networkInfo == null) {
            return;
        }
        if (!networkInfo.isConnected() || !networkInfo.isAvailable()) {
            // The broadcast's own network may be down while another one is active, so the system's
            // current active network is checked through the controller's service context.
            ConnectivityManager connManager = (ConnectivityManager)NNINetworkController.getInstance().getServiceContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = false;
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                isConnected = activeNetInfo.isConnected() && activeNetInfo.isAvailable();
            }
            if (isConnected) {
                int networkStatus = NNINetworkController.getInstance().getCurrentNetworkStatus();
                // In these controller states the connection counts as established, so no teardown
                // happens. Any other status, or no connected active network, falls through to the
                // reconnect step below.
                if (networkStatus == 8
                        || networkStatus == 2
                        || networkStatus == 7
                        || networkStatus == 9) {
                    NNILogger.d("NetworkConnectivityReceiver.onReceive(): already connected");
                    return;
                }
            }
        }
        else {
            // The first connected broadcast only flips the flag. Later ones log the network type
            // and return, so a connected network never triggers a reconnect here.
            if (m_initialize == false) {
                m_initialize = true;
                return;
            }
            
            NNILogger.d("NetworkConnectivityReceiver.onReceive() network info = " + networkInfo.toString());
            final int toType = networkInfo.getType();
            String toTypeName="";
            
            // The label only feeds the log line. The inner switch sees the same value as the outer
            // case, so TYPE_WIFI logs "Available to WIFI". Types other than mobile, Wi-Fi and
            // WiMAX are not logged at all.
            switch(toType) {
                case ConnectivityManager.TYPE_MOBILE:
                    switch(toType) {
                        case ConnectivityManager.TYPE_MOBILE:
                               toTypeName = "3G";
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            toTypeName = "WIFI";
                            break;
                        case ConnectivityManager.TYPE_WIMAX:
                            toTypeName = "WiMax";
                            break;
                        default:
                            toTypeName  = "unknown type:"+toType;
                            break;
                    }
                    
                    NNILogger.d("Available to " + toTypeName);
                    break;

                case ConnectivityManager.TYPE_WIFI:
                    switch(toType) {
                        case ConnectivityManager.TYPE_MOBILE:
                            toTypeName = "3G";
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            toTypeName = "WIFI";
                            break;
                        case ConnectivityManager.TYPE_WIMAX:
                            toTypeName = "WiMax";
                            break;
                        default:
                            toTypeName  = "unknown type:"+toType;
                            break;
                    }
                   
                    NNILogger.d("Available to " + toTypeName);
                    break;
              
                case ConnectivityManager.TYPE_WIMAX:
                    switch(toType) {
                        case ConnectivityManager.TYPE_MOBILE:
                            toTypeName = "3G";
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            toTypeName = "WIFI";
                            break;
                        case ConnectivityManager.TYPE_WIMAX:
                            toTypeName = "WiMax";
                            break;
                        default:
                            toTypeName  = "unknown type:"+toType;
                            break;
                    }
                    
                    NNILogger.d("Available to " + toTypeName);
                    break;
                default:
                    break;
            }
            return;
        }
            
        NNILogger.i("NetworkConnectivityReceiver.onReceive(): " + 
                String.format("networkInfo.isConnected()->%b, networkInfo.isAvailable()->%b",
                        networkInfo.isConnected(), networkInfo.isAvailable()));
        
        NNINetworkController networkController = NNINetworkController.getInstance();
        
        // Before lookup has finished, the lookup server connection is dropped and backoff is reset
        // before being rescheduled, so the retry starts from the initial delay.
        if (!NNIConnectedData.getInstance().isLookup()) {
            networkController.disconnectLookupServer();
            NNIPreferences.resetBackoff(applicationContext);
            networkController.scheduleBackoff();
        }
        else {
            // After lookup, the NPush server connection is dropped and a reconnect alarm is set
            // for 10000 ms, that is 10 seconds; crsTime is zeroed at the same time.
            networkController.disconnectNPushServer();
            NNINetworkController.getInstance().setRetryConnectAlarmManager(10000L);
            networkController.crsTime = 0L;
        }
    }
}
