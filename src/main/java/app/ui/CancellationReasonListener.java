/*
 * Keeps the dialog's selected cancellation reason in step with the radio group by turning the
 * checked button into a list position.
 */
package app.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.talletor.flights.model.CancellationReason;

public final class CancellationReasonListener implements RadioGroup.OnCheckedChangeListener {

    public final CancellationReasonDialog screen;

    public CancellationReasonListener(CancellationReasonDialog screen) {
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        CancellationReasonDialog screen = this.screen;
        RadioGroup radioGroup = screen.binding.reasonGroup;
        int radioButtonID = radioGroup.getCheckedRadioButtonId();
        View radioButton = radioGroup.findViewById(radioButtonID);
        // The button's position among the group's children indexes cancellationReasons, so button
        // order must match list order. For example, the third button gives idx 2 and the third
        // reason.
        int idx = radioGroup.indexOfChild(radioButton);
        screen.selectedReason = (CancellationReason) screen.cancellationReasons.get(idx);
    }
}
