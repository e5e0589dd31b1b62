/*
 * Asks the fragment for an availability check of the custom UPI number each time its text changes
 * while it is 8 or more characters long.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.text.Editable;
import android.text.TextWatcher;

class UpiNumberWatcher implements TextWatcher {
    public final CreateUpiNumberFragment fragment;

    public UpiNumberWatcher(CreateUpiNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is untrimmed. With the custom 9-character filter, reaching 8 characters,
        // reaching 9, or deleting from 9 back to 8 each sends a check.
        if (s.length() > 7) {
            CreateUpiNumberFragment.requestAvailabilityCheck(fragment);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
