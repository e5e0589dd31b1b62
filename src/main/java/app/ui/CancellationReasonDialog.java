/*
 * Shows a bottom sheet in which the user picks a reason for cancelling a booking and then confirms
 * it. onCreate reads the reasons from the fragment arguments; onCreateView checks the two required
 * views, adds one radio button per reason to the group and wires both listeners. A
 * CancellationReasonListener built with this dialog watches the group's check changes, and the
 * cancel button only goes on once selectedReason is non-null: it then shows a yes/no confirmation
 * handled by CancelConfirmListener, and otherwise it shows an alert.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomRadioButton;
import com.talletor.flights.model.CancellationReason;

import java.util.ArrayList;

public class CancellationReasonDialog extends BottomSheetDialogFragment implements View.OnClickListener {
  public CancellationReasonBinding binding;

  /**
   * Stays null until a reason is chosen, and the cancel button checks it before asking for
   * confirmation.
   */
  public CancellationReason selectedReason;

  public CancelOrderFragment cancelHandler;

  public ArrayList<CancellationReason> cancellationReasons;

  @Override
  public final void onClick(View v) {
    // The clicked view is matched by id because this dialog listens only to the cancel button.
    if (v.getId() == this.binding.cancelButton.getId()) {
      if (this.selectedReason != null) {
        Utils.showConfirmationDialog(getActivity(), null,
            getString(R.string.elite_sdk_cancel_booking_confirmation),
            getString(R.string.elite_sdk_yes_btn_txt),
            getString(R.string.elite_sdk_no_btn_txt), true, new CancelConfirmListener(this));
      } else {
        Utils.showAlert(getActivity(), "Select cancellation reason", new DismissDialogListener());
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments must be set and must hold a list under "CANCELLATION_REASONS_LIST"; the loop
    // in onCreateView reads it with no null check.
    this.cancellationReasons = getArguments().getParcelableArrayList("CANCELLATION_REASONS_LIST");
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Screen recording is turned off for the bottom sheet's own window, which is separate from the
    // activity's window.
    Utils.screenRecordingDisable(dialog.getWindow(), getContext());
    return dialog;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.elite_sdk_cancellation_reason_dialog, container, false);
    int missingId = R.id.button_cancel_booking;
    CustomButton cancelButton = ViewBindings.findChildViewById(view, R.id.button_cancel_booking);
    if (cancelButton != null) {
      missingId = R.id.rg_reasons;
      RadioGroup reasonGroup = ViewBindings.findChildViewById(view, R.id.rg_reasons);
      if (reasonGroup != null) {
        this.binding = new CancellationReasonBinding((ConstraintLayout) view, cancelButton, reasonGroup);
        // Radio buttons are added in list order, so the group shows the reasons in the order of
        // the arguments; an empty list leaves the group empty.
        for (CancellationReason mCancellationReason : this.cancellationReasons) {
          TextView radioButton = new CustomRadioButton(getActivity());
          radioButton.setText(mCancellationReason.getReason());
          this.binding.reasonGroup.addView(radioButton);
        }
        this.binding.cancelButton.setOnClickListener(this);
        this.binding.reasonGroup.setOnCheckedChangeListener(new CancellationReasonListener(this));
        return this.binding.root;
      }
    }
    // a required child view is absent from the layout
    String resourceName = view.getResources().getResourceName(missingId);
    // The message names the first required view that the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
