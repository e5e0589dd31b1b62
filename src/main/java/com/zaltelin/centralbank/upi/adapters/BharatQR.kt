/*
 * Parses a QR payload made of fields that each have a two-digit key, a two-digit length and that
 * many value characters. Recognised fields are copied into the shared qrModel, and the list of
 * parsed fields is returned. Keys 26, 27, 28 and 62 are templates: their values are parsed again
 * recursively, and their sub-fields supply the payment address, minimum amount, reference, URL,
 * Aadhaar number and remark. Each field is also appended as a text line to dump, with nested
 * fields indented. A malformed header, a key outside 0–63 or a currency other than "356" shows a
 * toast, marks qrModel invalid and stops the loop; qrModel and dump are never reset by
 * parseFields.
 */
package com.zaltelin.centralbank.upi.adapters

import android.content.Context
import android.widget.Toast
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.upi.model.BharatQRModel
import com.zaltelin.centralbank.upi.model.QRModel

class BharatQR {

    var models : ArrayList<BharatQRModel>
    /**
     * Written by every parseFields call, so nested calls fill the same object as the top level.
     */
    var qrModel : QRModel
    /**
     * Grows by one line per parsed field and is not cleared here.
     */
    var  dump: String


    init {
        models = ArrayList()
        qrModel = QRModel()
        dump =""
    }

    fun parseFields(context: Context, isNested: Boolean, value: String): java.util.ArrayList<BharatQRModel> {
        // Each call, nested ones included, builds and returns its own list.
        val models = java.util.ArrayList<BharatQRModel>()

        var currentIndex = 0
        while (currentIndex < value.length) {

            // A field needs at least its four header characters; for example, three characters
            // left at the end fail here.
            if (currentIndex + 4 > value.length) {
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_invalid_bharat_qr),
                    Toast.LENGTH_SHORT
                ).show()
                qrModel.isValid(false)
                break
            }

            val model = BharatQRModel()
            model.key = value.substring(currentIndex, currentIndex + 2)

            var isDataValid = true
            try {
                // The key must parse as an integer from 0 to 63; "A1" throws and "64" is out of
                // range, and both end the loop.
                val i = model.key.toInt()
                if (i < 0 || i >= 64) {
                    isDataValid = false
                    Toast.makeText(
                        context,
                        context.getString(R.string.msg_invalid_bharat_qr),
                        Toast.LENGTH_SHORT
                    ).show()
                    qrModel.isValid(false)
                }
            } catch (e: Exception) {
                isDataValid = false
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_invalid_bharat_qr),
                    Toast.LENGTH_SHORT
                ).show()
                qrModel.isValid(false)
            }

            if (!isDataValid) {
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_invalid_bharat_qr),
                    Toast.LENGTH_SHORT
                ).show()
                qrModel.isValid(false)
                break
            }

            // A non-digit length gives null, and the value must fit in the string: at index 10
            // with length 20 the string needs at least 34 characters.
            val fieldLength = value.substring(currentIndex + 2, currentIndex + 4).toIntOrNull()
            if (fieldLength == null || fieldLength < 0 || currentIndex + 4 + fieldLength > value.length) {
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_invalid_bharat_qr),
                    Toast.LENGTH_SHORT
                ).show()
                qrModel.isValid(false)
                break
            }

            model.length = fieldLength
            model.value = value.substring(currentIndex + 4, currentIndex + 4 + model.length)
            // Moves past the header and value; for example, "5303356" at index 0 gives key "53",
            // length 3, value "356" and continues at 7.
            currentIndex += 4 + model.length
            dump += if (isNested) "\n\t\t\t" + model.key + "  " + model.length + "  " + model.value else "\n" + model.key + "  " + model.length + "  " + model.value

            // At top level, the first 11 characters of key 08 become ifsc and the rest becomes
            // accountNo; a 20-character value gives an 11-character ifsc and a 9-character
            // accountNo.
            if (model.key == "08" && !isNested) {
                if (model.length > 11) {
                    qrModel.ifsc = model.value.substring(0, 11)
                }
                if (model.length > 12 && qrModel.ifsc.length == 11) {
                    qrModel.accountNo = model.value.substring(11, model.value.length)
                }
            } else if (model.key == "26" || model.key == "27" || model.key == "28" || model.key == "62") {
                // Templates hold nested key/length/value fields
                val fields =
                    parseFields(context, true, model.value)
                // Nested fields are copied into the model's parallel key, length and value arrays,
                // so the lookups below find a sub-value through keyArray.indexOf.
                for (i in fields.indices) {
                    model.addKey(fields[i].key)
                    model.addLength(fields[i].length)
                    model.addValue(fields[i].value)
                }
                if (model.key == "26") {
                    // Sub-fields count only when some sub-value equals "A000000524"; sub-key 01
                    // becomes paymentAddress only if it contains "@", and 02 becomes minAmount.
                    if (model.keyArray.contains("00") && model.valueArray.contains("A000000524")) {
                        if (model.keyArray.contains("01") && model.valueArray[model.keyArray.indexOf(
                                "01"
                            )].contains("@")
                        ) qrModel.paymentAddress = model.valueArray[model.keyArray.indexOf("01")]
                        if (model.keyArray.contains("02")) qrModel.minAmount =
                            model.valueArray[model.keyArray.indexOf("02")]
                    }
                } else if (model.key == "27") {
                    if (model.keyArray.contains("00") && model.valueArray.contains("A000000524")) {
                        // Sub-key 01 becomes referenceNo only at 4 to 35 characters; 02 becomes
                        // url.
                        if (model.keyArray.contains("01") && model.valueArray[model.keyArray.indexOf(
                                "01"
                            )].length >= 4 && model.valueArray[model.keyArray.indexOf("01")].length <= 35) qrModel.referenceNo =
                            model.valueArray[model.keyArray.indexOf("01")]
                        if (model.keyArray.contains("02")) qrModel.url =
                            model.valueArray[model.keyArray.indexOf("02")]
                    }
                } else if (model.key == "28") {
                    if (model.keyArray.contains("00") && model.valueArray.contains("A000000524")) {
                        // Sub-key 01 is kept as aadhaarNo only when it is exactly 12 characters
                        // long.
                        if (model.keyArray.contains("01") && model.valueArray[model.keyArray.indexOf(
                                "01"
                            )].length == 12
                        ) qrModel.aadhaarNo = model.valueArray[model.keyArray.indexOf("01")]
                    }
                } else if (model.key == "62") {

                    // A missing or empty sub-field 08 leaves the remark editable, as does "***" or
                    // any value starting with "***" (for example "***Rent"); any other remark is
                    // fixed.
                    if (model.keyArray.contains("08")) {
                        if (model.lengthArray[model.keyArray.indexOf("08")] > 0) {

                            qrModel.remark = model.valueArray[model.keyArray.indexOf("08")]

                            if (qrModel.remark == "***") {
                                qrModel.remarkEditable = true
                            } else {
                                qrModel.remarkEditable = false
                                if (qrModel.remark.startsWith("***")) {
                                    qrModel.remarkEditable = true
                                }
                                qrModel.remark = qrModel.remark
                            }

                        } else qrModel.remarkEditable = true
                    } else qrModel.remarkEditable = true
                }
            } else if (model.key == "52" && model.length <= 4) {
                // The merchant code is taken only when it is at most 4 characters long.
                qrModel.merchantCode = model.value
            } else if (model.key == "53" && model.length == 3) {
                qrModel.currencyCode = model.value
                // Any other currency ends parsing, with its own message.
                if (qrModel.currencyCode != "356") {
                    Toast.makeText(
                        context,
                        context.getString(R.string.msg_invalid_currency_bharat_qr),
                        Toast.LENGTH_SHORT
                    ).show()
                    qrModel.isValid(false)
                    break
                }
            } else if (model.key == "54") {
                qrModel.amount = model.value
            } else if (model.key == "59") {
                qrModel.name = model.value
            } else if (model.key == "60") {
                qrModel.merchantCity = model.value
            } else if (model.key == "61") {
                qrModel.merchantPincode = model.value
            }
            // Fields that end parsing through a break are not added; every other field, recognised
            // or not, is.
            models.add(model)
        }
        // The list may be partial after a break; validity is recorded only in qrModel.
        return models
    }
}
