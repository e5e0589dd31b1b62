/*
 * Receives the contact-pick result for the mobile recharge fragment. It makes the pick-contact
 * button usable again whatever the outcome. On RESULT_OK with an Intent, it reads the mobile
 * number for the returned Uri and writes it into the mobile number field.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.talletor.Utility.Utils;

public final class MobileNumberResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MobileRechargeFragment owner;

    /**
     * Default constructor.
     * @param fragment the fragment owner.
     */
    public MobileNumberResultCallback(MobileRechargeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent i = result.getData();
        Uri contactUri = null;
        String contactNumber = "";
        MobileRechargeFragment fragmentObj = owner;
        // The button is unlocked before the result is checked, so a cancelled pick also leaves it
        // clickable, focusable and enabled.
        fragmentObj.binding.pickContactButton.setClickable(true);
        fragmentObj.binding.pickContactButton.setFocusable(true);
        fragmentObj.binding.pickContactButton.setEnabled(true);
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // A successful result without an Intent leaves the number field unchanged.
                if (null != i) {
                    contactUri = i.getData();
                    // Utils resolves the number from the returned Uri, using the fragment's
                    // activity.
                    contactNumber = Utils.retrieveMobileNumberFromIntent(contactUri, fragmentObj.getActivity());
                    fragmentObj.binding.mobileNumberInput.setText(contactNumber);
                }
            }
        }

    }
}
