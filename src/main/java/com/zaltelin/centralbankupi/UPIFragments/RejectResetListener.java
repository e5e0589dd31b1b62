/*
 * Returns the reject dialog to its opening state: both radio groups unchecked, the plain reject
 * title and button text, the period controls and reset button hidden, and owner.rejectCategory
 * back to REJECT, so the next submit sends a plain rejection.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltelin.CentralBank.R;

class RejectResetListener implements View.OnClickListener {
    public final UpiNotificationFragment owner;
    public final RadioGroup spamGroup;
    public final RadioGroup periodGroup;
    public final TextView titleView;
    public final Button confirmButton;
    public final TextView periodTitleView;
    public final Button resetButton;

    public RejectResetListener(UpiNotificationFragment fragment, RadioGroup spamGroup, RadioGroup periodGroup, TextView titleView, Button confirmButton, TextView periodTitleView, Button resetButton) {
        this.owner = fragment;
        this.spamGroup = spamGroup;
        this.periodGroup = periodGroup;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.periodTitleView = periodTitleView;
        this.resetButton = resetButton;
    }

    @Override
    public final void onClick(View view) {
        // Clearing the groups fires their change listeners with -1, which matches no radio button,
        // so those listeners change nothing and this method sets the final state itself.
        spamGroup.clearCheck();
        periodGroup.clearCheck();
        try {
            Log.d("NPCI", "RESET Clicked");
        } catch (Exception ignored) {
        }
        titleView.setText(owner.getString(R.string.msg_want_to_reject_request));
        confirmButton.setText(owner.getString(R.string.btn_reject));

        periodGroup.setVisibility(View.GONE);
        periodTitleView.setVisibility(View.GONE);

        confirmButton.setVisibility(View.VISIBLE);
        // Without this, the category from the last BLOCK or SPAM pick would still steer
        // RejectSubmitListener.
        owner.rejectCategory = owner.REJECT;

        resetButton.setVisibility(View.GONE);
    }
}
