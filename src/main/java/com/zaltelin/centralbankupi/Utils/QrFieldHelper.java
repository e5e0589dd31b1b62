/*
 * Supplies a fresh QrPaymentData to fill, and maps a null query value to an empty string.
 */
package com.zaltelin.centralbankupi.Utils;

import com.zaltelin.centralbankupi.model.QrPaymentData;

public class QrFieldHelper {
    public final QrPaymentData data = new QrPaymentData();

    public static String nullToEmpty(String value) {
        return (value != null && !value.isEmpty()) ? value : "";
    }
}
