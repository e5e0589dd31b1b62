/*
 * Parses a Bharat QR payload as a run of tag-length-value records: a two-digit tag, a two-digit
 * decimal length, then that many characters. Each record becomes a ResponseData appended to the
 * returned list, and recognised tags fill fields of the shared payment object. Templates 26, 27,
 * 28 and 62 are parsed recursively with the same method, and their sub-records are copied into the
 * parent's headers, items and tags lists. payment and debugLog live on the instance, so nested and
 * repeated calls accumulate into them. Malformed input shows a toast, clears payment.valid and
 * ends the loop.
 */
package com.zaltelin.centralbankupi.Utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.QrPaymentData;
import com.zaltelin.centralbankupi.model.ResponseData;

import java.util.ArrayList;

public class BharatQrParser {

    /**
     * Grows with one line per record; records from nested templates are indented with three tabs.
     */
    public String debugLog = "";


    /** Parsed QR data accessible after parsing. */
    public QrPaymentData payment = new QrPaymentData();

    public ArrayList entries = new ArrayList<>();

    /**
     * Parsing of Bharat QR
     *
     * @param context  context used for error toasts
     * @param isSubTag whether the string is the content of a nested template
     * @param qrString tag-length-value encoded QR content
     * @return the parsed tags
     */

    public ArrayList parse(Context context, boolean isSubTag, String qrString) {
        // Read cursor; each substring call advances it in place through the assignment inside its
        // second argument.
        int id = 0;
        ArrayList response = new ArrayList<>();
        while (id < qrString.length()) {
            boolean break2 = false;
            boolean valid1 = true;
            ResponseData data = new ResponseData();
            // The begin index is evaluated before the assignment, so this reads the two characters
            // at the old cursor and leaves id just past them; with fewer than two characters left
            // it throws outside any try, to the caller.
            data.type = qrString.substring(id, id = id + 2);
            try {
                // The tag must parse as a decimal from 00 to 63; a non-numeric tag is caught
                // below, and both paths set break2 so the loop stops at the else-if further down.
                if (Integer.parseInt(data.type) < 0 || Integer.parseInt(data.type) >= 64) {
                    valid1 = false;
                    break2 = true;
                    Toast.makeText(context, context.getString(R.string.msg_invalid_bharat_qr), Toast.LENGTH_SHORT).show();
                    payment.valid = false;
                }
            } catch (Exception ex) {
                valid1 = false;
                break2 = true;
                Toast.makeText(context, context.getString(R.string.msg_invalid_bharat_qr), Toast.LENGTH_SHORT).show();
                payment.valid = false;
            }
            if (valid1) {
                try {
                    // Example: "5303356" gives tag "53", length 3 and value "356", leaving id at
                    // 7; a non-numeric length or one running past the end of the string ends
                    // parsing as invalid.
                    data.code = Integer.parseInt(qrString.substring(id, id = id + 2));
                    data.message = qrString.substring(id, id = id + data.code);
                } catch (Exception ex) {
                    Toast.makeText(context, context.getString(R.string.msg_invalid_bharat_qr), Toast.LENGTH_SHORT).show();
                    payment.valid = false;
                    break;
                }
                if (isSubTag) {
                    debugLog = debugLog + "\n\t\t\t" + data.type + "  " + data.code + "  " + data.message;
                } else {
                    debugLog = debugLog + "\n" + data.type + "  " + data.code + "  " + data.message;
                }
                Log.d("NPCI", debugLog);
                if (data.type.equals("08")) {
                    // For a 15-character value, the first 11 characters become mobile and the last
                    // 4 become remainder; a 12-character value sets mobile only.
                    if (data.code > 11) {
                        payment.mobile = data.message.substring(0, 11);
                    }
                    if (data.code > 12 && payment.mobile.length() == 11) {
                        payment.remainder = data.message.substring(11, data.message.length());
                    }
                    response.add(data);
                } else if (data.type.equals("26") || data.type.equals("27") || data.type.equals("28") || data.type.equals("62")) {
                    // An error inside the nested parse stops only that inner loop and marks the
                    // same payment invalid; the outer loop carries on.
                    ArrayList parsed = parse(context, true, data.message);
                    // headers, items and tags are filled at the same indexes, so indexOf on
                    // headers finds the matching length and value.
                    for (int i = 0; i < parsed.size(); i++) {
                        data.headers.add(((ResponseData) parsed.get(i)).type);
                        data.items.add(((ResponseData) parsed.get(i)).code);
                        data.tags.add(((ResponseData) parsed.get(i)).message);
                    }
                    if (data.type.equals("26")) {
                        // Needs sub-tag 00 and a sub-value equal to "A000000524" anywhere in the
                        // template; sub-tag 01 is taken as the payee address only if it contains
                        // "@".
                        if (data.headers.contains("00") && data.tags.contains("A000000524")) {
                            if (data.headers.contains("01") && data.tags.get(data.headers.indexOf("01")).contains("@")) {
                                payment.payeeAddress = data.tags.get(data.headers.indexOf("01"));
                            }
                            if (data.headers.contains("02")) {
                                payment.merchantId = data.tags.get(data.headers.indexOf("02"));
                            }
                        }
                    } else if (data.type.equals("27")) {
                        if (data.headers.contains("00") && data.tags.contains("A000000524")) {
                            // The account reference is kept only when it is 4 to 35 characters
                            // long.
                            if (data.headers.contains("01") && data.tags.get(data.headers.indexOf("01")).length() >= 4 && data.tags.get(data.headers.indexOf("01")).length() <= 35) {
                                payment.accountRef = data.tags.get(data.headers.indexOf("01"));
                            }
                            if (data.headers.contains("02")) {
                                payment.refundRef = data.tags.get(data.headers.indexOf("02"));
                            }
                        }
                    } else if (data.type.equals("28")) {
                        if (data.headers.contains("00") && data.tags.contains("A000000524")) {
                            // rrn is kept only when it is exactly 12 characters long.
                            if (data.headers.contains("01") && data.tags.get(data.headers.indexOf("01")).length() == 12) {
                                payment.rrn = data.tags.get(data.headers.indexOf("01"));
                            }
                        }
                    } else if (data.type.equals("62")) {
                        // A bill number that is exactly "***", starts with "***", or is absent
                        // marks the payment masked; any other value unmasks it, and all present
                        // values except "***" pass through AppUtils.stripSpecialCharacters.
                        if (data.headers.contains("08") && (Integer) data.items.get(data.headers.indexOf("08")) > 0) {
                            payment.billNumber = data.tags.get(data.headers.indexOf("08"));
                            if (!payment.billNumber.equals("***")) {
                                payment.masked = false;
                                if (payment.billNumber.startsWith("***")) payment.masked = true;
                                payment.billNumber = AppUtils.stripSpecialCharacters(payment.billNumber);
                            } else {
                                payment.masked = true;
                            }
                        } else {
                            payment.masked = true;
                        }
                    }
                    response.add(data);
                } else if (data.type.equals("52") && data.code <= 4) {
                    payment.mcc = data.message;
                    response.add(data);
                } else if (data.type.equals("53") && data.code == 3) {
                    // Only "356" is accepted; any other currency stops parsing before the record
                    // is added, while a tag 53 of another length falls to the generic branch.
                    payment.currencyCode = data.message;
                    if (payment.currencyCode.equals("356")) {

                        response.add(data);
                    } else {
                        Log.d("NPCI", "Invalid Err4");
                        Toast.makeText(context, context.getString(R.string.msg_invalid_currency_bharat_qr), Toast.LENGTH_SHORT).show();
                        payment.valid = false;
                        break;
                    }
                } else {
                    // Tags with no case here are still recorded, just without filling a payment
                    // field.
                    if (data.type.equals("54")) {
                        payment.amount = data.message;
                    } else if (data.type.equals("59")) {
                        payment.merchantName = AppUtils.stripSpecialCharacters(data.message);
                    } else if (data.type.equals("60")) {
                        payment.merchantCity = data.message;
                    } else if (data.type.equals("61")) {
                        payment.postalCode = data.message;
                    }
                    response.add(data);
                }
            } else if (break2) {
                payment.valid = false;
                break;
            }
        }
        // Holds the records parsed before any stop, so callers must check payment.valid instead of
        // relying on the list.
        return response;
    }
}
