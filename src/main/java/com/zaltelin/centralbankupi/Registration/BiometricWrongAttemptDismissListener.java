/*
 * Closes the dialog it was built with when its button is clicked. This is the only way out of the
 * non-cancellable wrong-attempt dialog shown by the biometric callback.
 */
package com.zaltelin.centralbankupi.Registration;

import android.app.Dialog;
import android.view.View;

class BiometricWrongAttemptDismissListener implements View.OnClickListener {
       private final Dialog dialog;

       BiometricWrongAttemptDismissListener(Dialog dialog) {
           this.dialog = dialog;
       }

       @Override
       public final void onClick(View view) {
           dialog.dismiss();
       }
   }
