package com.zaltelin.centralbankupi.Utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Amount fields: digits with at most one point and two decimals; an edit that would break this is
 * refused.
 */
class TextInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        return result.matches("[0-9]*(\\.[0-9]{0,2})?") ? null : "";
    }
}
