/*
 * When run, shows a short toast saying the mandate QR is not valid, using the context of the
 * handler's parent fragment.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.widget.Toast;

class InvalidQrToastRunnable implements Runnable {
	public final ParentFragment.ScanResultHandler owner;

	public InvalidQrToastRunnable(ParentFragment.ScanResultHandler owner) {
		this.owner = owner;
	}

	public final void run() {
		Toast.makeText(owner.parentFragment.getContext(), "Mandate QR is not valid.", Toast.LENGTH_SHORT).show();
	}
}
