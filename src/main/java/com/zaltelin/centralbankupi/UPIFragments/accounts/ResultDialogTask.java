/*
 * Shows the non-cancelable result dialog for the account screen, choosing one of three forms from
 * the FlowIdentifier argument and the fragment's pendingToken. A new payment address whose account
 * has token "N" or "n" plays a sound and asks Yes or No. AddAccount shows a mapped-account
 * message. Any other case plays the sound and reports that the PIN is already set. The last two
 * forms have only an OK button.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.AlertDialog;
import android.media.MediaPlayer;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.session.AppRegistry;

class ResultDialogTask implements Runnable {
    public final AccountListFragment f;
    public ResultDialogTask(AccountListFragment f1) { f = f1; }

    @Override
    public final void run() {
        AlertDialog.Builder b;
        // Only NewPaymentAddress with token "N" or "n" takes this branch; any other token,
        // including "Y", leads to an OK-only dialog.
        if (f.getArguments().getString("FlowIdentifier").equals("NewPaymentAddress") && (f.pendingToken.equals("N") || f.pendingToken.equals("n"))) {
            MediaPlayer player = MediaPlayer.create(f.getActivity(), R.raw.upi_mogo_three_sec);
            player.start();
            player.setOnCompletionListener(new PlaybackCompletionListener());
            b = new AlertDialog.Builder(f.getContext(), R.style.AlertDialogTheme);
            b.setTitle(f.getResources().getString(R.string.msg_payment_address_created_successfully, f.getArguments().getString("PaymentAddress")));
            b.setMessage(f.getString(R.string.txt_pin_not_set_for_selected_account));
            b.setCancelable(false);
            b.setPositiveButton(f.getString(R.string.btn_yes), new YesClickListener(this));
            b.setNegativeButton(f.getString(R.string.btn_no), new NoClickListener(this));
        } else {
            // The ready and notificationHandled flags are reset only on the OK-only paths, and the
            // Yes/No path leaves them unchanged.
            AppRegistry.ready = false;
            DBC.notificationHandled = false;
            b = new AlertDialog.Builder(f.getContext(), R.style.AlertDialogTheme);
            if (f.getArguments().getString("FlowIdentifier").equals("AddAccount")) {
                b.setMessage(f.getString(R.string.msg_account_successfully_mapped, f.getArguments().getString("PaymentAddress")));
            } else {
                MediaPlayer player = MediaPlayer.create(f.getActivity(), R.raw.upi_mogo_three_sec);
                player.start();
                player.setOnCompletionListener(new SoundCompletionListener());
                b.setTitle(f.getResources().getString(R.string.msg_payment_address_created_successfully, f.getArguments().getString("PaymentAddress")));
                b.setMessage(f.getResources().getString(R.string.msg_mpin_already_set));
            }
            b.setCancelable(false);
            b.setPositiveButton(f.getResources().getString(R.string.btn_ok), new OkClickListener(this));
        }
        b.create().show();
    }
}
