/*
 * Dialog button listener that closes the dialog, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener4 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
