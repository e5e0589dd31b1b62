/*
 * Holds a fragment activity together with a ModelHolder; the String constructor argument is
 * accepted but not kept.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public final class ActivityHolder {

    public final ModelHolder handler;
    public final FragmentActivity activity;

    public ActivityHolder(FragmentActivity activity, String s, ModelHolder handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
