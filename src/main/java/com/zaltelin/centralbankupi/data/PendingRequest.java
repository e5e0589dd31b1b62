package com.zaltelin.centralbankupi.data;

import com.zaltelin.centralbankupi.session.AppSession;

/**
 * A payment request (deep link) that waits for the user to log in; the dashboard then opens the
 * send-money screen for it.
 */
public final class PendingRequest {
    public static AppSession sendMoneyRequest;

    private PendingRequest() {
    }
}
