/*
 * When called, writes a config container to a file as UTF-8 text and returns null, which lets the
 * write be submitted to an executor as a Callable.
 */
package app.ui;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigWriteTask implements Callable {

    public final ConfigCacheClient cacheClient;
    public final ConfigContainer container;

    public ConfigWriteTask(ConfigCacheClient configCacheClient, ConfigContainer configContainer) {
        this.cacheClient = configCacheClient;
        this.container = configContainer;
    }

    @Override
    public final Object call() throws IOException {
        ConfigCacheClient configCacheClient = this.cacheClient;
        ConfigContainer configContainer = this.container;
        ConfigStorageClient configStorageClient = configCacheClient.b;
        // Locking the storage client means writes that synchronize on the same object cannot
        // interleave in the file.
        synchronized (configStorageClient) {
            // Mode 0 is MODE_PRIVATE, which overwrites any earlier contents instead of appending.
            FileOutputStream outputStream = configStorageClient.a.openFileOutput(configStorageClient.b, 0);
            try {
                outputStream.write(configContainer.toString().getBytes("UTF-8"));
            } finally {
                // The stream is closed in finally even when the write throws, and the IOException
                // still reaches the caller.
                outputStream.close();
            }
        }
        return null;
    }
}
