/*
 * Dialog button handler whose click does nothing.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnClickListener {
	public NoOpCancelListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
