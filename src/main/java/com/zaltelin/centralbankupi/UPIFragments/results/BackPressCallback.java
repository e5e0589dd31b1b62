/*
 * Replaces the default back action while a receipt is shown. Instead of popping the fragment, it
 * starts the DBC activity with an empty PushNotification extra, which is the same intent the home
 * button builds.
 */
package com.zaltelin.centralbankupi.UPIFragments.results;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.zaltelin.centralbankupi.UPIFragments.DBC;

/**
 * Callback for intercepting back button presses. Overrides
 * {@link OnBackPressedCallback#handleOnBackPressed()} to return to the dashboard.
 */
class BackPressCallback extends OnBackPressedCallback {

    private final ReceiptFragment fragment;

    BackPressCallback(ReceiptFragment fragment) {
        // Passing true enables the callback at once, so the first back press is already
        // intercepted.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {

        Intent intent = new Intent(fragment.getContext(), DBC.class);
        intent.putExtra("PushNotification", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        fragment.startActivity(intent);

    }
}
