/*
 * Dialog button handler that sends the user from a PaymentFragment back to the home screen,
 * whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.Utility.Utils;

public final class BackToHomeListener implements DialogInterface.OnClickListener {

    public final PaymentFragment fragment;

    public BackToHomeListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Utils.backToHomeScreen(fragment.getActivity());
    }
}
