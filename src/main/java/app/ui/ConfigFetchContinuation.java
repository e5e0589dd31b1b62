/*
 * Success continuation that runs once a prior task completes. It publishes a config container as
 * the cache client's current cached task and passes the same container on as an already-completed
 * task. The prior task's own result is ignored.
 */
package app.ui;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.HashMap;

public final class ConfigFetchContinuation implements SuccessContinuation {
    public final ConfigCacheClient cacheClient;
    public final ConfigContainer container;
    /**
     * Fixed to true by the constructor, so then() always takes the caching branch.
     */
    public final boolean shouldCache;

    public ConfigFetchContinuation(ConfigCacheClient configCacheClient, ConfigContainer configContainer) {
        cacheClient = configCacheClient;
        shouldCache = true;
        container = configContainer;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        final ConfigCacheClient configCacheClient = cacheClient;
        final boolean cache = shouldCache;
        final ConfigContainer configContainer = container;
        Void result = (Void) obj;
        HashMap instances = ConfigCacheClient.clientInstances;
        if (cache) {
            // The write happens inside the client's monitor, so it cannot interleave with other
            // blocks synchronized on the same client.
            synchronized (configCacheClient) {
                configCacheClient.cachedContainerTask = Tasks.forResult(configContainer);
            }
        } else {
            configCacheClient.getClass();
        }
        return Tasks.forResult(configContainer);
    }
}
