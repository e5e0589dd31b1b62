/*
 * Reacts to a two-button dialog: the first button sends the user to the home screen and finishes
 * the activity held by the PaymentBackPressedCallback, while the second does nothing.
 */
package app.ui;

import com.talletor.Utility.Utils;

public final class ConfirmDialogListener implements ButtonClickListener {
    public final PaymentBackPressedCallback callback;

    public ConfirmDialogListener(PaymentBackPressedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFirstButtonClick() {
        Utils.backToHomeScreen(callback.activity);
        callback.activity.finish();
    }

    @Override
    public void onSecondButtonClick() {
    }
}
