/*
 * Dialog click listener that takes no action for any button or dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListenerTwo implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // No action.
    }
}
