/*
 * Lifecycle observer that sends each state change, with the owner and event, to one of three
 * static handlers chosen by eventType. Value 0 goes to NavController.a, value 1 to
 * DialogFragmentNavigator.b, and any other value to SavedStateRegistry.a. target is cast to the
 * matching class on every call, so the object passed in must have the type that suits the chosen
 * value.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.savedstate.SavedStateRegistry;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int eventType;
    public final Object target;

    public LifecycleObserverAdapter(Object obj, int i) {
        this.eventType = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int i = this.eventType;
        Object obj = this.target;
        switch (i) {
            case 0:
                NavController.a((NavController) obj, lifecycleOwner, event);
                return;
            case 1:
                DialogFragmentNavigator.b((DialogFragmentNavigator) obj, lifecycleOwner, event);
                return;
            default:
                SavedStateRegistry.a((SavedStateRegistry) obj, lifecycleOwner, event);
                return;
        }
    }
}
