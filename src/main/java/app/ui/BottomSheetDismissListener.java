/*
 * Runs when a cancellation finishes. It reaches the fragment's dialog holder through its owner,
 * dismisses the held dialog and its optional bottom-sheet callback, then marks the dialog's view
 * model as cancelled successfully.
 */
package app.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BottomSheetDismissListener
        implements VoidCallback2 {
    @Override
    public void invoke() {
        ValueHolder2 holder = this.owner.fragment.dialogHolder;
        // Nothing happens when no dialog is held at the time the callback runs.
        if (holder != null) {
            HotelCancelDialogFragment dialog = holder.value;
            dialog.dismiss();
            BottomSheetDialogFragment cancelCallback = dialog.cancelCallback;
            if (cancelCallback != null) {
                cancelCallback.dismiss();
            }

            dialog.viewModel.setSuccessOnCancellation(true);
        }

    }

    public BottomSheetDismissListener(CancellationCallback owner) {
        this.owner = owner;
    }

    public final CancellationCallback owner;
}
