package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.CentralBank.R;

/**
 * No more than maxLength characters.
 */
public class MaxLengthRule extends BaseRule {
    private final int maxLength;

    public MaxLengthRule(Context context, int maxLength) {
        super(context, R.string.val_max_length);
        this.maxLength = maxLength;
    }

    @Override
    public boolean isValid(String text) {
        return text.length() <= maxLength;
    }

    @Override
    public String getMessage() {
        return context.getString(R.string.val_max_length, maxLength);
    }
}
