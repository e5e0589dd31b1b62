/*
 * Stores the date picked for the end of the mandate and writes it, formatted, into the end-date
 * field.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** DatePickerDialog.OnDateSetListener for the last date picker.
 *  Updates the calendar and the last date field. */
class EndDateChangedListener implements DatePickerDialog.OnDateSetListener {

    public final CreateMandateFragment fragment;

    public EndDateChangedListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // This writes into the shared fragment.calendar, which both picker openers read for their
        // initial selection. monthOfYear is 0-based, matching Calendar.MONTH, so no adjustment is
        // needed.
        fragment.calendar.set(Calendar.YEAR, year);
        fragment.calendar.set(Calendar.MONTH, monthOfYear);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = fragment.displayDatePattern;
        // The formatter is rebuilt from displayDatePattern with Locale.US on each pick, so the
        // field text does not depend on the device locale.
        fragment.dateFormatter = new SimpleDateFormat(myFormat, Locale.US);
        fragment.endDateField.setText(fragment.dateFormatter.format(fragment.calendar.getTime()));
    }
}
