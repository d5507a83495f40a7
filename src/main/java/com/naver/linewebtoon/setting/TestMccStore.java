/*
 * Keeps one string in its own private preferences file, apart from the other settings; getTestMcc
 * returns null until setTestMcc has stored a value.
 */
package com.naver.linewebtoon.setting;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the MCC typed on the developer settings page for testing, across launches. */
class TestMccStore {

    private static final String PREFS = "test_mcc";
    private static final String KEY_TEST_MCC = "persistence_test_mcc";

    private final SharedPreferences prefs;

    TestMccStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    String getTestMcc() {
        return prefs.getString(KEY_TEST_MCC, null);
    }

    void setTestMcc(String mcc) {
        // apply saves in the background, and a later get already sees the new value.
        prefs.edit().putString(KEY_TEST_MCC, mcc).apply();
    }
}
