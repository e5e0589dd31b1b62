/*
 * One class serving two library callbacks; the constructor used decides which one applies. Built
 * with an Uploader, its execute passes SQLiteEventStore.d a new d_2 made from the transport
 * context and the sum of uploader.g.a() and the given time. Built with a ConfigFetchHandler, its d
 * forwards the time, the finished task and the map to ConfigFetchHandler.b.
 */
package app.ui;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class SyncTask implements SynchronizationGuard.CriticalSection, Continuation {
    /**
     * owner and payload are cast back on use, so only the method that matches the constructor may
     * be called; for example, calling execute on an instance built with a ConfigFetchHandler fails
     * at the Uploader cast.
     */
    public final Object owner;
    public final Object payload;
    public final long time;

    public SyncTask(Uploader uploader, TransportContext transportContext, long j) {
        this.owner = uploader;
        this.payload = transportContext;
        this.time = j;
    }

    public SyncTask(ConfigFetchHandler configFetchHandler, long j, HashMap hashMap) {
        this.owner = configFetchHandler;
        this.time = j;
        this.payload = hashMap;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object d(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.owner;
        Map map = (Map) this.payload;
        int[] j = ConfigFetchHandler.j;
        return configFetchHandler.b(this.time, task, map);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Uploader uploader = (Uploader) this.owner;
        TransportContext transportContext = (TransportContext) this.payload;
        // The stored time is added to g.a(); for example, g.a() returning 1000 with a time of 500
        // gives a nextRequestMillis of 1500.
        long nextRequestMillis = uploader.g.a() + this.time;
        SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) uploader.c;
        sQLiteEventStore.getClass();
        sQLiteEventStore.d(new com.google.android.datatransport.runtime.scheduling.persistence.d_2(nextRequestMillis, transportContext));
        return null;
    }
}
