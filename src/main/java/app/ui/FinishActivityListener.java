/*
 * Dialog click listener that dismisses the dialog and then finishes the activity held by the given
 * TokenManager, whatever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final TokenManager host;

    public FinishActivityListener(TokenManager host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.host.activity.finish();

    }
}
