package com.zaltelin.centralbankupi.Utils.OTPReader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads OTPs from incoming SMS: the first run of exactly otpLength digits in a message goes to the
 * listener the current screen has set. callerId names that screen.
 */
public class SmsReceiver extends BroadcastReceiver {
    public static int otpLength = 6;
    public static OtpListener listener;
    public static int callerId;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            body.append(message.getMessageBody());
        }
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + otpLength + "}(?!\\d)").matcher(body);
        OtpListener current = listener;
        if (matcher.find() && current != null) {
            current.onOtpReceived(matcher.group());
        }
    }
}
