/*
 * Dialog button handler that opens the system location-source settings screen, launched through
 * the tracker's context so the user can switch a provider on.
 */
package com.zaltelin.centralbankupi.Utils.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class GpsSettingsClickListener implements DialogInterface.OnClickListener {
    public final LocationTracker tracker;

    public GpsSettingsClickListener(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        tracker.context.startActivity(intent);
    }
}
