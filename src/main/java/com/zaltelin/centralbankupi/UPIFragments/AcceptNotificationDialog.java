/*
 * Dialog for accepting a notification. It shows payee, payer, remark and amount taken from its
 * arguments, and lets the user edit the amount only when the notification type is not
 * "MANDATE_NOTIFICATION". On submit, the amount must pass the validator and lie between the
 * minimum and the requested amount. A valid submit copies the selected entry of
 * UpiNotificationFragment's static notificationList, at the target fragment's selectedIndex, onto
 * that target fragment. Payers whose IFSC starts with "CBIN" then go straight to PaymentFragment
 * with a bundle; others go through UpiSessionManager steps that get a token, then keys, and then
 * start a credential flow on the target fragment. The caller must set both the arguments and a
 * target fragment before showing the dialog.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.PaymentFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountLimitRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountPrecisionRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.model.TransactionDetails;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.session.XmlHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AcceptNotificationDialog extends DialogFragment implements View.OnClickListener {

    public Button submitButton, cancelButton;

    public EditText payeeNameField;
    public EditText payerAddressField;
    public EditText payeeAddressField;
    public EditText remarkField;
    public EditText amountField;
    public TextView actualAmountView;
    public TextView minAmountView;
    public InputValidator inputValidator;
    public View rootView;

    public String notificationType;

    /**
     * Upper bound for the entered amount, parsed from the "TransactionAmount" argument; minAmount
     * below is the lower bound, parsed from "MinAmount".
     */
    public double actualAmount = 0;
    public double minAmount = 0;

    /**
     * Empty interface; the target fragment is cast through it and then to UpiNotificationFragment,
     * so any other target type throws ClassCastException on submit.
     */
    public interface NotificationListener{}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate because it must be in place before the dialog itself
        // is created.
        setStyle(STYLE_NORMAL, R.style.AppDialogTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.dialog_accept_notification, container, false);

        AppPrefs appPrefs = AppPrefs.getInstance();
        appPrefs.getEncrypted("FGH");
        AppPrefs.getInstance().getEncryptedPair();
        AppPrefs.getInstance().getAndroidId();

        payeeNameField = rootView.findViewById(R.id.txtPayeeName);
        payerAddressField = rootView.findViewById(R.id.txtPaymentAddress);
        amountField = rootView.findViewById(R.id.txtAmount);
        payeeAddressField = rootView.findViewById(R.id.txtPayeeAddress);
        remarkField = rootView.findViewById(R.id.txtRemark);
        submitButton = rootView.findViewById(R.id.btnNotificationSubmit);
        cancelButton = rootView.findViewById(R.id.btnNotificationCancel);

        actualAmountView = rootView.findViewById(R.id.txtActualAmount);
        minAmountView = rootView.findViewById(R.id.txtMinAmount);

        // The arguments must hold "notificationType", "TransactionAmount" and "MinAmount": a
        // missing type throws NullPointerException at the equalsIgnoreCase check, and a missing or
        // non-numeric amount makes Double.parseDouble throw.
        notificationType = getArguments().getString("notificationType");

        payerAddressField.setText(getArguments().getString("PayerAddress"));
        payeeAddressField.setText(getArguments().getString("PayeeAddress"));
        remarkField.setText(getArguments().getString("Remark"));
        payeeNameField.setText(getArguments().getString("PayeeName"));


        actualAmount = Double.parseDouble(getArguments().getString("TransactionAmount"));
        minAmount = Double.parseDouble(getArguments().getString("MinAmount"));


        // The views show the raw argument strings, not reformatted numbers, so "100" stays "100"
        // rather than "100.00".
        minAmountView.setText(getArguments().getString("MinAmount"));
        actualAmountView.setText(getArguments().getString("TransactionAmount"));
        amountField.setText(getArguments().getString("TransactionAmount"));

        // Only the amount can ever be edited; the address, name and remark fields just display
        // what the notification carries.
        payeeAddressField.setEnabled(false);
        payeeNameField.setEnabled(false);
        payerAddressField.setEnabled(false);
        remarkField.setEnabled(false);
        // For mandates the amount is fixed, so the range labels are hidden and the field is
        // locked; other notifications get an editable, focused amount.
        if(notificationType.equalsIgnoreCase("MANDATE_NOTIFICATION")){
            minAmountView.setVisibility(View.GONE);
            actualAmountView.setVisibility(View.GONE);
            amountField.setEnabled(false);
        }else{
            amountField.setEnabled(true);
            amountField.requestFocus();
        }

        FragmentActivity activity = getActivity();

        inputValidator = new InputValidator(activity);
        // On submit, inputValidator.validate() checks the amount field against these four rules,
        // added here in this order.
        FieldValidator fieldValidator = new FieldValidator(amountField);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        fieldValidator.addRule(new AmountRule(activity));
        fieldValidator.addRule(new AmountPrecisionRule(activity));
        fieldValidator.addRule(new AmountLimitRule(activity));
        inputValidator.addField(fieldValidator);

        // setFilters replaces the field's whole filter array, including any length filter set in
        // the layout.
        amountField.setFilters(new InputFilter[]{AppConfig.createTextFilter()});


        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNotificationSubmit:
                // If validation fails, nothing else happens and the dialog stays open.
                if (inputValidator.validate()) {

                    double amt = Double.parseDouble(amountField.getText().toString());
                    Integer integer = AppConfig.timeout;
                    try {
                        // The entered, actual and minimum amounts are logged under the "NPCI" tag
                        // before the range check.
                        Log.d("NPCI", "Entered Amount : " + amt);
                    } catch (Exception e) {
                    }

                    try {
                        Log.d("NPCI", "Actual Amount : " + actualAmount);
                    } catch (Exception e) {
                    }

                    try {
                        Log.d("NPCI", "Min Amount : " + minAmount);
                    } catch (Exception e) {
                    }

                    // Both bounds are inclusive. With actualAmount 500 and minAmount 100, entries
                    // of 100, 250 and 500 pass, while 50 or 500.01 fall to the else branch, which
                    // shows a toast and clears the field.
                    if (amt <= actualAmount && amt >= minAmount) {

                        dismiss();
                        // The pattern gives at least one integer digit and exactly two decimals,
                        // and Locale.US forces a dot separator: 250.5 becomes "250.50" and 0.5
                        // becomes "0.50".
                        DecimalFormat decimalFormat = new DecimalFormat("###########0.00", DecimalFormatSymbols.getInstance(Locale.US));

                        NotificationListener listener = (NotificationListener) getTargetFragment();
                        String formattedAmount = decimalFormat.format(Double.parseDouble(""+amt));
                        // From here on, all state is written to the target fragment rather than
                        // the dialog, since the dialog has just been dismissed.
                        UpiNotificationFragment fragment = (UpiNotificationFragment) listener;
                        Bundle bundle = new Bundle();
                        String selectedEntry = "" + UpiNotificationFragment.notificationList.get(fragment.selectedIndex);
                        try {
                            Log.d("NPCI", selectedEntry);
                        } catch (Exception e) {
                        }
                        // Every detail comes from the static list entry at selectedIndex; only the
                        // amount comes from the dialog, in its formatted form.
                        fragment.transactionId = ((TransactionDetails) UpiNotificationFragment.notificationList.get(fragment.selectedIndex)).txnId;
                        fragment.transactionAmount = formattedAmount;
                        fragment.payerAddress = ((TransactionDetails) UpiNotificationFragment.notificationList.get(fragment.selectedIndex)).payerAddress;
                        fragment.payerAccount = ((TransactionDetails) UpiNotificationFragment.notificationList.get(fragment.selectedIndex)).payerAccount;
                        fragment.payeeAddress = ((TransactionDetails) UpiNotificationFragment.notificationList.get(fragment.selectedIndex)).payeeAddress;
                        // The chained assignment stores the IFSC on the fragment and keeps a local
                        // copy for the prefix test below, which is case-sensitive.
                        String payerIfsc = fragment.payerIfsc = ((TransactionDetails) UpiNotificationFragment.notificationList.get(fragment.selectedIndex)).payerIfsc;
                        fragment.notificationType = notificationType;
                        // Own-bank (CBIN) accounts go straight to the payment screen
                        if (payerIfsc.startsWith("CBIN".toUpperCase())) {
                            FragmentManager fragmentManager;
                            PaymentFragment paymentFragment;
                            if (fragment.notificationType.equalsIgnoreCase("MANDATE_NOTIFICATION")) {
                                bundle.putString("TransactionID", fragment.transactionId);
                                bundle.putString("TransactionAmount", fragment.transactionAmount);
                                bundle.putString("PayerAddress", fragment.payerAddress);
                                bundle.putString("PayerAccount", fragment.payerAccount);
                                bundle.putString("PayeeAddress", fragment.payeeAddress);
                                bundle.putString("PayerIFSC", fragment.payerIfsc);
                                // getAddressDetails is called once per key for the payer address;
                                // indexes 1 to 5 of its result fill the bank name and the four
                                // credential fields.
                                bundle.putString("BankName", PaymentAddressApi.getAddressDetails(fragment.payerAddress)[1]);
                                bundle.putString("credType", PaymentAddressApi.getAddressDetails(fragment.payerAddress)[2]);
                                bundle.putString("credSubType", PaymentAddressApi.getAddressDetails(fragment.payerAddress)[3]);
                                bundle.putString("credDLength", PaymentAddressApi.getAddressDetails(fragment.payerAddress)[4]);
                                bundle.putString("credDType", PaymentAddressApi.getAddressDetails(fragment.payerAddress)[5]);
                                // "FlowIdentifier" tells PaymentFragment which flow it was opened
                                // for: "AcceptMandateNotification" here, "AcceptNotification" in
                                // the other branch.
                                bundle.putString("FlowIdentifier", "AcceptMandateNotification");
                                fragmentManager = fragment.getFragmentManager();
                                paymentFragment = new PaymentFragment();
                            } else {
                                bundle.putString("TransactionID", fragment.transactionId);
                                bundle.putString("TransactionAmount", fragment.transactionAmount);
                                bundle.putString("PayerAddress", fragment.payerAddress);
                                bundle.putString("PayerAccount", fragment.payerAccount);
                                bundle.putString("PayeeAddress", fragment.payeeAddress);
                                bundle.putString("PayerIFSC", fragment.payerIfsc);
                                // GST invoice fields and the fragment's consentFlag go into the
                                // bundle only when the entry's isGst is "Y", ignoring case;
                                // otherwise only isGST "N" is sent.
                                if (((TransactionDetails) UpiNotificationFragment.notificationList.get(fragment.selectedIndex)).isGst.equalsIgnoreCase("Y")) {
                                    bundle.putString("isGST", "Y");
                                    bundle.putString("invoiceNo",
                                            ((TransactionDetails) UpiNotificationFragment.notificationList.get(fragment.selectedIndex)).invoiceNumber);
                                    bundle.putString("invoiceName",
                                            ((TransactionDetails) UpiNotificationFragment.notificationList.get(fragment.selectedIndex)).invoiceName);
                                    bundle.putString("consentFlag", fragment.consentFlag);
                                } else {
                                    bundle.putString("isGST", "N");
                                }
                                bundle.putString("FlowIdentifier", "AcceptNotification");
                                fragmentManager = fragment.getFragmentManager();
                                paymentFragment = new PaymentFragment();
                            }
                            // Both branches end here, replacing the dashboard container with the
                            // new PaymentFragment and its bundle.
                            FragmentNavigator.replaceWithSlide(fragmentManager, paymentFragment, R.id.fragmentHolderDashboard,
                                    bundle);
                        } else {
                            // Other banks' payers go through UpiSessionManager, with the fragment
                            // registered and both credential and token callbacks bound before any
                            // step is taken.
                            UpiSessionManager.initialize(fragment);
                            UpiSessionManager.bindCredentialCallback();
                            UpiSessionManager.initialize(fragment);
                            UpiSessionManager.bindTokenCallback();
                            // The token and key steps are attempted only when the service is
                            // already bound and a token is held; otherwise the code falls through
                            // to the "GetToken" path below.
                            if (UpiSessionManager.isServiceBound) {
                                XmlHolder.getInstance();
                                if (!XmlHolder.token.equals("")) {
                                    XmlHolder.getInstance();
                                    // With a token but no key XML yet, the fragment is marked
                                    // "GetXML", keys are fetched and the click ends without
                                    // starting a credential flow.
                                    if (XmlHolder.xml.equals("")) {
                                        fragment.serviceFlag = "GetXML";
                                        UpiSessionManager.initialize(fragment);
                                        UpiSessionManager.fetchListKeys();
                                        return;
                                    }
                                    // The credential flow starts only when registration with
                                    // "initial" succeeds and the XML is present; the fragment's
                                    // notification type then picks the mandate or the collect
                                    // flow.
                                    if (UpiSessionManager.registerClApp("initial")) {
                                        XmlHolder.getInstance();
                                        if (!XmlHolder.xml.equals("")) {
                                            if (fragment.notificationType.equalsIgnoreCase("MANDATE_NOTIFICATION")) {
                                                fragment.startMandateCredentialFlow();
                                                return;
                                            }
                                            fragment.startCollectCredentialFlow();
                                            return;
                                        }
                                    }
                                    // This is reached when registration fails or the XML is still
                                    // empty after it.
                                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // With no bound service or an empty token, the fragment is marked
                            // "GetToken" and the service is initialised with the fragment's
                            // activity.
                            fragment.serviceFlag = "GetToken";
                            UpiSessionManager.initialize(fragment);
                            UpiSessionManager.initClService(fragment.getActivity(), fragment);
                        }

                    } else {
                        Toast.makeText(getContext(), getString(R.string.msg_please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                        amountField.setText("");
                    }
                }
                break;
            case R.id.btnNotificationCancel:
                // Cancel closes the dialog without touching the target fragment.
                dismiss();
                break;
        }
    }
}
