package com.talletor.Utility;

import android.content.Context;
import android.text.Editable;
import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input checks of the SDK's forms. Each check returns true when the value is acceptable.
 */
public final class Validation {

    /** Card numbers are typed in groups of four digits joined by this divider. */
    private static final char CARD_DIVIDER = '-';
    private static final int CARD_MAX_DIGITS = 19;

    private Validation() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Letters and spaces only, e.g. a person's name. */
    public static boolean isAlpha(String value) {
        return !isEmpty(value) && value.matches("[a-zA-Z ]+");
    }

    public static boolean isValidEmail(String email) {
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** Ten digits starting with 6, 7, 8 or 9. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.trim().matches("[6-9][0-9]{9}");
    }

    public static boolean validateIsMobile(String mobile) {
        return isValidMobile(mobile);
    }

    /** Five letters, four digits and a letter, e.g. ABCDE1234F. */
    public static boolean isValidPanCardNumber(String pan) {
        return pan != null && pan.trim().toUpperCase(Locale.US).matches("[A-Z]{5}[0-9]{4}[A-Z]");
    }

    /** Six digits, not starting with 0. */
    public static boolean isValidPincode(String pincode) {
        return pincode != null && pincode.trim().matches("[1-9][0-9]{5}");
    }

    /** A virtual payment address: handle@provider. */
    public static boolean isValidUpiId(String upiId) {
        return upiId != null && Pattern.compile("^[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}$").matcher(upiId.trim()).matches();
    }

    /**
     * Both dates are "dd MMM yy" texts. The end date may be empty (one way). It must not come
     * before the start date; with endAfterStart it must come strictly after it.
     */
    public static boolean isValidmDateList(String startDate, String endDate, boolean endAfterStart) {
        if (isEmpty(startDate)) {
            return false;
        }
        if (isEmpty(endDate)) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
        try {
            Date start = format.parse(startDate.trim());
            Date end = format.parse(endDate.trim());
            return endAfterStart ? end.after(start) : !end.before(start);
        } catch (ParseException e) {
            return false;
        }
    }

    /** Luhn check of a card number given as digits. */
    public static boolean validateCardMod10(String number) {
        if (number == null || !number.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /** True when the typed card number is digits in groups of four joined by dividers. */
    public static boolean isInputCorrect(Editable s) {
        String text = s.toString();
        if (text.length() > CARD_MAX_DIGITS + (CARD_MAX_DIGITS - 1) / 4) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean dividerPlace = (i + 1) % 5 == 0;
            if (dividerPlace ? c != CARD_DIVIDER : !Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    /** The digits of the typed text, at most as many as a card number holds. */
    public static char[] getDigitArray(Context context, Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > CARD_MAX_DIGITS) {
            digits = digits.substring(0, CARD_MAX_DIGITS);
        }
        return digits.toCharArray();
    }

    /** The digits in groups of four joined by dividers, e.g. 4111-1111-1111-1111. */
    public static String buildCorrecntString(char[] digits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length; i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(CARD_DIVIDER);
            }
            builder.append(digits[i]);
        }
        return builder.toString();
    }
}
