/*
 * Watches the card-number field after each edit. It can reject a six-digit prefix that is missing
 * from the fragment's binList; otherwise it normalises the text through Validation, picks a card
 * brand from the leading digits, shows that brand's icon at the end of the field and stores the
 * brand in the fragment's cardType. The brand is first chosen as a string and then mapped to an
 * icon through a switch. An unknown brand, or fewer than four characters, clears the icon and
 * leaves cardType empty.
 */
package com.pelrolia.cboi.payment.fragments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.Utility.Validation;

import app.ui.ViewInflater;
public class PaymentFragment_ViewBinding$5 implements TextWatcher {
    public final PaymentFragment val$target;

    public PaymentFragment_ViewBinding$5(PaymentFragment paymentFragment) {
        this.val$target = paymentFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PaymentFragment paymentFragment = this.val$target;
        String string = "";
        // Rejection needs all three conditions: the elite_sdk_bin_validation_payment flag is on,
        // exactly six digits remain once dashes are removed, and that prefix is absent from
        // binList. For example, "4111-11" is checked as "411111".
        if (!paymentFragment.getResources().getBoolean(R.bool.elite_sdk_bin_validation_payment) || editable.toString().replace("-", "").length() != 6 || this.val$target.binList.contains(editable.toString().replace("-", ""))) {
            if (!Validation.isInputCorrect(editable)) {
                // Whenever Validation.isInputCorrect rejects the text, the whole text is rebuilt
                // from the digits that Validation extracts.
                editable.replace(0, editable.length(), Validation.buildCorrecntString(Validation.getDigitArray(this.val$target.getActivity(), editable)));
            }
            Context activity = this.val$target.getActivity();
            TextInputEditText etCardNo = this.val$target.etCardNo;
            // Below four characters the icon is cleared and cardType stays "".
            if (ViewInflater.getTextLength(etCardNo) > 3) {
                String cardNumber = etCardNo.getText().toString();
                // Card brand from the number's prefix
                String str;
                // Order matters: "60" and "6521" are tested before Maestro's bare "6", so
                // "6521..." and "6011..." resolve to RUPAY.
                if (cardNumber.startsWith("4")) {
                    str = "VISA";
                } else if (cardNumber.startsWith("60") || cardNumber.startsWith("6521")) {
                    str = "RUPAY";
                } else if (cardNumber.startsWith("51") || cardNumber.startsWith("52") || cardNumber.startsWith("53") || cardNumber.startsWith("54") || cardNumber.startsWith("55") || (Integer.parseInt(cardNumber.substring(0, 4)) > 2199 && Integer.parseInt(cardNumber.substring(0, 4)) < 2203)) {
                    str = "MASTERCARD";
                } else if (cardNumber.startsWith("50") || cardNumber.startsWith("56") || cardNumber.startsWith("57") || cardNumber.startsWith("58") || cardNumber.startsWith("6")) {
                    str = "MAESTRO";
                } else {
                    str = "Invalid";
                }
                // 65535 marks no match, and "Invalid" keeps it, which leads to the branch that
                // removes the icon.
                char c = 65535;
                switch (str) {
                    case "MASTERCARD":
                        c = 0;
                        break;
                    case "VISA":
                        c = 1;
                        break;
                    case "RUPAY":
                        c = 2;
                        break;
                    case "MAESTRO":
                        c = 3;
                        break;
                    default:
                        break;
                }
                if (c == 0) {
                    etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_elite_sdk_master), null);
                    string = "MASTERCARD";
                } else if (c == 1) {
                    etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_elite_sdk_visa), null);
                    string = "VISA";
                } else if (c == 2) {
                    etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_elite_sdk_rupay), null);
                    string = "RUPAY";
                } else if (c != 3) {
                    etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.ic_elite_sdk_maestro), null);
                    string = "MAESTRO";
                }
            } else {
                etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // Written on every accepted edit, so an earlier brand is cleared once the text stops
            // matching.
            paymentFragment.cardType = string;
            return;
        }
        // setText("") fires this watcher again, and empty text fails the six-digit test, so that
        // pass takes the normal path.
        Utils.showAlert(this.val$target.getActivity(), this.val$target.getString(R.string.elite_sdk_error_invalid_card_no), null);
        this.val$target.etCardNo.setText("");
    }
}
