/*
 * On click, replaces the content of the registration fragment container with a new
 * ForgotPasswordOtpFragment, using the slide navigation helper and passing null as the last
 * argument. The PIN fragment is used only for its fragment manager.
 */
package com.zaltelin.centralbankupi.Registration;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentSwitchClickListener implements View.OnClickListener {
    private final PinHandlerFragment f;

    FragmentSwitchClickListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        FragmentNavigator.replaceWithSlide(f.getFragmentManager(),
                new ForgotPasswordOtpFragment(),
                R.id.fragmentHolderRegistration,
                null);
    }
}
