/*
 * Ends a swipe on a payee row in SendMoneyFragment by restoring the row's opacity and horizontal
 * offset, then either removes that payee or ends the swipe. Removal edits the adapter's payees
 * list and refreshes the list; the other path clears the fragment's swiping flag and re-enables
 * the list.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;

import com.zaltelin.centralbankupi.adapters.PayeeAdapter;

class SwipeResetRunnable implements Runnable {
    public final SendMoneyFragment fragment;
    public final View itemView;
    public final boolean removeItem;

    public SwipeResetRunnable(SendMoneyFragment fragment, View itemView, boolean removeItem) {
        this.fragment = fragment;
        this.itemView = itemView;
        this.removeItem = removeItem;
    }

    @Override
    public final void run() {
        View item = itemView;
        item.setAlpha(1.0f);
        item.setTranslationX(0.0f);
        if (removeItem) {
            // Position comes from the view, so it must still be attached to payeeListView.
            int position = fragment.payeeListView.getPositionForView(item);
            PayeeAdapter adapter = fragment.payeeAdapter;
            adapter.payees.remove(position);
            adapter.notifyDataSetChanged();
            // When qrData has type GST in any letter case, or has non-empty additional info,
            // removal also triggers the back action; a null qrData skips this check.
            if (fragment.qrData != null && (fragment.qrData.qrType.equalsIgnoreCase("GST") || !fragment.qrData.additionalInfo.isEmpty())) {
                fragment.getActivity().onBackPressed();
            }
            fragment.adjustListHeight(fragment.payeeListView);
        } else {
            fragment.swiping = false;
            fragment.payeeListView.setEnabled(true);
        }
    }
}
