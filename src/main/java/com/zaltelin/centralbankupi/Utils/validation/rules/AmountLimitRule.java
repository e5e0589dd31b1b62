package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.CentralBank.R;

/**
 * No more than the UPI per-transaction limit.
 */
public class AmountLimitRule extends BaseRule {

    public AmountLimitRule(Context context) {
        super(context, R.string.val_amount_limit);
    }

    @Override
    public boolean isValid(String text) {
        if (text.isEmpty()) {
            return true;
        }
        try {
            return Double.parseDouble(text) <= com.zaltelin.centralbankupi.Utils.AppPrefs.getMaxUpiAmount();
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
