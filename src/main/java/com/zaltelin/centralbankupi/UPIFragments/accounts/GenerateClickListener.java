/*
 * Handles the QR dialog's Generate button. It validates whichever of the amount and remark fields
 * hold text, and when every checked field passes it asks for a new QR code and hides the keyboard.
 * A new InputValidator is built on every click and stored on the dialog, replacing any earlier
 * one.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.AddressFormatRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountLimitRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountPrecisionRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;

import app.ui.ViewInflater;

class GenerateClickListener implements View.OnClickListener {
    public final QrGeneratorDialog dialog;

    public GenerateClickListener(QrGeneratorDialog qrGeneratorDialog) {
        this.dialog = qrGeneratorDialog;
    }

    @Override
    public final void onClick(View view) {
        // When both fields are empty the click does nothing: no validation runs and no QR request
        // is sent.
        if (ViewInflater.getTextLength(this.dialog.amountInput) > 0 || ViewInflater.getTextLength(this.dialog.remarkInput) > 0) {
            this.dialog.inputValidator = new InputValidator(this.dialog.getActivity());
            FieldValidator amountValidator;
            // Only non-empty fields get validators. With amount "" and remark "rent", only the
            // remark rules run.
            if (ViewInflater.getTextLength(this.dialog.amountInput) > 0) {
                amountValidator = new FieldValidator(this.dialog.amountInput);
                amountValidator.addRule(new RequiredFieldRule(this.dialog.getActivity()));
                amountValidator.addRule(new AmountRule(this.dialog.getActivity()));
                amountValidator.addRule(new AmountPrecisionRule(this.dialog.getActivity()));
                // The amount rules are added in this order: required, amount, precision, then
                // limit.
                amountValidator.addRule(new AmountLimitRule(this.dialog.getActivity()));
                this.dialog.inputValidator.add(amountValidator);
            }

            FieldValidator remarkValidator;
            if (ViewInflater.getTextLength(this.dialog.remarkInput) > 0) {
                remarkValidator = new FieldValidator(this.dialog.remarkInput);
                remarkValidator.addRule(new RequiredFieldRule(this.dialog.getActivity()));
                remarkValidator.addRule(new AddressFormatRule(this.dialog.getActivity()));
                this.dialog.inputValidator.add(remarkValidator);
            }

            if (this.dialog.inputValidator.isValid()) {
                // generateQrCode only sends the signature request. The new image is drawn later,
                // when the dialog's onResponse handles the reply.
                this.dialog.generateQrCode();
                FragmentActivity activity = this.dialog.getActivity();
                Object sys = activity.getSystemService("input_method");
                InputMethodManager imm = (InputMethodManager) sys;
                imm.hideSoftInputFromWindow(this.dialog.getView().getWindowToken(), 0);
            }
        }
    }
}
