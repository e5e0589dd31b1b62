/*
 * Shows a short toast with the QR parsing problem message, using the context of the callback's
 * fragment. It should run where toasts can be shown, such as the main thread.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.widget.Toast;

import com.zaltelin.CentralBank.R;

class QrParseErrorRunnable implements Runnable {
    public final ParentFragment.QrScanCallback callback;

    public QrParseErrorRunnable(ParentFragment.QrScanCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void run() {
        Toast.makeText(this.callback.fragment.getContext(), this.callback.fragment.getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
    }
}
