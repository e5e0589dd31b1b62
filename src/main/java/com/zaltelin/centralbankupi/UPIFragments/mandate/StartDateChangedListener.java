/*
 * Stores the chosen start date, writes it formatted into the start field, and clears the end date.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** DatePickerDialog.OnDateSetListener for the start date picker.
 *  Updates the calendar and the start date field, then resets the last date field. */
class StartDateChangedListener implements DatePickerDialog.OnDateSetListener {

    public final CreateMandateFragment fragment;

    public StartDateChangedListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        fragment.calendar.set(Calendar.YEAR, year);
        fragment.calendar.set(Calendar.MONTH, monthOfYear);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Formatting with the same displayDatePattern and Locale.US lets EndDatePickerOpener parse
        // this text back.
        String myFormat = fragment.displayDatePattern;
        fragment.dateFormatter = new SimpleDateFormat(myFormat, Locale.US);
        fragment.startDateField.setText(fragment.dateFormatter.format(fragment.calendar.getTime()));
        // The end date is cleared because its allowed range is derived from the start date, so a
        // value chosen against the old start could fall outside the new range.
        fragment.endDateField.setText("");
    }
}
