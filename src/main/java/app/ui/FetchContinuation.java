/*
 * Runs once the installation ID and auth token tasks are done, and turns them into a remote config
 * fetch. If either task did not succeed, a FirebaseRemoteConfigClientException naming which value
 * was missing, with that task's exception as cause, is returned through Tasks.e. Otherwise the
 * fetch handler is called with the ID, the token, the fetch time and the custom signals. A
 * response whose a field is nonzero is returned through Tasks.f. A zero a instead starts a chain
 * that writes the fetched container through the cache client and ends with a DispatchingCallback
 * holding the response.
 */
package app.ui;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FetchContinuation implements Continuation {
    public final ConfigFetchHandler fetchHandler;
    public final Task installationIdTask;
    public final Task authTokenTask;
    public final Date fetchTime;
    public final Map customSignals;

    public FetchContinuation(ConfigFetchHandler configFetchHandler, Task installationIdTask, Task authTokenTask, Date date, Map map) {
        this.fetchHandler = configFetchHandler;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = date;
        this.customSignals = map;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task previousTask) {
        Date date = this.fetchTime;
        Map map = this.customSignals;
        int[] handlerTable = ConfigFetchHandler.j;
        ConfigFetchHandler configFetchHandler = this.fetchHandler;
        configFetchHandler.getClass();
        Task task = this.authTokenTask;
        Task task2 = this.installationIdTask;
        // The ID task is checked before the token task, so when both fail only the ID failure is
        // reported.
        if (!task2.r()) {
            return Tasks.e(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", task2.m()));
        }
        if (!task.r()) {
            return Tasks.e(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", task.m()));
        }
        String installationId = (String) task2.n();
        String authToken = ((InstallationTokenResult) task.n()).a();
        try {
            // A FirebaseRemoteConfigException thrown by the fetch is caught below and returned
            // through Tasks.e rather than thrown to the caller.
            ConfigFetchHandler.FetchResponse fetchResponse = configFetchHandler.a(installationId, authToken, date, map);
            // With a nonzero a nothing is written to the cache; only a zero a goes on to store
            // fetchResponse.b.
            if (fetchResponse.a != 0) {
                return Tasks.f(fetchResponse);
            }
            ConfigCacheClient configCacheClient = configFetchHandler.e;
            ConfigContainer configContainer = fetchResponse.b;
            configCacheClient.getClass();
            ConfigWriteTask writeTask = new ConfigWriteTask(configCacheClient, configContainer);
            Executor executor = configCacheClient.a;
            // The steps run in order: the write on the cache client's executor, then
            // ConfigFetchContinuation on that same executor, then the DispatchingCallback on the
            // handler's c executor.
            return Tasks.c(executor, writeTask)
                    .t(executor, new ConfigFetchContinuation(configCacheClient, configContainer))
                    .t(configFetchHandler.c, new DispatchingCallback(fetchResponse, 14));
        } catch (FirebaseRemoteConfigException e) {
            return Tasks.e(e);
        }
    }
}
