/*
 * Saved-state provider that returns the bundle from SavedStateHandle.a for its handle. Mode 0 and
 * every other mode make the same call, so the mode value does not change the bundle that is saved.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateProviderAdapter implements SavedStateRegistry.SavedStateProvider {
    public final int mode;
    public final SavedStateHandle handle;

    public SavedStateProviderAdapter(SavedStateHandle savedStateHandle, int i) {
        this.mode = i;
        this.handle = savedStateHandle;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        switch (this.mode) {
            case 0:
                return SavedStateHandle.a(this.handle);
            default:
                return SavedStateHandle.a(this.handle);
        }
    }
}
