/*
 * Handles the submit button on the PIN screen as a two-stage flow kept on the fragment: a first
 * entry in mpinInput, then, once confirmStage is set, a repeat in confirmMpinInput. New users move
 * to the confirm stage and, on a match, submit through submitNewUserMpin. Registered users with a
 * current password skip confirmation and go to the permission and location check. Registered users
 * whose password expired confirm the new PIN and send a ChangeExpiredAccessCode request.
 */
package com.zaltelin.centralbankupi.Registration;

import android.util.Log;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.CryptoUtils;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

class RegisterButtonClickListener implements View.OnClickListener {
    private final PinHandlerFragment f;

    RegisterButtonClickListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        // The button is disabled right away and stays so unless a branch below re-enables it. Each
        // branch that asks the user to fix or continue the input turns it back on.
        f.vibrator.vibrate(100);
        f.submitIcon.setEnabled(false);
        // With no network, nothing else is checked: the button is re-enabled and a no-network
        // message is shown.
        if (ServerRequestTask.isNetworkAvailable(f.getContext())) {
            if (f.confirmStage) {
                //Check if confirm password is less than four digit
                if (f.confirmMpinInput.length() < 4) {
                    f.submitIcon.setEnabled(true);
                    f.showSnackbar(f.getResources().getString(R.string.lbl_confirm_apppass), "");
                } else {                                                    //Check if confirm password is equal to password
                    // Only an exact match against the first entry goes ahead. A mismatch clears
                    // just the confirmation and keeps mpinInput, so the user retypes only the
                    // second PIN.
                    if (f.confirmMpinInput.equals(f.mpinInput)) {
                        if (f.flowIdentifier.equals(f.newUserFlowId)) {    //Check if its new User flow

                            f.submitIcon.setEnabled(false);
                            Log.d("NPCI", "New User");
                            f.submitNewUserMpin();

                        } else if (f.flowIdentifier.equals(f.alreadyRegisteredFlowId)) {  //Check if its already registered User flow

                            if (f.passwordExpired) {

                                try {                                                               //Call service for changing APP password
                                    JSONObject jsonActions = new JSONObject();
                                    jsonActions.put("action", "MobileService");
                                    jsonActions.put("subAction", "ChangeExpiredAccessCode");
                                    jsonActions.put("entityID", "centralbank");
                                    // The device ID is sent as the session token.
                                    jsonActions.put("sessionToken", f.deviceId);

                                    JSONObject jsonInputParams = new JSONObject();
                                    jsonInputParams.put("entityID", "centralbank");
                                    jsonInputParams.put("mobileNo", f.mobileNo);

                                    // submittedMpin is hashed as the old code and the confirmed
                                    // mpinInput as the new one. Both travel as SHA-512 hex in this
                                    // request rather than as raw digits.
                                    String sha512MpinInput = CryptoUtils.sha512Hex(f.submittedMpin);
                                    String sha512confirmMpinInput = CryptoUtils.sha512Hex(f.mpinInput);

                                    jsonInputParams.put("oldAccessCode", sha512MpinInput);
                                    jsonInputParams.put("newAccessCode", sha512confirmMpinInput);
                                    jsonActions.put("inputParam", jsonInputParams);

                                    // serviceName and the pending flag are set before the task
                                    // starts; if building or starting the request throws, the flag
                                    // is cleared and no message is shown.
                                    f.serviceName = "ChangeAccessCode";
                                    f.serviceCallPending = true;
                                    Log.d("NPCI", "On service call : " + f.serviceCallPending);
                                    new ServerRequestTask(f.getActivity(), f, jsonActions).execute();
                                } catch (Exception e) {
                                    f.serviceCallPending = false;
                                    Log.d("NPCI", "On service call : " + f.serviceCallPending);
                                }
                                // This log line runs whether or not the request was actually sent.
                                Log.d("NPCI", "Password Change Service Call");

                            }
                        }
                    } else {
                        f.submitIcon.setEnabled(true);

                        //clear confirmation string
                        f.confirmMpinInput = "";

                        //set label back to confirm prompt
                        f.pinLabel.setText(f.getResources().getString(R.string.lbl_confirm_apppass));

                        //clear views
                        f.updatePinDots();
                        f.showSnackbar(f.getResources().getString(R.string.msg_enter_confirm_apppass), "");
                    }
                }
            }                                                           //check if initial password is less than four digit
            else if (f.mpinInput.length() < 4) {
                f.submitIcon.setEnabled(true);
                f.showSnackbar(f.getResources().getString(R.string.msg_enter_apppass), "");
            }                                                            //Check if its already registered User flow
            else if (f.flowIdentifier.equals(f.alreadyRegisteredFlowId)
                    && !f.passwordExpired) {
                Log.d("NPCI", "Already Registered User");
                f.showProgress(f.getString(R.string.msg_getting_location));
                PinHandlerFragment.checkPermissionsAndSubmit(f);
            } else {
                // Every other first-stage entry of four or more characters, whether from a new
                // user or an expired password, switches to confirmation with an empty second entry
                // and the confirm prompt.
                f.submitIcon.setEnabled(true);
                f.confirmStage = true;
                f.confirmMpinInput = "";
                f.pinLabel.setText(f.getResources().getString(R.string.lbl_confirm_apppass));
                f.updatePinDots();
            }
        } else {
            f.submitIcon.setEnabled(true);
            f.showSnackbar(f.getString(R.string.no_network), "");
        }
    }



}
