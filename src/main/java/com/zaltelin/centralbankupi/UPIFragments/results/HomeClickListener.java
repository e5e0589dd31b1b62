/*
 * Leaves the receipt by starting the DBC activity with an empty PushNotification extra. The
 * back-press callback builds the same intent, so both exits lead to one screen.
 */
package com.zaltelin.centralbankupi.UPIFragments.results;

import android.content.Intent;
import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.DBC;

/**
 * Click listener for returning to home screen.
 */
class HomeClickListener implements View.OnClickListener {

    private final ReceiptFragment fragment;

    HomeClickListener(ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), DBC.class);
        intent.putExtra("PushNotification", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        fragment.startActivity(intent);
    }
}
