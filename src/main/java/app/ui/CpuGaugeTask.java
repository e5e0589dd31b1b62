/*
 * Runnable that takes one CPU reading from a CpuGaugeCollector for a given Timer. Every kind value
 * runs the same steps: call b with the timer and, if the resulting CpuMetricReading is not null,
 * pass it to a.add.
 */
package app.ui;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

public final class CpuGaugeTask implements Runnable {
    public final int kind;

    public final CpuGaugeCollector collector;

    public final Timer timer;

    public CpuGaugeTask(CpuGaugeCollector collector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.timer = timer;
    }

    public void run() {
        AndroidLogger logger;
        CpuMetricReading reading;
        switch (this.kind) {
            case 0:
                logger = CpuGaugeCollector.g;
                // A null reading is skipped, so that run adds nothing.
                reading = collector.b(timer);
                if (reading != null) {
                    collector.a.add(reading);
                }
                return;
            default:
                logger = CpuGaugeCollector.g;
                reading = collector.b(timer);
                if (reading != null) {
                    collector.a.add(reading);
                }
                return;
        }
    }
}
