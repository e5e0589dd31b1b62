/*
 * OK handler that does nothing beyond the dialog closing itself after the click.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.content.DialogInterface;

class DismissOkListener implements DialogInterface.OnClickListener {

    public DismissOkListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
