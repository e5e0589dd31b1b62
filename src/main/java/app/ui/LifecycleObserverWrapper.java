/*
 * Sends lifecycle events to one of two static handlers, chosen by action. Action 0 passes the
 * owner and event to LifecycleController.a, with target cast to LifecycleController and extra to
 * Job. Any other action passes them to Utils.onDatePickerLifecycle, with target cast to
 * MaterialDatePicker and extra to FragmentActivity. The stored objects must have the types their
 * action expects, or the casts fail on the first event.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.talletor.Utility.Utils;

import kotlinx.coroutines.Job;

public final class LifecycleObserverWrapper implements LifecycleEventObserver {
    public final int action;
    public final Object target;
    public final Object extra;

    public LifecycleObserverWrapper(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.action) {
            case 0:
                LifecycleController.a((LifecycleController) this.target, (Job) this.extra, lifecycleOwner, event);
                return;
            default:
                Utils.onDatePickerLifecycle((MaterialDatePicker) this.target, (FragmentActivity) this.extra, lifecycleOwner, event);
                return;
        }
    }
}
