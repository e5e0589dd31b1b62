/*
 * Wires PaymentFragment to its inflated layout. The constructor looks up each required view by id,
 * casts it to the type of the fragment's field and assigns it, and attaches the numbered listener
 * classes to the views that react to taps, checkbox changes or text edits. Views carrying
 * listeners are also kept here so unbind can detach exactly those listeners. The constructor must
 * run on the UI thread before the fragment uses any bound field, and unbind may run only once,
 * clearing both the fragment's fields and the listeners.
 */
package com.pelrolia.cboi.payment.fragments;

import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class PaymentFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public PaymentFragment target;

    /**
     * Views that received a listener, kept only so unbind can detach it.
     */
    public View textTotalPayableAmountView;
    public View autoTextExpiryMonthView;
    public View autoTextExpiryYearView;
    public View cbIsPointPaymentView;
    public View etCardNoView;
    /**
     * The same watcher instance that was added to etCardNo, needed because
     * removeTextChangedListener removes only that instance.
     */
    public TextWatcher etCardNoTextWatcher;
    public View imageDropDownView;
    public View labelTotalPayableView;
    public View buttonPayNowView;

    /**
     * A missing id or a wrong view type makes the ButterKnife Utils lookups throw, naming the
     * field or method from the description string, so the layout must contain every id used here.
     */
    @UiThread
    public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
        this.target = target;

        View view;
        // Two steps: findRequiredView gives the raw View for the listener and castView gives the
        // typed field. findRequiredViewAsType does both where no listener is needed.
        view = Utils.findRequiredView(source, R.id.textTotalPayableAmount, "field 'textTotalPayableAmount' and method 'onClickPaymentBreakup'");
        target.textTotalPayableAmount = Utils.castView(view, R.id.textTotalPayableAmount, "field 'textTotalPayableAmount'", CustomTextView.class);
        textTotalPayableAmountView = view;
        view.setOnClickListener(new PaymentFragment_ViewBinding$1(target));
        target.textAvailableAmount = Utils.findRequiredViewAsType(source, R.id.textAvailableAmount, "field 'textAvailableAmount'", CustomTextView.class);
        target.textAvailablePoints = Utils.findRequiredViewAsType(source, R.id.textAvailablePoints, "field 'textAvailablePoints'", CustomTextView.class);
        target.textPayablePoints = Utils.findRequiredViewAsType(source, R.id.textPayablePoints, "field 'textPayablePoints'", CustomTextView.class);
        target.textPayablePointAmount = Utils.findRequiredViewAsType(source, R.id.textPayablePointAmount, "field 'textPayablePointAmount'", CustomTextView.class);
        target.textPayableCashAmount = Utils.findRequiredViewAsType(source, R.id.textPayableCashAmount, "field 'textPayableCashAmount'", CustomTextView.class);
        // The result is discarded; the call only enforces that textPayByCard exists with this
        // type.
        Utils.findRequiredViewAsType(source, R.id.textPayByCard, "field 'textPayByCard'", CustomTextView.class);

        // The month and year fields get listeners that open their own dropdowns rather than
        // calling a fragment method.
        view = Utils.findRequiredView(source, R.id.autoTextExpiryMonth, "field 'autoTextExpiryMonth' and method 'onClickSelectMonth'");
        target.autoTextExpiryMonth = Utils.castView(view, R.id.autoTextExpiryMonth, "field 'autoTextExpiryMonth'", AutoCompleteTextView.class);

        autoTextExpiryMonthView = view;
        view.setOnClickListener(new PaymentFragment_ViewBinding$2(target));

        view = Utils.findRequiredView(source, R.id.autoTextExpiryYear, "field 'autoTextExpiryYear' and method 'onClickSelectYear'");
        target.autoTextExpiryYear = Utils.castView(view, R.id.autoTextExpiryYear, "field 'autoTextExpiryYear'", AutoCompleteTextView.class);

        autoTextExpiryYearView = view;
        view.setOnClickListener(new PaymentFragment_ViewBinding$3(target));

        // This listener recomputes the points and card split on every change of the checkbox.
        view = Utils.findRequiredView(source, R.id.cbIsPointPayment, "field 'cbIsPointPayment' and method 'onCheckedChanged'");
        target.cbIsPointPayment = Utils.castView(view, R.id.cbIsPointPayment, "field 'cbIsPointPayment'", AppCompatCheckBox.class);
        cbIsPointPaymentView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new PaymentFragment_ViewBinding$4(target));

        target.clPayByPointView = Utils.findRequiredViewAsType(source, R.id.clPayByPointView, "field 'clPayByPointView'", ConstraintLayout.class);
        target.clPayByCardView = Utils.findRequiredViewAsType(source, R.id.clPayByCardView, "field 'clPayByCardView'", ConstraintLayout.class);
        target.viewSeparator = Utils.findRequiredView(source, R.id.viewSeparator, "field 'viewSeparator'");

        // The watcher runs on every edit, including setText calls made by the fragment itself.
        view = Utils.findRequiredView(source, R.id.etCardNo, "field 'etCardNo' and method 'afterTextChanged'");
        target.etCardNo = Utils.castView(view, R.id.etCardNo, "field 'etCardNo'", TextInputEditText.class);
        etCardNoView = view;
        etCardNoTextWatcher = new PaymentFragment_ViewBinding$5(target);
        ((TextView) view).addTextChangedListener(etCardNoTextWatcher);

        target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.etCardHolder, "field 'etCardHolder'", TextInputEditText.class);
        target.etCvvNo = Utils.findRequiredViewAsType(source, R.id.etCvvNo, "field 'etCvvNo'", TextInputEditText.class);
        target.llPaymentBreakup = Utils.findRequiredViewAsType(source, R.id.llPaymentBreakup, "field 'llPaymentBreakup'", LinearLayout.class);
        target.textProductAmount = Utils.findRequiredViewAsType(source, R.id.textProductAmount, "field 'textProductAmount'", CustomTextView.class);
        target.textProcessingFee = Utils.findRequiredViewAsType(source, R.id.textProcessingFee, "field 'textProcessingFee'", CustomTextView.class);

        view = Utils.findRequiredView(source, R.id.imageDropDown, "field 'imageDropDown' and method 'onClickPaymentBreakup'");
        target.imageDropDown = Utils.castView(view, R.id.imageDropDown, "field 'imageDropDown'", CustomImageView.class);
        imageDropDownView = view;
        view.setOnClickListener(new PaymentFragment_ViewBinding$6(target));

        target.mLinProcessingFee = Utils.findRequiredViewAsType(source, R.id.lin_pf, "field 'mLinProcessingFee'", LinearLayout.class);
        target.textPayByPoint = Utils.findRequiredViewAsType(source, R.id.textPayByPoint, "field 'textPayByPoint'", CustomTextView.class);
        target.labelAvailablePoints = Utils.findRequiredViewAsType(source, R.id.label_available_points, "field 'labelAvailablePoints'", CustomTextView.class);

        // The amount text, the dropdown image and this label each get their own listener, and all
        // of them call onClickPaymentBreakup. This label gets no fragment field.
        view = Utils.findRequiredView(source, R.id.labelTotalPayable, "method 'onClickPaymentBreakup'");
        labelTotalPayableView = view;
        view.setOnClickListener(new PaymentFragment_ViewBinding$7(target));

        // Pay Now runs the validation and OTP flow in PaymentFragment_ViewBinding$8.
        view = Utils.findRequiredView(source, R.id.buttonPayNow, "method 'onClickPayNow'");
        buttonPayNowView = view;
        view.setOnClickListener(new PaymentFragment_ViewBinding$8(target));

    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentFragment target = this.target;
        // Because target is nulled first, a repeated unbind throws here instead of dereferencing
        // views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the layout, so the fragment
        // sees null after unbinding.
        target.textTotalPayableAmount = null;
        target.textAvailableAmount = null;
        target.textAvailablePoints = null;
        target.textPayablePoints = null;
        target.textPayablePointAmount = null;
        target.textPayableCashAmount = null;
        target.autoTextExpiryMonth = null;
        target.autoTextExpiryYear = null;
        target.cbIsPointPayment = null;
        target.clPayByPointView = null;
        target.clPayByCardView = null;
        target.viewSeparator = null;
        target.etCardNo = null;
        target.etCardHolder = null;
        target.etCvvNo = null;
        target.llPaymentBreakup = null;
        target.textProductAmount = null;
        target.textProcessingFee = null;
        target.imageDropDown = null;
        target.mLinProcessingFee = null;
        target.textPayByPoint = null;
        target.labelAvailablePoints = null;

        // Detaching the listeners stops the layout from holding listener objects that reference
        // the fragment.
        textTotalPayableAmountView.setOnClickListener(null);
        textTotalPayableAmountView = null;
        autoTextExpiryMonthView.setOnClickListener(null);
        autoTextExpiryMonthView = null;
        autoTextExpiryYearView.setOnClickListener(null);
        autoTextExpiryYearView = null;
        ((CompoundButton) cbIsPointPaymentView).setOnCheckedChangeListener(null);
        cbIsPointPaymentView = null;
        ((TextView) etCardNoView).removeTextChangedListener(etCardNoTextWatcher);
        // The watcher field is cleared only after removal, which needs the same instance.
        etCardNoTextWatcher = null;
        etCardNoView = null;
        imageDropDownView.setOnClickListener(null);
        imageDropDownView = null;
        labelTotalPayableView.setOnClickListener(null);
        labelTotalPayableView = null;
        buttonPayNowView.setOnClickListener(null);
        buttonPayNowView = null;
    }
}
