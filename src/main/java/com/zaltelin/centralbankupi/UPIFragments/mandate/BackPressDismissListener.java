/*
 * Dialog button handler that sends a back press to whichever of two fragment types it was built
 * for.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

/** DialogInterface.OnClickListener that delegates to
 *  {@code getActivity().onBackPressed()}. */
class BackPressDismissListener implements DialogInterface.OnClickListener {

    public final CreateMandateFragment fragment;
    /**
     * Exactly one of fragment and detailsFragment is non-null, set by the constructor that was
     * used.
     */
    public final MandateDetailsFragment detailsFragment;

    public BackPressDismissListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
        this.detailsFragment = null;
    }

    public BackPressDismissListener(MandateDetailsFragment fragment) {
        this.fragment = null;
        this.detailsFragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the details-fragment path also dismisses the dialog explicitly.
        if (detailsFragment != null) {
            this.detailsFragment.getActivity().onBackPressed();
            dialog.dismiss();
            return;
        }
        fragment.getActivity().onBackPressed();
    }
}
