/*
 * Cancel handler that does nothing; the AlertDialog closes by itself after a button click.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.content.DialogInterface;

class CancelNoOpListener implements DialogInterface.OnClickListener {
    public CancelNoOpListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
