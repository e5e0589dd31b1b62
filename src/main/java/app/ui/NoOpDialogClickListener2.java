/*
 * Dialog click listener whose onClick has an empty body, so every click is ignored.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
