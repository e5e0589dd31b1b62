/*
 * Records the block period picked in the reject dialog's period group and shows the confirm and
 * reset buttons. The BLOCK path in RejectCategoryChangeListener hides the confirm button and
 * clears this group, so in that path the confirm button reappears only once a period is picked
 * here.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class BlockPeriodChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final UpiNotificationFragment owner;
    public final Button acceptButton;
    public final Button resetButton;

    public BlockPeriodChangeListener(UpiNotificationFragment fragment, Button acceptButton, Button resetButton) {
        this.owner = fragment;
        this.acceptButton = acceptButton;
        this.resetButton = resetButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every child is cast to RadioButton, so the group must hold only radio buttons; a
        // clearCheck call arrives here with -1, matches no child and leaves blockPeriod unchanged.
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            RadioButton radioButton = (RadioButton) group.getChildAt(i);
            if (radioButton.getId() == checkedId) {
                try {
                    Log.d("NPCI", radioButton.getTag().toString());
                } catch (Exception ignored) {
                }
                // The button's tag, not its label, becomes the blockPeriod sent in the
                // BlockNotification request.
                owner.blockPeriod = radioButton.getTag().toString();

                acceptButton.setVisibility(View.VISIBLE);
                resetButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
