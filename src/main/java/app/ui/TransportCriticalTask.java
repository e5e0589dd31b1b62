/*
 * Serves as both a Continuation and a SynchronizationGuard critical section, holding three untyped
 * objects cast per path. then() with kind 1 compares two ConfigContainer tasks and, unless they
 * match, writes the new container through the config cache and chains an
 * ActivationResultContinuation. Any other kind makes then() build an HttpURLConnection once the
 * token and installation ID tasks succeed. execute() ignores kind and passes a transport event to
 * the scheduler's SQLiteEventStore and then its JobInfoScheduler.
 */
package app.ui;

import android.util.Log;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;

// Shared body for several callbacks; the kind selects which one runs.
public final class TransportCriticalTask implements SynchronizationGuard.CriticalSection, Continuation {
    /**
     * Only then() reads this: 1 picks the config branch and every other value the HTTP branch;
     * execute() never checks it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is the third argument, placed between second and third.
     */
    public TransportCriticalTask(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.kind) {
            case 1: {
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.first;
                Task newConfigTask = (Task) this.second;
                Task currentConfigTask = (Task) this.third;
                Task result;
                // If the new task's r() is false or its n() is null, the result is a task holding
                // FALSE and nothing is written.
                if (newConfigTask.r() && newConfigTask.n() != null) {
                    ConfigContainer newConfig = (ConfigContainer) newConfigTask.n();
                    if (currentConfigTask.r()) {
                        ConfigContainer currentConfig = (ConfigContainer) currentConfigTask.n();
                        // Equal c fields return FALSE at once and skip the write; if the current
                        // task's r() is false, the comparison is skipped and the write proceeds.
                        if (currentConfig != null && newConfig.c.equals(currentConfig.c)) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    ConfigCacheClient cacheClient = firebaseRemoteConfig.d;
                    ConfigWriteCallable writeCallable = new ConfigWriteCallable(cacheClient, newConfig);
                    Executor executor = cacheClient.a;
                    // Tasks.call runs ConfigWriteCallable on cacheClient.a. Its task then goes to
                    // t with the same executor and a CacheUpdateContinuation. Next, k attaches
                    // ActivationResultContinuation on firebaseRemoteConfig.b.
                    Task writeTask = Tasks.call(executor, writeCallable).t(executor, new CacheUpdateContinuation(cacheClient, newConfig));
                    ActivationResultContinuation continuation = new ActivationResultContinuation(firebaseRemoteConfig);
                    result = writeTask.k(firebaseRemoteConfig.b, continuation);
                } else {
                    result = Tasks.forResult(Boolean.FALSE);
                }
                return result;
            }
            default: {
                ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) this.first;
                Task tokenTask = (Task) this.second;
                Task installationIdTask = (Task) this.third;
                int[] ignored = ConfigRealtimeHttpClient.p;
                Task result;
                // The token task is checked before the ID task, so when both failed, the token
                // message is used; each failure passes its m() exception as the cause.
                if (!tokenTask.r()) {
                    Exception exception = tokenTask.m();
                    result = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.",
                            exception));
                } else if (!installationIdTask.r()) {
                    Exception exception = installationIdTask.m();
                    result = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.",
                            exception));
                } else {
                    HttpURLConnection connection;
                    try {
                        URL url = null;
                        try {
                            String namespace = client.l;
                            FirebaseApp app = client.h;
                            app.a();
                            String appId = app.c.b;
                            // The first %s is filled with group 1 of pattern q matched against
                            // appId, and the second with the namespace from client.l.
                            Matcher matcher = ConfigRealtimeHttpClient.q.matcher(appId);
                            String urlString = String.format("https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations",
                                    matcher.matches() ? matcher.group(1) : null, namespace);
                            url = new URL(urlString);
                        } catch (MalformedURLException e) {
                            Log.e("FirebaseRemoteConfig", "URL is malformed");
                        }
                        // Any IOException in this block, such as from openConnection, returns a
                        // failed task with "Failed to open HTTP stream connection".
                        connection = (HttpURLConnection) url.openConnection();
                        String token = ((InstallationTokenResult) tokenTask.n()).a();
                        client.h(connection, (String) installationIdTask.n(), token);
                    } catch (IOException e) {
                        return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection",
                                e));
                    }
                    // On success, the result is a completed task holding the connection object.
                    result = Tasks.forResult(connection);
                }
                return result;
            }
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // These casts assume the scheduler, context and event order, so an instance built for
        // then() must not be passed to a SynchronizationGuard.
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal eventInternal = (EventInternal) this.third;
        ((SQLiteEventStore) defaultScheduler.d).f(transportContext, eventInternal);
        ((JobInfoScheduler) defaultScheduler.a).a(transportContext, 1, false);
        return null;
    }
}
