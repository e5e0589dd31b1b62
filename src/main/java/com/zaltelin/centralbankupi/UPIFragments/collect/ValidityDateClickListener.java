/*
 * Opens a date picker for the request's validity, limited to the range from the start of today to
 * seven days from now, after closing any open soft keyboard.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zaltelin.CentralBank.R;

import java.util.Calendar;
import java.util.Date;

class ValidityDateClickListener implements View.OnClickListener { public final RequestMoneyFragment fragment;
    public ValidityDateClickListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(View v) {
        final boolean fav = RequestMoneyFragment.addFavouriteRequested;
        RequestMoneyFragment fragment = this.fragment;
        // The keyboard is only hidden when some view in the activity currently has focus.
        View view = fragment.getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The picker starts on the fragment's stored year, month and day, and its result goes to
        // ValidityDateSetListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(), android.R.style.Theme_Material_Light_Dialog, new ValidityDateSetListener(fragment), fragment.year, fragment.month, fragment.day);
        Date date = new Date();
        // at most seven days ahead
        datePickerDialog.getDatePicker().setMaxDate(date.getTime() + 604800000L);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(new Date().getTime());
        // Clearing the hour, minute, second and millisecond gives local midnight, so today itself
        // stays selectable.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePickerDialog.setMessage(fragment.getString(R.string.hint_request_validity));
        datePickerDialog.show();
    }
}
