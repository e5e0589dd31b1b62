/*
 * Callback that receives whether the user chose to proceed from a confirmation.
 */
package com.zaltelin.centralbank.cardservices.fragment;

public interface ConfirmationProceed {
    void onProceed(boolean isProceed);
}
