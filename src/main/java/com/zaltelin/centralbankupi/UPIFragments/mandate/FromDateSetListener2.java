/*
 * Date-picker callback that stores the chosen year, month and day on the fragment reached through
 * the DatePickerClickListener. It writes the date as dd-MM-yyyy into the start-date field and
 * clears the end-date field.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class FromDateSetListener2 implements DatePickerDialog.OnDateSetListener {

    public final DatePickerClickListener listener;

    public FromDateSetListener2(DatePickerClickListener datePickerClickListener) {
        this.listener = datePickerClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        listener.fragment.currentYear = year;
        listener.fragment.currentDay = dayOfMonth;
        String strDayEd = String.valueOf(dayOfMonth);
        // currentMonth keeps the picker's zero-based index; only the displayed text is shifted by
        // one.
        listener.fragment.currentMonth = monthOfYear;
        // DatePicker months run 0 to 11, so one is added and single digits are padded: index 2
        // gives "03", index 10 gives "11".
        String strMonthEd = String.valueOf(monthOfYear + 1);
        if (String.valueOf(monthOfYear + 1).length() == 1) {
            strMonthEd = "0" + String.valueOf(monthOfYear + 1);
        }

        String paddedDay;
        // Days below 10 get a leading zero, so day 7 with month index 0 yields "07-01-" followed
        // by the year.
        if (String.valueOf(dayOfMonth).length() == 1) {
            paddedDay = "0" + String.valueOf(dayOfMonth);
        } else {
            paddedDay = strDayEd;
        }
        String strDate = paddedDay + "-" + strMonthEd + "-" + year;

        // Any exception from updating the fields is ignored, and the date values already stored on
        // the fragment stay set.
        try {
            listener.startDateField.setText(strDate);
            // Any earlier end date is emptied whenever a new start date is chosen.
            listener.endDateField.setText("");
        } catch (Exception e) {

        }

    }

}
