/*
 * Static checks of whether a yyyy-MM-dd'T'HH:mm:ss timestamp lies within seven days of the current
 * time, ahead or behind.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public abstract class DateUtils {
    /**
     * Shared by both methods; no zone is set, so timestamps are read in the device's default time
     * zone.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    public static boolean isWithinSevenDays(String dateString) {
        try {
            Date ds = dateFormat.parse(dateString);

            Calendar cal = Calendar.getInstance();
            Date currentDate = cal.getTime();
            // Timestamp minus now, so any past timestamp gives a negative day count, which is <=
            // 7, and also returns true. TimeUnit.convert truncates, so 7 days 23 hours ahead
            // counts as 7 and passes.
            long differenceInMS = ds.getTime() - currentDate.getTime();
            if (TimeUnit.DAYS.convert(differenceInMS, TimeUnit.MILLISECONDS) <= 7) {
                return true;
            }
        } catch (Exception e) {
            // Null or unparseable input returns false.
            return false;
        }

        return false;
    }

    public static boolean isWithinPastSevenDays(String dateString) {
        try {
            Date ds = dateFormat.parse(dateString);
            Calendar cal = Calendar.getInstance();
            Date currentDate = cal.getTime();
            // Now minus timestamp, so past dates are positive and the >= 0 check rejects future
            // ones. A timestamp less than a full day ahead still truncates to 0 and passes.
            long differenceInMS = currentDate.getTime() - ds.getTime();
            long daysDifference = TimeUnit.DAYS.convert(differenceInMS, TimeUnit.MILLISECONDS);
            if (daysDifference <= 7 && daysDifference >= 0) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }
}
