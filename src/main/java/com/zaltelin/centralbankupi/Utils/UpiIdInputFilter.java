/*
 * Input filter for UPI identifiers: an inserted span is accepted only if every character is a
 * letter, a digit, '.', '-' or '@'.
 */
package com.zaltelin.centralbankupi.Utils;

import android.text.InputFilter;
import android.text.Spanned;

class UpiIdInputFilter implements InputFilter {
    public final boolean allowAt;

    public UpiIdInputFilter() {
        allowAt = true;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (allowAt) {
            for (int i = start; i < end; i++) {
                if (!".".equals("" + source.charAt(i)) && !"@".equals("" + source.charAt(i)) && !"-".equals("" + source.charAt(i)) && !Character.isLetterOrDigit(source.charAt(i))) {
                    // Returning an empty string drops the whole insertion, so pasting "ab#c"
                    // inserts nothing.
                    return "";
                }
            }
        } else {
            for (int i = start; i < end; i++) {
                if (!".".equals("" + source.charAt(i)) && !"-".equals("" + source.charAt(i)) && !Character.isLetterOrDigit(source.charAt(i))) {
                    return "";
                }
            }
        }
        // Null tells the framework to keep the inserted text unchanged.
        return null;
    }
}
