package app.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final BookingCancelCallback owner;

    public DismissListener(BookingCancelCallback owner) {
        this.owner = owner;
    }

    /**
     * Runs owner.owner.listener if it is set. The dialog is not dismissed here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        VoidCallback2 callback2 = owner.owner.listener;
        if (callback2 != null) {
            callback2.invoke();
        }
    }
}
