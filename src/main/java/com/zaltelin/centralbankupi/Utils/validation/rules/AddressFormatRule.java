package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.CentralBank.R;

/**
 * Free text of letters, digits, spaces and common punctuation (names, addresses, remarks, IFSC).
 */
public class AddressFormatRule extends BaseRule {

    public AddressFormatRule(Context context) {
        super(context, R.string.val_address_format);
    }

    @Override
    public boolean isValid(String text) {
        return text.matches("[A-Za-z0-9 .,/&()'-]*");
    }
}
