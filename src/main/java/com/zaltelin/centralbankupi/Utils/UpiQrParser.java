package com.zaltelin.centralbankupi.Utils;

import static com.zaltelin.centralbankupi.Utils.QrFieldHelper.nullToEmpty;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.QrPaymentData;
import com.zaltelin.centralbankupi.model.ResponseData;

import java.util.ArrayList;

public abstract class UpiQrParser {

    /**
     * Replaced, not reused, by each parse call, so a read after a call sees only that call's
     * result.
     */
    public static QrPaymentData qrData = new QrPaymentData();

    /**
     * Reads the mandate and collect query parameters into a new QrPaymentData marked MandateQR and
     * valid, whichever of the two schemes called it. Values are copied raw, so a missing parameter
     * leaves its field null rather than empty; callers must null-check, as parseQr does for mode.
     */
    public static QrPaymentData parseUpiUri(String upiUri) {
        qrData = new QrPaymentData();
        qrData.sourceType = "MandateQR";
        qrData.valid = true;

        // Query values are percent-decoded by getQueryParameter
        Uri uri = Uri.parse(upiUri);

        // If a query read throws, the fields read so far are kept, the rest stay unset, and the
        // result is still returned marked valid.
        try {
            qrData.payeeAddress = uri.getQueryParameter("pa");
            qrData.payeeName = uri.getQueryParameter("pn");
            qrData.merchantName = uri.getQueryParameter("mn");
            qrData.payType = uri.getQueryParameter("type");
            qrData.validityStart = uri.getQueryParameter("validitystart");
            qrData.validityEnd = uri.getQueryParameter("validityend");
            qrData.amount = uri.getQueryParameter("am");
            qrData.minAmount = uri.getQueryParameter("mam");
            qrData.transactionId = uri.getQueryParameter("tid");
            qrData.amountRule = uri.getQueryParameter("amrule");
            qrData.recur = uri.getQueryParameter("recur");
            qrData.recurValue = uri.getQueryParameter("recurvalue");
            qrData.recurType = uri.getQueryParameter("recurtype");
            qrData.transactionRef = uri.getQueryParameter("tr");
            qrData.url = uri.getQueryParameter("url");
            // Parameter names are matched exactly, including case, so this reads only the key
            // catagory.
            qrData.category = uri.getQueryParameter("catagory");
            qrData.currency = uri.getQueryParameter("cu");
            qrData.merchantCode = uri.getQueryParameter("mc");
            qrData.transactionNote = uri.getQueryParameter("tn");
            qrData.mode = uri.getQueryParameter("mode");
            qrData.purpose = uri.getQueryParameter("purpose");
            qrData.share = uri.getQueryParameter("share");
            qrData.qrExpire = uri.getQueryParameter("QRexpire");
            qrData.qrTs = uri.getQueryParameter("QRts");
            qrData.block = uri.getQueryParameter("block");
            qrData.umn = uri.getQueryParameter("umn");
            qrData.sign = uri.getQueryParameter("sign");
            qrData.orgId = uri.getQueryParameter("orgid");
            qrData.version = uri.getQueryParameter("version");
            qrData.txnType = uri.getQueryParameter("Txntype");
            qrData.query = uri.getQueryParameter("query");

        } catch (Exception e) {
            try {
                Log.d("NPCI", "Error 53");
            } catch (Exception ignored) {
            }
        }
        return qrData;
    }

    /**
     * Text matching none of the four prefixes returns a fresh QrPaymentData with none of the
     * fields set here. A null rawQr throws NullPointerException at the first prefix check. The
     * Bharat QR branch shows Toasts, so this must be called where a Toast can be made, such as the
     * main thread.
     */
    public static QrPaymentData parseQr(Context context, String rawQr) {

        try {
            Log.d("NPCI", "QR : " + rawQr);
        } catch (Exception ignored) {
        }
        qrData = new QrPaymentData();
        if (rawQr.startsWith("upi://pay")) {
            try {
                Log.d("NPCI", "UPI QR");
            } catch (Exception ignored) {
            }
            qrData = new QrPaymentData();
            // Fields are gathered in the helper's own QrPaymentData, which becomes the result once
            // all are read.
            QrFieldHelper qr = new QrFieldHelper();

            Uri uri = null;
            uri = Uri.parse(rawQr);

            qr.data.version = (nullToEmpty(uri.getQueryParameter("ver")));
            qr.data.mode = (nullToEmpty(uri.getQueryParameter("mode")));


            qr.data.purpose = (nullToEmpty(uri.getQueryParameter("purpose")));
            qr.data.orgId = (nullToEmpty(uri.getQueryParameter("orgid")));
            qr.data.transactionId = (nullToEmpty(uri.getQueryParameter("tid")));
            qr.data.transactionRef = (nullToEmpty(uri.getQueryParameter("tr")));
            qr.data.transactionNote = (nullToEmpty(uri.getQueryParameter("tn")));
            qr.data.category = (nullToEmpty(uri.getQueryParameter("catagory")));
            qr.data.url = (nullToEmpty(uri.getQueryParameter("url")));
            String payeeAddress = nullToEmpty(uri.getQueryParameter("pa"));
            for (int i = 0; i < payeeAddress.length(); i++) {
                payeeAddress.charAt(i);
            }
            qr.data.payeeAddress = (payeeAddress);

            qr.data.payeeName = (nullToEmpty(uri.getQueryParameter("pn")));
            qr.data.merchantCode = (nullToEmpty(uri.getQueryParameter("mc")));
            qr.data.amount = (nullToEmpty(uri.getQueryParameter("am")));


            qr.data.minAmount = (nullToEmpty(uri.getQueryParameter("mam")));
            qr.data.mid = (nullToEmpty(uri.getQueryParameter("mid")));
            qr.data.msid = (nullToEmpty(uri.getQueryParameter("msid")));
            qr.data.mtid = (nullToEmpty(uri.getQueryParameter("mtid")));
            qr.data.enTips = (nullToEmpty(uri.getQueryParameter("enTips")));
            qr.data.qrMedium = (nullToEmpty(uri.getQueryParameter("qrMedium")));
            qr.data.invoiceName = (nullToEmpty(uri.getQueryParameter("invoiceName")));
            qr.data.qrExpire = (nullToEmpty(uri.getQueryParameter("QRexpire")));
            qr.data.qrTs = (nullToEmpty(uri.getQueryParameter("QRts")));
            qr.data.split = (nullToEmpty(uri.getQueryParameter("split")));
            qr.data.pinCode = (nullToEmpty(uri.getQueryParameter("pinCode")));
            qr.data.tier = (nullToEmpty(uri.getQueryParameter("tier")));
            qr.data.txnType = (nullToEmpty(uri.getQueryParameter("txnType")));
            qr.data.consent = (nullToEmpty(uri.getQueryParameter("Consent")));

            qr.data.merchantName = (nullToEmpty(uri.getQueryParameter("mn")));
            qr.data.payType = (nullToEmpty(uri.getQueryParameter("type")));
            qr.data.validityStart = (nullToEmpty(uri.getQueryParameter("validitystart")));
            qr.data.validityEnd = (nullToEmpty(uri.getQueryParameter("validityend")));
            qr.data.amountRule = (nullToEmpty(uri.getQueryParameter("amrule")));
            qr.data.recur = (nullToEmpty(uri.getQueryParameter("recur")));
            qr.data.recurValue = (nullToEmpty(uri.getQueryParameter("recurvalue")));
            qr.data.recurType = (nullToEmpty(uri.getQueryParameter("recurtype")));
            qr.data.rev = (nullToEmpty(uri.getQueryParameter("rev")));
            qr.data.share = (nullToEmpty(uri.getQueryParameter("share")));

            qr.data.block = (nullToEmpty(uri.getQueryParameter("block")));
            qr.data.umn = (nullToEmpty(uri.getQueryParameter("umn")));
            qr.data.skip = (nullToEmpty(uri.getQueryParameter("skip")));
            qr.data.currency = (nullToEmpty(uri.getQueryParameter("cu")));
            qr.data.cc = (nullToEmpty(uri.getQueryParameter("cc")));
            qr.data.bAm = (nullToEmpty(uri.getQueryParameter("bAm")));
            qr.data.bCurr= (nullToEmpty(uri.getQueryParameter("bCurr")));
            qr.data.gstBrkUp = (nullToEmpty(uri.getQueryParameter("gstBrkUp")));
            qr.data.invoiceNo = (nullToEmpty(uri.getQueryParameter("invoiceNo")));
            qr.data.invoiceDate= (nullToEmpty(uri.getQueryParameter("invoiceDate")));
            qr.data.gstIn= (nullToEmpty(uri.getQueryParameter("gstIn")));

            // sign takes only the first of possibly repeated values, and keeps QrPaymentData's
            // default when the URI has none.
            if((uri.getQueryParameters("sign")).size() != 0){
                qr.data.sign = (uri.getQueryParameters("sign").get(0));
            }



            qr.data.query = (nullToEmpty(uri.getQueryParameter("query")));

            qrData = qr.data;
            qrData.sourceType = "UPIQR";
            qrData.valid = true;


            // A non-empty gstIn or gstBrkUp sets qrCategory to GST; otherwise qrCategory keeps its
            // default.
            if (!qrData.gstIn.isEmpty()||!qrData.gstBrkUp.isEmpty()){
                qrData.qrCategory = "GST";
            }


            if (qrData.mode.isEmpty() || qrData.mode.equalsIgnoreCase("")) {
                qrData.mode = "01";
            }

        } else if (rawQr.startsWith("000201")) {
            try {
                Log.d("NPCI", "BHARAT QR");
            } catch (Exception ignored) {
            }

            // Starts the result as a valid BharatQR; the checks below read the parsed fields from
            // bharatQrParser.payment and clear valid when one fails.
            BharatQrParser bharatQrParser = new BharatQrParser();
            bharatQrParser.payment = new QrPaymentData();
            bharatQrParser.payment.sourceType = "BharatQR";
            bharatQrParser.payment.valid = true;

            try {
                // Both results of parse are used: the entries for the header check, the parser's
                // payment for the payee details.
                ArrayList<ResponseData> entries = bharatQrParser.entries = bharatQrParser.parse(context, false, rawQr);

                if (bharatQrParser.payment.valid) {
                    // Header: tag "00" must hold "01", tag "01" must hold "11" or "12"
                    if (!entries.get(0).type.equals("00") || !entries.get(0).message.equals("01") || !entries.get(1).type.equals("01") || (!entries.get(1).message.equals("11") && !entries.get(1).message.equals("12"))) {
                        bharatQrParser.payment.valid = false;
                        Toast.makeText(context, context.getString(R.string.msg_invalid_bharat_qr), Toast.LENGTH_SHORT).show();
                        try {
                            Log.d("NPCI", "Invalid Err2");
                        } catch (Exception ignored) {
                        }
                    } else {
                        bharatQrParser.payment.valid = true;

                        // A payee address containing @ is accepted ahead of any account or Aadhaar
                        // details and needs no transaction reference.
                        if (!bharatQrParser.payment.payeeAddress.equals("") && bharatQrParser.payment.payeeAddress.contains("@")) {
                            bharatQrParser.payment.accountType = "VPA";
                            qrData = bharatQrParser.payment;
                        } else if (((!bharatQrParser.payment.accountNumber.equals("") && !bharatQrParser.payment.ifscCode.equals("")) || !bharatQrParser.payment.aadhaarNumber.equals(""))
                                && !bharatQrParser.payment.merchantCode.equals("0000")) {
                            // Reached with account number and IFSC both set, or an Aadhaar number,
                            // and a merchant code other than 0000; such a QR passes only when it
                            // carries a transaction reference. Example: account and IFSC set with
                            // transactionRef empty gives valid false and the incomplete-details
                            // Toast.
                            if (!bharatQrParser.payment.transactionRef.equals("")) {
                                // Account number plus IFSC takes priority; otherwise the Aadhaar
                                // number is what qualified it.
                                if (!bharatQrParser.payment.accountNumber.equals("") && !bharatQrParser.payment.ifscCode.equals(""))
                                    bharatQrParser.payment.accountType = "ACCOUNT";
                                else
                                    bharatQrParser.payment.accountType = "AADHAAR";

                                qrData = bharatQrParser.payment;
                            } else {
                                bharatQrParser.payment.valid = false;
                                try {
                                    Log.d("NPCI", "Invalid Err5");
                                } catch (Exception ignored) {
                                }
                                Toast.makeText(context, context.getString(R.string.msg_invalid_bharat_qr_incomplete_transaction_detail), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Neither a payee address with @ nor account or Aadhaar details with
                            // an allowed merchant code.
                            bharatQrParser.payment.valid = false;
                            try {
                                Log.d("NPCI", "Invalid Err1");
                            } catch (Exception ignored) {
                            }
                            Toast.makeText(context, context.getString(R.string.msg_invalid_bharat_qr_merchant_details_incorrect), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing or the checks, such as a null payment field or too
                // few entries, marks the QR invalid.
                bharatQrParser.payment.valid = false;
                Toast.makeText(context, context.getString(R.string.msg_invalid_bharat_qr), Toast.LENGTH_SHORT).show();
                try {
                    Log.d("NPCI", "Invalid Err3");
                } catch (Exception ignored) {
                }
            }

            // The parser's payment is returned whether or not it passed, so callers must check
            // valid before using it.
            qrData = bharatQrParser.payment;
            if (qrData.mode.isEmpty() || qrData.mode.equalsIgnoreCase("")) {
                qrData.mode = "01";
            }

        } else if (rawQr.startsWith("upi://mandate")) {
            try {
                Log.d("NPCI", "Mandate QR");
            } catch (Exception ignored) {
            }
            // Mandate and collect codes share parseUpiUri, so both come back with sourceType
            // MandateQR, and qrCategory is what distinguishes them here.
            qrData = parseUpiUri(rawQr);
            qrData.qrCategory = "mandate";
            // parseUpiUri leaves mode null when absent, so null is checked before isEmpty; a
            // missing mode becomes 13.
            if (qrData.mode == null || qrData.mode.isEmpty() || qrData.mode.equalsIgnoreCase("")) {
                qrData.mode = "13";
            }
        } else if (rawQr.startsWith("upi://collect")) {

            try {
                Log.d("NPCI", "Collect QR");
            } catch (Exception ignored) {
            }
            qrData = parseUpiUri(rawQr);
            qrData.qrCategory = "collect";
            if (qrData.mode == null || qrData.mode.isEmpty() || qrData.mode.equalsIgnoreCase("")) {
                qrData.mode = "13";
            }
        }

        // For a recognised prefix this is the object just built; otherwise it is the fresh one
        // made at the top of the method.
        return qrData;
    }


}
