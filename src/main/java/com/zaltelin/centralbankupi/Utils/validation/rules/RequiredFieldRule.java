package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.CentralBank.R;

/**
 * The field must not be empty.
 */
public class RequiredFieldRule extends BaseRule {

    public RequiredFieldRule(Context context) {
        super(context, R.string.val_required);
    }

    @Override
    public boolean isValid(String text) {
        return !text.isEmpty();
    }
}
