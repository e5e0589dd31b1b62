package com.zaltelin.centralbankupi.Utils;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on the rooted-device alert: the screen that found the root closes.
 */
class RootWarningOkListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RootWarningOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
