/*
 * One class serving two unrelated callbacks, with its four fields holding different objects
 * depending on the constructor. The Uploader constructor stores what execute needs to update
 * attempt counts and the next call time inside the event store's synchronization guard. The other
 * stores two strings, a timestamp and static session data, which handle forwards to the
 * Crashlytics native component once it is provided. Calling the method that does not match the
 * constructor used throws ClassCastException at its casts.
 */
package app.ui;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/* Serves either as an Uploader critical section or as a deferred Crashlytics native handler, depending on the constructor used */
public final class SessionEventTask implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    /**
     * In the Uploader variant these fields hold the uploader, the event iterable and the transport
     * context; in the other, the two strings and the session data.
     */
    public final Object sessionId;
    public final Object appId;
    public final long timestamp;
    public final Object sessionData;

    /* Uploader variant */
    public SessionEventTask(Uploader uploader,
                     Iterable eventIt, TransportContext ctx, long elapsedTime) {
        this.sessionId = uploader;
        this.appId = eventIt;
        this.sessionData = ctx;
        // In this variant timestamp is the elapsed time that execute adds to uploader.g.a().
        this.timestamp = elapsedTime;
    }

    /* Crashlytics native component variant */
    public SessionEventTask(String context, String sessionId, long timestamp, StaticSessionData sessionData) {
        this.sessionId = context;
        this.appId = sessionId;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
    }

    /**
     * Runs once the deferred provider is available and passes the stored strings, timestamp and
     * session data to the component's d method.
     */
    @Override
    public void handle(Provider provider) {
        ((CrashlyticsNativeComponentDeferredProxy) provider.get()).d((String) sessionId, (String) appId, timestamp, (StaticSessionData) sessionData);
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) sessionId;
        Iterable eventIt = (Iterable) appId;
        TransportContext ctx = (TransportContext) sessionData;
        SQLiteEventStore store = (SQLiteEventStore) uploader.c;
        // Attempt counts are raised only when the batch has events; an empty iterable skips the
        // update.
        if (eventIt.iterator().hasNext()) {
            // The id list comes from SQLiteEventStore.h; a second query, counting per transport
            // name the events with 16 or more attempts, is passed to the store with it.
            String changedIds = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SQLiteEventStore.h(eventIt);
            store.d(new com.google.android.datatransport.runtime.scheduling.persistence.c_2(store, changedIds, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 1));
        }
        // The next call time is uploader.g.a() plus timestamp, e.g. 1,000 plus 30,000 gives
        // 31,000, and is written for ctx in a second store.d call.
        long nextCallTime = uploader.g.a() + timestamp;
        store.d(new com.google.android.datatransport.runtime.scheduling.persistence.d_2(nextCallTime, ctx));
        // The critical section has no result, so it returns null.
        return null;
    }
}
