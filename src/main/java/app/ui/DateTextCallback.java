/*
 * Handles date-picker callbacks for BusHomeFragment: a single picked date is reformatted, and
 * range selections are ignored.
 */
package app.ui;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows a picked date on the fragment's date text in short form.
 */
public final class DateTextCallback implements ProgressCallback {

    public final BusHomeFragment fragment;

    public DateTextCallback(BusHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int dateNo, String date) {
        // The input must be day-month-year with dashes; the output is the day, the short month
        // name in the default locale and a two-digit year.
        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yy");

        // Input that doesn't match dd-MM-yyyy throws ParseException, which is swallowed, so the
        // date text keeps its previous value.
        try {
            Date date1 = originalFormat.parse(date);
            String formattedDate = targetFormat.format(date1);
            fragment.binding.dateText.setText(formattedDate);
        } catch (ParseException ignored) {
        }
    }

    @Override
    public void onDateRangeSelected(String startDate, String endDate) {
        // No action.
    }
}
