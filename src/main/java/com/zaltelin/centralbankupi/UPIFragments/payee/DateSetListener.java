/*
 * Takes the date chosen through ShowDatePickerListener, stores year, month and day on its
 * SendMoneyFragment, and writes them as day/month/year into the static schedulePayInput field.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ShowDatePickerListener holder;

    public DateSetListener(ShowDatePickerListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        SendMoneyFragment outer = holder.fragment;
        outer.currentYear = year;
        outer.currentDay = dayOfMonth;
        // currentMonth keeps the picker's zero-based month; only the displayed text adds one.
        outer.currentMonth = month;
        SendMoneyFragment.schedulePayInput.setText(String.format(Locale.ENGLISH, "%02d/%02d/%4d", dayOfMonth, month + 1, year));
    }
}
