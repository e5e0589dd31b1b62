package com.zaltelin.centralbank.baseActivities.interfaces;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface SessionTimeOutListener {
}
