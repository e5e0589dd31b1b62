/*
 * Saves each new FCM token and, when the QWE preference is "yes", starts FCMTokenService so the
 * alarm uploads the new token.
 */
package com.zaltelin.centralbankupi.PushNotification;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;

public class FirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String mToken) {
        String refreshedToken = mToken;
        AppUtils.logDebug("MyFirebaseIIDService", "Refreshed token: " + refreshedToken);
            // Stored before the service starts, so postServiceRequest later reads this new token.
            AppPrefs.getInstance().setFcmToken(refreshedToken);
        String flag=AppPrefs.getInstance().getPlain("QWE");
        if(flag != null && flag.equalsIgnoreCase("yes")){
            AppUtils.logDebug("NPCI","Calling Service");
            startService(new Intent(getApplicationContext(),FCMTokenService.class));
        }

    }

}
