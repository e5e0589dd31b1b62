/*
 * Any button press on the dialog pops one back stack entry from the activity of the fragment held
 * by the FlightPriceCheckCallback. That activity must be a BaseActivity, or the cast throws.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.common.activity.BaseActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final FlightPriceCheckCallback fragment;

    public ExitDialogClickListener(FlightPriceCheckCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseActivity) fragment.fragment.getActivity()).popBackStackEntries(1);
    }
}
