/*
 * Swipe-to-refresh handler that reloads payment-address accounts in the MBankingRegister and
 * ChangeMPIN flows, and reloads the plain account list in every other flow.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AccountListFragment f;
    public RefreshListener(AccountListFragment f1) { f = f1; }
    @Override public final void onRefresh() {
        if (f.flowIdentifier.equals("MBankingRegister") || f.flowIdentifier.equals("ChangeMPIN")) f.loadPaymentAddressAccounts();
        else f.loadAccountList();
    }
}
