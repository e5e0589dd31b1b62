/*
 * Finishes the activity held by the validator when any dialog button is pressed, because the
 * button index is ignored.
 */
package app.ui;

import android.content.DialogInterface;

public final class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    public final SsoTokenValidator activityHolder;

    public FinishActivityDialogListener(SsoTokenValidator validator) {
        activityHolder = validator;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activityHolder.activity.finish();
    }
}
