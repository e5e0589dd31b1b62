/*
 * Opens a light Material date picker preset to the fragment's currentYear, currentMonth and
 * currentDay. DateSetListener receives the chosen date. Days before today cannot be picked.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

class ShowDatePickerListener implements View.OnClickListener {
    public final SendMoneyFragment fragment;
    public ShowDatePickerListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        SendMoneyFragment f = fragment;
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                f.getContext(),
                android.R.style.Theme_Material_Light_Dialog,
                new DateSetListener(this),
                f.currentYear,
                f.currentMonth,
                f.currentDay);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(new Date().getTime());
        // Truncating the current time to 00:00:00.000 puts the minimum at the start of today.
        // Today stays selectable while every earlier day is disabled.
        cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));
        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }
}
