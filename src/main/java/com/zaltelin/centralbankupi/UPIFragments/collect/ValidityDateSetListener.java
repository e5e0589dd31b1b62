/*
 * Receives the chosen validity date, stores it on the fragment, and compares it with today. A
 * later day updates the validity text at once using the current time, today opens the time picker,
 * and an earlier day does nothing.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class ValidityDateSetListener implements DatePickerDialog.OnDateSetListener { public final RequestMoneyFragment fragment;
    public ValidityDateSetListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        RequestMoneyFragment fragment = this.fragment;
        fragment.year = year;
        fragment.day = dayOfMonth;
        fragment.month = month;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(new Date().getTime());
            DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            // Formatting and then re-parsing today drops the time of day, so the comparison below
            // works on whole days.
            Date today = format.parse(format.format(new Date()));
            // DatePicker months start at zero, hence the +1: index 2 becomes month 3 in the
            // dd-MM-yyyy text.
            Date selected = format.parse(fragment.day + "-" + (fragment.month + 1) + "-" + fragment.year);
            int comp = today.compareTo(selected);
            if (comp < 0) {
                fragment.hour = cal.get(Calendar.HOUR_OF_DAY);
                fragment.minute = cal.get(Calendar.MINUTE);
                fragment.unusedText = "NEXT";
                RequestMoneyFragment.updateValidityText(fragment);
            } else if (comp == 0) {
                fragment.unusedText = "TODAY";
                RequestMoneyFragment.showTimePicker(fragment);
            }
        } catch (Exception e) {
        }
    }
}
