package app.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsManager {
    private static volatile SharedPrefsManager instance = null;

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;


    private SharedPrefsManager() {
    }

    /**
     * Double-checked locking on the volatile instance; the context passed on the first call alone
     * decides which preferences file is opened.
     */
    public static SharedPrefsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefsManager.class) {
                if (instance == null) {
                    instance = new SharedPrefsManager();
                    preferences = context.getSharedPreferences("shanyan_share_data", Context.MODE_PRIVATE);
                    editor = preferences.edit();
                }
            }
        }
        return instance;
    }

    /**
     * Package-private accessors; all callers share one Editor, so edits from different callers are
     * committed together.
     */
    SharedPreferences getPreferences() {
        return preferences;
    }

    SharedPreferences.Editor getEditor() {
        return editor;
    }
}
