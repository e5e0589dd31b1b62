/*
 * Provider of a fixed value: kind 0 makes get return null, and any other kind returns the shared
 * immutable set from Collections.emptySet.
 */
package app.ui;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class NullOrEmptyProvider implements Provider {

    public final int kind;

    public NullOrEmptyProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return Collections.emptySet();
        }
    }
}
