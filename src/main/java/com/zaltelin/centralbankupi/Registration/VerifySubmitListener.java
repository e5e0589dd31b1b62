/*
 * Submit handler for ForgotPasswordOtpFragment with two modes, chosen by whether the OTP field is
 * visible: verifying the entered OTP, or verifying the entered account number. Each mode builds a
 * PasscodeService JSON request with the device's Android id as sessionToken and an inputParam
 * object carrying the mobile number and session id. It records the subAction in
 * fragment.lastAction and sends the request through ServerRequestTask. An empty field shows a
 * snackbar and sends nothing.
 */
package com.zaltelin.centralbankupi.Registration;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

class VerifySubmitListener implements View.OnClickListener {

  public final ForgotPasswordOtpFragment fragment;

  public VerifySubmitListener(ForgotPasswordOtpFragment fragmentReference) {
    fragment = fragmentReference;
  }

  @Override
  public void onClick(View v) {
    // The visibility of the OTP field, not its content, decides which check is sent.
    if (fragment.otpEditText.getVisibility() == View.VISIBLE) {
      if (!fragment.otpEditText.getText().toString().isEmpty()) {
        String action = "PasscodeService";
        String subAction = "verifyOtpForPasscode";
        try {
          // Any exception while building or starting the request is swallowed, so no request goes
          // out and the user sees no message.
          JSONObject payload = new JSONObject();
          payload.put("action", action);
          payload.put("subAction", subAction);
          payload.put("entityID", "examplebank");
          payload.put("sessionToken", AppPrefs.getInstance().getAndroidId());

          JSONObject input = new JSONObject();
          input.put("entityID", "examplebank");
          input.put("mobileNo", fragment.mobileNumber);
          input.put("sessionId", fragment.sessionId);
          input.put("otp", fragment.otpEditText.getText().toString());

          payload.put("inputParam", input);
          // lastAction is set before execute, so it already names this request when the reply
          // reaches the fragment.
          fragment.lastAction = subAction;
          new ServerRequestTask(fragment.getActivity(), fragment, payload).execute();
        } catch (Exception e) {
        }
      } else {
        AppUtils.showSnackbar(v, fragment.getString(R.string.hint_enter_otp_err));
      }
    } else {
      if (!fragment.accountNoEditText.getText().toString().isEmpty()) {
        String action = "PasscodeService";
        String subAction = "verifyAccountNumberForPasscode";
        try {
          JSONObject payload = new JSONObject();
          payload.put("action", action);
          payload.put("subAction", subAction);
          payload.put("entityID", "examplebank");
          payload.put("sessionToken", AppPrefs.getInstance().getAndroidId());

          JSONObject input = new JSONObject();
          input.put("entityID", "examplebank");
          input.put("mobileNo", fragment.mobileNumber);
          // paymentAddress is the accountNumbers entry matched to the spinner choice, so it
          // reflects whatever was last selected.
          input.put("paymentAddress", fragment.pendingLabel);
          input.put("sessionId", fragment.sessionId);
          input.put("accNum", fragment.accountNoEditText.getText().toString());

          payload.put("inputParam", input);
          fragment.lastAction = subAction;
          new ServerRequestTask(fragment.getActivity(), fragment, payload).execute();
        } catch (Exception e) {
        }
      } else {
        AppUtils.showSnackbar(v, fragment.getString(R.string.msg_enter_accno));
      }
    }
  }
}
