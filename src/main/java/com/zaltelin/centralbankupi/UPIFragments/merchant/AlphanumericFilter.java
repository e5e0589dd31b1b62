/*
 * Keeps typed or set text only when every inserted character is an ASCII letter, digit or space.
 */
package com.zaltelin.centralbankupi.UPIFragments.merchant;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

class AlphanumericFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int
            start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890 ]*")
                    .matcher(String.valueOf(source.charAt(i))).matches()) {
                // One disallowed character drops the whole inserted range, because an empty string
                // replaces it. Returning null keeps the insertion unchanged.
                return "";
            }
        }
        return null;
    }
}
