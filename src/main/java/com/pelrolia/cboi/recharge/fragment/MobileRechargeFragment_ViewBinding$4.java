/*
 * Text watcher on the amount field. It keeps the fragment's amount string in step with the typed
 * text and keeps a rupee-string prefix in place. onTextChanged clears the amount error and
 * recomputes amount. afterTextChanged puts the prefix back when it has been removed.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.pelrolia.cboi.R;

public class MobileRechargeFragment_ViewBinding$4 implements TextWatcher {
    public final MobileRechargeFragment val$target;

    public MobileRechargeFragment_ViewBinding$4(MobileRechargeFragment mobileRechargeFragment) {
        this.val$target = mobileRechargeFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.val$target.tilAmount.setErrorEnabled(false);
        this.val$target.tilAmount.setError(null);
        // The field holds the rupee string plus a space, so text longer than two characters is
        // taken to contain an amount. With a one-character rupee string followed by " 50", the
        // rupee string is removed and the rest trimmed, giving amount "50". The prefix alone
        // leaves amount null.
        if (this.val$target.etAmount.getText() != null && this.val$target.etAmount.getText().length() > 2) {
            this.val$target.amount = this.val$target.etAmount.getText().toString()
                    .replace(this.val$target.getString(R.string.elite_sdk_rupee_item), "").trim();
        } else {
            this.val$target.amount = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keep the rupee prefix in front of the entered amount
        if (!s.toString().startsWith(this.val$target.getString(R.string.elite_sdk_rupee_item) + " ")) {
            // Resetting rewrites the whole field to just the prefix, discarding whatever else was
            // typed, and triggers this watcher again. That second pass finds the prefix and stops.
            // The cursor is then moved to the end so typing continues after the prefix.
            this.val$target.etAmount.setText(this.val$target.getString(R.string.elite_sdk_rupee_item) + " ");
            Selection.setSelection(this.val$target.etAmount.getText(), this.val$target.etAmount.getText().length());
        }
    }
}
