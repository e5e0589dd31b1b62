/*
 * Dialog button listener that returns to the home screen using the activity of the payment web
 * view client's host fragment, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.Utility.Utils;

public final class BackToHomeClickListener2 implements DialogInterface.OnClickListener {
    public final PaymentWebViewClient host;

    public BackToHomeClickListener2(PaymentWebViewClient paymentWebViewClient) {
        host = paymentWebViewClient;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Utils.backToHomeScreen(host.host.getActivity());
    }
}
