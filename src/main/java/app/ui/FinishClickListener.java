/*
 * Dialog button listener that finishes the activity hosting the given PaymentFragment; the dialog
 * and the button pressed are ignored.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * DialogInterface.OnClickListener that simply finishes the parent Activity
 * of a PaymentFragment.
 */
public final class FinishClickListener implements DialogInterface.OnClickListener {

    public final PaymentFragment fragment;

    public FinishClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getActivity() is null once the fragment is detached, and the click then does nothing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
