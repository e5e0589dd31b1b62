/*
 * Builds a ValidateAddress request for the selected address and sends it with a generating-QR
 * message; onResponse's ValidateAddress branch then opens the QR dialog with the address and any
 * returned name. The address is both payer and payee, and the UPI value from prefs serves as
 * sessionToken and deviceID. A failure while building is logged and shown as a toast, and no
 * request is sent.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONArray;
import org.json.JSONObject;

class ValidateAddressClickListener implements View.OnClickListener {
    public final PaymentAddressFragment fragment;
    public ValidateAddressClickListener(PaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        try {
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("action", "PSPService");
            jsonRequest.put("subAction", "ValidateAddress");
            jsonRequest.put("entityID", "centralbank");
            jsonRequest.put("sessionToken", fragment.sessionToken);

            JSONObject requestParameters = new JSONObject();
            requestParameters.put("entityID", "centralbank");
            requestParameters.put("mobileNo", fragment.mobileNumber);
            // refID is a fixed value here, while txnID is fresh for each tap.
            requestParameters.put("refID", "1234");
            requestParameters.put("refUrl", "http://www.bank.example");
            requestParameters.put("payerAddr", fragment.selectedPaymentAddress);
            requestParameters.put("txnNote", "Send request");
            requestParameters.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            String n = AppUtils.generateRandomId();
            String txnID = "CBI".toUpperCase() + n.replaceAll("-", "");
            requestParameters.put("txnID", txnID);

            JSONArray arrayPayeeDetails = new JSONArray();
            JSONObject jsonPayeeDetails = new JSONObject();

            jsonPayeeDetails.put("payeeAddr", fragment.selectedPaymentAddress);

            // The payee name is the address itself, since no other name is known at this point.
            jsonPayeeDetails.put("payeeName", fragment.selectedPaymentAddress);// Same VPA

            arrayPayeeDetails.put(jsonPayeeDetails);

            // This single object is replaced further down by the one-element array.
            requestParameters.put("payeeDetails", jsonPayeeDetails);


            String lat = AppPrefs.getInstance().getEncrypted("GHJ");
            String lng = AppPrefs.getInstance().getEncrypted("ASD");
            String loc = AppPrefs.getInstance().getEncrypted("VBN");

            JSONObject device = new JSONObject();
            device.put("mobileNo", fragment.mobileNumber);
            device.put("lng", lng);
            device.put("lat", lat);
            device.put("location", AppUtils.getLocalityFromCoordinates(fragment.getContext(), lat, lng));
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", fragment.sessionToken);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            requestParameters.put("device", device);

            jsonRequest.put("inputParam", requestParameters);
            // requestParameters was stored in jsonRequest by reference, so this put made after
            // attaching it still changes the request that is sent.
            requestParameters.put("payeeDetails", arrayPayeeDetails);


            // The tag must be set before execute so the reply reaches the QR branch.
            fragment.pendingRequest = "ValidateAddress";
            new ServerRequestTask(fragment.getActivity(), fragment, jsonRequest, fragment.getString(R.string.msg_generating_qr), true).execute();

        } catch (Exception ex) {
            Log.e("ValidateAddress", "Could not build validate address request", ex);
            Toast.makeText(view.getContext(), "Could not validate the address. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
}
