/*
 * Schedules the repeating FCMAlarm broadcast that registers the push token. When the plain QWE
 * preference is "yes" in any case and the STB flag shows the token is not yet registered, it sets
 * a wake-up alarm firing now and then every ten minutes. Once FCMAlarm sets STB true, later starts
 * of this service schedule nothing.
 */
package com.zaltelin.centralbankupi.PushNotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.format.DateUtils;

import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;

public class FCMTokenService extends Service {

    @Override
    public void onDestroy() {
        super.onDestroy();
        Integer a=AppConfig.timeout;
        AppUtils.logDebug("NPCI","Service destroyed...");
    }

    public FCMTokenService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {


        super.onStart(intent, startId);
        Integer a=AppConfig.timeout;
        AppUtils.logDebug("NPCI","Service started...");
        String flag=AppPrefs.getInstance().getPlain("QWE");
        boolean isPush=AppPrefs.getInstance().getFlag("STB");
        if(flag != null && flag.equalsIgnoreCase("yes")){
            if(!isPush) {
                if(FCMAlarm.instance==null)
                    FCMAlarm.instance = new FCMAlarm();

                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                PendingIntent sender = PendingIntent.getBroadcast(this, 0, new Intent(this, FCMAlarm.class), PendingIntent.FLAG_IMMUTABLE);
                // The interval is 1000 × 60 × 10 = 600000 ms; RTC_WAKEUP wakes the device so the
                // broadcast arrives even while it sleeps.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis(),(DateUtils.SECOND_IN_MILLIS*60*10),sender);
                AppUtils.logDebug("NPCI","Alarm Started");
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // check again.
        return START_STICKY;
    }


}
