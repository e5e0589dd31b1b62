/*
 * Binds a BuyVoucherNewFragment to its inflated layout. The constructor looks up each required
 * view, stores it on the fragment, and adds click handlers to the amount drop-down, the submit
 * button, and the minus and plus icons. The submit handler reads the fragment's minAmount,
 * maxAmount, userDetails and tvEmail state. It validates the amount from either the typed field or
 * the drop-down, then either asks for an e-mail in a bottom sheet or calls purchaseVoucher
 * straight away. The quantity handlers keep target.quantity between 1 and 5. unbind clears every
 * field and listener, and it throws if called a second time.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.egiftcard.activities.GiftCardActivity;

public class BuyVoucherNewFragment_ViewBinding implements Unbinder {
    public BuyVoucherNewFragment target;

    /**
     * These are the views that received click listeners, kept here so that unbind can detach the
     * handlers after the fragment's own fields are nulled.
     */
    public View atvAmountView;
    public View btnSubmitView;
    public View ivMinusView;
    public View ivPlusView;

    @UiThread
    public BuyVoucherNewFragment_ViewBinding(final BuyVoucherNewFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the quoted field if the id is absent from
        // source or the view has the wrong type.
        target.tvEgvName = Utils.findRequiredViewAsType(source, R.id.tvEgvName, "field 'tvEgvName'", TextView.class);
        target.ivEgvPic = Utils.findRequiredViewAsType(source, R.id.ivEgvPic, "field 'ivEgvPic'", CustomImageView.class);
        target.txtAmtLayout = Utils.findRequiredViewAsType(source, R.id.txtAmtLayout, "field 'txtAmtLayout'", TextInputLayout.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", TextInputEditText.class);
        target.tvAmtLimit = Utils.findRequiredViewAsType(source, R.id.tvAmtLimit, "field 'tvAmtLimit'", TextView.class);
        target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
        target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
        // The drop-down is found once as a plain View so that the same reference can be cast into
        // the field, kept for unbinding and given the listener.
        View view = Utils.findRequiredView(source, R.id.atvAmount, "field 'atvAmount' and method 'selectAmount'");
        target.atvAmount = Utils.castView(view, R.id.atvAmount, "field 'atvAmount'", AutoCompleteTextView.class);
        atvAmountView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one doClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A tap opens the suggestion list at once, without waiting for the user to type.
                target.atvAmount.showDropDown();
            }
        });
        target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every path through the labeled block assigns isValid, and each failure shows one
                // message and breaks out, so later checks are skipped.
                boolean isValid;
                // Validate the entered amount and the terms checkbox before continuing.
                validation:
                {
                    // Without an attached activity all checks are skipped, and the else branch
                    // treats the input as valid.
                    if (target.getActivity() != null) {
                        // A visible text layout means the amount is typed by hand. Otherwise it
                        // must come from the drop-down, which is only checked for being non-empty.
                        if (target.txtAmtLayout.getVisibility() == View.VISIBLE && target.etAmount.getText() != null) {
                            // Blank, unparsable and non-positive text all fail here because
                            // parseAmount maps bad text to 0.0. For example, "abc" and "-5" both
                            // show the blank-amount message.
                            if (TextUtils.isEmpty(target.etAmount.getText().toString().trim())
                                    || parseAmount(target.etAmount.getText().toString().trim()) <= 0.0) {
                                ((GiftCardActivity) target.getActivity()).showFieldError(target.etAmount,
                                        target.getString(R.string.elite_sdk_blank_amt_msg));
                                isValid = false;
                                break validation;
                            }
                            // A hidden limit label skips the range check, for any positive
                            // amount.
                            // The range is inclusive. With minAmount "100" and maxAmount "10000",
                            // both 100 and 10000 pass and 99.5 fails. A non-positive min or max
                            // rejects every amount.
                            if (target.tvAmtLimit.getVisibility() == View.VISIBLE
                                    && (Double.parseDouble(target.minAmount) <= 0.0
                                    || Double.parseDouble(target.maxAmount) <= 0.0
                                    || Double.parseDouble(target.etAmount.getText().toString().trim())
                                    < Double.parseDouble(target.minAmount)
                                    || Double.parseDouble(target.etAmount.getText().toString().trim())
                                    > Double.parseDouble(target.maxAmount))) {
                                ((GiftCardActivity) target.getActivity()).showFieldError(target.etAmount,
                                        target.getString(R.string.elite_sdk_invalid_amt_msg));
                                isValid = false;
                                break validation;
                            }
                        } else if (TextUtils.isEmpty(target.atvAmount.getText())) {
                            com.pelrolia.cboi.Utility.Utils.getToastMsg(target.getActivity(),
                                    target.getString(R.string.elite_sdk_invalid_amt_msg), Toast.LENGTH_SHORT);
                            isValid = false;
                            break validation;
                        }
                        // The terms checkbox is tested only after the amount passes, so a single
                        // tap shows at most one message.
                        if (target.cbTnC.isChecked()) {
                            isValid = true;
                        } else {
                            com.pelrolia.cboi.Utility.Utils.getToastMsg(target.getActivity(),
                                    target.getString(R.string.elite_sdk_err_checkbox_tnc), Toast.LENGTH_SHORT);
                            isValid = false;
                        }
                    } else {
                        isValid = true;
                    }
                }
                // The amount is saved as the trimmed text of whichever input was used, so " 500 "
                // is stored as "500".
                if (isValid) {
                    target.amount = (target.txtAmtLayout.getVisibility() == View.VISIBLE ? target.etAmount.getText()
                            : target.atvAmount.getText()).toString().trim();
                    // An empty e-mail label decides the route: either collect an address first, or
                    // take the stored one and buy at once.
                    if (TextUtils.isEmpty(target.tvEmail.getText())) {
                        // No e-mail on record: ask for one in a bottom sheet first.
                        if (target.bottomSheetDialog == null) {
                            target.bottomSheetDialog = new BottomSheetDialog(target.getContext());
                        }
                        View dialogView = View.inflate(target.getContext(), R.layout.elite_sdk_confirm_detail_layout, null);
                        target.tvCancelBtn = (TextView) dialogView.findViewById(R.id.tvCancelBtn);
                        target.tvConfirmBtn = (TextView) dialogView.findViewById(R.id.tvConfirmBtn);
                        target.etEmail = (TextInputEditText) dialogView.findViewById(R.id.etEmail);
                        TextInputLayout emailLayout = (TextInputLayout) dialogView.findViewById(R.id.txtEmailLayout);
                        // Both sheet buttons report to the fragment itself, so the fragment has to
                        // implement View.OnClickListener.
                        target.tvCancelBtn.setOnClickListener(target);
                        target.tvConfirmBtn.setOnClickListener(target);
                        target.bottomSheetDialog.setContentView(dialogView);
                        // The sheet ignores outside touches and back presses, so closing it
                        // depends on how the fragment handles its two buttons.
                        target.bottomSheetDialog.setCanceledOnTouchOutside(false);
                        target.bottomSheetDialog.setCancelable(false);
                        target.bottomSheetDialog.show();
                    } else {
                        // emailId is filled from the stored user details right before the purchase
                        // call.
                        target.emailId = target.userDetails.getEmailId();
                        target.purchaseVoucher();
                    }
                }
            }
        });
        target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'NestedScrollView'", NestedScrollView.class);
        target.tvPfNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvPfNote'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivMinus, "field 'ivMinus' and method 'onMinusClick'");
        target.ivMinus = Utils.castView(view, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
        ivMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Minus lowers the count by one but never below 1, so a tap at 1 does nothing.
                int quantity = target.quantity;
                if (quantity > 1) {
                    target.quantity = quantity - 1;
                    // After a decrement the count is below 5, so plus always returns to its normal
                    // icon. Minus stays in its selected state unless the count has just reached 1;
                    // for example, going from 2 to 1 restores the plain minus icon.
                    target.ivPlus.setImageDrawable(target.getResources().getDrawable(R.drawable.ic_elite_sdk_offer_plus));
                    target.ivMinus.setImageDrawable(target.getResources()
                            .getDrawable(R.drawable.ic_elite_sdk_selected_offer_minus));
                    if (target.quantity == 1) {
                        target.ivMinus.setImageDrawable(target.getResources()
                                .getDrawable(R.drawable.ic_elite_sdk_offer_minus));
                    }
                    // Concatenating with an empty string turns the int into the label text.
                    target.tvQuantity.setText("" + target.quantity);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPlus, "field 'ivPlus' and method 'onPlusClick'");
        target.ivPlus = Utils.castView(view, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
        ivPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                int quantity = target.quantity;
                // Plus raises the count up to a cap of 5, and a tap at 5 shows a toast instead.
                // Going from 4 to 5 switches plus to its unselected drawable.
                if (quantity < 5) {
                    quantity++;
                    target.quantity = quantity;
                    // After any increment the count is at least 2, so minus is always shown as
                    // selected.
                    target.ivMinus.setImageDrawable(target.getResources()
                            .getDrawable(R.drawable.ic_elite_sdk_selected_offer_minus));
                    target.ivPlus.setImageDrawable(target.getResources().getDrawable(R.drawable.ic_elite_sdk_offer_plus));
                    if (target.quantity == 5) {
                        target.ivPlus.setImageDrawable(target.getResources()
                                .getDrawable(R.drawable.ic_elite_sdk_unselected_offer_plus));
                    }
                    target.tvQuantity.setText("" + target.quantity);
                } else {
                    com.pelrolia.cboi.Utility.Utils.getToastMsg(target.getActivity(), "Cannot add more than 5 items !!",
                            Toast.LENGTH_SHORT);
                }
            }
        });
        target.llQuantity = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", LinearLayout.class);
        target.rlReceiptDetails = Utils.findRequiredViewAsType(source, R.id.rlReceiptDetails, "field 'rlReceiptDetails'", RelativeLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvReceiptMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvReceiptMobileNumber, "field 'tvReceiptMobileNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field set to null first, so a repeated call sees
        // null and throws.
        BuyVoucherNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEgvName = null;
        target.ivEgvPic = null;
        target.txtAmtLayout = null;
        target.etAmount = null;
        target.tvAmtLimit = null;
        target.cbTnC = null;
        target.tvTnC = null;
        target.atvAmount = null;
        target.shimmerLayout = null;
        target.btnSubmit = null;
        target.NestedScrollView = null;
        target.tvPfNote = null;
        target.tvQuantity = null;
        target.ivMinus = null;
        target.ivPlus = null;
        target.llQuantity = null;
        target.rlReceiptDetails = null;
        target.tvEmail = null;
        target.tvReceiptMobileNumber = null;

        // Detaching the listeners drops the anonymous handlers, which each hold a reference to the
        // target fragment.
        atvAmountView.setOnClickListener(null);
        atvAmountView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivMinusView.setOnClickListener(null);
        ivMinusView = null;
        ivPlusView.setOnClickListener(null);
        ivPlusView = null;
    }

    /**
     * Converts text to a number for the blank-or-non-positive check, and turns a
     * NumberFormatException into 0.0 so that unparsable text counts as a zero amount.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
