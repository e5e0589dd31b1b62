/*
 * On any click, dismisses the bottom sheet dialog of the BuyVoucherFragment it was given, reading
 * that dialog from the fragment at click time.
 */
package app.ui;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final BuyVoucherFragment dialog;

    public DismissDialogClickListener(BuyVoucherFragment dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.bottomSheetDialog.dismiss();
    }
}
