/*
 * Drives the SMS OTP step of registration for a number passed in the fragment arguments.
 * onCreateView shows the number, registers OtpFillListener with SmsReceiver and starts
 * ResendOtpTimer. verifyOtp and the timer both send requests through ServerRequestTask with this
 * fragment as the listener, and each records its subAction in lastAction so that onResponse can
 * tell the replies apart. A successful verify stores the number and clicks Next, which passes
 * control to NextButtonListener, while a successful resend registers OtpFillAndShowListener for
 * the new SMS. onDestroyView stops the timer and drops either listener from SmsReceiver.
 */
package com.zaltelin.centralbankupi.Registration;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.CryptoUtils;
import com.zaltelin.centralbankupi.Utils.OTPReader.SmsReceiver;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Verifies the mobile number by SMS OTP. A 30-second timer keeps requesting resends until an OTP is
 * sent for verification. Each reply is handled according to lastAction, the subAction of the latest
 * request.
 */
public class RegisterMobileFragment extends Fragment implements ServerRequestTask.ResponseListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Each ResendOtpTimer replaces this field with a fresh timer when it finishes, so cancel must
     * always be called on the field's current value to stop the cycle.
     */
    public CountDownTimer resendTimer;
    public EditText otpInput;
    public EditText mobileNoInput;
    public Button nextButton;
    public TextView resendOtpText;
    public TextView registerLabel;
    public View rootView;

    public Bundle arguments;
    /**
     * This is set just before each request, and because one field serves both request types, a
     * reply is matched to whichever request was sent last.
     */
    public String lastAction;
    /**
     * This starts from the "MobileNoFound" argument and is overwritten with the field text when
     * Next is clicked. Both the verify and the resend requests send it.
     */
    public String mobileNo;
    /**
     * This comes from the "VerificationCode" argument. The resend request sends it as-is, and
     * verifyOtp combines it with the Android ID to derive the key that encrypts the OTP.
     */
    public String verificationCode;
    public final String[] countryOptions = {"India(+91)"};

    /**
     * The request is sent asynchronously and its result arrives in onResponse. Any exception while
     * building or sending it is swallowed without feedback to the user.
     */
    public static void verifyOtp(RegisterMobileFragment fragment, String otp) {
        fragment.getClass();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("action", "MobileService");
            jSONObject.put("subAction", "verifyOtpForSendSMS");
            jSONObject.put("entityID", "centralbank");
            AppPrefs instance = AppPrefs.getInstance();
            instance.getClass();
            // The Android ID serves as the session token here and in the resend request.
            jSONObject.put("sessionToken", AppPrefs.getAndroidId());

            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", fragment.mobileNo);
            String verificationCode = fragment.verificationCode;
            AppPrefs instance2 = AppPrefs.getInstance();
            instance2.getClass();
            inputParam.put("otp", CryptoUtils.encryptAes(otp, CryptoUtils.deriveKey(verificationCode, AppPrefs.getAndroidId())));

            jSONObject.put("inputParam", inputParam);
            // No resend may start while the verification is on its way, or its reply would be
            // read as the resend's. lastAction must be set before execute so that the reply reaches
            // the verify branch.
            fragment.resendTimer.cancel();
            fragment.lastAction = "verifyOtpForSendSMS";
            new ServerRequestTask(fragment.getActivity(), fragment, jSONObject).execute(new String[0]);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onResponse(String response) {
        // A null or empty reply only shows a toast, leaving lastAction and the timer as they are.
        if (response == null || response.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }

        if (this.lastAction.equals("verifyOtpForSendSMS")) {
            // Automatic resends stay stopped once any verify reply arrives, whether it succeeded or
            // failed (the timer was cancelled when the OTP was sent).
            CountDownTimer countDownTimer = this.resendTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            try {
                Log.d("NPCI", response);
            } catch (Exception unused) {
            }

            try {
                JSONObject jSONObject = new JSONObject(response);
                String status = jSONObject.optString("status");
                // Any of three status values counts as success. For example, {"status":"00"}
                // stores the number and advances, while {"status":"false","msg":"Invalid"} shows
                // "Invalid" as a toast.
                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                    AppPrefs instance = AppPrefs.getInstance();
                    instance.getClass();
                    // The number is stored encrypted under "FGH", the same key that
                    // UserDetailsFragment reads.
                    AppPrefs.putEncrypted("FGH", this.mobileNo);

                    this.nextButton.setVisibility(View.VISIBLE);
                    // The programmatic click runs NextButtonListener, which replaces mobileNo with
                    // the field text and navigates according to NavigationStatus.
                    this.nextButton.performClick();
                } else {
                    AppUtils.showToast(getContext(), jSONObject.optString("msg"));
                }
            } catch (JSONException unused2) {
                // A body that is not valid JSON is treated the same as no reply.
                AppUtils.showToast(getContext(), getResources().getString(R.string.server_not_responding));
            }
        } else if (this.lastAction.equals("resendOtpForSendSMS")) {
            try {
                Log.d("NPCI", response);
            } catch (Exception unused3) {
            }

            try {
                String status = new JSONObject(response).optString("status");
                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                    // This replaces whatever listener SmsReceiver held, so the newly sent OTP both
                    // fills the field and reveals Next.
                    OtpFillAndShowListener otpFillAndShowListener = new OtpFillAndShowListener(this);
                    SmsReceiver.otpLength = 6;
                    SmsReceiver.listener = otpFillAndShowListener;
                }
            } catch (JSONException unused4) {
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RHA.setTitleText(getResources().getString(R.string.title_register_mobile));
        this.rootView = layoutInflater.inflate(R.layout.fragment_register_mobile, viewGroup, false);
        Settings.Secure.getString(getContext().getContentResolver(), "android_id");

        this.registerLabel = this.rootView.findViewById(R.id.lblRegisterMobileNo);
        this.otpInput = this.rootView.findViewById(R.id.autoReadOTP);
        this.resendOtpText = this.rootView.findViewById(R.id.tvResendOtp);
        this.mobileNoInput = this.rootView.findViewById(R.id.edtmobileno);
        // The number field is never enabled on this screen and only displays the number from the
        // arguments.
        this.mobileNoInput.setEnabled(false);
        this.nextButton = this.rootView.findViewById(R.id.btngonext);

        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        new ArrayAdapter(getContext(), R.layout.spinner_item, this.countryOptions);

        this.arguments = getArguments();
        try {
            // If getArguments returns null, this line throws, and the empty catch leaves mobileNo
            // and verificationCode null.
            String verifiedMobileNo = this.arguments.getString("MobileNoFound");
            this.mobileNo = verifiedMobileNo;
            this.verificationCode = this.arguments.getString("VerificationCode");
            if (verifiedMobileNo != null && !verifiedMobileNo.equals("")) {
                // Only the last ten characters are displayed, so "919999999999" (12 characters)
                // shows as "9999999999". mobileNo keeps the full string until Next copies the
                // field text into it.
                if (verifiedMobileNo.length() > 10) {
                    verifiedMobileNo = verifiedMobileNo.substring(verifiedMobileNo.length() - 10, verifiedMobileNo.length());
                }
                this.registerLabel.setText(getResources().getString(R.string.msg_your_verified_mobile_number));
                this.mobileNoInput.setText(verifiedMobileNo);

                this.mobileNoInput.setEnabled(false);
            }
        } catch (Exception e) {
        }

        this.nextButton.setOnClickListener(new NextButtonListener(this));
        this.resendTimer = new ResendOtpTimer(this);
        // Starting the timer here means a resend is requested 30 seconds after the screen opens,
        // unless an OTP is sent for verification first.
        this.resendTimer.start();

        OtpFillListener otpFillListener = new OtpFillListener(this);
        // SmsReceiver holds one static listener, so this registration replaces any earlier one,
        // and otpLength is set to 6 alongside it.
        SmsReceiver.otpLength = 6;
        SmsReceiver.listener = otpFillListener;

        // The keyboard is not shown on entry.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the current timer stops onFinish from sending a resend for a view that is
        // gone and from chaining yet another timer.
        if (this.resendTimer != null) {
            this.resendTimer.cancel();
        }
        // Only this screen's own listener types are cleared, so a listener registered elsewhere
        // survives.
        if (SmsReceiver.listener instanceof OtpFillListener || SmsReceiver.listener instanceof OtpFillAndShowListener) {
            SmsReceiver.listener = null;
        }
        super.onDestroyView();
    }
}
