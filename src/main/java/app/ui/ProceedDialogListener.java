/*
 * Dialog click listener for FlightRepriceCallback. It pops one back-stack entry of the host
 * BaseActivity when the fragment's parent fragment manager is non-null. It does not dismiss the
 * dialog itself.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.common.activity.BaseActivity;

public final class ProceedDialogListener implements DialogInterface.OnClickListener {
    public final FlightRepriceCallback owner;

    public ProceedDialogListener(FlightRepriceCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FlightRepriceCallback owner = this.owner;
        if (owner.fragment.getParentFragmentManager() != null) {
            ((BaseActivity) owner.fragment.getActivity()).popBackStackEntries(1);
        }
    }
}
