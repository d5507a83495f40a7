package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide singleton over one private preferences file; the file is opened only on the first
 * initPreferences call.
 */
public class ConfigPreferences {

    private boolean isInit = false;

    private SharedPreferences preferences;

    private ConfigPreferences() {
    }

    public static ConfigPreferences getInstance(){
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder{
        private static final ConfigPreferences INSTANCE = new ConfigPreferences();
    }


    public void initPreferences(Context context) {
        // Later calls return here, so a second Context passed afterwards is never used.
        if (isInit) {
            return;
        }

        preferences = context.getSharedPreferences("com.dongman.config.preference",
                Context.MODE_PRIVATE);
        isInit = true;
    }


}
