/*
 * Button handler that only closes its own dialog; FavouriteListFragment uses it for the swipe-hint
 * dialog, so the list screen stays open.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
