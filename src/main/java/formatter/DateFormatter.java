/*
 * Formats milliseconds with the pattern yyyy-MM-dd HH:mm in the given locale and the default time
 * zone; for example, 0 ms in UTC gives 1970-01-01 00:00.
 */
package formatter;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Writes a time (milliseconds) as a date in the reader's content language. */
public class DateFormatter {

    private final DateFormat dateFormat;

    public DateFormatter(Context context, Locale locale) {
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
    }

    public String format(long time) {
        return dateFormat.format(new Date(time));
    }
}
