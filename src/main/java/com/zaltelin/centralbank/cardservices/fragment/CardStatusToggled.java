/*
 * Callback that receives a card's new blocked state after a toggle.
 */
package com.zaltelin.centralbank.cardservices.fragment;

public interface CardStatusToggled {
    void onStatusToggled(boolean isBlocked);
}
