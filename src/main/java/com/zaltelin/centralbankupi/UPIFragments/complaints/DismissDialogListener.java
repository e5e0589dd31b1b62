/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
