/*
 * Click handler for a bottom sheet: it closes the given dialog, then calls one of two
 * ActionListener callbacks, picked by the mode fixed at construction.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener3 implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;
    public final ActionListener listener;

    public BottomSheetClickListener3(BottomSheetDialog dialog, ActionListener listener, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 runs the secondary action and any other value runs the primary one. The dialog is
        // dismissed before the callback in both branches, so the callback runs with the sheet
        // already closing.
        if (mode == 0) {
            dialog.dismiss();
            listener.onSecondaryAction();

        } else {
            dialog.dismiss();
            listener.onPrimaryAction();
        }
    }
}
