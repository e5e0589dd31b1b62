/*
 * Wraps one of two queries for a single transport context so that the uploader can run it under
 * the synchronization guard. The uploader's field c is cast to SQLiteEventStore. An e_2 built with
 * a flag of 0 or 1 is passed to d, and the value d returns is cast to the type that matches the
 * mode.
 */
package app.ui;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.e_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

// Runs an event store query inside the synchronization guard: mode 0 yields a Boolean, any other mode an Iterable.
public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    /**
     * Fixed at construction; it selects the flag passed to e_2 and the cast applied to the result.
     */
    public final int mode;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploaderCriticalSection(Uploader uploader, TransportContext transportContext, int mode) {
        this.mode = mode;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        TransportContext context;
        Uploader uploader;
        int selectedMode = mode;
        context = transportContext;
        uploader = this.uploader;
        switch (selectedMode) {

            case 0:
                SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) uploader.c;
                sQLiteEventStore.getClass();
                // This branch passes flag 0, and the result must be a Boolean or the cast throws.
                return (Boolean) sQLiteEventStore.d(new e_2(sQLiteEventStore, context, 0));

            default:
                SQLiteEventStore sQLiteEventStore2 = (SQLiteEventStore) uploader.c;
                sQLiteEventStore2.getClass();
                // Every mode other than 0 passes flag 1, and the result must be an Iterable.
                return (Iterable) sQLiteEventStore2.d(new e_2(sQLiteEventStore2, context, 1));
        }
    }
}
