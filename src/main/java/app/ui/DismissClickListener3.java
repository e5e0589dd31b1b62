/*
 * Closes the BottomSheetDialog given at construction on any click; the clicked view is ignored, so
 * one listener can serve several views of that sheet.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * OnClickListener that simply closes a given BottomSheetDialog.
 */
public final class DismissClickListener3 implements android.view.View.OnClickListener {

    public final BottomSheetDialog dialog;

    public DismissClickListener3(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        dialog.dismiss();
    }
}
