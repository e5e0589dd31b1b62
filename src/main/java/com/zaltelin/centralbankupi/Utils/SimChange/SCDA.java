package com.zaltelin.centralbankupi.Utils.SimChange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.MIA;
import com.zaltelin.centralbankupi.SSA;

/**
 * Opened by SSA when the SIM the app was registered with has changed (the stored registration is
 * already cleared). It tells the user so; Ok starts the app again from the splash, which leads to
 * a new registration.
 */
public class SCDA extends MIA {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_change_dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.msg_sim_change_detected));
        builder.setPositiveButton(getString(R.string.btn_ok), new RestartListener());
        builder.show();
    }

    private class RestartListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(SCDA.this, SSA.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
