/*
 * Validates the text typed into the Aadhaar field and, if it passes, posts a ValidateAadhaar
 * request to the server for the fragment. The request body is built from fragment state (device
 * id, mobile number, payment address, IFSC, account number and type) and from location values held
 * in encrypted preferences. The fragment is the ServerRequestTask's response listener.
 * requestAction is set before the task starts so the fragment's callback can tell this reply apart
 * from others.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.os.Build;
import android.view.View;

import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

class AadhaarValidateClickListener implements View.OnClickListener {
    public final AadhaarValidationFragment fragment;

    public AadhaarValidateClickListener(AadhaarValidationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AadhaarValidationFragment aadhaarValidationFragment = this.fragment;
        // Input of any length other than exactly six characters, including an empty field, stops
        // here with a snackbar and sends nothing.
        if (aadhaarValidationFragment.aadhaarInput.getText().toString().length() != 6) {
            AppUtils.showSnackbar(view, "Please enter valid input.");
            return;
        }
        String aadhaar = this.fragment.aadhaarInput.getText().toString();
        try {
            String orderId = AppUtils.generateRandomId();
            // Hyphens are stripped from the random id and "CBI" is put in front, so an id
            // "ab-12-cd" gives "CBIab12cd". The same value is sent as both refID and txnID below.
            String refId = "CBI".toUpperCase() + orderId.replaceAll("-", "");
            JSONObject obj = new JSONObject();
            obj.put("action", "PaymentAddress");
            obj.put("subAction", "ValidateAadhaar");
            obj.put("entityID", "centralbank");
            obj.put("sessionToken", this.fragment.deviceId);
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", this.fragment.mobileNumber);
            // The mobile number is also the link value, matching linkType MOBILE.
            inputParam.put("linkValue", this.fragment.mobileNumber);
            inputParam.put("linkType", "MOBILE");
            inputParam.put("refID", refId);
            inputParam.put("txnID", refId);
            inputParam.put("payerAddr", this.fragment.paymentAddress);
            inputParam.put("txnNote", "Custom");
            inputParam.put("refUrl", "http://www.payments.example");
            inputParam.put("ifsc", this.fragment.ifscCode);
            inputParam.put("accNum", this.fragment.accountNumber);
            inputParam.put("aadhaarNo", aadhaar);
            inputParam.put("accType", this.fragment.accountType);
            inputParam.put("addressType", "ACCOUNT");
            JSONObject device = new JSONObject();
            device.put("entityID", "centralbank");
            device.put("mobileNo", this.fragment.mobileNumber);
            // Latitude, longitude and location text are read from encrypted preferences under the
            // keys shown.
            device.put("lat", AppPrefs.getInstance().getEncrypted("GHJ"));
            device.put("lng", AppPrefs.getInstance().getEncrypted("ASD"));
            device.put("location", AppPrefs.getInstance().getEncrypted("VBN"));
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", this.fragment.deviceId);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            inputParam.put("device", device);
            obj.put("inputParam", inputParam);
            // This is set before execute so that the fragment's response callback sees
            // "validateAadhaar" when the reply arrives.
            this.fragment.requestAction = "validateAadhaar";
            ServerRequestTask postCheckRegister = new ServerRequestTask(this.fragment.getActivity(), this.fragment, obj);
            postCheckRegister.execute();
        } catch (Exception e) {
        }
    }
}
