/*
 * Dialog button handler for a transaction list reply whose status is not a success. It triggers
 * the activity's back press so the user leaves the complaint form.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.content.DialogInterface;

class ExitOnOkListener implements DialogInterface.OnClickListener { // transaction id list listener
    public final ComplaintLodgementFragment fragment;

    public ExitOnOkListener(ComplaintLodgementFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) { fragment.getActivity().onBackPressed(); }
}
