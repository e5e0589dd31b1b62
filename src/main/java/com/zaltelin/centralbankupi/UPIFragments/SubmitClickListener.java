/*
 * Handles the submit button: it validates the active stage and advances the three-stage entry kept
 * in AccountFragment. Each stage needs exactly four digits; a shorter entry shows a snackbar and
 * replays the shake animation, while a full entry moves to the next stage or, at confirmation, is
 * compared against newPin. A matching confirmation builds a JSON request for the flow and hands
 * it, with the fragment as listener, to ServerRequestTask, whose reply reaches
 * AccountFragment.onResponse. For DeActivateAccount, the new-PIN stage also opens a yes/no dialog.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.app.AlertDialog;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.CryptoUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;


import org.json.JSONObject;

class SubmitClickListener implements View.OnClickListener {

    /**
     * All stage state lives on this fragment; the listener reads and mutates its public fields.
     */
    public final AccountFragment owner;

    public SubmitClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {


        // Logs the two stage flags under a debug tag before any branching.
        String log = "isCurrentPinEntered : " + owner.currentPinEntered + " isNewPinEntered : "
                + owner.newPinEntered;
        try {
            Log.d("NPCI", log);
        } catch (Exception e) {
        }

        // Current stage, reached only in UpdatePassword and ChangeMPIN, since other flows start
        // with currentPinEntered true.
        if (!owner.currentPinEntered) {
            if (owner.currentPin.length() < 4) {
                String message;
                // Password flows get app-password wording and every other flow gets MPIN wording;
                // the same split repeats in later messages.
                if (owner.flowIdentifier.equals("UpdatePassword") || owner.flowIdentifier.equals("ForgotPassword"))
                    message = owner.getResources().getString(R.string.msg_current_apppass);
                else
                    message = owner.getResources().getString(R.string.msg_current_mpin);
                AccountFragment.showSnackbar(owner, message);
            } else {
                // Advancing clears newPin and confirmPin so the next stage starts with zero dots.
                owner.currentPinEntered = true;
                owner.newPin = "";
                owner.confirmPin = "";
                if (owner.flowIdentifier.equals("UpdatePassword") || owner.flowIdentifier.equals("ForgotPassword"))
                    owner.promptView.setText(owner.getResources().getString(R.string.lbl_new_apppass));
                else
                    owner.promptView.setText(owner.getResources().getString(R.string.lbl_enter_new_mpin));
                owner.promptView.setAnimation(owner.shakeAnimation);

                owner.updateDots();
                // Returning skips the shake at the end, which is kept for too-short entries; the
                // prompt animation is set just above instead.
                return;
            }
        } else if (!owner.newPinEntered) {
            if (owner.newPin.length() < 4) {
                String message;
                if (owner.flowIdentifier.equals("UpdatePassword") || owner.flowIdentifier.equals("ForgotPassword"))
                    message = owner.getString(R.string.lbl_enter_new_apppass);
                else if (owner.flowIdentifier.equals("DeActivateAccount"))
                    message = owner.getString(R.string.lbl_enter_apppass);
                else
                    message = owner.getString(R.string.lbl_enter_new_mpin);
                AccountFragment.showSnackbar(owner, message);
            } else {
                // A new entry equal to the current one is rejected, and only newPin is cleared, so
                // the user stays in this stage. Flows without a current stage keep currentPin
                // empty, so a four-digit entry never matches there.
                if (owner.currentPin.equals(owner.newPin)) {
                    String message;
                    if (owner.flowIdentifier.equals("UpdatePassword") || owner.flowIdentifier.equals("ForgotPassword"))
                        message = owner.getString(R.string.msg_new_match_old);
                    else
                        message = owner.getString(R.string.msg_new_match_old_mpin);
                    AccountFragment.showSnackbar(owner, message);
                    owner.newPin = "";
                    owner.updateDots();
                    return;
                } else if ("DeActivateAccount".equals(owner.flowIdentifier)) {

                    // For DeActivateAccount, the four digits typed here are the app password. A
                    // non-cancelable yes/no dialog opens, but show does not block, so the code
                    // below still moves on to the confirm stage without waiting for the answer.
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(owner.getString(R.string.msg_do_you_want_to_deactivate_account));
                    builder.setCancelable(false);
                    builder.setPositiveButton(owner.getString(R.string.btn_yes), new DeRegisterClickListener(this));
                    builder.setNegativeButton(owner.getString(R.string.btn_no), new DismissFlagClickListener(this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else if (owner.flowIdentifier.equals("UpdatePassword") || owner.flowIdentifier.equals("ForgotPassword"))
                    owner.promptView.setText(owner.getResources().getString(R.string.lbl_confirm_apppass));
                else
                    owner.promptView.setText(owner.getResources().getString(R.string.lbl_confirm_mpin));

                // Entering the confirm stage: confirmPin starts empty and the dots drop back to
                // zero.
                owner.newPinEntered = true;
                owner.confirmPin = "";
                owner.promptView.startAnimation(owner.shakeAnimation);
                owner.updateDots();
                return;
            }
        } else {
            if (owner.confirmPin.length() < 4) {
                String message;
                if (owner.flowIdentifier.equals("UpdatePassword") || owner.flowIdentifier.equals("ForgotPassword"))
                    message = owner.getString(R.string.msg_confirm_apppass);
                else
                    message = owner.getString(R.string.msg_confirm_new_mpin);
                AccountFragment.showSnackbar(owner, message);
            } else {
                // Only a confirmation equal to newPin sends anything, and the request depends on
                // the flow; flows other than the three below, such as DeActivateAccount, send
                // nothing from here.
                if (owner.confirmPin.equals(owner.newPin)) {

                    if (owner.flowIdentifier.equals("UpdatePassword")) {

                        try {

                            // UpdatePassword request: a MobileService ChangeAccessCode call
                            // carrying the mobile number and the old and new access codes, each
                            // being the CryptoUtils.sha512Hex result for that PIN rather than the
                            // PIN itself.
                            JSONObject requestObject = new JSONObject();
                            requestObject.put("action", "MobileService");
                            requestObject.put("subAction", "ChangeAccessCode");
                            requestObject.put("entityID", "centralbank");
                            requestObject.put("sessionToken", owner.sessionToken);

                            JSONObject inputParam = new JSONObject();
                            inputParam.put("entityID", "centralbank");
                            inputParam.put("mobileNo", owner.mobileNumber);


                            String encryptedCPin = CryptoUtils.sha512Hex(owner.currentPin);
                            String encryptedNPin = CryptoUtils.sha512Hex(owner.newPin);

                            inputParam.put("oldAccessCode", encryptedCPin);
                            inputParam.put("newAccessCode", encryptedNPin);
                            requestObject.put("inputParam", inputParam);
                            // The reply comes back through AccountFragment.onResponse; if building
                            // the request throws, nothing is sent and the screen stays in the
                            // confirm stage.
                            new ServerRequestTask(owner.getActivity(), owner, requestObject).execute();
                        } catch (Exception e) {
                        }

                    } else if ("ChangeMPIN".equals(owner.flowIdentifier)) {

                        // Account details come from fragment arguments set by the caller; an
                        // absent key gives null, and JSONObject.put with a null value removes that
                        // key instead of adding it.
                        String selectedViAddress = owner.getArguments().getString("PaymentAddress");
                        String selectedVaAccNo = owner.getArguments().getString("SelectedAccNo");
                        String selectedVaAccType = owner.getArguments().getString("SelectedAccType");
                        String selectedVaIfsc = owner.getArguments().getString("SelectedAccIFSC");

                        String Uuid = AppUtils.generateRandomId();
                        // The transaction id is BNK plus the generated id with every hyphen
                        // removed, so "ab-12" gives "BNKab12"; the same value fills both txnID and
                        // refID.
                        String headTId = "BNK".toUpperCase() + Uuid.replaceAll("-", "");

                        try {

                            // Stored on the fragment rather than in a local; deviceInfo is nested
                            // under device in credentialParams, which becomes inputParam.
                            owner.credentialRequest = new JSONObject();
                            owner.credentialRequest.put("action", "PSPService");
                            owner.credentialRequest.put("subAction", "ChangeCredentials");
                            owner.credentialRequest.put("entityID", "centralbank");
                            owner.credentialRequest.put("sessionToken", owner.sessionToken);

                            owner.credentialParams = new JSONObject();
                            owner.credentialParams.put("entityID", "centralbank");
                            owner.credentialParams.put("mobileNo", owner.mobileNumber);
                            owner.credentialParams.put("payerName", AppPrefs.getInstance().getEncryptedPair());
                            owner.credentialParams.put("addressType", "ACCOUNT");
                            owner.credentialParams.put("payerAddr", selectedViAddress);
                            owner.credentialParams.put("ifsc", selectedVaIfsc);
                            owner.credentialParams.put("accNum", selectedVaAccNo);
                            owner.credentialParams.put("accType", selectedVaAccType);
                            owner.credentialParams.put("txnID", headTId);
                            owner.credentialParams.put("txnNote", "Change Credentials");
                            owner.credentialParams.put("refID", headTId);
                            owner.credentialParams.put("refUrl", "http://www.bank.example");
                            owner.credentialParams.put("credType", "PIN");
                            owner.credentialParams.put("credSubType", "MPIN");
                            owner.credentialParams.put("credCode", "NPCI");
                            owner.credentialParams.put("credKi", "20150822");
                            // Unlike the password flows, credData and newCredData carry currentPin
                            // and newPin exactly as typed.
                            owner.credentialParams.put("credData", owner.currentPin);
                            owner.credentialParams.put("newCredType", "PIN");
                            owner.credentialParams.put("newCredSubType", "MPIN");
                            owner.credentialParams.put("newCredCode", "NPCI");
                            owner.credentialParams.put("newCredKi", "20150822");
                            owner.credentialParams.put("newCredData", owner.newPin);

                            owner.deviceInfo = new JSONObject();
                            owner.deviceInfo.put("mobileNo", owner.mobileNumber);
                            // Latitude, longitude and network type are read from AppPrefs, and the
                            // network type goes under the location key.
                            String mLatitude = AppPrefs.getInstance().getEncrypted("GHJ");
                            String mLongitude = AppPrefs.getInstance().getEncrypted("ASD");
                            String mnetworkType = AppPrefs.getInstance().getEncrypted("VBN");

                            owner.deviceInfo.put("lat", mLatitude);
                            owner.deviceInfo.put("lng", mLongitude);
                            owner.deviceInfo.put("location", mnetworkType);
                            String ip = LocationTracker.getIpAddress();
                            owner.deviceInfo.put("ip", ip);
                            // The Android id stored as sessionToken is reused here as deviceID.
                            owner.deviceInfo.put("deviceID", owner.sessionToken);
                            owner.deviceInfo.put("os", "Android " + Build.VERSION.RELEASE);
                            owner.deviceInfo.put("app", "com.zaltelin.centralbankupi");
                            owner.deviceInfo.put("capability", "5200000200010004000639292929292");

                            owner.credentialParams.put("device", owner.deviceInfo);
                            owner.credentialRequest.put("inputParam", owner.credentialParams);

                            new ServerRequestTask(owner.getActivity(), owner, owner.credentialRequest).execute();
                        } catch (Exception e) {
                        }

                    } else if ("ForgotPassword".equals(owner.flowIdentifier)) {

                        try {

                            // ForgotPassword request: UpdateAccessCode carrying the sha512Hex
                            // result of the new code under mPIN, plus EmailId and sessionId taken
                            // from the fragment arguments. No current code is sent, since this
                            // flow skips that stage.
                            JSONObject requestObject = new JSONObject();
                            requestObject.put("action", "MobileService");
                            requestObject.put("subAction", "UpdateAccessCode");
                            requestObject.put("entityID", "centralbank");
                            requestObject.put("sessionToken", owner.sessionToken);

                            JSONObject inputParam = new JSONObject();
                            inputParam.put("entityID", "centralbank");
                            inputParam.put("mobileNo", owner.mobileNumber);
                            inputParam.put("eMail", owner.getArguments().getString("EmailId"));

                            String encryptedMPin = CryptoUtils.sha512Hex(owner.newPin);

                            inputParam.put("mPIN", encryptedMPin);
                            inputParam.put("sessionId", owner.getArguments().getString("sessionId"));
                            requestObject.put("inputParam", inputParam);
                            new ServerRequestTask(owner.getActivity(), owner, requestObject).execute();
                        } catch (Exception e) {
                        }

                    }
                    // Every matching confirmation returns here whether or not a request was sent,
                    // and the screen stays in the confirm stage until a response arrives.
                    return;
                } else {
                    // On a mismatch only confirmPin is cleared, so the user retypes the
                    // confirmation against the same newPin.
                    if (owner.flowIdentifier.equals("UpdatePassword") || owner.flowIdentifier.equals("ForgotPassword"))
                        AccountFragment.showSnackbar(owner, owner.getString(R.string.msg_enter_confirm_apppass));
                    else
                        AccountFragment.showSnackbar(owner, owner.getString(R.string.msg_valid_confirm_mpin));
                    owner.confirmPin = "";
                    if (owner.flowIdentifier.equals("UpdatePassword") || owner.flowIdentifier.equals("ForgotPassword"))
                        owner.promptView.setText(owner.getResources().getString(R.string.lbl_confirm_apppass));
                    else
                        owner.promptView.setText(owner.getResources().getString(R.string.lbl_confirm_mpin));

                    owner.updateDots();
                    return;
                }
            }
        }

        // Reached only after one of the too-short snackbars, since every other path returns; it
        // replays the shake animation on the prompt.
        owner.promptView.setAnimation(owner.shakeAnimation);
    }
}
