/*
 * Reacts to a broadcast by bringing an activity to the front: it checks whether a process with a
 * fixed package name is among the running app processes. When one is, it opens SSA in a new task;
 * otherwise it starts that package's launch intent, resetting its task if needed.
 */
package com.zaltelin.centralbankupi.PushNotification;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zaltelin.centralbankupi.SSA;

import java.util.List;

public class AutoStart extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent arg1) {
        boolean is_alive = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        String pkg = "com.zaltelin.centralbankupiuat";
        // Matches on the exact process name, so secondary processes named with a suffix do not
        // count as running.
        for (int i = 0; i < processes.size(); ++i) {
            if (processes.get(i).processName.equals(pkg)) {
                is_alive = true;
                break;
            }
        }
        if (!is_alive) {
            Log.i("NotificationLaunch", String.format("the %s is not running, isAppAlive return false", pkg));
        } else {
            Log.i("NotificationLaunch", String.format("the %s is running, isAppAlive return true", pkg));
        }


        Intent i;
        if (is_alive) {
            i = new Intent(context, SSA.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // A cold start uses the package's launcher entry point rather than SSA directly.
            i = context.getPackageManager().getLaunchIntentForPackage(pkg);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        context.startActivity(i);

    }

}
