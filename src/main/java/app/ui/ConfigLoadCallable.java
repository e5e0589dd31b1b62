/*
 * Callable whose work depends on kind: kind 0 returns the component's b result for the name
 * "firebase", and any other kind loads a stored config from a file. The file branch reads the file
 * named by the client's b through openFileInput on its a, decodes the bytes as UTF-8 JSON and
 * builds the result with ConfigContainer.a.
 */
package app.ui;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigLoadCallable implements Callable {
    public final int kind;
    public final Object source;

    public ConfigLoadCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object call() throws IOException {
        return switch (kind) {
            case 0 -> ((RemoteConfigComponent) source).b("firebase");
            default -> {
                ConfigContainer ret = null;
                // Locking the client object makes this read wait for any other code synchronized
                // on the same client.
                synchronized (((ConfigStorageClient) source)) {
                    FileInputStream inputStream = null;
                    try {
                        inputStream =
                                ((ConfigStorageClient) source).a.openFileInput(
                                        ((ConfigStorageClient) source).b);

                        int bytesToRead = inputStream.available();
                        byte[] bytes = new byte[bytesToRead];
                        inputStream.read(bytes, 0, bytesToRead);

                        String decompressedString = new String(bytes, "UTF-8");

                        JSONObject json = new JSONObject(decompressedString);
                        // A missing file or unparsable JSON yields null instead of a container.
                        ret = ConfigContainer.a(json);

                    } catch (JSONException | FileNotFoundException ex) {
                        // Any issues associated with reading treated as nonexistent.
                        ret = null;
                    } finally {
                        // Closing in finally covers success, the null result, and other
                        // IOExceptions, which propagate to the caller.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                }
                yield ret;
            }
        };
    }
}
