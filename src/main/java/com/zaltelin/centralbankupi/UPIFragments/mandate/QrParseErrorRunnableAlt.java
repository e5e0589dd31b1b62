/*
 * Shows the same short QR parsing problem toast as QrParseErrorRunnable, through the callback's
 * fragment. It should run where toasts can be shown, such as the main thread.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.widget.Toast;

import com.zaltelin.CentralBank.R;

class QrParseErrorRunnableAlt implements Runnable {
    public final ParentFragment.QrScanCallback callback;

    public QrParseErrorRunnableAlt(ParentFragment.QrScanCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void run() {
        Toast.makeText(this.callback.fragment.getContext(), this.callback.fragment.getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
    }
}
