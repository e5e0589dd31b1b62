/*
 * Dialog button that opens this app's details screen in system Settings, addressed by a package:
 * URI built from the owner's package name.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final UpiDashboardFragment owner;
    public OpenAppSettingsListener(UpiDashboardFragment owner) { this.owner = owner; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri packageUri = Uri.fromParts("package",
                owner.getContext().getPackageName(), null);
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        // NEW_TASK starts Settings in its own task, apart from this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(intent);
    }
}
