/*
 * Shared date, time and duration formatting helpers, plus a tint helper for a text view's compound
 * drawables. Each SimpleDateFormat field is one shared instance, and SimpleDateFormat is not
 * synchronized, so each must be used by one thread at a time.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.talletor.common.customviews.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateTimeUtils {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss"
    );

    public static String formatDuration(String durationInput) {
        StringBuilder durationBuilder = new StringBuilder();
        // Input must contain a colon. A part equal to 00 is dropped, and any other keeps its
        // leading zero and gets h or m, so 02:30 gives 02h 30m and 00:45 gives " 45m".
        String duration = durationInput.split(":")[0];
        if (!duration.equalsIgnoreCase("00")) {
            duration += "h";
        } else {
            duration = "";
        }
        durationBuilder.append(duration).append(" ");
        duration = durationInput.split(":")[1];
        if (!duration.equalsIgnoreCase("00")) {
            duration += "m";
        } else {
            duration = "";
        }
        durationBuilder.append(duration);
        return durationBuilder.toString();
    }

    public static void tintCompoundDrawables(CustomTextView view, int colorRes) {
        Drawable[] drawables = view.getCompoundDrawables();
        // The four slots are left, top, right and bottom; null slots are skipped, and SRC_IN
        // paints each drawable's shape fully in the color.
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(
                        new PorterDuffColorFilter(
                                ContextCompat.getColor(view.getContext(), colorRes),
                                PorterDuff.Mode.SRC_IN
                        )
                );
            }
        }
    }

    // 转换为12小时制时间
    public static String formatTime12h(String input) throws ParseException {
        // Throws ParseException when the input does not start with the shared pattern; a time part
        // of 14:05:00 formats as 02:05 PM.
        Date date = dateTimeFormat.parse(input);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
        return sdf.format(date);
    }

    public static final SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    public static final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}
