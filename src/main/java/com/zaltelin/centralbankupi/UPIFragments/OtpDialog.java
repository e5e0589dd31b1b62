/*
 * Dialog that collects an OTP, checks it with a required-field rule and a max-length rule given 4,
 * and on submit dismisses itself. It then puts the OTP under "OTP" into the same argument bundle
 * it was opened with, and opens a new PaymentFragment in the dashboard container using that
 * bundle.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.PaymentFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.MaxLengthRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;

public class OtpDialog extends DialogFragment implements View.OnClickListener{

    public Button submitButton;

    public EditText otpField;
    public InputValidator inputValidator;
    public View rootView;
    /**
     * This holds the very Bundle returned by getArguments, so the OTP is written into the caller's
     * arguments and passed on together with them.
     */
    public Bundle arguments;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppDialogTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.dialog_otp, container, false);
        arguments =  getArguments();
        otpField = rootView.findViewById(R.id.txtOTP);
        submitButton = rootView.findViewById(R.id.btnOTPSubmit);
        FragmentActivity activity = getActivity();

        // validate() in onClick checks the OTP field against the two rules added here.
        inputValidator = new InputValidator(activity);
        FieldValidator fieldValidator = new FieldValidator(otpField);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        fieldValidator.addRule(new MaxLengthRule(activity, 4));
        inputValidator.addField(fieldValidator);


        submitButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOTPSubmit:
                if (inputValidator.validate()) {
                    // The dialog is dismissed before moving on to the payment screen.
                    dismiss();

                    // The dialog must be created with arguments; if there were none, arguments is
                    // null and this line throws NullPointerException.
                    arguments.putString("OTP", otpField.getText().toString());

                    // The dialog's own fragment manager replaces the dashboard container with the
                    // payment screen.
                    FragmentNavigator.replaceWithSlide(getFragmentManager(), new PaymentFragment(), R.id.fragmentHolderDashboard,

                            arguments);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
