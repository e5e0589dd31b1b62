package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.CentralBank.R;

/**
 * At least this many characters: every caller passes the least length its field takes (5 for a UPI
 * ID, 8 for a UPI number, 10 for a mobile number, 6 for a PIN code, 7 for an MMID); the inputs
 * themselves cap the longest.
 */
public class MaxLengthRule extends BaseRule {
    private final int maxLength;

    public MaxLengthRule(Context context, int maxLength) {
        super(context, R.string.val_max_length);
        this.maxLength = maxLength;
    }

    @Override
    public boolean isValid(String text) {
        return text.length() >= maxLength;
    }

    @Override
    public String getMessage() {
        return context.getString(R.string.val_max_length, maxLength);
    }
}
