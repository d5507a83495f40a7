/*
 * Takes the shared ORMLite helper from OpenHelperManager on the first getHelper or getOpenHelper
 * call and gives it back in onDestroy, so an activity that used the helper releases the one
 * reference it took.
 */
package com.naver.linewebtoon.base;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;

/**
 * A base activity that holds the app's ORMLite helper from first use until it is destroyed.
 */
public abstract class OrmBaseActivity<H extends OrmLiteSqliteOpenHelper> extends BaseActivity {

    private volatile OrmLiteOpenHelper helper;

    /**
     * An unchecked cast: H must be OrmLiteOpenHelper or one of its supertypes, or the caller's
     * assignment throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public H getHelper() {
        return (H) getOpenHelper();
    }

    public OrmLiteOpenHelper getOpenHelper() {
        if (helper == null) {
            helper = OpenHelperManager.getHelper(this, OrmLiteOpenHelper.class);
        }
        return helper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only when a helper was taken, which keeps the manager's count balanced;
        // clearing the field lets a later call take a new one.
        if (helper != null) {
            OpenHelperManager.releaseHelper();
            helper = null;
        }
    }
}
