package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.CentralBank.R;

/**
 * A number above zero (an empty field is left to RequiredFieldRule).
 */
public class AmountRule extends BaseRule {

    public AmountRule(Context context) {
        super(context, R.string.val_amount);
    }

    @Override
    public boolean isValid(String text) {
        if (text.isEmpty()) {
            return true;
        }
        try {
            return Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
