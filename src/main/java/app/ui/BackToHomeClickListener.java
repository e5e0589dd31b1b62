package app.ui;

import android.content.DialogInterface;

import com.talletor.Utility.Utils;

/**
 * This DialogInterface.OnClickListener returns the user back to the app’s
 * home screen.
 */
public final class BackToHomeClickListener implements DialogInterface.OnClickListener {

    public final PaymentFragment fragment;

    public BackToHomeClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getActivity() returns null once the fragment is detached, and that null is passed on
        // unchanged.
        Utils.backToHomeScreen(fragment.getActivity());
    }
}
