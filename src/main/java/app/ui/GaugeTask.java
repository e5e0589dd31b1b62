/*
 * Wraps a call into GaugeManager as a Runnable so it can be scheduled later; run picks one of two
 * static methods by the which code and passes the stored manager, name and process state.
 */
package app.ui;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeTask implements Runnable {
    public final GaugeManager manager;
    public final String name;
    public final ApplicationProcessState state;
    public final int which; // 0 runs d, any other value runs c

    public GaugeTask(GaugeManager manager, String name, ApplicationProcessState state, int which) {
        this.which = which;
        this.manager = manager;
        this.name = name;
        this.state = state;
    }

    @Override
    public void run() {
        switch (which) {
            case 0: GaugeManager.d(manager, name, state); break;
            default: GaugeManager.c(manager, name, state); break;
        }
    }
}
