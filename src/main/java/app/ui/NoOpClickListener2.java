/*
 * Click listener whose onClick ignores every click and changes nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
