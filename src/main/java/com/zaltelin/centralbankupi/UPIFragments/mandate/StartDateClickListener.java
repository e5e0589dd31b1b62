/*
 * Opens a date picker only once the start date field has text. Its minimum is set to that start
 * date, so the chosen date cannot come before it, and the pick goes to ToDateSetListener2 with
 * this listener.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.ui.ViewInflater;

import java.util.Calendar;

class StartDateClickListener implements View.OnClickListener {
    public final MandateDetailsFragment fragment;
    public final EditText startDateField;
    public final EditText endDateField;

    public StartDateClickListener(MandateDetailsFragment fragment, EditText startDateField, EditText endDateField) {
        this.fragment = fragment;
        this.startDateField = startDateField;
        this.endDateField = endDateField;
    }

    @Override
    public final void onClick(View onClickEvent) {
        DatePickerDialog dialog;
        // With an empty start field the click does nothing at all.
        if (ViewInflater.getTextLength(this.startDateField) > 0) {
            Context context = this.fragment.getContext();
            // The initial selection is the fragment's current date, not the start date.
            dialog = new DatePickerDialog(context, android.R.style.Theme_Material_Light_Dialog, new
                    ToDateSetListener2(this), this.fragment.currentYear, this.fragment.currentMonth, this.fragment.currentDay);
            // Starts from now, so the minimum keeps the current time of day.
            Calendar c = Calendar.getInstance();
            try {
                Log.d("NPCI", "etStartDate : " + this.startDateField.getText().toString());
            } catch (Exception logError) {
            }
            // Start date text is in dd-MM-yyyy form
            String[] d = this.startDateField.getText().toString().split("-");
            try {
                Log.d("NPCI", "" + d);
            } catch (Exception logError) {
            }
            // Calendar months are zero-based, hence the minus one: day 5 of month 3 sets month
            // index 2 and day 5. Text without three numeric dash-separated parts throws from
            // parseInt or the array index before the dialog shows.
            c.set(Integer.parseInt(d[2]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[0]));
            dialog.getDatePicker().setMinDate(c.getTimeInMillis());
            dialog.show();
        }
    }
}
