// Stand-in for the maker's NNI push client preferences: the live (REAL) client type, no backoff kept.
package com.navercorp.nni;

import android.content.Context;

public class NNIPreferences {

    public static NNIConstants.ClientType loadLocalClientType(Context context) {
        return NNIConstants.ClientType.REAL;
    }

    public static void resetBackoff(Context context) {
    }
}
