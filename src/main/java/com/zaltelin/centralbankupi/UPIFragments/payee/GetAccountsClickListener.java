/*
 * Switches the screen to the own-account transfer view and asks the server for the accounts linked
 * to the user's mobile number. It reads the Android id and a stored encrypted value from AppPrefs
 * and builds a PSPService JSON request. It then runs the request on a ServerRequestTask with the
 * fragment after setting requestType to getAccountListService.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;

import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class GetAccountsClickListener implements View.OnClickListener {
    public final SendMoneyFragment fragment;
    public GetAccountsClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        SendMoneyFragment f = fragment;
        // Hiding selfTransferLayout is what later makes the GONE checks in
        // ConfirmPaymentDialogClickListener treat the payment as an own-account transfer.
        f.selfTransferLayout.setVisibility(View.GONE);
        // The self-transfer form (accountListLayout in the first commit) is containerEx.
        f.containerLayout.setVisibility(View.VISIBLE);

        AppPrefs prefs = AppPrefs.getInstance();
        prefs.getClass();
        // The Android id is sent as the request's sessionToken.
        f.deviceIdText = AppPrefs.getAndroidId();

        AppPrefs prefs2 = AppPrefs.getInstance();
        prefs2.getClass();
        f.mobileNumber = AppPrefs.getEncrypted("FGH");

        JSONObject request = null;

        try {
            String uid = AppUtils.generateRandomId();
            String appId = "CBI".toUpperCase();
            String merchantId = uid.replaceAll("-", "");
            // mobileNo is the last ten characters of the stored value, so a stored 911234567890
            // gives 1234567890. The value must therefore be at least ten characters long.
            request = new JSONObject()
                    .put("action", "PSPService")
                    .put("subAction", "GetPaymentAddressAccountsInfoList")
                    .put("entityID", "centralbank")
                    .put("sessionToken", f.deviceIdText)
                    .put("inputParam", new JSONObject()
                            .put("entityID", "centralbank")
                            .put("mobileNo", f.mobileNumber.substring(f.mobileNumber.length() - 10, f.mobileNumber.length())));
            // requestType is set only after the JSON object is built, so a JSON failure leaves its
            // previous value untouched.
            f.requestType = "getAccountListService";

            try {
                // the request carries the session token and mobile number, so only its sub-action is logged
                android.util.Log.d("NPCI", "Service  : " + request.optString("subAction"));
            } catch (Exception e) {}

            // The fragment is passed with the activity and the request, and execute starts the
            // task from the click.
            new ServerRequestTask(f.getActivity(), f, request).execute();
        } catch (JSONException e) {
            return;
        }
    }
}
