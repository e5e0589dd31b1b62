/*
 * Fills CreateMandateFragment's start date from a date picker and clears its end date. The picked
 * year, zero-based month and day are stored on the fragment as they come. The start field gets a
 * padded day-month-year string, and the end field is emptied so an earlier end date does not stay
 * paired with the new start.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import app.ui.ViewInflater;
import android.app.DatePickerDialog;
import android.widget.DatePicker;


class FromDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final ScheduleDatePickerClickListener scheduleListener;

    public FromDateSetListener(ScheduleDatePickerClickListener listener) {
        this.scheduleListener = listener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        CreateMandateFragment fragment;
        int day = dayOfMonth;
        int month = monthOfYear;
        ScheduleDatePickerClickListener listener = this.scheduleListener;
        fragment = listener.fragment;
        fragment.year = year;
        fragment.dayOfMonth = day;
        String dayStr = String.valueOf(day);
        listener.fragment.month = month;
        // DatePicker months are zero-based: the raw value is stored on the fragment, and one is
        // added only for display.
        int monthInt = monthOfYear + 1;
        String monthStr = String.valueOf(monthInt);
        String temp = String.valueOf(monthInt);
        // One-digit parts get a leading zero. For example, monthOfYear 2 and day 5 give "05-03-"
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
            listener.fragment.startDateField.setText(dateStr);
            // The end date is cleared whenever the start date changes, so the user has to pick it
            // again.
            listener.fragment.endDateField.setText("");
        } catch (Exception ignored) {
        }
    }

}
