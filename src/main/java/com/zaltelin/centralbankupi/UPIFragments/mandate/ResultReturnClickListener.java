package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.zaltelin.centralbankupi.session.AppSession;

/** DialogInterface.OnClickListener for the result dialog. When an active mandate
 *  session exists, sets result OK with the response and finishes the activity;
 *  otherwise delegates to onBackPressed. */
class ResultReturnClickListener implements DialogInterface.OnClickListener {

    public final CreateMandateFragment fragment;

    public ResultReturnClickListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // With an active mandate session, the caller receives RESULT_OK and txnReference under
        // "response". Otherwise back handling runs and no result is set here.
        if (AppSession.activeMandate != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("response", fragment.txnReference);
            String message = "Response Intent : " + fragment.txnReference;
            try {
                Log.d("NPCI", message);
            } catch (Exception e) {
            }
            // setResult must precede finish() for the caller to receive the result.
            fragment.getActivity().setResult(Activity.RESULT_OK, returnIntent);
            fragment.getActivity().finish();
        } else {
            fragment.getActivity().onBackPressed();
        }
    }
}
