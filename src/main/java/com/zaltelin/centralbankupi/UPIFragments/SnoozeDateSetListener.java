/*
 * Takes the date picked for a snooze, stores it on the fragment and classifies it against today
 * and the notification's expiry day into owner.expiryFlag, then opens the time picker.
 * SnoozeTimeSetListener reads that flag to choose which time checks apply.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class SnoozeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final UpiNotificationFragment owner;

    public SnoozeDateSetListener(UpiNotificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int selectedYear, int selMonth, int selectedDay) {
        owner.selectedYear = selectedYear;
        owner.selectedDay = selectedDay;
        owner.selectedMonth = selMonth;

        // selMonth is zero-based, so day 5 with month 0 becomes 05/01 followed by the year; this
        // text uses the same dd/MM/yyyy pattern as the parser below.
        owner.selectedDate = String.format(Locale.ENGLISH, "%02d/%02d/%4d", selectedDay, selMonth + 1, selectedYear);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // Formatting today and parsing it back drops the time of day, so the comparisons are
            // by calendar day; parse also stops after the date, so the time part of expiryDate is
            // ignored.
            String currDate = sdf.format(new Date());
            Date strCurrDate = sdf.parse(currDate);
            Date strSelDate = sdf.parse(owner.selectedDate);
            Date strExpiryDate = sdf.parse(owner.expiryDate);

            // t is negative when the picked day is after today, zero when it is today and positive
            // when it is earlier.
            int t = strCurrDate.compareTo(strSelDate);

            // Only a day strictly before the expiry day gets NEXT, TODAY or PREVIOUS; a day on or
            // after it gets EXPIRYTODAY when it is also today and EXPIRY otherwise.
            if (strSelDate.before(strExpiryDate)) {
                if (t < 0) {
                    owner.expiryFlag = "NEXT";
                } else if (t == 0) {
                    owner.expiryFlag = "TODAY";
                } else {
                    owner.expiryFlag = "PREVIOUS";
                }
            } else {
                if (t == 0) {
                    owner.expiryFlag = "EXPIRYTODAY";
                } else {
                    owner.expiryFlag = "EXPIRY";
                }
            }

            try {
                Log.d("NPCI", "Selected Date : " + owner.selectedDate + " Current Date : " + strCurrDate + " expiryFlag : " + owner.expiryFlag);
            } catch (Exception ignored) {
            }

            // A parse failure skips the time picker silently and leaves the previous expiryFlag in
            // place.
            owner.timePickerDialog.show();
        } catch (Exception ignored) {
        }
    }
}
