/*
 * Focus listener built around an int mode that is stored on construction and read only by the
 * switch in onFocusChange.
 */
package app.ui;

import android.view.View;

public final class SetMtPinFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public SetMtPinFocusListener(int mode) { this.mode = mode; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Neither mode reacts to focus changes
        switch (mode) {
            case 0: { break; }
            default: { break; }
        }
    }
}
