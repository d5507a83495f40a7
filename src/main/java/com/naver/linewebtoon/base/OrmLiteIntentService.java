/*
 * Takes the shared ORMLite helper on the first getHelper call, usually from onHandleIntent on the
 * worker thread, and releases it when the service is destroyed.
 */
package com.naver.linewebtoon.base;

import android.app.IntentService;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;

/**
 * A base intent service that holds the app's ORMLite helper from first use until it is destroyed.
 */
public abstract class OrmLiteIntentService<H extends OrmLiteSqliteOpenHelper> extends IntentService {

    private volatile OrmLiteOpenHelper helper;

    public OrmLiteIntentService(String name) {
        super(name);
    }

    /**
     * An unchecked cast: H must be OrmLiteOpenHelper or one of its supertypes, or the caller's
     * assignment throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public H getHelper() {
        if (helper == null) {
            helper = OpenHelperManager.getHelper(this, OrmLiteOpenHelper.class);
        }
        return (H) helper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only when a helper was taken, so the manager's count stays balanced; clearing
        // the field lets a later call take a new one.
        if (helper != null) {
            OpenHelperManager.releaseHelper();
            helper = null;
        }
    }
}
