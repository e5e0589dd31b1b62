/*
 * Handles the SMS Retriever broadcast. When the retrieved-SMS action arrives with a success
 * status, it takes the consent intent from the extras and starts it from the fragment held by the
 * listener, using request code 200 so that fragment can handle the user's answer in its activity
 * result. Other status codes are ignored.
 */
package com.pelrolia.cboi.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.pelrolia.cboi.payment.fragments.OtpBottomSheetDialogFragment;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    public SmsBroadcastReceiver.SmsBroadcastReceiverListener listener;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.getAction()) {
            Bundle extras = intent.getExtras();
            Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (smsRetrieverStatus.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get consent intent
                    Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    ((OtpBottomSheetDialogFragment.SmsListener) this.listener).fragment.startActivityForResult(consentIntent, 200);
                    break;
            }
        }
    }
    /**
     * The interface declares no methods, so the receiver reaches its caller only through the cast
     * above.
     */
    public interface SmsBroadcastReceiverListener {

    }
}
