/*
 * When the dialog appears, sizes the bottom sheet's frame to the owner's measured content height
 * and then expands the sheet, so it opens fully at that height.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final TransactionDetailsDialog owner;

    public BottomSheetShowListener(TransactionDetailsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        TransactionDetailsDialog dialogFragment = owner;
        dialogFragment.getClass();
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // The height is read as measured at show time; if the content view has not been measured
        // yet this is 0, and the sheet gets zero height.
        int i2 = dialogFragment.binding.content.getMeasuredHeight();
        if (layoutParams != null) {
            layoutParams.height = i2;
        }
        // Setting the params again requests a layout pass, so the changed height takes effect
        // before the sheet expands.
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
