/*
 * Receiver for SMS Retriever broadcasts. On success it launches the consent intent through the
 * launcher held by consentHandler's view model; on timeout or any other status code it does
 * nothing.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class SmsRetrieverReceiver extends BroadcastReceiver {
    public ViewModelHolder consentHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any intent that is null or whose action is not SMS_RETRIEVED_ACTION is ignored.
        if (intent == null || intent.getAction() == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // Get SMS message contents with SMS User Consent
                Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                // consentHandler must be set before a successful broadcast arrives. A null
                // launcher only skips the launch, and the launch is what shows the user the
                // consent prompt for the message.
                ActivityResultLauncher<Intent> consentLauncher = consentHandler.viewModel.consentLauncher;
                if (consentLauncher != null) {
                    consentLauncher.launch(consentIntent);
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                // Timed out waiting for the SMS; nothing to handle here
                break;
        }
    }
}
