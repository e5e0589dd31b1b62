/*
 * Dismisses the dialog given at construction whenever the attached view is clicked; it keeps no
 * other state.
 */
package com.zaltelin.centralbankupi.Registration;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;

	CloseDialogClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
