/*
 * Opens the system settings screen that shows details for this app's package. The fragment is held
 * only so it can launch the intent, and the intent carries the new-task flag.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

class AppSettingsClickListener implements View.OnClickListener {
    private final PinHandlerFragment f;

    AppSettingsClickListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        f.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", "com.zaltelin.centralbankupi", null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
