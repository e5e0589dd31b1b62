package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;

import com.zaltelin.centralbankupi.adapters.PayeeAdapter;

class SwipeResetRunnable implements Runnable {
    public final PaymentSwipeListener swipeHost;
    public final View itemView;
    public final boolean removeItem;

    public SwipeResetRunnable(PaymentSwipeListener swipeHost, View itemView, boolean removeItem) {
        this.swipeHost = swipeHost;
        this.itemView = itemView;
        this.removeItem = removeItem;
    }

    @Override
    public final void run() {
        // Restored first so a recycled row view does not keep its swipe offset.
        View item = itemView;
        item.setAlpha(1.0f);
        item.setTranslationX(0.0f);
        if (removeItem) {
            // Position comes from the view, so it must still be attached to payeeList.
            int position = swipeHost.fragment.payeeList.getPositionForView(item);
            PayeeAdapter adapter = swipeHost.fragment.payeeAdapter;
            adapter.payees.remove(position);
            adapter.notifyDataSetChanged();
            // A GST or extra-info scanned QR leaves the screen once its payee row is removed.
            if (swipeHost.fragment.scannedQrData != null && (swipeHost.fragment.scannedQrData.qrType.equalsIgnoreCase("GST") || !swipeHost.fragment.scannedQrData.additionalInfo.isEmpty())) {
                swipeHost.fragment.getActivity().onBackPressed();
            }
            swipeHost.fragment.adjustListHeight(swipeHost.fragment.payeeList);
        } else {
            swipeHost.fragment.isSwiping = false;
            swipeHost.fragment.payeeList.setEnabled(true);
        }
    }
}
