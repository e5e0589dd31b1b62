/*
 * Wraps the dialog given at construction so that running this object dismisses it; it holds no
 * other state.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class DismissDialogRunnable implements Runnable {
	public final DialogInterface dialog;

	public DismissDialogRunnable(DialogInterface dialog) {
		this.dialog = dialog;
	}

	public final void run() {
		dialog.dismiss();
	}
}
