/*
 * Runnable that takes one memory reading from a MemoryGaugeCollector through its b method with the
 * stored Timer, and adds any reading to the collector's b.
 */
package app.ui;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemoryReadingTask implements Runnable {
    public final int kind;
    public final MemoryGaugeCollector collector;
    public final Timer timer;

    public MemoryReadingTask(MemoryGaugeCollector collector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Both branches run the same steps, so kind does not change the outcome.
        switch (kind) {
            case 0 -> {
                AndroidMemoryReading currentReading = collector.b(this.timer);
                // A null reading is skipped, so nothing is added for this run.
                if (currentReading != null) {
                    collector.b.add(currentReading);
                }
            }
            default -> {
                AndroidMemoryReading currentReading = collector.b(this.timer);
                if (currentReading != null) {
                    collector.b.add(currentReading);
                }
            }
        }
    }
}
