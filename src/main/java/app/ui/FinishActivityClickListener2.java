package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A DialogInterface.OnClickListener that dismisses the dialog and finishes the host activity.
 */
public final class FinishActivityClickListener2 implements DialogInterface.OnClickListener {

    public final AppCompatActivity activity;

    public FinishActivityClickListener2(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first and the activity is then finished, whichever button was
        // pressed.
        dialog.dismiss();
        activity.finish();
    }
}
