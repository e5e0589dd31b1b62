package app.ui;

import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.CommonModelInterface;

import org.jetbrains.annotations.NotNull;

public final class SessionTimeoutRunnable implements Runnable {
    public final int action;
    public final @NotNull BaseActivity activity;

    public SessionTimeoutRunnable(@NotNull BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Action 0 reports the session and reschedules it. Any other value ends the session.
        switch (action) {
            case 0 -> {
                // Report the active session and schedule the next report
                CommonModelInterface.getInstance().sessionCallback(true);
                activity.expiryHandler.removeCallbacks(activity.expiryRunnable);
                // timeoutSeconds is in seconds, so 60 gives a delay of 60000 ms. Removing the
                // callback first leaves at most one pending post.
                activity.expiryHandler.postDelayed(activity.expiryRunnable, BaseActivity.timeoutSeconds * 1000);
            }
            default -> {
                // Both handlers are cleared before closing so that no queued callback runs after
                // the session ends.
                activity.expiryHandler.removeCallbacks(activity.expiryRunnable);
                activity.timeoutHandler.removeCallbacks(activity.timeoutRunnable);
                Utils.closeSessionTimeout(activity);
            }
        }
    }
}
