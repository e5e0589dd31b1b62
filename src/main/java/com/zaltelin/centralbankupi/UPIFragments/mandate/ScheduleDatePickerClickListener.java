/*
 * Opens a start-date picker that allows today onward and passes the chosen date to a
 * FromDateSetListener built around this listener.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.DatePickerDialog;
import android.view.View;

import com.zaltelin.CentralBank.R;

import java.util.Calendar;

/**
 * OnClickListener that opens a DatePickerDialog with a min date of now.
 */
class ScheduleDatePickerClickListener implements View.OnClickListener {

    public final CreateMandateFragment fragment;

    public ScheduleDatePickerClickListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The initial selection is the fragment's year, month and dayOfMonth fields.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(), R.style.AlertDialogTheme, new FromDateSetListener(this), (fragment.year), fragment.month, fragment.dayOfMonth);

        Calendar mCalendar = Calendar.getInstance();
        // The minimum is the current time, so any earlier day cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

}
