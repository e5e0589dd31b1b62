/*
 * Parses offer timestamps with one shared format and compares them with the current device time in
 * whole days. Any parse failure makes either check return false.
 */
package com.pelrolia.cboi.eliteoffers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class OfferUtils {
    /**
     * The pattern carries no zone, so text is read in the device's default time zone.
     */
    public static SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    public static boolean isExpiringWithinWeek(String startTime) {
        try {
            Date d1 = dateFormat.parse(startTime);
            Date d2 = Calendar.getInstance().getTime();
            //in milliseconds
            long diff = d1.getTime() - d2.getTime();
            // DAYS.convert truncates toward zero, so a start time 7 days 20 hours ahead counts as
            // 7 and returns true, while one 8 days ahead returns false.
            if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) <= 7)
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isWithinLastWeek(String createdTime) {
        try {
            Date d1 = dateFormat.parse(createdTime);
            Date d2 = Calendar.getInstance().getTime();
            //in milliseconds
            long diff = d2.getTime() - d1.getTime();
            // Both bounds apply to the truncated day count of now minus the created time: created
            // 7 days 20 hours ago gives 7 and passes, and created 8 days ago fails.
            if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) <= 7 && TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) >= 0)
                return true;
        } catch (Exception e) {
        }
        return false;
    }
}
