/*
 * Dialog button handler used when the transaction list reply cannot be parsed. Clicking it sends a
 * back press to the hosting activity, which leaves the complaint form.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.content.DialogInterface;

class ExitOnErrorListener implements DialogInterface.OnClickListener { // tr id list error listener
    public final ComplaintLodgementFragment fragment;

    public ExitOnErrorListener(ComplaintLodgementFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) { fragment.getActivity().onBackPressed(); }
}
