/*
 * Receives a Google Play services Status result and discards it without any action.
 */
package com.zaltelin.centralbankupi.Registration;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

class StatusIgnoreCallback implements ResultCallback<Status> {
    @Override
    public final void onResult(Status status) {
    }
}
