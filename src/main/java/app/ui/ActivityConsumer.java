/*
 * Adapts two static FragmentActivity hooks to an androidx Consumer, so one class serves both the
 * configuration-change and the new-intent callbacks, chosen by the type fixed at construction.
 */
package app.ui;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class ActivityConsumer implements Consumer {

    // 0 handles a configuration change, anything else a new intent
    public final int type;
    public final FragmentActivity activity;

    public ActivityConsumer(FragmentActivity fragmentActivity, int i) {
        this.type = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        FragmentActivity fragmentActivity = this.activity;
        switch (i) {
            case 0:
                // The argument is cast to match the type, so a Configuration must arrive for type
                // 0 and an Intent otherwise, or the cast throws ClassCastException.
                FragmentActivity.e(fragmentActivity, (Configuration) obj);
                return;
            default:
                FragmentActivity.d(fragmentActivity, (Intent) obj);
                return;
        }
    }
}
