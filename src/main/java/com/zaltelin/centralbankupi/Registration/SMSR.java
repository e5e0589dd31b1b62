package com.zaltelin.centralbankupi.Registration;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.MIA;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.List;

import org.json.JSONObject;

/**
 * Device binding by SMS: sends a verification code from the SIM in slot 1 to the bank's number,
 * then asks the middleware (MobileService getMobileNoForSendSMS) which mobile number the SMS came
 * from. When the bank has it, RegisterMobileFragment opens in RHA with MobileNoFound,
 * VerificationCode and NavigationStatus ("00" new user, "02"/"03" registered before).
 */
public class SMSR extends MIA implements ServerRequestTask.ResponseListener {
    public static final long POLL_INTERVAL = 5000L;
    public static final int MAX_POLLS = 12;

    public String verificationCode;
    public int polls;
    public Button sendButton;
    public TextView infoText;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smsr);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        infoText = findViewById(R.id.tvSmsInfo);
        sendButton = findViewById(R.id.btnSendSms);
        sendButton.setOnClickListener(new SendSmsClickListener());
    }

    private class SendSmsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            sendRegistrationSms();
        }
    }

    public final void sendRegistrationSms() {
        verificationCode = AppUtils.generateRandomId();
        try {
            SmsManager smsManager = SmsManager.getDefault();
            List<SubscriptionInfo> sims = SubscriptionManager.from(this).getActiveSubscriptionInfoList();
            if (sims != null) {
                for (SubscriptionInfo sim : sims) {
                    if (sim.getSimSlotIndex() == 0) {
                        smsManager = SmsManager.getSmsManagerForSubscriptionId(sim.getSubscriptionId());
                    }
                }
            }
            smsManager.sendTextMessage(getString(R.string.upi_sms_gateway_number), null, "UPI REG " + verificationCode, null, null);
        } catch (Exception e) {
            AppUtils.showToast(this, getString(R.string.msg_unable_to_send_sms_check_settings));
            return;
        }
        sendButton.setEnabled(false);
        infoText.setText(getString(R.string.upi_sms_waiting));
        polls = 0;
        handler.postDelayed(new PollTask(), POLL_INTERVAL);
    }

    private class PollTask implements Runnable {
        @Override
        public void run() {
            askForMobileNumber();
        }
    }

    public final void askForMobileNumber() {
        polls++;
        try {
            JSONObject request = new JSONObject();
            request.put("action", "MobileService");
            request.put("subAction", "getMobileNoForSendSMS");
            request.put("entityID", "centralbank");
            request.put("sessionToken", AppPrefs.getInstance().getAndroidId());
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("verificationCode", verificationCode);
            inputParam.put("deviceID", AppPrefs.getInstance().getAndroidId());
            request.put("inputParam", inputParam);
            new ServerRequestTask(this, request).execute();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("status").equals("00")) {
                JSONObject parameters = json.getJSONObject("responseParameter");
                Intent intent = new Intent(this, RHA.class);
                intent.putExtra("LoginFlag", false);
                intent.putExtra("MobileNoFound", parameters.optString("mobileNo"));
                intent.putExtra("VerificationCode", verificationCode);
                intent.putExtra("NavigationStatus", parameters.optString("NavigationStatus"));
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception e) {
        }
        if (polls < MAX_POLLS) {
            handler.postDelayed(new PollTask(), POLL_INTERVAL);
        } else {
            infoText.setText(getString(R.string.upi_sms_failed));
            sendButton.setEnabled(true);
        }
    }
}
