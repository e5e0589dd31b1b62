/*
 * Defers one of three static calls on a target. Kinds 0 and 1 pass it to the methods a and b of
 * ComputableLiveData. Any other kind passes it to ProcessLifecycleOwner.a.
 */
package app.ui;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class DeferredLifecycleTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredLifecycleTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        // The target is cast to the class the kind expects, so a mismatched pair throws
        // ClassCastException only when run.
        Object obj = this.target;
        switch (i) {
            case 0:
                ComputableLiveData.a((ComputableLiveData) obj);
                return;
            case 1:
                ComputableLiveData.b((ComputableLiveData) obj);
                return;
            default:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) obj);
                return;
        }
    }
}
