/*
 * Callback that delivers only the display-name string of a plan to its implementer.
 */
package com.pelrolia.cboi.recharge.interfaces;

public interface RechargePlanClickListener {
    void onPlanClick(String displayName);
}
