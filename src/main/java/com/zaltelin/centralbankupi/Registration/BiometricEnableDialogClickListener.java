/*
 * Handles a tap on the biometric login control, but only when the fragment's availability check on
 * its biometric manager passes; otherwise nothing happens. If the stored biometric flag equals "Y"
 * (ignoring case), it starts the biometric login at once. Any other flag value shows a one-button
 * dialog with the enable_biometric_from_hamburger text instead.
 */
package com.zaltelin.centralbankupi.Registration;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zaltelin.CentralBank.R;

class BiometricEnableDialogClickListener implements View.OnClickListener {
    private final PinHandlerFragment f;

    BiometricEnableDialogClickListener(PinHandlerFragment f) {
        this.f = f;
    }

    @Override
    public final void onClick(View v) {
        if (f.checkBiometricAvailability(f.biometricManager)) {
            if (f.biometricFlag.equalsIgnoreCase("Y")) {
                f.startBiometricLogin();

            } else {
                final Dialog dialog = new Dialog(f.getContext(), R.style.AppDialogTheme);
                Window w = dialog.getWindow();
                w.setGravity(Gravity.CENTER);
                w.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.biometric_successfull_dilog_box);
                // The dialog can't be cancelled, so its only exit is the button wired to
                // DialogDismissClickListener. Hiding the title leaves only the detail message
                // visible.
                dialog.setCancelable(false);
                Button dialogButton = dialog.findViewById(R.id.btnCancel);
                TextView dialogDetails = dialog.findViewById(R.id.detailsTv);
                TextView dialogTitle = dialog.findViewById(R.id.titleTv);
                dialogTitle.setVisibility(View.GONE);
                dialogButton.setOnClickListener(new DialogDismissClickListener(dialog));
                dialogDetails.setText(f.getResources().getText(R.string.enable_biometric_from_hamburger));
                dialog.show();
            }
        }
    }
}
