/*
 * Runs one of two static methods of RoomTrackingLiveData on the given instance, picked by type: 0
 * calls a, and any other value calls b.
 */
package app.ui;

import androidx.room.RoomTrackingLiveData;

public final class LiveDataRefreshRunnable implements Runnable {
    public final int type;
    public final RoomTrackingLiveData liveData;

    public LiveDataRefreshRunnable(RoomTrackingLiveData liveData, int type) {
        this.type = type;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                RoomTrackingLiveData.a(liveData);
                break;
            }
            default: {
                RoomTrackingLiveData.b(liveData);
            }
        }
    }
}
