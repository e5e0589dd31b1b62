/*
 * Opens an end-date picker whose allowed range is derived from the start date text and the
 * selected frequency. The start field is read as dd-MM-yyyy and moved forward by one period, and
 * the result becomes the earliest selectable date. The chosen date is delivered to a
 * ToDateSetListener built around this listener.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import app.ui.ViewInflater;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;

import java.util.Calendar;


/**
 * OnClickListener that opens a DatePickerDialog whose earliest date is the
 * start date (dd-MM-yyyy) moved forward by one period of the chosen frequency.
 * For other frequencies the range is the start date plus up to 90 days.
 */
class EndDateCalculatorClickListener implements View.OnClickListener {

    public final CreateMandateFragment fragment;

    public EndDateCalculatorClickListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The picker opens only when startDateField is non-empty. Otherwise the start-date hint is
        // shown.
        if (ViewInflater.getTextLength(fragment.startDateField) > 0) {
            // The picker opens on the fragment's year, month and dayOfMonth, whatever the start
            // date is; the min and max dates set below only restrict which dates can be chosen.
            DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(), R.style.AlertDialogTheme, new ToDateSetListener(this), (fragment.year), fragment.month, fragment.dayOfMonth);
            Calendar mCalendar = Calendar.getInstance();
            String startDateMessage = "etStartDate : " + fragment.startDateField.getText().toString();
            try {
                Log.d("NPCI", startDateMessage);
            } catch (Exception e) {
            }
            // The field must hold dd-MM-yyyy text; fewer than three parts or non-numeric parts
            // make the parsing below throw, and nothing here catches it.
            String[] startDate = fragment.startDateField.getText().toString().split("-");
            String startDateParts = "" + startDate;
            try {
                Log.d("NPCI", startDateParts);
            } catch (Exception e) {
            }
            // parts[2] is the year, parts[0] the day, and parts[1] is the 1-based month lowered by
            // one for Calendar's 0-based months, so "03" becomes 2. The time of day stays at the
            // current clock time.
            mCalendar.set(Integer.parseInt(startDate[2]), Integer.parseInt(startDate[1]) - 1, Integer.parseInt(startDate[0]));

            // The frequency check comes after the dialog is built but before it is shown, so a
            // missing frequency shows the start-date hint and the dialog is never displayed.
            if (fragment.frequency == null || fragment.frequency.equalsIgnoreCase("")) {
                AppUtils.showSnackbar(fragment.rootView, fragment.getString(R.string.hint_start_date));
                return;
            }
            if (fragment.frequency.equalsIgnoreCase("Weekly")) {
                mCalendar.add(Calendar.DATE, 7);
                datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());

            } else if (fragment.frequency.equalsIgnoreCase("Fortnightly")) {
                mCalendar.add(Calendar.DATE, 14);
                datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());

            } else if (fragment.frequency.equalsIgnoreCase("Monthly")) {
                // Calendar.add on MONTH clamps the day to the target month's length, so the 31st
                // plus one month in a 30-day month gives the 30th.
                mCalendar.add(Calendar.MONTH, 1);
                datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());

            } else if (fragment.frequency.equalsIgnoreCase("Bi-monthly")) {
                mCalendar.add(Calendar.MONTH, 2);
                datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());

            } else if (fragment.frequency.equalsIgnoreCase("Quarterly")) {
                mCalendar.add(Calendar.MONTH, 3);

                datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());
            } else if (fragment.frequency.equalsIgnoreCase("Half yearly")) {
                mCalendar.add(Calendar.MONTH, 6);
                datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());

            } else if (fragment.frequency.equalsIgnoreCase("Yearly")) {
                mCalendar.add(Calendar.YEAR, 1);
                datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());

            } else if (fragment.frequency.equalsIgnoreCase("Daily")) {
                // Daily allows the start date itself as the earliest end date.
                datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());


            } else {
                // For any unrecognised frequency the minimum is set before the calendar is moved,
                // so the range runs from the start date to 90 days after it; swapping the two
                // steps would make the minimum the later date.
                datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());
                mCalendar.add(Calendar.DATE, 3 * 30);

                datePickerDialog.getDatePicker().setMaxDate(mCalendar.getTimeInMillis());

            }

            datePickerDialog.show();
        } else {
            AppUtils.showSnackbar(fragment.rootView, fragment.getString(R.string.hint_start_date));
        }
    }

}
