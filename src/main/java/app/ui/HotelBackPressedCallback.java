/*
 * Handles the back button for the hotel activity and is enabled from creation. It hides the
 * keyboard, then pops the top back-stack entry if there is one and calls onResume on the fragment
 * now in the hotel container. With an empty back stack it finishes the activity.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.hotel.activity.HotelActivity;

public final class HotelBackPressedCallback extends OnBackPressedCallback {
    public final HotelActivity activity;

    public HotelBackPressedCallback(HotelActivity hotelActivity) {
        super(true);
        activity = hotelActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        HotelActivity context = activity;
        Utils.hideKeyboard(context);
        FragmentManager supportFragmentManager = context.getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            // The immediate pop completes before the lookup below, so findFragmentById sees the
            // fragment revealed by the pop rather than the one removed.
            supportFragmentManager.popBackStackImmediate();
            Fragment findFragmentById = supportFragmentManager.findFragmentById(R.id.hotel_containerBase);
            if (findFragmentById != null) {
                findFragmentById.onResume();
            }
        } else {
            context.finish();
        }
    }
}
