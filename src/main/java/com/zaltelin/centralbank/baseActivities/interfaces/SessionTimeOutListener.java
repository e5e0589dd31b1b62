package com.zaltelin.centralbank.baseActivities.interfaces;

/**
 * Told when the user has been inactive for the session's length.
 */
public interface SessionTimeOutListener {
    void sessionTimeOut();
}
