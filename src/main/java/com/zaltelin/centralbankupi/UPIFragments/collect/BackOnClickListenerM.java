/*
 * Dialog button handler that triggers the host activity's Back behaviour through onBackPressed,
 * ignoring which button id was pressed.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.content.DialogInterface;

class BackOnClickListenerM implements DialogInterface.OnClickListener { public final RequestMoneyFragment fragment;
    public BackOnClickListenerM(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(DialogInterface dialog, int id) { fragment.getActivity().onBackPressed(); }
}
