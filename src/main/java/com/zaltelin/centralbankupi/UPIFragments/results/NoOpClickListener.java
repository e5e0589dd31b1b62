package com.zaltelin.centralbankupi.UPIFragments.results;

import android.view.View;

/**
 * No-op click listener for the repeat payment button.
 */
class NoOpClickListener implements View.OnClickListener {

    /**
     * Attached so the repeat payment button takes taps without acting.
     */
    @Override
    public void onClick(View v) {
        // No action
    }
}
