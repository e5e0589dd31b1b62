/*
 * Static helpers for the flight and bus screens: parsing and formatting dates, counting days
 * between two dates, turning durations into "h m" text, and filling in the custom toolbar header.
 * The class is abstract and has only static members, so callers use it without an instance. Two
 * static fields act as shared state. setupFlightHeader stores the header it configures in
 * headerView and returns it on later calls as well. daysBetween replaces the shared dateFormat
 * with a default-locale instance, so other code that reads dateFormat afterwards gets that
 * instance.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.FlightSearchRequestModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class FlightUtils {
    /**
     * The header view that setupFlightHeader last found and configured. Calls that skip the setup
     * still return this value, so it can be stale or null.
     */
    public static View headerView;
    public static final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * The "hh" pattern gives a 12-hour clock, so the "a" marker (AM/PM) is needed to tell morning
     * from evening.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
    /**
     * Not final because daysBetween assigns a new default-locale instance to it on every call.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM dd, E");
    public static FlightSearchRequestModel searchRequest;

    /**
     * Counts whole calendar days from the later of d1 and today to d2, ignoring any time after a
     * "T". For example, if d1 is three days before today and d2 is five days after today, counting
     * starts at today and the result is 5. The result is negative when d2 falls before that start.
     */
    public static int daysBetween(String d1, String d2) {

        // Cutting at "T" keeps only the date part of ISO values such as "yyyy-MM-ddTHH:mm:ss". A
        // value without "T" is used whole.
        String[] startParts = d1.split("T");
        String[] endParts = d2.split("T");

        String date1 = startParts[0];
        String date2 = endParts[0];

        dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());

        Date depDate = null, endDate = null, c = null;
        try {
            depDate = dateFormat.parse(date1);
            endDate = dateFormat.parse(date2);

            Date date = new Date();
            // Formatting today and parsing the text back drops the time of day, so today compares
            // as local midnight against the parsed dates. When the departure equals today, after()
            // is false and today is used, which gives the same day.
            c = dateFormat.parse(dateFormat.format(date));
        } catch (ParseException e) {
            // dates that fail to parse stay null
        }

        Calendar startDate, endDate1;

        // count from the later of the departure date and today
        if (depDate.after(c)) {
            startDate = Calendar.getInstance();
            startDate.setTime(depDate);
        }else{
            startDate = Calendar.getInstance();
            startDate.setTime(c);
        }


        endDate1 = Calendar.getInstance();
        endDate1.setTime(endDate);

        Calendar startDay = Calendar.getInstance();
        Calendar endDay = Calendar.getInstance();
        // clear() zeroes the time fields before set(), so both instants fall at local midnight and
        // their difference is whole days, give or take a daylight-saving shift.
        startDay.clear();
        startDay.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        endDay.clear();
        endDay.set(endDate1.get(Calendar.YEAR), endDate1.get(Calendar.MONTH), endDate1.get(Calendar.DAY_OF_MONTH));

        long start = startDay.getTimeInMillis();
        long end = endDay.getTimeInMillis();
        // 8.64E7 is 24 * 3600 * 1000 ms per day. The division is done in float and the result is
        // rounded to the nearest whole day, so a shorter or longer daylight-saving day still counts as one.
        return Math.round((end - start) / 8.64E7f);
    }

    /**
     * The header is only set up when the fragment offsetFromEnd entries from the end of the
     * fragment list is a flight search or bus home screen. Otherwise the last headerView is
     * returned, which may be null. mode: 0 edit icon, 1 filter text, 2 filter title with reset,
     * 3 and 4 title (4 left-aligned), 5 route only, any other value hides the controls.
     */
    public static View setupFlightHeader(AppCompatActivity activity, int offsetFromEnd, Bundle args, int mode, String title) {
        Fragment fragment;
        // With an empty back stack no fragment is inspected, so nothing is set up and the previous
        // headerView is returned.
        if (((BaseActivity) activity).getSupportFragmentManager().getBackStackEntryCount() == 0) {
            fragment = null;
        } else {
            // offsetFromEnd 1 picks the last fragment in the list and 2 the one before it. The
            // offset must lie between 1 and the list size, or get() throws.
            fragment = (((BaseActivity) activity).getSupportFragmentManager().getFragments()).get(((BaseActivity) activity).getSupportFragmentManager().getFragments().size() - offsetFromEnd);
        }
        if (fragment instanceof FlightSearchFragment || fragment instanceof BusHomeFragment) {
            Toolbar toolbar = activity.findViewById(R.id.mToolbar);
            // Zeroing the content insets lets the custom header view start at the toolbar's edge
            // and not after the navigation icon.
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setContentInsetsRelative(0, 0);
            headerView = toolbar.findViewById(R.id.flight_custom_view);
            headerView.setVisibility(View.VISIBLE);

            CustomTextView orgin = headerView.findViewById(R.id.originCity);
            CustomTextView dest = headerView.findViewById(R.id.destinationCity);
            CustomTextView departdate = headerView.findViewById(R.id.departureDate);
            CustomTextView returndate = headerView.findViewById(R.id.returndate);
            CustomTextView persons = headerView.findViewById(R.id.noOfPassengers);
            CustomTextView flight_type = headerView.findViewById(R.id.noOfFlights);
            CustomTextView returnDash = headerView.findViewById(R.id.returnDash);
            CustomImageView edit = headerView.findViewById(R.id.edit);
            CustomTextView txtFilter = headerView.findViewById(R.id.txtFilter);
            CustomTextView txtReset = headerView.findViewById(R.id.txtReset);
            LinearLayout linearLayout = headerView.findViewById(R.id.main_content);
            CustomTextView textView = headerView.findViewById(R.id.title_filter);
            CustomImageView imgBack = headerView.findViewById(R.id.imgBack);
            CustomTextView verticalDash = headerView.findViewById(R.id.vertical_dash);
            // The header view is reused across calls, so the route row is made visible and the
            // title hidden first, and the mode branches below then change only what differs.
            linearLayout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            imgBack.setOnClickListener(new BackClickListener(activity));
            // With null args the route texts keep whatever an earlier call wrote into them.
            if (args != null) {
                // get(...).toString() needs originCity, destinationCity, departureDate and
                // noOfAdults to be present in args.
                orgin.setText(args.get("originCity").toString().trim());
                dest.setText(args.get("destinationCity").toString().trim());
                departdate.setText(args.get("departureDate").toString().trim());
                // An empty adult count hides the count together with its separator, so no
                // separator is left standing alone.
                if (!TextUtils.isEmpty(args.get("noOfAdults").toString().trim())) {
                    persons.setText(args.get("noOfAdults").toString().trim());
                    verticalDash.setVisibility(View.VISIBLE);
                } else {
                    persons.setVisibility(View.GONE);
                    verticalDash.setVisibility(View.GONE);
                }

                // getString returns null for a missing key, and TextUtils.isEmpty treats null as
                // empty, so a one-way search hides the return date and its dash.
                if (!TextUtils.isEmpty(args.getString("returnDate"))) {
                    returndate.setVisibility(View.VISIBLE);
                    returnDash.setVisibility(View.VISIBLE);
                    returndate.setText(args.get("returnDate").toString().trim());
                } else {
                    returnDash.setVisibility(View.GONE);
                    returndate.setVisibility(View.GONE);
                }
            }

            if (mode == 0) {
                edit.setVisibility(View.VISIBLE);
                txtFilter.setVisibility(View.GONE);
                txtReset.setVisibility(View.GONE);
            } else if (mode == 1) {
                txtFilter.setVisibility(View.VISIBLE);
                txtReset.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                txtFilter.setText(activity.getString(R.string.elite_sdk_txt_filter));
            } else if (mode == 2) {
                txtFilter.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                txtReset.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(activity.getString(R.string.elite_sdk_txt_filter));
                edit.setVisibility(View.GONE);
                txtReset.setText(activity.getString(R.string.elite_sdk_txt_reset));
            } else if (mode == 3) {
                txtFilter.setVisibility(View.INVISIBLE);
                linearLayout.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                txtReset.setVisibility(View.GONE);
                textView.setText(title);
                edit.setVisibility(View.GONE);
            } else if (mode == 4) {
                // No other mode sets layout params, so the left-aligned wrap_content params stay
                // on the reused title view after this call.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.LEFT;
                textView.setLayoutParams(params);
                txtFilter.setVisibility(View.INVISIBLE);
                linearLayout.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                txtReset.setVisibility(View.GONE);
                textView.setText(title);
                edit.setVisibility(View.GONE);
            } else if (mode == 5) {
                txtFilter.setVisibility(View.INVISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                txtReset.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
            } else {
                // INVISIBLE keeps the space of the filter text in the layout, while the other
                // controls are removed with GONE.
                txtFilter.setVisibility(View.INVISIBLE);
                edit.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                txtReset.setVisibility(View.GONE);
            }
        }
        return headerView;
    }

    /**
     * Splits a seconds count into zero-padded hours and minutes, dropping leftover seconds. For
     * example, 5400 gives hh = 1, leaves 1800, and m = 30, so the result is "01h 30m". Hours above
     * 99 simply print with more digits.
     */
    public static final String formatHoursMinutes(long seconds) {
        int ss = (int) seconds;
        int hh = ss / 3600;
        ss -= hh * 3600;
        int m = ss / 60;
        return String.format("%02dh %02dm", hh, m);
    }

    /**
     * Keeps the first two colon-separated fields and passes hours, ":" and minutes to
     * FormHelpersKt.concatThree. For example, "14:05:30" yields the parts "14", ":" and "05". The
     * input needs at least one colon, or t[1] throws.
     */
    public static String normalizeTime(String time) {
        String[] t = time.split(":");
        return FormHelpersKt.concatThree(t[0], ":", t[1]);
    }

    /**
     * Formats the time from one instant to another as unpadded hours and minutes. For example,
     * 9,000,000 ms is 9000 s, which gives hour = 2, and the 1800 s left give min = 30, so the
     * result is "2h 30m". A "to" earlier than "from" gives negative parts.
     */
    public static String formatElapsed(Date from, Date to) {
        long milis = to.getTime() - from.getTime();
        long seconds = milis / 1000;

        long hour = TimeUnit.SECONDS.toHours(seconds);
        long min = TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.HOURS.toSeconds(hour));

        return hour + "h " + min + "m";
    }

}
