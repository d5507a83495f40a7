/*
 * One shared instance keeps two sparse arrays keyed by type: one for number and key, one for send
 * time. Saving a key starts the wait, saving only a number keeps the old key and time, and clear
 * drops both; every method is synchronized on the instance.
 */
package com.naver.linewebtoon.login.verification;

import android.os.SystemClock;
import android.util.SparseArray;
import android.util.SparseLongArray;

import com.naver.linewebtoon.login.verification.model.VCUser;

/**
 * Keeps, per verification type, the phone number and key of the last code sent and when it was
 * sent, so that a screen opened again goes on with the same number and the 60-second wait.
 */
public class VerificationManager {
    private static final long COUNT_DOWN_MILLIS = 60_000L;
    private static final VerificationManager INSTANCE = new VerificationManager();

    private final SparseArray<VCUser> users = new SparseArray<>();
    private final SparseLongArray sentAt = new SparseLongArray();

    public static VerificationManager getInstance() {
        return INSTANCE;
    }

    public synchronized void saveVerificationKey(int type, String phoneNumber, String verificationKey) {
        users.put(type, new VCUser(phoneNumber, verificationKey));
        // elapsedRealtime keeps counting in sleep and ignores wall-clock changes, so changing the
        // clock cannot cut the wait short.
        sentAt.put(type, SystemClock.elapsedRealtime());
    }

    public synchronized void savePhoneNumber(int type, String phoneNumber) {
        VCUser user = users.get(type);
        users.put(type, new VCUser(phoneNumber, user != null ? user.getVcKey() : null));
    }

    public synchronized boolean isCountingDown(int type) {
        return getRemainingSeconds(type) > 0;
    }

    public synchronized long getRemainingSeconds(int type) {
        // -1 marks a type never sent, which gives 0 seconds.
        long sent = sentAt.get(type, -1L);
        if (sent < 0) {
            return 0;
        }
        long left = COUNT_DOWN_MILLIS - (SystemClock.elapsedRealtime() - sent);
        // Whole seconds, rounded down: 59,500 ms left gives 59, and 400 ms gives 0, so
        // isCountingDown turns false just before the full minute.
        return left > 0 ? left / 1000 : 0;
    }

    public synchronized boolean hasUser(int type) {
        return users.get(type) != null;
    }

    public synchronized VCUser getUser(int type) {
        return users.get(type);
    }

    public synchronized void clear(int type) {
        users.remove(type);
        sentAt.delete(type);
    }
}
