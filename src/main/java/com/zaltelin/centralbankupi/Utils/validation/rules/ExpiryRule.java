package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.CentralBank.R;

/**
 * A card expiry month, 01 to 12.
 */
public class ExpiryRule extends BaseRule {

    public ExpiryRule(Context context) {
        super(context, R.string.val_expiry);
    }

    @Override
    public boolean isValid(String text) {
        return text.matches("0[1-9]|1[0-2]");
    }
}
