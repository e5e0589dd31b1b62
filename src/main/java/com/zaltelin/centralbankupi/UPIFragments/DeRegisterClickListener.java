/*
 * On a dialog click, builds a DeRegisterMobile request for the AccountFragment reached through the
 * SubmitClickListener holder and sends it with ServerRequestTask, which is also given the
 * fragment. The request, its inputParam and the nested device object are stored on the fragment's
 * fields. If any step throws, the exception is caught and the click ends there.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;
import android.os.Build;

import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.CryptoUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

class DeRegisterClickListener implements DialogInterface.OnClickListener {
    public final SubmitClickListener holder;
    public DeRegisterClickListener(SubmitClickListener holder) { this.holder = holder; }
    @Override
    public void onClick(DialogInterface d, int w) {
        AccountFragment o = holder.owner;
        try {
            // Fresh objects are made on each click, so fields from a previous request are not
            // carried over.
            o.credentialRequest = new JSONObject();
            o.credentialRequest.put("action", "MobileService");
            o.credentialRequest.put("subAction", "DeRegisterMobile");
            o.credentialRequest.put("entityID", "centralbank");
            o.credentialRequest.put("sessionToken", o.sessionToken);
            o.credentialParams = new JSONObject();
            o.credentialParams.put("entityID","centralbank");
            o.credentialParams.put("mobileNo", o.mobileNumber);
            // The mPIN field holds the SHA-512 hex digest of newPin rather than the PIN itself.
            o.credentialParams.put("mPIN", CryptoUtils.sha512Hex(o.newPin));
            o.deviceInfo = new JSONObject();
            o.deviceInfo.put("mobileNo", o.mobileNumber);
            // The values read under these three keys become, in order, the lat, lng and location
            // fields below.
            String l1 = AppPrefs.getInstance().getEncrypted("GHJ");
            String l2 = AppPrefs.getInstance().getEncrypted("ASD");
            String l3 = AppPrefs.getInstance().getEncrypted("VBN");
            o.deviceInfo.put("lat", l1); o.deviceInfo.put("lng", l2); o.deviceInfo.put("location", l3);
            o.deviceInfo.put("ip", LocationTracker.getIpAddress());
            // deviceID reuses the session token.
            o.deviceInfo.put("deviceID", o.sessionToken);
            o.deviceInfo.put("os", "Android " + Build.VERSION.RELEASE);
            o.deviceInfo.put("app", o.getContext().getPackageName());
            o.deviceInfo.put("capability", "5200000200010004000639292929292");
            o.credentialParams.put("device", o.deviceInfo);
            o.credentialRequest.put("inputParam", o.credentialParams);
            new ServerRequestTask(o.getActivity(), o, o.credentialRequest).execute();
        } catch (Exception e) {}
    }
}
