/*
 * Confirms a pickup and dropoff choice. With either static point unset it shows an error toast;
 * otherwise it closes the shared BusPointDialogs dialog and reports the mode and both points to
 * the screen.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class BusSelectionClickListener implements View.OnClickListener {
    public final BaseFragment screen;
    public final AppCompatActivity activity;

    public BusSelectionClickListener(PickupDropoffListener listener, AppCompatActivity activity) {
        // The listener must also be a BaseFragment, or this cast throws ClassCastException;
        // onClick casts it back to PickupDropoffListener to report.
        screen = (BaseFragment) listener;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both points must be chosen; a single missing one is enough to show the toast and keep
        // the dialog open.
        if (BusPointDialogs.pickupPoint == null || BusPointDialogs.dropoffPoint == null)
            Utils.getToastMsg(activity, activity.getResources().getString(R.string.elite_sdk_txt_error_select_drop_point), Toast.LENGTH_SHORT);
        else {
            // Relies on BusPointDialogs's static dialog and points being set.
            // onDropoffSelected takes the dropoff point before the pickup point.
            BusPointDialogs.dialog.dismiss();
            BusPointDialogs.dialog.setCancelable(true);
            ((PickupDropoffListener) screen).onDropoffSelected(BusPointDialogs.pointMode, BusPointDialogs.dropoffPoint, BusPointDialogs.pickupPoint);
        }
    }
}
