/*
 * Handles back presses for the recharge screens: pops the top back-stack entry when there is one,
 * otherwise closes the activity. After a pop it calls onResume on the fragment now in the
 * container, because a fragment added on top leaves the one below resumed.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.recharge.activity.RechargeBaseActivity;

public final class RechargeBackCallback extends OnBackPressedCallback {
    public final RechargeBaseActivity activity;

    public RechargeBackCallback(RechargeBaseActivity activity) {
        // Passing true enables the callback as soon as it is created.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        RechargeBaseActivity recharge=activity;
        Utils.hideKeyboard(activity);

        FragmentManager fm = recharge.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
            Fragment fragment = fm.findFragmentById(R.id.recharge_containerBase);
            if (fragment!=null)
                fragment.onResume();
        } else {
            recharge.finish();
        }
    }
}
