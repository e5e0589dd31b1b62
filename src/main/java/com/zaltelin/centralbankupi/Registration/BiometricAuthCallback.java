/*
 * Reacts to the biometric prompt. Failed matches are counted on the shared PinHandlerFragment, and
 * an error after exactly four counted failures shows a wrong-attempt dialog. A success builds a
 * verifyMpin request and sends it through ServerRequestTask, passing the fragment along. All state
 * lives on the fragment: this callback reads its token, mobile number, device ID and location
 * fields, and writes the request JSON objects and the pending-call flag back to it. The location
 * fields therefore need to be filled before success for the request to carry them.
 */
package com.zaltelin.centralbankupi.Registration;

import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
        private final PinHandlerFragment f;

        BiometricAuthCallback(PinHandlerFragment f) {
            this.f = f;
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);

            // The dialog appears only when the failure count equals four; at any other count the
            // error goes only to the superclass. Example: three failed matches followed by an
            // error show nothing, while four failures followed by an error show the dialog.
            if (f.retryCount == 4) {
                final Dialog dialog = new Dialog(f.getContext(),R.style.AppDialogTheme);
                Window w = dialog.getWindow();
                w.setGravity(Gravity.CENTER);
                w.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.biometric_successfull_dilog_box);
                // The dialog can't be cancelled, so the button wired to the dismiss listener is
                // its only exit, and the hidden title leaves just the detail text.
                dialog.setCancelable(false);
                Button dialogButton = dialog.findViewById(R.id.btnCancel);
                TextView dialogDetails = dialog.findViewById(R.id.detailsTv);
                TextView dialogTitle = dialog.findViewById(R.id.titleTv);
                dialogTitle.setVisibility(View.GONE);
                dialogButton.setOnClickListener(new BiometricWrongAttemptDismissListener(dialog));
                dialogDetails.setText(f.getResources().getText(R.string.biometric_wrong_attamp));
                // Puts back the plain fingerprint icon and the grey label colour once the dialog
                // is shown.
                f.fingerprintIcon.setImageResource(R.drawable.fingerprint);
                f.pinlessLoginLabel.setTextColor(f.getContext().getColor(R.color.textGray));
                dialog.show();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // No upper bound is applied here; the count is only compared by the error handler
            // above.
            f.retryCount++;
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // serviceName is cleared here and again before sending; the register listener sets it
            // to ChangeAccessCode for its own request.
            f.serviceName = "";
            f.biometricTokenReady = Boolean.TRUE;
            // Updates are stopped because the request is built from whatever coordinates and
            // address are already stored on the fragment.
            if (f.locationHelper != null) {
                f.locationHelper.stopLocationUpdates();
            }
            try {
                // An empty address is replaced by a placeholder so the location field is never
                // blank. A null address would throw here and land in the catch below, so no
                // request is sent.
                if (f.address.equals("")) {
                    f.address = "Address Not Available.";
                }
                Log.d("NPCI", "Location : " + f.address.trim());

                // Build the verifyMpin request for biometric login
                f.requestJson = new JSONObject();
                f.requestJson.put("action", "MobileService");
                f.requestJson.put("subAction", "verifyMpin");

                f.inputParamJson = new JSONObject();
                f.inputParamJson.put("signature", AppUtils.getKeyForAlgorithm("MD5"));
                f.inputParamJson.put("appID", "com.zaltelin.centralbankupi");
                f.inputParamJson.put("entityID", "centralbank");
                // The token is added only when it is non-empty. mPIN goes out blank, with
                // biometricEnabled set to Y in its place.
                if (!f.biometricToken.equalsIgnoreCase("")) {
                    f.inputParamJson.put("token", f.biometricToken);
                }
                f.inputParamJson.put("mPIN", "");
                f.inputParamJson.put("biometricEnabled", "Y");
                f.inputParamJson.put("mobileNo", f.mobileNo);
                f.inputParamJson.put("custName", f.firstName + " " + f.lastName);
                f.inputParamJson.put("lang", "en");
                f.inputParamJson.put("deviceID", f.deviceId);
                f.inputParamJson.put("eMail", f.email);

                f.deviceJson = new JSONObject();
                f.deviceJson.put("app", "com.zaltelin.centralbankupi");
                f.deviceJson.put("capability", "10000000001");
                f.deviceJson.put("lng", f.longitude);
                f.deviceJson.put("lat", f.latitude);
                f.deviceJson.put("os", "Android " + Build.VERSION.RELEASE);
                // The stored notification ID is sent as is unless it is null or "0"; in both of
                // those cases an empty string is sent.
                if (AppPrefs.getInstance().getNotificationRecId() != null) {
                    if (!AppPrefs.getInstance().getNotificationRecId().equals("0")) {
                        f.deviceJson.put("notiificationRecId", AppPrefs.getInstance().getNotificationRecId());
                    } else {
                        f.deviceJson.put("notiificationRecId", "");
                    }
                } else {
                    f.deviceJson.put("notiificationRecId", "");
                }
                f.deviceJson.put("location", f.address.trim());
                f.deviceJson.put("ip", LocationTracker.getIpAddress());
                f.deviceJson.put("deviceID", f.deviceId);
                f.deviceJson.put("entityID", "centralbank");
                f.deviceJson.put("mobileNo", f.mobileNo);
                // deviceJson nests inside inputParam, which nests inside requestJson, leaving
                // action, subAction and inputParam at the top level.
                f.inputParamJson.put("device", f.deviceJson);
                f.requestJson.put("inputParam", f.inputParamJson);

                // The pending flag is raised before the task is created. If construction or
                // execute throws, the catch lowers it again.
                f.serviceCallPending = true;
                f.serviceName = "";
                Log.d("NPCI", "On service call : " + f.serviceCallPending);
                new ServerRequestTask(f.getActivity(), f, f.requestJson,
                        f.getString(R.string.msg_logging_in), true).execute();
            } catch (Exception e) {
                f.serviceCallPending = false;
                Log.d("NPCI", "On service call : " + f.serviceCallPending);
            }
        }
    }
