/*
 * On click, builds a PSPService "ValidateAddress" request and sends it through ServerRequestTask,
 * with ProfileFragment as the listener. fragment.selectedPaymentAddress is used as the payer
 * address and as both the payee address and payee name. fragment.mobileNumber, the Android id and
 * stored preference values fill the device block. pendingAction is set to "ValidateAddress" so the
 * fragment's response handler can tell this reply apart.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONArray;
import org.json.JSONObject;

class ValidatePayeeClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ValidatePayeeClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The progress dialog is shown first. If building the request throws, the dialog is
        // dismissed, an error is shown and no request is sent.
        fragment.progressDialog.setMessage(fragment.getString(R.string.msg_validating_payment_address));
        fragment.progressDialog.show();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "PSPService");
            jsonObject.put("subAction", "ValidateAddress");
            jsonObject.put("entityID", "centralbank");
            AppPrefs appPrefs = AppPrefs.getInstance();
            // The Android id is sent both as sessionToken and as device.deviceID.
            jsonObject.put("sessionToken", appPrefs.getAndroidId());
            JSONObject inputParameter = new JSONObject();
            inputParameter.put("entityID", "centralbank");
            inputParameter.put("mobileNo", fragment.mobileNumber);
            inputParameter.put("refID", "1234");
            inputParameter.put("refUrl", "http://www.upi-ref.example");
            inputParameter.put("payerAddr", fragment.selectedPaymentAddress);
            inputParameter.put("txnNote", "Send request");
            AppPrefs payerPrefs = AppPrefs.getInstance();
            inputParameter.put("payerName", payerPrefs.getEncryptedPair());
            String transactionId = AppUtils.generateRandomId();
            // The transaction id is "CBI" followed by a generated id with every hyphen removed;
            // for example, an id of "ab-12-cd" gives "CBIab12cd".
            inputParameter.put("txnID", "CBI".toUpperCase() + transactionId.replaceAll("-", ""));
            JSONArray payeeDetailsArray = new JSONArray();
            JSONObject payeeDetail = new JSONObject();
            payeeDetail.put("payeeAddr", fragment.selectedPaymentAddress);
            payeeDetail.put("payeeName", fragment.selectedPaymentAddress);
            payeeDetailsArray.put(payeeDetail);
            // For now the key holds the single payee object; the put further down replaces it with
            // the one-element array under the same key.
            inputParameter.put("payeeDetails", payeeDetail);
            AppPrefs varAppPrifs = AppPrefs.getInstance();
            // The values stored under "GHJ" and "ASD" are sent as lat and lng. They are also
            // passed to getLocalityFromCoordinates, which fills device.location.
            String lat = varAppPrifs.getEncrypted("GHJ");
            varAppPrifs = AppPrefs.getInstance();
            String lng = varAppPrifs.getEncrypted("ASD");
            varAppPrifs = AppPrefs.getInstance();
            varAppPrifs.getEncrypted("VBN");
            JSONObject device = new JSONObject();
            device.put("mobileNo", fragment.mobileNumber);
            device.put("lng", lng);
            device.put("lat", lat);
            device.put("location", AppUtils.getLocalityFromCoordinates(fragment.getContext(), lat, lng));
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", appPrefs.getAndroidId());
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            // This is a fixed value, sent unchanged with every request.
            device.put("capability", "5200000200010004000639292929292");
            inputParameter.put("device", device);
            // Attaching inputParameter here does not freeze it: the JSONObject stores the object
            // itself, so the payeeDetails put on the next line still appears in the request that
            // is sent.
            jsonObject.put("inputParam", inputParameter);
            inputParameter.put("payeeDetails", payeeDetailsArray);
            // This must be set before execute so the fragment handles the asynchronous reply as an
            // address validation.
            fragment.pendingAction = "ValidateAddress";
            ServerRequestTask task = new ServerRequestTask(fragment.getActivity(), fragment, jsonObject, fragment.getString(R.string.msg_generating_qr), true);
            task.execute(new String[0]);
        } catch (Exception exception) {
            fragment.progressDialog.dismiss();
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
        }
    }
}
