package app.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Keeps the milestone dialog, its context and the bottom sheet together as one
 * ViewDelegate. The fields are fixed at construction.
 */
public final class BottomSheetHolder implements ViewDelegate {
    public final MilestoneDialog owner;
    public final Context context;
    public final BottomSheetDialog dialog;

    public BottomSheetHolder(MilestoneDialog milestoneDialog, Context context, BottomSheetDialog bottomSheetDialog) {
        this.owner = milestoneDialog;
        this.context = context;
        this.dialog = bottomSheetDialog;
    }
}
