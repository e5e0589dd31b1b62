/*
 * A stateless dialog button handler that dismisses its dialog, whichever button index triggered
 * it.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class DismissMandateSuccessListener implements DialogInterface.OnClickListener {
    DismissMandateSuccessListener() { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
