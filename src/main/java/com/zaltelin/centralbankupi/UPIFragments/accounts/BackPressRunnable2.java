/*
 * When run, sends a back press to the activity hosting the fragment of its
 * BackPressDialogListener2 holder.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

class BackPressRunnable2 implements Runnable {
    public final BackPressDialogListener2 holder;

    public BackPressRunnable2(BackPressDialogListener2 holder) {
        this.holder=holder;
    }

    @Override
    public final void run() {
        holder.fragment.getActivity().onBackPressed();
    }
}
