/*
 * Closes the help dialog's window once an animation ends; start and repeat events are ignored.
 */
package app.ui;

import android.app.Dialog;
import android.view.animation.Animation;

public final class DialogDismissListener implements Animation.AnimationListener {
    public final EliteHelpDialog owner;

    public DialogDismissListener(EliteHelpDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Dialog dialog = owner.dialog;
        // The dialog field can be null when the animation ends, and then nothing is dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
