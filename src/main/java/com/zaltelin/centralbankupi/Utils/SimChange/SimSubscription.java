package com.zaltelin.centralbankupi.Utils.SimChange;

/**
 * One active SIM subscription, by its subscription id.
 */
public class SimSubscription {
    public final String subscriptionId;

    public SimSubscription(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
