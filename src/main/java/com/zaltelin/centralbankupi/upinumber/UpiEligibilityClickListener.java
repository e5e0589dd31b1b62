/*
 * Validates the chosen payer address on a LinkUpiNumberFragment, then asks the server whether that
 * fragment's selected UPI number is eligible. Validation fails when no address with a non-empty
 * value is chosen, or when that address matches currentUpiId; a failure shows a toast and sends
 * nothing. A valid click shows the progress dialog and builds a GetAddress request. Its id name
 * and transaction type follow from the length of the UPI number. The click records actionName on
 * the fragment and sends the request with the fragment as listener.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

class UpiEligibilityClickListener implements View.OnClickListener {
    private final LinkUpiNumberFragment fragment;

    UpiEligibilityClickListener(LinkUpiNumberFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        String errorMessage = "";
        // errorMessage is set only on the branches that clear isValid, so the toast below appears
        // only for an invalid click.
        Boolean isValid = true;
        if (fragment.payerDetails == null ||
                fragment.payerDetails.address == null ||
                fragment.payerDetails.address.isEmpty()) {
            errorMessage = "Please select UPI Id";
            isValid = false;
        }else if (fragment.payerDetails.address.equalsIgnoreCase(fragment.currentUpiId)) {
            errorMessage = "New UPI ID and Current UPI Id cannot be same.";
            isValid = false;
        }

        if (AppUtils.isValidText(errorMessage)){
            Toast.makeText(fragment.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }

        if (isValid) {

            fragment.progressDialog.setMessage(fragment.getString(R.string.msg_getting_payment_address_details));
            if (!fragment.getActivity().isFinishing()){
                fragment.progressDialog.show();
            }
            try {
                JSONObject requestJson = new JSONObject();
                requestJson.put("action", "PSPService");
                requestJson.put("subAction", "GetAddress");
                requestJson.put("entityID", "centralbank");
                requestJson.put("language", "en_US");
                requestJson.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
                requestJson.put("channel", "UPI");
                String sessionToken = AppPrefs.getInstance().getAndroidId();
                requestJson.put("sessionToken", sessionToken);

                JSONObject params = new JSONObject();
                // selectedUpiNumber must be set; otherwise this line throws inside the try, the
                // exception is printed, and no request is sent.
                params.put("regIdValue", fragment.selectedUpiNumber.upiNumber);
                params.put("regIdName",
                        fragment.selectedUpiNumber.upiNumber.length() < 10 ? "NUMERICID" : "MOBILE");
                params.put("consentFlag", "Y");
                params.put("addressType", "ACCOUNT");
                params.put("channel", "MOB");
                params.put("entityID", "centralbank");
                // Follows the same length rule as regIdName: fewer than 10 characters gives CHECK,
                // otherwise PORT.
                params.put("txnType", fragment.selectedUpiNumber.upiNumber.length() < 10 ? "CHECK" : "PORT");
                params.put("language", "en_US");
                params.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
                params.put("payerType", "PERSON");
                params.put("subtype", "");
                params.put("payerAddr", fragment.payerDetails.address);
                params.put("payerName", AppPrefs.getInstance().getEncryptedPair());
                params.put("payerCode", "0000");
                params.put("txnNote", "UPIMAPPER");
                params.put("consentType", "CMREGISTRATION");
                params.put("refUrl", "http://www.upi-bank.example");
                String transactionId = AppUtils.generateRandomId();
                transactionId = "CBI".toUpperCase() + transactionId.replaceAll("-", "");
                params.put("txnID", transactionId);

                JSONObject deviceInfo = new JSONObject();
                deviceInfo.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
                String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
                String longitude = AppPrefs.getInstance().getEncrypted("ASD");
                deviceInfo.put("lng", longitude);
                deviceInfo.put("lat", latitude);
                deviceInfo.put("location", AppUtils.getLocalityFromCoordinates(fragment.getContext(), latitude, longitude));
                deviceInfo.put("ip", LocationTracker.getIpAddress());
                deviceInfo.put("deviceID", sessionToken);
                deviceInfo.put("os", "Android " + Build.VERSION.RELEASE);
                deviceInfo.put("app", "com.zaltelin.centralbankupi");
                deviceInfo.put("capability", "5200000200010004000639292929292");
                params.put("device", deviceInfo);
                requestJson.put("inputParam", params);
                // Set on the fragment before execute, so it is already in place when the reply is
                // handled.
                fragment.actionName = "CheckUPINumberEligibleForPort";
                new ServerRequestTask(fragment.getActivity(), fragment, requestJson, "", false).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
