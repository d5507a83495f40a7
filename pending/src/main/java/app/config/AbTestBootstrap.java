package app.config;

import android.content.Context;

public class AbTestBootstrap {

    /**
     * Init runs before refresh so the refresh works on an initialised config.
     */
    public static void init(Context context) {
        com.naver.linewebtoon.config.ABConfig.Companion.init(context);
        refreshAbConfig();
    }

    public static void refreshAbConfig() {
        com.naver.linewebtoon.config.ABConfig.Companion.refresh();
    }
}
