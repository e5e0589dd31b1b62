/*
 * Counts down 30 seconds and updates the resend label with the remaining seconds on each tick. It
 * then sends a resendOtpForSendSMS request for the fragment's number and starts a fresh timer. The
 * chain runs until the fragment's current resendTimer is cancelled, which verifyOtp, a verify
 * reply or onDestroyView does.
 */
package com.zaltelin.centralbankupi.Registration;

import android.os.CountDownTimer;

import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONObject;

class ResendOtpTimer extends CountDownTimer {
    public final RegisterMobileFragment fragment;

    public ResendOtpTimer(RegisterMobileFragment fragment) {
        // The timer runs 30000 ms in total and ticks every 1000 ms.
        super(30000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        RegisterMobileFragment registerMobileFragment = this.fragment;
        int DEFAULT_FLAG = RegisterMobileFragment.DEFAULT_FLAG;
        registerMobileFragment.getClass();

        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("action", "MobileService");
            jSONObject.put("subAction", "resendOtpForSendSMS");
            jSONObject.put("entityID", "centralbank");
            AppPrefs instance = AppPrefs.getInstance();
            instance.getClass();
            String deviceId = AppPrefs.getAndroidId();
            jSONObject.put("sessionToken", deviceId);

            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", registerMobileFragment.mobileNo);
            inputParam.put("verificationCode", registerMobileFragment.verificationCode);
            inputParam.put("deviceID", deviceId);

            jSONObject.put("inputParam", inputParam);

            // lastAction is set before execute so that onResponse reads the reply as a resend.
            registerMobileFragment.lastAction = "resendOtpForSendSMS";
            new ServerRequestTask(registerMobileFragment.getActivity(), registerMobileFragment, jSONObject).execute(new String[0]);
        } catch (Exception unused) {
        }

        // The new timer is stored on the fragment before it starts, so later cancel calls reach
        // it. It starts even when building the request threw.
        registerMobileFragment.resendTimer = new ResendOtpTimer(registerMobileFragment);
        registerMobileFragment.resendTimer.start();
    }

    @Override
    public final void onTick(long j) {
        // The seconds are zero-padded: with 9500 ms left, 9500 / 1000 = 9, which shows as "Resend
        // OTP in 00:09".
        this.fragment.resendOtpText.setText("Resend OTP in 00:" + String.format("%02d", Long.valueOf(j / 1000)));
    }
}
