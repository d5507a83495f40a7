// Stand-in for the NELO2 SDK's crash report dialog screen: shows nothing and closes.
package com.navercorp.nelo2.android;

import android.app.Activity;
import android.os.Bundle;

public class CrashReportDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
