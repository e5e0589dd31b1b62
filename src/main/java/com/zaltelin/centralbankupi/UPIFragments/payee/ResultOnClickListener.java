/*
 * Leaves the screen when the result dialog is clicked. With an active mandate, it returns
 * intentResponse to the calling activity as the "response" extra with RESULT_OK and finishes the
 * activity. With a SingletonHolder2 instance it pops the back stack, and otherwise it behaves like
 * the back button.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.session.AppSession;
import com.zaltelin.centralbankupi.session.SingletonHolder2;


class ResultOnClickListener implements DialogInterface.OnClickListener {
    public final SendMoneyFragment fragment;
    public ResultOnClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SendMoneyFragment f = fragment;
        if (AppSession.activeMandate != null) {
            Intent intent = new Intent();
            intent.putExtra("response", f.intentResponse);
            String msg = "Response Intent : " + f.intentResponse;
            try {
                // The full response text is logged, and any logging failure is swallowed.
                android.util.Log.d("NPCI", msg);
            } catch (Exception e) {
            }
            f.getActivity().setResult(Activity.RESULT_OK, intent);
            f.getActivity().finish();
        } else if (SingletonHolder2.instance != null) {
            FragmentNavigator.popBackStack(f.getFragmentManager());
        } else {
            f.getActivity().onBackPressed();
        }
    }
}
