/*
 * Handles the Next click on the mobile-verification screen by copying the number shown in the
 * input field into the fragment, then choosing the next screen from the fragment's
 * "NavigationStatus" argument. Status "00" opens UserDetailsFragment with no extra arguments. "02"
 * or "03" stores "YES" under "QWE" and opens PinHandlerFragment as an already registered flow. Any
 * other status leaves the user where they are.
 */
package com.zaltelin.centralbankupi.Registration;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class NextButtonListener implements View.OnClickListener {
    public final RegisterMobileFragment fragment;

    public NextButtonListener(RegisterMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterMobileFragment fragment = this.fragment;
        fragment.mobileNo = fragment.mobileNoInput.getText().toString();
        // The arguments must carry "NavigationStatus", because a missing value makes the equals
        // calls below throw NullPointerException.
        String navStatus = fragment.arguments.getString("NavigationStatus");

        Fragment notificationFragment;
        FragmentManager fragmentManager;
        // This stays null on the "00" path, so only the registered path hands a bundle to the
        // navigator.
        Bundle bundle = null;

        if (navStatus.equals("00")) {
            notificationFragment = new UserDetailsFragment();
            fragmentManager = fragment.getFragmentManager();
        } else if (navStatus.equals("03") || navStatus.equals("02")) {
            AppPrefs.getInstance().getClass();
            AppPrefs.putPlain("QWE", "YES");

            notificationFragment = new PinHandlerFragment();
            bundle = new Bundle();
            bundle.putString("FlowIdentifier", "AlreadyRegistered");
            bundle.putString("PushNotification", "");
            fragmentManager = fragment.getFragmentManager();
        } else {
            // An unknown status ends the click without navigating, and mobileNo has already been
            // overwritten by this point.
            return;
        }

        FragmentNavigator.navigateRegistration(fragmentManager, notificationFragment, bundle);
    }
}
