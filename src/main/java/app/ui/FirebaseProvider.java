/*
 * Supplies Firebase objects lazily, with the constructor choosing which one. The FirebaseApp
 * constructor sets kind 0, and each get() builds a new DataCollectionConfigStorage from the
 * context and the string the app's d() returns. The Context and String constructor sets kind 1,
 * and get() hands the context and that string to DefaultHeartBeatController.a.
 */
package app.ui;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class FirebaseProvider implements Provider {
    public final int kind;
    public final Context context;
    /**
     * Holds a FirebaseApp when kind is 0 and a String when kind is 1; get() casts it by kind, so
     * the two must agree.
     */
    public final Object source;

    public FirebaseProvider(FirebaseApp firebaseApp, Context context2) {
        kind = 0;
        source = firebaseApp;
        context = context2;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                FirebaseApp firebaseApp = (FirebaseApp) source;
                Object obj = FirebaseApp.k;
                String key = firebaseApp.d();
                Publisher publisher = (Publisher) firebaseApp.d.a(Publisher.class);
                return new DataCollectionConfigStorage(context, key);
            default:
                return DefaultHeartBeatController.a(context, (String) source);
        }
    }

    public FirebaseProvider(Context context2, String str) {
        kind = 1;
        context = context2;
        source = str;
    }
}
