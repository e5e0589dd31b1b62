/*
 * Binds the views of a DTH recharge fragment and wires their listeners. The constructor finds each
 * required view in sourceView, stores it in the fragment and attaches click, focus and text
 * listeners. These listeners call back into the fragment or read and write its state:
 * operatorList, selectedOperator, amount and the cbTnC checkbox. The amount watcher keeps the
 * fragment's amount in step with the field's text minus the rupee prefix. The continue button
 * validates the inputs in a fixed order before it sends a recharge request. unbind undoes all of
 * this and can succeed only once per binding.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.recharge.apimanagers.OperatorCallApi;
import com.pelrolia.cboi.recharge.apimanagers.RechargeRequestApi;

public class DTHRechargeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    public DTHRechargeFragment target;

    /**
     * Each bound view is kept in a field so unbind can detach exactly the listeners that were
     * attached to it.
     */
    public View operatorView;

    public View subscriberView;

    /**
     * The watcher instances are kept because removeTextChangedListener only removes the same
     * object that was added.
     */
    public TextWatcher subscriberTextWatcher;

    public View amountView;

    public TextWatcher amountTextWatcher;

    public View continueView;

    @UiThread
    public DTHRechargeFragment_ViewBinding(DTHRechargeFragment target, View sourceView) {
        this.target = target;

        View view;
        // findRequiredView fails at once if the layout lacks this id, so a layout mismatch shows
        // up at bind time rather than on the first click.
        view = Utils.findRequiredView(sourceView, R.id.etDthOperator, "field 'etDthOperator', method 'onClickOperator', and method 'OnFocusChangeOperator'");
        target.etDthOperator = Utils.castView(view, R.id.etDthOperator, "field 'etDthOperator'", EditText.class);
        operatorView = view;
        // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double
        // tap does not open the list twice or start two fetches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The keyboard is hidden first so it does not cover the operator list or picker
                // that opens next.
                com.pelrolia.cboi.Utility.Utils.hideKeyboard(target.getActivity());
                // Show the cached operator list, otherwise load it first
                if (target.operatorList.size() > 0) {
                    target.showOperatorList();
                } else {
                    target.getActivity();
                    // With no cached operators, they are fetched through OperatorCallApi with the
                    // fragment and its activity; showing the list is then left to that path.
                    new OperatorCallApi(target).fetchOperators(target.getActivity(), FcmExecutors.P());
                }
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.OnFocusChangeOperator(hasFocus);
            }
        });

        view = Utils.findRequiredView(sourceView, R.id.etDthSubscriber, "field 'etDthSubscriber', method 'onFocusChangeSubscriber', and method 'onTextChangeSubscriber'");
        target.etDthSubscriber = Utils.castView(view, R.id.etDthSubscriber, "field 'etDthSubscriber'", TextInputEditText.class);
        subscriberView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onFocusChangeSubscriber(hasFocus);
            }
        });
        subscriberTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Any typing in the subscriber field clears its error, so a message from the last
                // continue attempt disappears as soon as the user edits.
                target.tilDthSubscriber.setErrorEnabled(false);
                target.tilDthSubscriber.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(subscriberTextWatcher);

        view = Utils.findRequiredView(sourceView, R.id.etDthAmount, "field 'etDthAmount', method 'onFocusChangeAmount', method 'onTextChangeAmount', and method 'onAfterChangeAmount'");
        target.etDthAmount = Utils.castView(view, R.id.etDthAmount, "field 'etDthAmount'", TextInputEditText.class);
        amountView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onFocusChangeAmount(hasFocus);
            }
        });
        amountTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.tilDthAmount.setErrorEnabled(false);
                target.tilDthAmount.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text longer than two characters is taken as prefix plus digits. Every occurrence
                // of the rupee prefix is stripped and the rest trimmed, so a field holding the
                // prefix, a space and "150" gives amount "150".
                if (target.etDthAmount.getText() != null && target.etDthAmount.getText().length() > 2) {
                    target.amount = target.etDthAmount.getText().toString()
                            .replace(target.getResources().getString(R.string.elite_sdk_rupee_item), "").trim();
                } else {
                    // Keep the rupee prefix in front of the entered amount
                    if (!editable.toString().startsWith(target.getString(R.string.elite_sdk_rupee_item))) {
                        // setText fires this watcher again before returning. The nested pass sees
                        // text that starts with the prefix and does not reset it again. Whatever
                        // the nested pass writes to amount is then overwritten with null below.
                        target.etDthAmount.setText(target.getString(R.string.elite_sdk_rupee_item) + " ");
                        // Moves the cursor after the prefix and space so new digits are typed
                        // after them rather than before.
                        Selection.setSelection(target.etDthAmount.getText(), target.etDthAmount.getText().length());
                    }
                    // A null amount means no usable amount, and the continue check then reports
                    // the blank-amount error.
                    target.amount = null;
                }
            }
        };
        ((TextView) view).addTextChangedListener(amountTextWatcher);

        view = Utils.findRequiredView(sourceView, R.id.DthButtonContinue, "field 'DthButtonContinue' and method 'onClickButtonContinue'");
        Utils.castView(view, R.id.DthButtonContinue, "field 'DthButtonContinue'", CustomButton.class);
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Only the last branch sets valid, so any failed check leaves the request unsent.
                boolean valid = false;
                // All three errors are cleared first so that, after this click, at most the first
                // failing check shows an error.
                target.tilDthOperator.setErrorEnabled(false);
                target.tilDthOperator.setError(null);
                target.tilDthSubscriber.setErrorEnabled(false);
                target.tilDthSubscriber.setError(null);
                target.tilDthAmount.setErrorEnabled(false);
                target.tilDthAmount.setError(null);
                // Checks run in order: operator, blank subscriber, subscriber pattern, amount
                // present, minimum, maximum, terms checkbox. Only the first failure is reported.
                if (target.selectedOperator == null || target.selectedOperator.getOperatorId() == null) {
                    target.tilDthOperator.setErrorEnabled(true);
                    target.tilDthOperator.setError(target.getString(R.string.elite_sdk_error_blank_operator));
                } else if (target.etDthSubscriber.getText().toString().trim().isEmpty()) {
                    target.tilDthSubscriber.setErrorEnabled(true);
                    target.tilDthSubscriber.setError(target.getString(R.string.elite_sdk_error_blank_dth_subscriber));
                } else if (target.selectedOperator.getValidation() != null && !target.selectedOperator.getValidation().trim().equals("")
                        && !target.etDthSubscriber.getText().toString().trim().matches(target.selectedOperator.getValidation().trim())) {
                    target.tilDthSubscriber.setErrorEnabled(true);
                    target.tilDthSubscriber.setError(target.getString(R.string.elite_sdk_error_invalid_dth_subscriber));
                } else if (target.amount != null && !target.etDthAmount.getText().toString().trim().equals("")
                        && target.etDthAmount.length() > 2) {
                    // The text is trimmed, then the prefix is removed, and parseDouble ignores the
                    // leading space left behind. With minimum 100 and maximum 5000, an entry of 50
                    // shows the minimum error, and 6000 reaches the maximum branch.
                    if (target.etDthAmount.getText().length() > 2 && target.etDthAmount.getText() != null
                            && Double.parseDouble(target.etDthAmount.getText().toString().trim()
                            .replace(target.getString(R.string.elite_sdk_rupee_item), "")) < target.selectedOperator.getMinAmount()) {
                        target.tilDthAmount.setErrorEnabled(true);
                        target.tilDthAmount.setError(target.getString(R.string.elite_sdk_error_invalid_amount_min)
                                + com.pelrolia.cboi.Utility.Utils.formatPrice(target.selectedOperator.getMinAmount()));
                    } else if (Double.parseDouble(target.etDthAmount.getText().toString().trim()
                            .replace(target.getString(R.string.elite_sdk_rupee_item), "")) > target.selectedOperator.getMaxAmount()) {
                        target.tilDthAmount.setErrorEnabled(true);
                        target.tilDthAmount.setError(target.getString(R.string.elite_sdk_error_invalid_amount_max)
                                + com.pelrolia.cboi.Utility.Utils.formatPrice(target.selectedOperator.getMaxAmount()));
                    } else if (!target.cbTnC.isChecked()) {
                        // A missing terms tick is shown as a toast, not as a field error, because
                        // the checkbox has no TextInputLayout.
                        com.pelrolia.cboi.Utility.Utils.getToastMsg(target.getActivity(), target.getString(R.string.elite_sdk_err_checkbox_tnc), 0);
                    } else {
                        valid = true;
                    }
                } else {
                    target.tilDthAmount.setErrorEnabled(true);
                    target.tilDthAmount.setError(target.getString(R.string.elite_sdk_error_blank_amount));
                }
                if (valid) {
                    // The subscriber text is sent as typed, with no trim, while the amount is the
                    // trimmed value kept by the amount watcher. The reply is handled by a callback
                    // built on the fragment.
                    new RechargeRequestApi(target.getActivity())
                            .requestRecharge(target.etDthSubscriber.getText().toString(), target.amount.trim(), target.selectedOperator.getCode(), null,
                            "f5bd690b-d9cd-11e7-960e-00155dc90735", new DTHRechargeFragment$3(target));
                }
            }
        });
        // These layouts are bound after the listeners above are created. The listeners read them
        // only when a user event runs, which happens after the constructor has returned.
        target.tilDthOperator = Utils.findRequiredViewAsType(sourceView, R.id.tilDthOperator, "field 'tilDthOperator'", TextInputLayout.class);
        target.tilDthSubscriber = Utils.findRequiredViewAsType(sourceView, R.id.tilDthSubscriber, "field 'tilDthSubscriber'", TextInputLayout.class);
        target.tilDthAmount = Utils.findRequiredViewAsType(sourceView, R.id.tilDthAmount, "field 'tilDthAmount'", TextInputLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(sourceView, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
        target.tvReceiptMobileNumber = Utils.findRequiredViewAsType(sourceView, R.id.tvReceiptMobileNumber, "field 'tvReceiptMobileNumber'", CustomTextView.class);
        target.rlReceiptDetails = Utils.findRequiredViewAsType(sourceView, R.id.rlReceiptDetails, "field 'rlReceiptDetails'", RelativeLayout.class);
        target.cbTnC = Utils.findRequiredViewAsType(sourceView, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
        target.tvTnC = Utils.findRequiredViewAsType(sourceView, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The binding's target is copied to a local and cleared before anything else, so a second
        // unbind call hits the null check and throws.
        DTHRechargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so that it keeps no references to views once the
        // view hierarchy is torn down.
        target.etDthOperator = null;
        target.etDthSubscriber = null;
        target.etDthAmount = null;
        target.tilDthOperator = null;
        target.tilDthSubscriber = null;
        target.tilDthAmount = null;
        target.tvEmail = null;
        target.tvReceiptMobileNumber = null;
        target.rlReceiptDetails = null;
        target.cbTnC = null;
        target.tvTnC = null;

        // Listeners are detached from the views themselves as well, because the anonymous
        // listeners hold the fragment and would otherwise keep it reachable from the views.
        operatorView.setOnClickListener(null);
        operatorView.setOnFocusChangeListener(null);

        operatorView = null;


        subscriberView.setOnFocusChangeListener(null);

        ((TextView) subscriberView).removeTextChangedListener(subscriberTextWatcher);

        subscriberTextWatcher = null;


        subscriberView = null;


        amountView.setOnFocusChangeListener(null);

        ((TextView) amountView).removeTextChangedListener(amountTextWatcher);

        amountTextWatcher = null;


        amountView = null;


        // The continue listener is removed last, which leaves nothing attached to any view this
        // binding touched.
        continueView.setOnClickListener(null);

        continueView = null;


    }
}
