/*
 * Click listener whose onClick body is empty, so clicks do nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener3 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
