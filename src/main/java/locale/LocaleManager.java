/*
 * A process-wide holder that init must create before getInstance is used, since getInstance
 * returns null until then. applyLocale records the locale and writes it into the given context's
 * resource configuration. getLanguageCode reports the recorded locale, which is the device default
 * until the first apply.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Holds the locale of the content language and applies it to the app's resources.
 */
public class LocaleManager {
    private static LocaleManager instance;

    private Locale locale = Locale.getDefault();

    public static void init() {
        // A repeat call replaces the holder and forgets any locale applied before.
        instance = new LocaleManager();
    }

    public static LocaleManager getInstance() {
        return instance;
    }

    public void applyLocale(Context context, Locale locale) {
        this.locale = locale;
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    public String getLanguageCode() {
        // Only the language part is returned, e.g. "zh" for zh_CN.
        return locale.getLanguage();
    }
}
