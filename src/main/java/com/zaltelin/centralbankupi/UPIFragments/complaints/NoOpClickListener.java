/*
 * Dialog button handler that ignores its click.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	public NoOpClickListener() {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
