/*
 * Opens a date picker on click. It starts at the fragment's current year, month and day and sends
 * the chosen date to FromDateSetListener2, which receives this listener and so the two date fields
 * it holds.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
    public final MandateDetailsFragment fragment;
    public final EditText startDateField;
    public final EditText endDateField;

    public DatePickerClickListener(MandateDetailsFragment fragment, EditText startDateField, EditText endDateField) {
        this.fragment = fragment;
        this.startDateField = startDateField;
        this.endDateField = endDateField;
    }

    @Override
    public final void onClick(View onClickEvent) {
        DatePickerDialog dialog = new DatePickerDialog(this.fragment.getContext(), android.R.style.Theme_Material_Light_Dialog,
                new FromDateSetListener2(this), this.fragment.currentYear,
                this.fragment.currentMonth, this.fragment.currentDay);
        // The minimum is read at click time, so the limit moves forward if the screen stays open
        // past midnight.
        Calendar today = Calendar.getInstance();
        // Dates before today cannot be picked
        dialog.getDatePicker().setMinDate(today.getTimeInMillis());
        dialog.show();
    }
}
