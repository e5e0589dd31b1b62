/*
 * Handles a click in the account list by showing the chosen account's bank name and storing that
 * account as selectedAccount. ConfirmPaymentDialogClickListener later reads the account number,
 * IFSC and name from selectedAccount for own-account transfers.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.model.BankAccount;

class PayeeItemClickListener implements AdapterView.OnItemClickListener {
    public final SendMoneyFragment fragment;
    public PayeeItemClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SendMoneyFragment f = fragment;
        f.bankNameView.setText(((BankAccount) f.bankAccountList.get(position)).bankName);
        f.selectedAccount = (BankAccount) f.bankAccountList.get(position);
    }
}
