/*
 * Reacts to the BLOCK or SPAM pick in the reject dialog by switching the dialog's title, confirm
 * button and period controls, and records the pick in owner.rejectCategory, which
 * RejectSubmitListener reads to choose the request it sends. Picking BLOCK shows and clears the
 * period group and hides the confirm button until BlockPeriodChangeListener sees a period; picking
 * SPAM hides the period controls and shows the confirm button at once. Either pick reveals the
 * reset button, which RejectResetListener uses to go back to a plain reject.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltelin.CentralBank.R;

class RejectCategoryChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final UpiNotificationFragment owner;
    public final TextView titleView;
    public final Button confirmButton;
    public final RadioGroup periodGroup;
    public final TextView periodTitleView;
    public final Button resetButton;

    public RejectCategoryChangeListener(UpiNotificationFragment fragment, TextView titleView, Button confirmButton, RadioGroup periodGroup, TextView periodTitleView, Button resetButton) {
        this.owner = fragment;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.periodGroup = periodGroup;
        this.periodTitleView = periodTitleView;
        this.resetButton = resetButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Finds the checked child by id; a clearCheck from RejectResetListener arrives with -1,
        // matches no child and changes nothing here.
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = (RadioButton) group.getChildAt(i);
            if (radioButton.getId() == checkedId) {
                try {
                    Log.d("NPCI", radioButton.getTag().toString());
                } catch (Exception ignored) {
                }

                // Only the BLOCK tag is compared; any other tag takes the SPAM branch, so the
                // group should hold just these two choices.
                if (radioButton.getTag().toString().equals(owner.BLOCK)) {
                    try {
                        Log.d("NPCI", "BLOCK selected");
                    } catch (Exception ignored) {
                    }
                    owner.rejectCategory = owner.BLOCK;
                    // The title names the payee of the row at owner.selectedIndex, which onResult
                    // sets before the dialog opens.
                    titleView.setText(owner.getString(R.string.msg_want_to_block_request, UpiNotificationFragment.notificationList.get(owner.selectedIndex).payeeAddress));

                    confirmButton.setText(owner.getString(R.string.btn_block));

                    periodGroup.setVisibility(View.VISIBLE);
                    periodTitleView.setVisibility(View.VISIBLE);

                    // Clearing the period group drops an earlier period pick, so switching from
                    // SPAM back to BLOCK hides the confirm button until a period is picked again.
                    periodGroup.clearCheck();
                    confirmButton.setVisibility(View.GONE);
                } else {
                    try {
                        Log.d("NPCI", "SPAM selected");
                    } catch (Exception ignored) {
                    }
                    owner.rejectCategory = owner.SPAM;
                    titleView.setText(owner.getString(R.string.msg_want_to_spam_request, UpiNotificationFragment.notificationList.get(owner.selectedIndex).payeeAddress));
                    confirmButton.setText(owner.getString(R.string.btn_spam));
                    periodGroup.setVisibility(View.GONE);
                    periodTitleView.setVisibility(View.GONE);
                    confirmButton.setVisibility(View.VISIBLE);
                }
                // Reset is shown after either pick so the user can return to a plain reject.
                resetButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
