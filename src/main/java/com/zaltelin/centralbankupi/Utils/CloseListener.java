/*
 * Exit button handler: finishes the crop activity without setting a result of its own.
 */
package com.zaltelin.centralbankupi.Utils;

import android.view.View;

class CloseListener implements View.OnClickListener {

    public final CIA activity;

    public CloseListener(CIA activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
