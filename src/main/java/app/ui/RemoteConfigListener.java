/*
 * Acts as both the success and the failure listener of a task and passes the outcome to the stored
 * RemoteConfigManager. A success result is cast to Boolean and given to RemoteConfigManager.a, so
 * the task must yield a Boolean. A failure's exception goes to RemoteConfigManager.b.
 */
package app.ui;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigListener(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        RemoteConfigManager.a(this.manager, (Boolean) result);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        RemoteConfigManager.b(this.manager, exception);
    }
}
