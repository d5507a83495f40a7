// Stand-in for the maker's NNI push service (it would hold the socket to the push gateway): it
// connects nowhere and stops at once.
package com.navercorp.nni;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NNIMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
