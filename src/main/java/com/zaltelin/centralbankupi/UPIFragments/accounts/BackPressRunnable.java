/*
 * When run, sends a back press to the activity hosting the fragment of its BackPressDialogListener
 * holder.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

class BackPressRunnable implements Runnable {
    public final BackPressDialogListener holder;

    public BackPressRunnable(BackPressDialogListener holder) {
        this.holder=holder;
    }

    @Override
    public final void run() {
        holder.fragment.getActivity().onBackPressed();
    }
}
