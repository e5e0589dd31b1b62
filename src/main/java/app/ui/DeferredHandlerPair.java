/*
 * Combines two deferred handlers into one object that can be registered where a single handler is
 * expected.
 */
package app.ui;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** Forwards the provider to both handlers in turn. */
public final class DeferredHandlerPair implements Deferred.DeferredHandler {

    public final Deferred.DeferredHandler first;
    public final Deferred.DeferredHandler second;

    public DeferredHandlerPair(Deferred.DeferredHandler h1, Deferred.DeferredHandler h2) {
        first = h1;
        second = h2;
    }

    @Override
    public void e(Provider provider) {
        // first runs before second; if it throws, second is not called.
        first.e(provider);
        second.e(provider);
    }
}
