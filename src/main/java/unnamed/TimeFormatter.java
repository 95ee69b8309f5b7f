/*
 * Formats server millisecond times through one shared SimpleDateFormat in the Turkish locale and
 * the device's time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date-time text of server times (ms): "dd.MM.yyyy HH:mm"; a missing time reads "-". */
public final class TimeFormatter {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr"));

    private TimeFormatter() {
    }

    public static String format(Object time) {
        // null, strings and any other non-number give "-".
        if (!(time instanceof Number)) {
            return "-";
        }
        // SimpleDateFormat is not thread-safe, so calls from several threads take turns on the
        // shared instance. A Double time is cut to whole milliseconds by longValue.
        synchronized (dateFormat) {
            return dateFormat.format(new Date(((Number) time).longValue()));
        }
    }
}
