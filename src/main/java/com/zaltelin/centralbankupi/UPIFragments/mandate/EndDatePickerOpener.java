/*
 * Builds and shows the end-date picker, bounded from the later of the start date and now up to 89
 * days beyond that. The start field is parsed with the same displayDatePattern that
 * StartDateChangedListener writes with, and the chosen date goes to fragment.endDateListener.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** View.OnClickListener for the end-date field. Opens the last date
 *  DatePickerDialog, limited to 89 days from the later of the start date and now. */
class EndDatePickerOpener implements View.OnClickListener {

    public final CreateMandateFragment fragment;

    public EndDatePickerOpener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // The initial selection comes from the shared calendar, so it reflects the most recent
        // date picked in either picker.
        fragment.endDatePicker = new DatePickerDialog(fragment.getContext(), (fragment.endDateListener),
                fragment.calendar.get(Calendar.YEAR),
                fragment.calendar.get(Calendar.MONTH), fragment.calendar.get(Calendar.DAY_OF_MONTH));
        fragment.dateFormatter = new SimpleDateFormat(fragment.displayDatePattern, Locale.US);
        long minimumDate = 0L;
        try {
            Date dateFrom = fragment.dateFormatter.parse(fragment.startDateField.getText().toString());
            // With a start date in the past or earlier today, the current time wins, so the end
            // date can never precede now.
            minimumDate = dateFrom.getTime() > System.currentTimeMillis() ? dateFrom.getTime() : System.currentTimeMillis();
        } catch (ParseException e) {
            // When the start field does not match displayDatePattern, for example when it is
            // empty, the shared calendar's time is used as the minimum.
            minimumDate = fragment.calendar.getTimeInMillis();
        }
        // Any exception while setting the limits or styling the buttons is swallowed, so the
        // dialog may appear unstyled without any report.
        try {
            fragment.endDatePicker.getDatePicker().setMinDate(minimumDate);
            // 1000L forces long arithmetic; 89 days is 7,689,600,000 ms, which would overflow an
            // int.
            fragment.endDatePicker.getDatePicker().setMaxDate(minimumDate + 1000L * 60 * 60 * 24 * 89);
            fragment.endDatePicker.show();
            // The buttons are styled after show() because AlertDialog.getButton returns null until
            // the dialog has been shown.
            fragment.endDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0078C0"));
            fragment.endDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.DKGRAY);
            fragment.endDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
            fragment.endDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
        } catch (Exception e) {
        }
    }
}
