/*
 * Sends the server request for UPI number creation from a confirmation dialog's onCancel callback;
 * onConfirm does nothing. It shows the progress dialog and builds a JSON body from three parts:
 * top-level PSPService fields, an inputParam block with a fresh transaction id, and a device block
 * filled from stored preferences, a locality lookup and the IP address. It then records the
 * request on the fragment and starts a ServerRequestTask, passing the fragment.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.os.Build;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

class CreateUpiCallback implements AppUtils.ConfirmationListener {
    public final CreateUpiNumberFragment fragment;

    public CreateUpiCallback(CreateUpiNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        fragment.progressDialog.setMessage(fragment.getString(R.string.msg_creating_upi_number_please_wait));
        // Showing a dialog on a finishing activity can fail with a window token error, so the show
        // is skipped then. The message is still set.
        if (!fragment.getActivity().isFinishing()) {
            fragment.progressDialog.show();
        }
        try {
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("action", "PSPService");
            jsonRequest.put("subAction", "GetRestrictCreateCMID");
            jsonRequest.put("entityID", "centralbank");
            jsonRequest.put("language", "en_US");
            jsonRequest.put("mobileNo", AppPrefs.getInstance().getString("FGH"));
            jsonRequest.put("channel", "UPI");
            // The Android ID from AppPrefs is used both as sessionToken and, below, as deviceID.
            String sessionToken = AppPrefs.getInstance().getAndroidId();
            jsonRequest.put("sessionToken", sessionToken);
            JSONObject inputParam = new JSONObject();
            inputParam.put("language", "en_US");
            inputParam.put("mobileNo", AppPrefs.getInstance().getString("FGH"));
            inputParam.put("entityID", "centralbank");
            String txnID = AppUtils.generateRandomId();
            // Hyphens are stripped from the random id and "CBI" is put in front, so an id "ab-12"
            // gives "CBIab12".
            inputParam.put("txnID", "CBI".toUpperCase() + txnID.replaceAll("-", ""));
            JSONObject device = new JSONObject();
            device.put("mobileNo", AppPrefs.getInstance().getString("FGH"));
            String lat = AppPrefs.getInstance().getString("GHJ");
            String lng = AppPrefs.getInstance().getString("ASD");
            device.put("lng", lng);
            device.put("lat", lat);
            device.put("location", AppUtils.getLocalityFromCoordinates(fragment.getContext(), lat, lng));
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", sessionToken);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            inputParam.put("device", device);
            jsonRequest.put("inputParam", inputParam);
            // Both values are set on the fragment before the task starts, so they are already in
            // place when its reply is handled.
            fragment.lastRequest = jsonRequest;
            fragment.requestAction = "UPINumberCreatedCountService";
            new ServerRequestTask(fragment.getActivity(), fragment, jsonRequest, "", false).execute(new String[0]);
        } catch (Exception e) {
            // Any failure while building or starting the request is only printed to the log, and
            // no request is sent.
            e.printStackTrace();
        }
    }
}
