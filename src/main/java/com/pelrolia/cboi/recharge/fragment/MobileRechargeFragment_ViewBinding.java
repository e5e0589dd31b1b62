/*
 * Binds the recharge fragment's views and listeners from an inflated layout, and undoes that
 * binding in unbind. The constructor looks up each required view by id, stores most of them on the
 * fragment, and attaches the numbered listener and watcher classes. Those classes call fragment
 * methods or run form logic themselves. The binding keeps every view that got a listener, plus
 * each watcher, so unbind can detach exactly those objects and clear the fragment's view fields.
 * unbind works once per binding, and a second call throws.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class MobileRechargeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public MobileRechargeFragment target;

    /**
     * Each view that receives a listener is kept here, so unbind can still reach it after the
     * fragment's own fields are nulled.
     */
    public View mobileNumberView;

    /**
     * The watcher instance is kept because removeTextChangedListener removes only the same
     * instance that was added.
     */
    public TextWatcher mobileNumberTextWatcher;

    public View amountView;

    public TextWatcher amountTextWatcher;

    public View operatorView;

    public TextWatcher operatorTextWatcher;

    public View viewContactView;

    public View continueButtonView;

    public View editOperatorView;

    public View viewPlanView;

    /**
     * Runs on the UI thread, with source as the fragment's inflated root. Any id missing from
     * source makes the lookup throw, so the layout must contain every view looked up here.
     */
    @UiThread
    public MobileRechargeFragment_ViewBinding(final MobileRechargeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and type-checks the view. The quoted description goes
        // into the exception message when the view is missing or of the wrong type.
        target.recyclerViewSuggestedRecharge = Utils.findRequiredViewAsType(source, R.id.recyclerViewSuggestedRecharge, "field 'recyclerViewSuggestedRecharge'", RecyclerView.class);
        target.rlReceiptDetails = Utils.findRequiredViewAsType(source, R.id.rlReceiptDetails, "field 'rlReceiptDetails'", RelativeLayout.class);
        // Views that get listeners are found as plain View and cast separately, so the raw view
        // can be kept for unbind and given its listeners.
        view = Utils.findRequiredView(source, R.id.etMobileNumber, "field 'etMobileNumber', method 'onFocusChangeMobileNumber', and method 'onTextChangeMobileNumber'");
        target.etMobileNumber = Utils.castView(view, R.id.etMobileNumber, "field 'etMobileNumber'", TextInputEditText.class);
        mobileNumberView = view;
        // The mobile-number field gets a focus listener ($1) and a text watcher ($2), and the
        // watcher starts the operator lookup at ten characters.
        view.setOnFocusChangeListener(new MobileRechargeFragment_ViewBinding$1(target));
        mobileNumberTextWatcher = new MobileRechargeFragment_ViewBinding$2(target);
        ((TextView) view).addTextChangedListener(mobileNumberTextWatcher);
        view = Utils.findRequiredView(source, R.id.etAmount, "field 'etAmount', method 'onFocusChangeAmount', method 'onTextChangeAmount', and method 'afterTextChanged'");
        target.etAmount = Utils.castView(view, R.id.etAmount, "field 'etAmount'", TextInputEditText.class);
        amountView = view;
        // On the amount field, focus changes are passed on by $3, and prefix and amount tracking
        // is done by $4.
        view.setOnFocusChangeListener(new MobileRechargeFragment_ViewBinding$3(target));
        amountTextWatcher = new MobileRechargeFragment_ViewBinding$4(target);
        ((TextView) view).addTextChangedListener(amountTextWatcher);
        view = Utils.findRequiredView(source, R.id.etOperator, "field 'etOperator', method 'onClickOperator', method 'onFocusChangeOperator', and method 'onTextChangedOperator'");
        target.etOperator = Utils.castView(view, R.id.etOperator, "field 'etOperator'", EditText.class);
        operatorView = view;
        // The operator field takes clicks, focus changes and text changes. Both its click listener
        // and the edit-operator label open the operator choice through onClickOperator.
        view.setOnClickListener(new MobileRechargeFragment_ViewBinding$5(target));
        view.setOnFocusChangeListener(new MobileRechargeFragment_ViewBinding$6(target));
        operatorTextWatcher = new MobileRechargeFragment_ViewBinding$7(target);
        ((TextView) view).addTextChangedListener(operatorTextWatcher);
        target.tilAmount = Utils.findRequiredViewAsType(source, R.id.tilAmount, "field 'tilAmount'", TextInputLayout.class);
        target.tilOperator = Utils.findRequiredViewAsType(source, R.id.tilOperator, "field 'tilOperator'", TextInputLayout.class);
        target.tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilMobileNumber, "field 'tilMobileNumber'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.ivViewContact, "field 'ivPhoneBook' and method 'onClickViewContacts'");
        target.ivPhoneBook = Utils.castView(view, R.id.ivViewContact, "field 'ivPhoneBook'", CustomImageView.class);
        viewContactView = view;
        // The phone-book icon launches the contact picker ($8).
        view.setOnClickListener(new MobileRechargeFragment_ViewBinding$8(target));
        view = Utils.findRequiredView(source, R.id.customButtonContinue, "field 'customButtonContinue' and method 'onClickButtonContinue'");
        // Type is checked, but the view is not stored on the fragment
        Utils.castView(view, R.id.customButtonContinue, "field 'customButtonContinue'", CustomButton.class);
        continueButtonView = view;
        // The continue button validates the form and submits the recharge ($9).
        view.setOnClickListener(new MobileRechargeFragment_ViewBinding$9(target));
        view = Utils.findRequiredView(source, R.id.tvEditOperator, "field 'tvEditOperator' and method 'onClickOperator'");
        Utils.castView(view, R.id.tvEditOperator, "field 'tvEditOperator'", CustomTextView.class);
        editOperatorView = view;
        view.setOnClickListener(new MobileRechargeFragment_ViewBinding$10(target));
        // The view-plan label opens plans for the chosen operator and region ($11).
        view = Utils.findRequiredView(source, R.id.tvViewPlan, "field 'tvViewPlan' and method 'onClickViewPlans'");
        Utils.castView(view, R.id.tvViewPlan, "field 'tvViewPlan'", CustomTextView.class);
        viewPlanView = view;
        view.setOnClickListener(new MobileRechargeFragment_ViewBinding$11(target));
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
        target.tvReceiptMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvReceiptMobileNumber, "field 'tvReceiptMobileNumber'", CustomTextView.class);
        // The suggested-recharge label is likewise only type-checked and gets no listener.
        Utils.findRequiredViewAsType(source, R.id.tvLabelSuggestedRecharge, "field 'tvLabelSuggestedRecharge'", CustomTextView.class);
        target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
        target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    }

    /**
     * Clears the fragment's view fields first, then detaches every listener and watcher and drops
     * the kept views. After this, neither the fragment's fields nor this binding refer to the old
     * views.
     */
    @Override
    @CallSuper
    public void unbind() {
        MobileRechargeFragment target = this.target;
        // target is nulled before any other work, so a second call throws here instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewSuggestedRecharge = null;
        target.rlReceiptDetails = null;
        target.etMobileNumber = null;
        target.etAmount = null;
        target.etOperator = null;
        target.tilAmount = null;
        target.tilOperator = null;
        target.tilMobileNumber = null;
        target.ivPhoneBook = null;
        target.tvEmail = null;
        target.tvReceiptMobileNumber = null;
        target.cbTnC = null;
        target.tvTnC = null;

        // Each watcher is removed through its kept instance before that field is nulled, because
        // removal needs the original object.
        mobileNumberView.setOnFocusChangeListener(null);
        ((TextView) mobileNumberView).removeTextChangedListener(mobileNumberTextWatcher);
        mobileNumberTextWatcher = null;
        mobileNumberView = null;
        amountView.setOnFocusChangeListener(null);
        ((TextView) amountView).removeTextChangedListener(amountTextWatcher);
        amountTextWatcher = null;
        amountView = null;
        // The operator field had a click listener, a focus listener and a watcher, so all three
        // are removed.
        operatorView.setOnClickListener(null);
        operatorView.setOnFocusChangeListener(null);
        ((TextView) operatorView).removeTextChangedListener(operatorTextWatcher);
        operatorTextWatcher = null;
        operatorView = null;
        viewContactView.setOnClickListener(null);
        viewContactView = null;
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
        editOperatorView.setOnClickListener(null);
        editOperatorView = null;
        viewPlanView.setOnClickListener(null);
        viewPlanView = null;
    }
}
