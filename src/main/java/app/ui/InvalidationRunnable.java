/*
 * Runs one of two static methods of MultiInstanceInvalidationClient on the given client, picked by
 * type: 0 calls a, and any other value calls b.
 */
package app.ui;

import androidx.room.MultiInstanceInvalidationClient;

public final class InvalidationRunnable implements Runnable {
    public final int type;
    public final MultiInstanceInvalidationClient client;

    public InvalidationRunnable(MultiInstanceInvalidationClient client, int type) {
        this.type = type;
        this.client = client;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                MultiInstanceInvalidationClient.a(client);
                break;
            }
            default: {
                MultiInstanceInvalidationClient.b(client);
            }
        }
    }
}
