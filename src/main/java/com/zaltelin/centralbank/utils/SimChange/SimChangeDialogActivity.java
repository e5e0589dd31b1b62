/*
 * Shows a "SIM change detected" alert over this activity's layout, with a single Ok button whose
 * clicks go to DialogButtonListener along with OK_CODE. The dialog is built and shown inside
 * onCreate.
 */
package com.zaltelin.centralbank.utils.SimChange;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.utils.Utilities;

import app.ui.DialogButtonListener;

public final class SimChangeDialogActivity extends Activity {

    /**
     * Code passed to DialogButtonListener, so the listener can tell which button of this dialog
     * was pressed.
     */
    public final static int OK_CODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Utilities.b(this);
        setContentView(R.layout.activity_sim_change_dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        // Not cancelable, so back presses and outside taps leave it open and Ok is the only way to
        // close it.
        builder.setCancelable(false);
        builder.setMessage(this.getString(R.string.msg_sim_change_detected));
        builder.setPositiveButton("Ok", new DialogButtonListener(this, OK_CODE));
        builder.show();
    }
}
