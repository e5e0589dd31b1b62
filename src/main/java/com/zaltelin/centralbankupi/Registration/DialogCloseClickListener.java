/*
 * Closes the dialog passed to its constructor on each click of the view it is attached to, and
 * does nothing else.
 */
package com.zaltelin.centralbankupi.Registration;

import android.app.Dialog;
import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
	private final Dialog dialog;

	DialogCloseClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
