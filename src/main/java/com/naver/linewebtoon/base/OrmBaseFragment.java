/*
 * Takes the shared ORMLite helper lazily, through the host activity, on the first getHelper call,
 * and releases that reference in onDestroy.
 */
package com.naver.linewebtoon.base;

import androidx.fragment.app.Fragment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;

/**
 * A base fragment that holds the app's ORMLite helper from first use until it is destroyed.
 */
public abstract class OrmBaseFragment extends Fragment {

    private volatile OrmLiteOpenHelper helper;

    public OrmLiteOpenHelper getHelper() {
        if (helper == null) {
            helper = OpenHelperManager.getHelper(getActivity(), OrmLiteOpenHelper.class);
        }
        return helper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only when a helper was taken, so a fragment that never used the database leaves
        // the manager's count alone.
        if (helper != null) {
            OpenHelperManager.releaseHelper();
            helper = null;
        }
    }
}
