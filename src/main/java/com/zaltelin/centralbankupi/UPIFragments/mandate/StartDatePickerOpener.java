/*
 * Builds and shows the start-date picker, opening on the shared calendar's date, and styles its
 * buttons.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import java.util.Calendar;

/** View.OnClickListener for the start-date field. Opens the start date
 *  DatePickerDialog with today as the earliest selectable date. */
class StartDatePickerOpener implements View.OnClickListener {

    public final CreateMandateFragment fragment;

    public StartDatePickerOpener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The chosen date goes to fragment.startDateListener; the initial selection is taken from
        // the shared calendar.
        fragment.startDatePicker = new DatePickerDialog(fragment.getContext(),
                (fragment.startDateListener),
                fragment.calendar.get(Calendar.YEAR),
                fragment.calendar.get(Calendar.MONTH), fragment.calendar.get(Calendar.DAY_OF_MONTH));
        // Using the current time as the minimum blocks every past day but still allows today.
        fragment.startDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        fragment.startDatePicker.show();
        // The buttons are styled after show() because AlertDialog.getButton returns null until the
        // dialog has been shown.
        fragment.startDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0078C0"));
        fragment.startDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.DKGRAY);
        fragment.startDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
        fragment.startDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTypeface(null, Typeface.BOLD);
    }
}
