/*
 * Dialog button handler with an empty body, for buttons that need no action of their own.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener() { }
    @Override public final void onClick(DialogInterface dialog, int id) { }
}
