/*
 * Date-picker callback that stores the chosen year, month and day on the fragment reached through
 * StartDateClickListener. It writes the date as dd-MM-yyyy into the end-date field and leaves the
 * start date untouched.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ToDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final StartDateClickListener listener;

    public ToDateSetListener2(StartDateClickListener startDateClickListener) {
        this.listener = startDateClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        listener.fragment.currentYear = year;
        listener.fragment.currentDay = dayOfMonth;
        String strDay2 = String.valueOf(dayOfMonth);
        // The fragment keeps the picker's zero-based month; only the text is shifted by one.
        listener.fragment.currentMonth = monthOfYear;
        // One is added and single digits are padded, so month index 8 gives "09" and index 11
        // gives "12".
        String strMonth2 = String.valueOf(monthOfYear + 1);
        if (String.valueOf(monthOfYear + 1).length() == 1) {
            strMonth2 = "0" + String.valueOf(monthOfYear + 1);
        }

        String paddedDay;
        if (String.valueOf(dayOfMonth).length() == 1) {
            paddedDay = "0" + String.valueOf(dayOfMonth);
        } else {
            paddedDay = strDay2;
        }
        // For example, day 5 with month index 8 produces "05-09-" followed by the year.
        String strDate = paddedDay + "-" + strMonth2 + "-" + year;

        // Any exception from setting the field is ignored, and the values already stored on the
        // fragment remain.
        try {
            listener.endDateField.setText(strDate);
        } catch (Exception e) {

        }

    }
}
