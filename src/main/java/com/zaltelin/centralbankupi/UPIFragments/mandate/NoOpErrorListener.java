/*
 * Leaves OK on the unparseable transaction-check dialog empty; the AlertDialog still dismisses
 * itself after the click.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

// check-txn unreadable response — OK: no-op
class NoOpErrorListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
