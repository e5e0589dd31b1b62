package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.os.Build;
import android.view.View;

import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

/**
 * Click handler for Aadhaar validation. It builds a ValidateAadhaar request from the account
 * details held by the fragment and posts it to the server.
 */
class AadhaarValidateClickListener implements View.OnClickListener {
    public final AadhaarValidationFragment fragment;

    public AadhaarValidateClickListener(AadhaarValidationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AadhaarValidationFragment aadhaarValidationFragment = this.fragment;
        // Only input of exactly 6 characters is sent. Any other length, including empty, shows a
        // snackbar and sends nothing.
        if (aadhaarValidationFragment.aadhaarInput.getText().toString().length() != 6) {
            AppUtils.showSnackbar(view, "Please enter valid input.");
            return;
        }
        String aadhaar = this.fragment.aadhaarInput.getText().toString();
        try {
            String orderId = AppUtils.generateRandomId();
            Integer entity = AppConfig.timeout;
            // refID and txnID share one value: "CBI" followed by the random id with every hyphen
            // removed.
            String refId = "CBI".toUpperCase() + orderId.replaceAll("-", "");
            JSONObject obj = new JSONObject();
            obj.put("action", "PaymentAddress");
            obj.put("subAction", "ValidateAadhaar");
            obj.put("entityID", "centralbank");
            obj.put("sessionToken", this.fragment.deviceId);
            JSONObject obj_server = new JSONObject();
            obj_server.put("entityID", "centralbank");
            obj_server.put("mobileNo", this.fragment.mobileNumber);
            obj_server.put("linkValue", this.fragment.mobileNumber);
            obj_server.put("linkType", "MOBILE");
            obj_server.put("refID", refId);
            obj_server.put("txnID", refId);
            obj_server.put("payerAddr", this.fragment.paymentAddress);
            obj_server.put("txnNote", "Custom");
            obj_server.put("refUrl", "http://www.payments.example");
            obj_server.put("ifsc", this.fragment.ifscCode);
            obj_server.put("accNum", this.fragment.accountNumber);
            obj_server.put("aadhaarNo", aadhaar);
            obj_server.put("accType", this.fragment.accountType);
            obj_server.put("addressType", "ACCOUNT");
            JSONObject obj_server1 = new JSONObject();
            obj_server1.put("entityID", "centralbank");
            obj_server1.put("mobileNo", this.fragment.mobileNumber);
            // lat, lng and location are passed exactly as read from encrypted preferences. Nothing
            // here checks that they are present.
            obj_server1.put("lat", AppPrefs.getInstance().getEncrypted("GHJ"));
            obj_server1.put("lng", AppPrefs.getInstance().getEncrypted("ASD"));
            obj_server1.put("location", AppPrefs.getInstance().getEncrypted("VBN"));
            obj_server1.put("ip", LocationTracker.getIpAddress());
            obj_server1.put("deviceID", this.fragment.deviceId);
            obj_server1.put("os", "Android " + Build.VERSION.RELEASE);
            obj_server1.put("app", "com.zaltelin.centralbankupi");
            obj_server1.put("capability", "5200000200010004000639292929292");
            obj_server.put("device", obj_server1);
            obj.put("inputParam", obj_server);
            // Set before the task starts, so it is already in place when the fragment receives the
            // response.
            this.fragment.requestAction = "validateAadhaar";
            // If building the JSON throws, no request is sent and the user sees no message.
            ServerRequestTask postCheckRegister = new ServerRequestTask(this.fragment.getActivity(), this.fragment, obj);
            postCheckRegister.execute();
        } catch (Exception e) {
        }
    }
}
