/*
 * Click handler for QrScanFragment: a click calls setupCamera on the held fragment, whatever mode
 * holds.
 */
package app.ui;

import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.QrScanFragment;

public final class UpiClickListener implements View.OnClickListener {
    /**
     * Mode is fixed at construction; both branches read it but reach the same call.
     */
    public final int mode;
    public final QrScanFragment fragment;

    public UpiClickListener(QrScanFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            fragment.setupCamera();

        } else {
            fragment.setupCamera();
        }
    }
}
