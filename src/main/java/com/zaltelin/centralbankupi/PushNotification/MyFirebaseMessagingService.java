/*
 * Handles Firebase Cloud Messaging callbacks for the UPI app. A refreshed token is saved to
 * private shared preferences, and FCMTokenService is started only when the registration flag "QWE"
 * reads "yes". A data message is shown only under that same flag. Its NotificationMessage text
 * becomes the body, a positive count is stored encrypted under "GKA", and tapping the notification
 * opens DBC. The static notificationId is the one piece of state shared across messages.
 */
package com.zaltelin.centralbankupi.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
  /**
   * Pre-incremented before each post, so the first notification gets id 2 and the next gets 3.
   * Distinct ids keep earlier notifications from being replaced. Being static, it restarts at 1
   * when the process does.
   */
  public static int notificationId = 1;

  @Override
  public void onNewToken(String token) {
    try {
      Log.d("NPCI", "Refreshed token received");
    } catch (Exception e) {
    }

    AppPrefs.getInstance();
    // commit writes synchronously, so the token is on disk before FCMTokenService can be started
    // below.
    AppPrefs.context
        .getSharedPreferences("asdgjsbdfvbcygefwvtrUPI", Context.MODE_PRIVATE)
        .edit()
        .putString("fcmToken", token)
        .commit();

    String status = AppPrefs.getInstance().getPlain("QWE");
    // Only a non-null flag equal to "yes" in any casing starts the service; any other value, or no
    // value, leaves the token stored and nothing more.
    if (status != null && status.equalsIgnoreCase("yes")) {
      try {
        Log.d("NPCI", "Calling Service");
      } catch (Exception e) {
      }
      Intent intent = new Intent(getApplicationContext(), FCMTokenService.class);
      startService(intent);
    }
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    String from = "From: " + remoteMessage.getFrom();
    try {
      Log.d("NPCI", from);
    } catch (Exception e) {
    }

    try {
      Log.d("NPCI", "Notification Message Body: " + remoteMessage.getData());
    } catch (Exception e) {
    }

    if (remoteMessage.getData() != null) {
      String message = null, source = null;

      Map<String, String> data = remoteMessage.getData();

      try {
        Log.d(
            "sendNotification",
            data.get("NotificationMessage") + "/" + data.get("NavigationTag"));
      } catch (Exception e) {
      }

      String isStatusRegistered = AppPrefs.getInstance().getPlain("QWE");

      try {
        Log.d("ISREGISTERD", isStatusRegistered);
      } catch (Exception e) {
      }

      // Unregistered devices get no notification and no count update.
      if (isStatusRegistered != null && isStatusRegistered.equalsIgnoreCase("YES")) {
        message = data.get("NotificationMessage");
        source = data.get("NavigationTag");
        String count = data.get("count");

        // The count is kept only when it parses to a positive int: "3" is stored, "0" and "-5" are
        // skipped, and "abc" throws NumberFormatException, which is caught and ignored.
        if (count != null && !count.equals("")) {
          try {
            if (Integer.parseInt(count) > 0) {
              AppPrefs.getInstance().encrypt("GKA", count);
            }
          } catch (Exception e) {

          }
        }
        NotificationManager mNotificationManager =
            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        try {
          Log.d("NPCI", "Message Activity APP");
        } catch (Exception e) {
        }

        // Tapping opens DBC with PushNotification=Notify and LoginFlag=true. Request code 0 and an
        // unchanging intent mean every notification shares one PendingIntent. FLAG_IMMUTABLE is
        // required for apps targeting Android 12 and later.
        PendingIntent resultPendingIntent =
            PendingIntent.getActivity(
                this,
                0 ,
                new Intent(this, DBC.class)
                    .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    .putExtra("PushNotification", "Notify")
                    .putExtra("LoginFlag", true),
                PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "id_product";
        NotificationChannel notificationChannel =
                new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, "Product", NotificationManager.IMPORTANCE_HIGH);

        // Configure the notification channel.
        notificationChannel.setDescription("Notifications regarding our products");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        // Runs on every message. Creating a channel whose id already exists does not add a second
        // one, and its importance is not changed after the first creation.
        notificationManager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder notificationBuilder =
            new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        this.getResources(), R.mipmap.ic_launcher))
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setNumber(1)
                .setColor(
                    ContextCompat.getColor(getApplicationContext(), R.color.titleheader_upi))
                .setContentText(message)
                .setWhen(System.currentTimeMillis());
        notificationBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(++notificationId, notificationBuilder.build());
      }
    }
  }


}
