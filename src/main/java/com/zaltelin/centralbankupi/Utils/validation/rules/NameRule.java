package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.CentralBank.R;

/**
 * Letters, spaces and dots only.
 */
public class NameRule extends BaseRule {

    public NameRule(Context context) {
        super(context, R.string.val_name);
    }

    @Override
    public boolean isValid(String text) {
        return text.matches("[A-Za-z .]*");
    }
}
