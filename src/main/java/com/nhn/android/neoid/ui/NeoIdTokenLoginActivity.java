/*
 * Has no UI of its own. It gathers the request items from its extras, starts the token task with
 * the application context and finishes at once, so the task runs on after the activity is gone.
 * This is why it is given the application context rather than the activity.
 */
package com.nhn.android.neoid.ui;

import android.app.Activity;
import android.os.Bundle;

import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Token sign-in started by NeoIdSdkManager.startTokenLoginActivity: runs the token login with the
 * request items of its intent ("neoid_intent_" extras); the result goes to the handler given there.
 */
public class NeoIdTokenLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<NeoIdApiRequestData> requestDataList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Serializable value = extras.getSerializable(key);
                // Extras without the prefix, or holding another type, are skipped, and the items
                // keep the extras' key order, which is not fixed.
                if (key.startsWith("neoid_intent_") && value instanceof NeoIdApiRequestData) {
                    requestDataList.add((NeoIdApiRequestData) value);
                }
            }
        }
        NeoIdSdkManager.NeoIdGetTokenTask task = new NeoIdSdkManager.NeoIdGetTokenTask();
        task.setTokenInfo(NeoIdApiType.TOKEN_LOGIN, getApplicationContext(), requestDataList, null);
        task.execute();
        // Finishing right after execute leaves nothing on screen while the call runs.
        finish();
    }
}
