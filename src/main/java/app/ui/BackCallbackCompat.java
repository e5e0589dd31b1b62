/*
 * Static helpers around the platform back-invocation API: casting an object to
 * OnBackInvokedCallback, reading the Messenger extra named ClientCallbackMessenger, and
 * registering a callback on a dispatcher.
 */
package app.ui;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat {
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getClientMessenger(Intent intent) {
        // The typed getParcelableExtra overload used here exists only from API level 33, so
        // callers must run on that level or newer.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, androidx.appcompat.app.a_2 callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
