package com.zaltelin.centralbank.upi.listeners

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.upi.adapters.BharatQR
import com.zaltelin.centralbank.upi.model.BharatQRModel
import com.zaltelin.centralbank.upi.model.QRModel
import com.zaltelin.centralbank.utils.Utilities

object QRCodeUtils {

    /**
     * Exposed to Java as a plain static field; parseMandate and parseQr both replace it at their
     * start, so it holds the result of the most recent parse.
     */
    @JvmField
    var qrModel = QRModel()
    private val upiLIst = ArrayList<String>()

    @JvmStatic
    fun parseMandate(stringUri: String) : QRModel {
        qrModel = QRModel()
        qrModel.setQRType(QRModel.MandateQR)
        // Validity is set before any parameter is read and nothing below withdraws it, so a model
        // from a failed read still reports valid.
        qrModel.isValid(true)
        // Percent escapes are left in place and decoded by the query parameter lookup.
        val codes = stringUri
        val uri = Uri.parse(codes)
        try {
            qrModel.paymentAddress = uri.getQueryParameter("pa")
            qrModel.name = uri.getQueryParameter("pn")
            qrModel.mandateName = uri.getQueryParameter("mn")
            qrModel.mandateType = uri.getQueryParameter("type")
            qrModel.mandateStartDate = uri.getQueryParameter("validitystart")
            qrModel.mandateEndDate = uri.getQueryParameter("validityend")
            qrModel.amount = uri.getQueryParameter("am")
            qrModel.minAmount = uri.getQueryParameter("mam")
            qrModel.transactionId = uri.getQueryParameter("tid")
            qrModel.amountRule = uri.getQueryParameter("amrule")
            qrModel.recur = uri.getQueryParameter("recur")
            qrModel.recurValue = uri.getQueryParameter("recurvalue")
            qrModel.recurType = uri.getQueryParameter("recurtype")
            qrModel.referenceNo = uri.getQueryParameter("tr")
            qrModel.url = uri.getQueryParameter("url")
            qrModel.category = uri.getQueryParameter("catagory")
            qrModel.currencyCode = uri.getQueryParameter("cu")
            qrModel.merchantCode = uri.getQueryParameter("mc")
            qrModel.remark = uri.getQueryParameter("tn")
            qrModel.mode = uri.getQueryParameter("mode")
            qrModel.purpose = uri.getQueryParameter("purpose")
            qrModel.share = uri.getQueryParameter("share")
            qrModel.qRexpire = uri.getQueryParameter("QRexpire")
            qrModel.qRts = uri.getQueryParameter("QRts")
            qrModel.block = uri.getQueryParameter("block")
            qrModel.umn = uri.getQueryParameter("umn")
            qrModel.sign = uri.getQueryParameter("sign")
            qrModel.orgid = uri.getQueryParameter("orgid")
            qrModel.version = uri.getQueryParameter("version")
            qrModel.transType = uri.getQueryParameter("Txntype")
            qrModel.query = uri.getQueryParameter("query")
        } catch (e: Exception) {
            // An exception stops reading at the failing parameter; fields assigned before it keep
            // their values and the partly filled model is still returned.
            Utilities.log("CENT", "Error 53")
        }
        return qrModel
    }

    @JvmStatic
    fun parseQr(context: Context, result: String) : QRModel {
        Utilities.log("CENT", "QR : $result")
        // Reset first so a string matching no prefix returns a fresh default model instead of the
        // previous scan.
        qrModel = QRModel()
        if (result.startsWith("upi://pay")) {
            Utilities.log("CENT", "UPI QR")
            qrModel = QRModel()
            val parser = QRParser(context)
            var codes = result
            val uri = Uri.parse(codes)
            // The payee address is read once and stored further down as paymentAddress.
            val pa = QRParser.emptyIfNull(uri.getQueryParameter("pa"))
            var i = 0
            val len = pa.length
            while (i < len) {
                i++
            }
            // emptyIfNull maps absent parameters to "", which lets the isEmpty checks after
            // parsing run without null handling.
            parser.model.version = QRParser.emptyIfNull(uri.getQueryParameter("ver"))
            parser.model.mode = QRParser.emptyIfNull(uri.getQueryParameter("mode"))
            parser.model.purpose = QRParser.emptyIfNull(uri.getQueryParameter("purpose"))
            parser.model.orgid = QRParser.emptyIfNull(uri.getQueryParameter("orgid"))
            parser.model.transactionId = QRParser.emptyIfNull(uri.getQueryParameter("tid"))
            parser.model.referenceNo = QRParser.emptyIfNull(uri.getQueryParameter("tr"))
            parser.model.remark = QRParser.emptyIfNull(uri.getQueryParameter("tn"))
            parser.model.category = QRParser.emptyIfNull(uri.getQueryParameter("catagory"))
            parser.model.url = QRParser.emptyIfNull(uri.getQueryParameter("url"))
            parser.model.paymentAddress = pa
            parser.model.name = QRParser.emptyIfNull(uri.getQueryParameter("pn"))
            parser.model.merchantCode = QRParser.emptyIfNull(uri.getQueryParameter("mc"))
            parser.model.amount = QRParser.emptyIfNull(uri.getQueryParameter("am"))
            parser.model.minAmount = QRParser.emptyIfNull(uri.getQueryParameter("mam"))
            parser.model.mid = QRParser.emptyIfNull(uri.getQueryParameter("mid"))
            parser.model.msid = QRParser.emptyIfNull(uri.getQueryParameter("msid"))
            parser.model.mtid = QRParser.emptyIfNull(uri.getQueryParameter("mtid"))
            parser.model.enTips = QRParser.emptyIfNull(uri.getQueryParameter("enTips"))
            parser.model.qrMedium = QRParser.emptyIfNull(uri.getQueryParameter("qrMedium"))
            parser.model.invoiceName = QRParser.emptyIfNull(uri.getQueryParameter("invoiceName"))
            parser.model.qRexpire = QRParser.emptyIfNull(uri.getQueryParameter("QRexpire"))
            parser.model.qRts = QRParser.emptyIfNull(uri.getQueryParameter("QRts"))
            parser.model.split = QRParser.emptyIfNull(uri.getQueryParameter("split"))
            parser.model.pinCode = QRParser.emptyIfNull(uri.getQueryParameter("pinCode"))
            parser.model.tier = QRParser.emptyIfNull(uri.getQueryParameter("tier"))
            parser.model.transType = QRParser.emptyIfNull(uri.getQueryParameter("txnType"))
            parser.model.consent = QRParser.emptyIfNull(uri.getQueryParameter("Consent"))
            parser.model.mandateName = QRParser.emptyIfNull(uri.getQueryParameter("mn"))
            parser.model.mandateType = QRParser.emptyIfNull(uri.getQueryParameter("type"))
            parser.model.mandateStartDate =
                QRParser.emptyIfNull(uri.getQueryParameter("validitystart"))
            parser.model.mandateEndDate = QRParser.emptyIfNull(uri.getQueryParameter("validityend"))
            parser.model.amountRule = QRParser.emptyIfNull(uri.getQueryParameter("amrule"))
            parser.model.recur = QRParser.emptyIfNull(uri.getQueryParameter("recur"))
            parser.model.recurValue = QRParser.emptyIfNull(uri.getQueryParameter("recurvalue"))
            parser.model.recurType = QRParser.emptyIfNull(uri.getQueryParameter("recurtype"))
            parser.model.rev = QRParser.emptyIfNull(uri.getQueryParameter("rev"))
            parser.model.share = QRParser.emptyIfNull(uri.getQueryParameter("share"))
            parser.model.block = QRParser.emptyIfNull(uri.getQueryParameter("block"))
            parser.model.umn = QRParser.emptyIfNull(uri.getQueryParameter("umn"))
            parser.model.skip = QRParser.emptyIfNull(uri.getQueryParameter("skip"))
            parser.model.currencyCode = QRParser.emptyIfNull(uri.getQueryParameter("cu"))
            parser.model.countryCode = QRParser.emptyIfNull(uri.getQueryParameter("cc"))
            parser.model.setbAmount(QRParser.emptyIfNull(uri.getQueryParameter("bAm")))
            parser.model.setbCurrency(QRParser.emptyIfNull(uri.getQueryParameter("bCurr")))
            parser.model.gstBreakup = QRParser.emptyIfNull(uri.getQueryParameter("gstBrkUp"))
            parser.model.invoiceNo = QRParser.emptyIfNull(uri.getQueryParameter("invoiceNo"))
            parser.model.invoiceDate = QRParser.emptyIfNull(uri.getQueryParameter("invoiceDate"))
            parser.model.gstIn = QRParser.emptyIfNull(uri.getQueryParameter("gstIn"))
            // getQueryParameters returns every value of a repeated "sign" key; only the first is
            // kept, and when none is present sign keeps whatever default QRModel gives it rather
            // than "".
            if (uri.getQueryParameters("sign").size != 0) {
                parser.model.sign = uri.getQueryParameters("sign")[0]
            }
            parser.model.query = QRParser.emptyIfNull(uri.getQueryParameter("query"))
            // Type and validity are applied to the parser's model after all fields are copied, and
            // that model becomes the shared result.
            qrModel = parser.model
            qrModel.setQRType(QRModel.UPI)
            qrModel.isValid(true)
            // Either GST field alone is enough: a URI carrying only gstIn still gets initType
            // "GST".
            if (!qrModel.gstIn.isEmpty() || !qrModel.gstBreakup.isEmpty()) {
                qrModel.initType = "GST"
            }
            // A pay QR without a mode parameter is treated as mode "01".
            if (qrModel.mode.isEmpty() || qrModel.mode.equals("", ignoreCase = true)) {
                qrModel.mode = "01"
            }
        } else if (result.startsWith("000201")) {
            // A separate BharatQR instance gets its own model, typed BHARAT and marked valid
            // before parsing.
            val qr = BharatQR()
            qr.qrModel = QRModel()
            qr.qrModel.setQRType(QRModel.BHARAT)
            qr.qrModel.isValid(true)
            try {
                qr.models = qr.parseFields(context, false, result)
                // Validity is read after parseFields, so the header and payee checks run only
                // while the model is still marked valid; if it is already invalid, no toast is
                // shown here.
                if (qr.qrModel.isValid) {
                    // The first two parsed fields must be key "00" with value "01" and key "01"
                    // with value "11" or "12"; anything else is rejected with the generic invalid
                    // message.
                    if ((qr.models[0] as BharatQRModel).key == "00" && (qr.models[0] as BharatQRModel).value == "01" && (qr.models[1] as BharatQRModel).key == "01" && ((qr.models[1] as BharatQRModel).value == "11" || (qr.models[1] as BharatQRModel).value == "12")) {
                        qr.qrModel.isValid(true)
                        // A payment address containing "@" is enough for VPA, and this path skips
                        // the merchant code and reference number checks that the account and
                        // Aadhaar path requires.
                        if (qr.qrModel.paymentAddress != "" && qr.qrModel.paymentAddress.contains("@")) {
                            qr.qrModel.paymentType = QRModel.VPA
                        } else if ((qr.qrModel.accountNo != "" && qr.qrModel.ifsc != "") || qr.qrModel.aadhaarNo != "") {
                            // Example: accountNo "123", ifsc "ABCD0", merchantCode "1234" and
                            // referenceNo "R1" give ACCOUNT; with no account but an aadhaarNo the
                            // same checks give AADHAAR, while merchantCode "0000" is rejected.
                            if (qr.qrModel.merchantCode != "0000") {
                                if (qr.qrModel.referenceNo != "") {
                                    qr.qrModel.paymentType =
                                        if (qr.qrModel.accountNo != "" && qr.qrModel.ifsc != "") QRModel.ACCOUNT else QRModel.AADHAAR
                                } else {
                                    qr.qrModel.isValid(false)
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.msg_invalid_bharat_qr_incomplete_transaction_detail),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                qr.qrModel.isValid(false)
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.msg_invalid_bharat_qr_merchant_details_incorrect),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            qr.qrModel.isValid(false)
                            Toast.makeText(
                                context,
                                context.getString(R.string.msg_invalid_bharat_qr_merchant_details_incorrect),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        qr.qrModel.isValid(false)
                        Toast.makeText(
                            context,
                            context.getString(R.string.msg_invalid_bharat_qr),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                // Fewer than two parsed fields makes the index lookups above throw, and a failed
                // cast does the same; either way the model is marked invalid and the generic
                // message is shown.
                qr.qrModel.isValid(false)
                Toast.makeText(context, context.getString(R.string.msg_invalid_bharat_qr), Toast.LENGTH_SHORT)
                    .show()
            }
            // The BharatQR model becomes the result even when marked invalid, so callers must
            // check validity rather than rely on a returned model.
            qrModel = qr.qrModel
            // As on the pay path, an empty mode defaults to "01".
            if (qrModel.mode.isEmpty() || qrModel.mode.equals("", ignoreCase = true)) {
                qrModel.mode = "01"
            }
        } else if (result.startsWith("upi://mandate")) {
            Utilities.log("CENT", "Mandate QR")
            // parseMandate already replaced qrModel and returns that same object, so the
            // assignments below change the shared field too.
            qrModel = parseMandate(result)
            qrModel.initType = "mandate"
            // isNullOrEmpty is needed here because parseMandate leaves an absent mode as null;
            // mandate and collect scans default to mode "13".
            if (qrModel.mode.isNullOrEmpty() || qrModel.mode.equals("", ignoreCase = true)) {
                qrModel.mode = "13"
            }
        } else if (result.startsWith("upi://collect")) {
            Utilities.log("CENT", "Collect QR")
            // Collect URIs reuse parseMandate, so their QR type is still MandateQR and only
            // initType "collect" tells them apart.
            qrModel = parseMandate(result)
            qrModel.initType = "collect"
            if (qrModel.mode.isNullOrEmpty() || qrModel.mode.equals("", ignoreCase = true)) {
                qrModel.mode = "13"
            }
        }
        return qrModel
    }
}
