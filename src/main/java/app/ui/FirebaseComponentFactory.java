/*
 * Firebase component factory that builds one of three components depending on classId. For 0 it
 * builds a DefaultHeartBeatController from container lookups of Context, FirebaseApp,
 * HeartBeatConsumer, UserAgentPublisher and the Executor registered under the qualified key. For 1
 * it hands the key and the container to the performance registrar. For any other value it hands
 * them to the remote config registrar.
 */
package app.ui;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class FirebaseComponentFactory implements ComponentFactory {
    /**
     * The current class identifier representing the Firebase component to be created.
     */
    public final int classId;

    /**
     * Qualified dependency handed to the created component.
     */
    public final Qualified qualified;

    public FirebaseComponentFactory(Qualified qualified, int i) {
        this.classId = i;
        this.qualified = qualified;
    }

    @Override
    public final Object b(ComponentContainer container) {
        // Any id other than 0 or 1 falls through to the remote config branch, so an unexpected id
        // still returns a component and does not fail.
        switch (classId) {
            case 0:
                // The Executor is resolved through the qualified key, so the controller gets
                // whichever executor was registered under that key.
                return new DefaultHeartBeatController(
                        (Context) container.a(Context.class),
                        ((FirebaseApp) container.a(FirebaseApp.class)).d(),
                        container.d(Qualified.a(HeartBeatConsumer.class)),
                        container.c(UserAgentPublisher.class),
                        (Executor) container.f(qualified));
            case 1:
                return FirebasePerfRegistrar.b(qualified, container);
            default:
                return RemoteConfigRegistrar.a(qualified, container);
        }
    }
}
