/*
 * Holds the EliteHomeActivity passed in and, for any dialog button, dismisses the dialog before
 * finishing that activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.common.activity.EliteHomeActivity;

/**
 * Dismisses the dialog and finishes the home activity.
 */
public final class HomeExitClickListener implements DialogInterface.OnClickListener {

    public final EliteHomeActivity activity;

    public HomeExitClickListener(EliteHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
