/*
 * Shows the result of a payment as a non-cancelable full-screen dialog. onCreate reads the module
 * id, order id, reference number and success flag from the arguments. onCreateView fills the bound
 * views either with module-specific success texts or with a fixed failure layout, and adds a
 * reference line when one was passed. The Done button returns to the home screen and finishes the
 * host activity, and the receipt link hands the order and module to FcmExecutors.k. Building the
 * success text for one module also resets the stored cartCount preference to 0.
 */
package com.pelrolia.cboi.payment.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.Preferences.CommonPreference;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.model.CommonModelInterface;

public class PaymentStatusDialogFragment extends DialogFragment {

    @BindView(R2.id.textPrimary)
    public CustomTextView textPrimary;
    @BindView(R2.id.textSecondary)
    public CustomTextView textSecondary;
    @BindView(R2.id.textViewReceipt)
    public CustomTextView textViewReceipt;
    @BindView(R2.id.buttonDone)
    public CustomButton buttonDone;
    @BindView(R2.id.imgSuccess)
    public ImageView imgSuccess;
    @BindView(R2.id.txt_reference_no)
    public CustomTextView txtReferenceNo;
    @BindView(R2.id.txt_try_again_payment)
    public CustomTextView txtTryAgainPayment;
    public String moduleId;
    public String orderId;
    public String referenceNo;
    /**
     * Defaults to false when the argument is missing, so the dialog shows the failure layout
     * unless success was passed explicitly.
     */
    public boolean isSuccessPayment;

    public PaymentStatusDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a dialog style only applies before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EliteSdkAppTheme);
        if (getArguments() != null) {
            moduleId = getArguments().getString("moduleId");
            orderId = getArguments().getString("orderId");
            referenceNo = getArguments().getString("referenceNo");
            isSuccessPayment = getArguments().getBoolean("isSuccessPayment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_elite_sdk_payment_status_dialog, container, false);
        ButterKnife.bind(this, v);
        // Back presses and outside touches no longer close the dialog.
        setCancelable(false);
        if (isSuccessPayment) {
            // Both texts are looked up by moduleId, so an unknown id falls back to the generic
            // default texts.
            textPrimary.setText(getPrimaryMessage());
            textSecondary.setText(getSecondaryMessage());
            txtTryAgainPayment.setVisibility(View.GONE);
        } else {
            textPrimary.setText(getString(R.string.elite_sdk_text_payment_failed));
            buttonDone.setText(getString(R.string.elite_sdk_button_ok));
            textSecondary.setText(getResources().getText(R.string.elite_sdk_payment_fail));
            // INVISIBLE rather than GONE keeps the link's space in the layout while hiding it and
            // stopping its clicks.
            textViewReceipt.setVisibility(View.INVISIBLE);
            imgSuccess.setImageDrawable(getResources().getDrawable(R.drawable.ic_elite_sdk_warning));
            txtTryAgainPayment.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the reference line.
        if (TextUtils.isEmpty(referenceNo)) {
            txtReferenceNo.setVisibility(View.GONE);
        } else {
            // No separator is added between the resource prefix and referenceNo, so any spacing
            // must come from the resource text.
            txtReferenceNo.setText(getResources().getString(R.string.elite_sdk_reference_no) + referenceNo);
            txtReferenceNo.setVisibility(View.VISIBLE);
        }
        return v;
    }

    @OnClick(R2.id.textViewReceipt)
    public void onClickViewReceipt() {
        // Passes orderId and moduleId to FcmExecutors.k together with null and false; nothing else
        // in this class reacts to the click.
        FcmExecutors.k(getActivity(), orderId, null, moduleId, false);
    }

    @OnClick(R2.id.buttonDone)
    public void onClickDone() {
        // Skipped when the fragment is no longer attached, since there is then no activity to send
        // home or finish.
        if (getActivity() != null) {
            Utils.backToHomeScreen(getActivity());
            getActivity().finish();
            CommonModelInterface.getInstance().sessionCallback(true);
        }
    }

    /**
     * Chooses the success headline by exact string match on moduleId. The newline in most texts
     * splits them over two lines in the view, and unmatched ids get the default.
     */
    private String getPrimaryMessage() {
        String message;
        switch (moduleId) {
            case "e1427d3b-db3f-11e7-960e-00155dc90735":
                message = "Your hotel booking was\nsuccessful";
                break;
            case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                message = "DTH recharge\ndone successfully!";
                break;
            case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                message = "Gift card\nsent successfully!";
                break;
            case "ac8469c0-d430-11e7-960e-00155dc90735":
                message = "Your tickets are\nbooked successfully";
                break;
            case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e":
                message = "Bill payment\ndone successfully!";
                break;
            case "df7691da-282f-11e8-931f-00155dc905b9":
                message = "Your bus booking is\ndone successfully";
                break;
            case "a875d9e5-f928-11e8-83a3-00155dc997a9":
                message = "Congratulations !";
                break;
            case "ba28f740-da29-11e7-960e-00155dc90735":
                message = "Congratulations!";
                break;
            case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                message = "Mobile recharge\ndone successfully!";
                break;
            // Runs each time the view is built with this module and a success flag, so recreating
            // the dialog writes the same 0 again.
            case "825362de-db45-11e7-960e-00155dc90735": {
                // The order has been placed, so the cart is emptied
                SessionManager.getInstance(getActivity());
                SharedPreferences.Editor editor = CommonPreference.sharedPreferences.edit();
                editor.putInt("cartCount", 0);
                // apply queues the write in the background instead of blocking the UI thread the
                // way commit would.
                editor.apply();
                message = "Order successfully\nplaced";
                break;
            }
            default:
                message = "Payment done successfully";
                break;
        }
        return message;
    }

    /**
     * The secondary line defaults to the plain e-mail notice. Two ids share the order notice
     * through the fall-through case, and the starting empty value is always replaced.
     */
    private String getSecondaryMessage() {
        String message = "";
        switch (moduleId) {
            case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
            case "825362de-db45-11e7-960e-00155dc90735":
                message = "Order information was sent to your registered E-mail ID";
                break;
            case "df7691da-282f-11e8-931f-00155dc905b9":
                message = "You are ready to travel, Confirmation receipt will be sent to your registered E-mail ID";
                break;
            case "ba28f740-da29-11e7-960e-00155dc90735":
                message = "Your flight booking was successful, Confirmation receipt will be sent to your registered E-mail ID";
                break;
            default:
                message = "Confirmation receipt will be sent to your registered E-mail ID";
                break;
        }
        return message;
    }
}
