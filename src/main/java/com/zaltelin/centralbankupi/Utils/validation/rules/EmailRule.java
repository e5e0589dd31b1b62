package com.zaltelin.centralbankupi.Utils.validation.rules;

import android.content.Context;

import com.zaltelin.CentralBank.R;

/**
 * An e-mail address (an empty field is left to RequiredFieldRule).
 */
public class EmailRule extends BaseRule {

    public EmailRule(Context context) {
        super(context, R.string.val_email);
    }

    @Override
    public boolean isValid(String text) {
        return text.isEmpty() || android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
