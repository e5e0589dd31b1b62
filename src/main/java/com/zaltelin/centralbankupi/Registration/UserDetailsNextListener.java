/*
 * When Next is clicked, validates the user-details form and proceeds only if it passes. It stores
 * the first name, last name and email encrypted under "ERT", "TYU" and "WER", then opens
 * PinHandlerFragment for the "NewUser" flow. A failed validation leaves the screen as it is.
 */
package com.zaltelin.centralbankupi.Registration;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class UserDetailsNextListener implements View.OnClickListener {
    public final UserDetailsFragment fragment;

    public UserDetailsNextListener(UserDetailsFragment userDetailsFragment) {
        this.fragment = userDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserDetailsFragment fragment = this.fragment;
        if (fragment.formValidator.validate()) {
            AppPrefs instance = AppPrefs.getInstance();
            String firstName = fragment.firstNameInput.getText().toString();
            instance.getClass();
            // The names are stored as they appear in the fields, after
            // UserDetailsFragment.onTextChanged has already stripped their spaces.
            AppPrefs.putEncrypted("ERT", firstName);

            AppPrefs instance2 = AppPrefs.getInstance();
            String lastName = fragment.lastNameInput.getText().toString();
            instance2.getClass();
            AppPrefs.putEncrypted("TYU", lastName);

            AppPrefs instance3 = AppPrefs.getInstance();
            String email = fragment.emailInput.getText().toString();
            instance3.getClass();
            AppPrefs.putEncrypted("WER", email);

            Fragment notificationFragment = new PinHandlerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FlowIdentifier", "NewUser");
            bundle.putString("SEC", "NA");
            bundle.putString("QES", "NA");
            // The bundle is attached here with setArguments, so navigateRegistration receives null
            // for its bundle parameter.
            notificationFragment.setArguments(bundle);

            FragmentNavigator.navigateRegistration(fragment.getFragmentManager(), notificationFragment, null);
        }
    }
}
