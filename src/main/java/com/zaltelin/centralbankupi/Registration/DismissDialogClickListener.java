/*
 * Holds one dialog and dismisses it when the view carrying this listener is clicked; no other work
 * is done.
 */
package com.zaltelin.centralbankupi.Registration;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;

	DismissDialogClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
