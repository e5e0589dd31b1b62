/*
 * Writes a picked end date into CreateMandateFragment's end field as a padded day-month-year
 * string. It also overwrites the fragment's year, month and day, the same fields
 * FromDateSetListener sets, so they hold whichever date was picked last. Unlike the start
 * listener, it leaves the start field as it is.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import app.ui.ViewInflater;
import android.app.DatePickerDialog;
import android.widget.DatePicker;


class ToDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final EndDateCalculatorClickListener endDateListener;

    public ToDateSetListener(EndDateCalculatorClickListener listener) {
        this.endDateListener = listener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        CreateMandateFragment fragment;
        int day = dayOfMonth;
        int month = monthOfYear;
        EndDateCalculatorClickListener listener = this.endDateListener;
        fragment = listener.fragment;
        fragment.year = year;
        fragment.dayOfMonth = day;
        String dayStr = String.valueOf(day);
        listener.fragment.month = month;
        // The display month is the zero-based picker month plus one, while the fragment keeps the
        // raw value.
        int monthInt = monthOfYear + 1;
        String monthStr = String.valueOf(monthInt);
        String temp = String.valueOf(monthInt);
        // Padding gives two-digit parts. For example, monthOfYear 10 and day 7 give "07-11-"
        // followed by the year.
        if (temp.length() == 1) {
            monthStr = ViewInflater.concatStrings("0", monthStr);
        }
        String temp2 = String.valueOf(day);
        if (temp2.length() == 1) {
            dayStr = ("0" + String.valueOf(day));
        }
        String dateStr = dayStr + "-" + monthStr + "-" + year;
        try {
            // A failure setting the text is ignored, and the fragment's date fields stay updated.
            listener.fragment.endDateField.setText(dateStr);
        } catch (Exception ignored) {
        }
    }
}
