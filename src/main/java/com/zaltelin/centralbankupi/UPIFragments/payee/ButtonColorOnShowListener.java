package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;

class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    public final SendMoneyFragment fragment;
    public final AlertDialog dialog;

    public ButtonColorOnShowListener(SendMoneyFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface d) {
        AlertDialog dlg = dialog;
        dlg.getButton(-1).setTextColor(fragment.getResources().getColor(R.color.CBColor));
        dlg.getButton(-2).setTextColor(fragment.getResources().getColor(R.color.CBColor));
        dlg.getButton(-2).setTypeface(null, 1);
        dlg.getButton(-1).setTypeface(null, 1);
    }
}
