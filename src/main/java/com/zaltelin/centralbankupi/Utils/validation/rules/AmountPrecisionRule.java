package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.CentralBank.R;

/**
 * At most two digits after the decimal point.
 */
public class AmountPrecisionRule extends BaseRule {

    public AmountPrecisionRule(Context context) {
        super(context, R.string.val_amount_precision);
    }

    @Override
    public boolean isValid(String text) {
        return text.isEmpty() || text.matches("[0-9]*(\\.[0-9]{0,2})?");
    }
}
