/*
 * Static shortcut that passes its arguments unchanged to the TransactionInfo constructor; being
 * abstract, the class cannot be instantiated directly.
 */
package com.zaltelin.centralbankupi.Utils;

import java.util.ArrayList;

public abstract class TransactionFactory {
    public static TransactionInfo createTransaction(String name, String value, String type, String date, String status, String referenceNo, boolean pending, boolean verified, ArrayList<TransactionInfo.TransactionDetail> details) {
        return new TransactionInfo(name, value, type, date, status, referenceNo, pending, verified, details);
    }
}
