/*
 * Each instance opens the same private preferences file. Getters return "" when a key is unset, so
 * "" means no value, and setters write synchronously.
 */
package com.nhn.android.neoid.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The login library's token and guest id, kept in its own preferences. */
public class NeoIdPreferenceManager {

    private static final String PREFS = "NeoIdPreference";

    private final SharedPreferences prefs;

    public NeoIdPreferenceManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getNeoIdAccessToken() {
        return prefs.getString("access_token", "");
    }

    /**
     * commit blocks until the write finishes and returns false if it fails.
     */
    public boolean setNeoIdAccessToken(String token) {
        return prefs.edit().putString("access_token", token).commit();
    }

    public String getGuestId() {
        return prefs.getString("guest_id", "");
    }

    public boolean setGuestId(String guestId) {
        return prefs.edit().putString("guest_id", guestId).commit();
    }

    public String getGuestIdNo() {
        return prefs.getString("guest_id_no", "");
    }

    public boolean setGuestIdNo(String guestIdNo) {
        return prefs.edit().putString("guest_id_no", guestIdNo).commit();
    }
}
