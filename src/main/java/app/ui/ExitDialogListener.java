/*
 * Dialog button handler that, for any button pressed, pops one entry off the back stack of the
 * cancel-order fragment's host activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.common.activity.BaseActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final CancelOrderFragment fragment;

    public ExitDialogListener(CancelOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseActivity)fragment.getActivity()).popBackStackEntries(1);
    }
}
