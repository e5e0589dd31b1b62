/*
 * Handles a tap on an account row: it shows the fragment's button, marks the row in the adapter
 * and redraws it, then copies the chosen account's number, type, IFSC, credential and ATM
 * attributes and pendingToken into fields of the fragment, where the submit and confirm handlers
 * later read them.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.adapters.AccountListAdapter;

class AccountSelectListener implements AdapterView.OnItemClickListener {
    public final AccountListFragment f;
    public AccountSelectListener(AccountListFragment f1) { f = f1; }

    @Override
    public final void onItemClick(AdapterView<?> l, View v, int pos, long id) {
        f.setButtonVisibility(true);
        // Highlight the tapped row
        AccountListAdapter.selectedPosition = pos;
        // selectedPosition is static on AccountListAdapter, so the redraw shows the new highlight.
        f.accountAdapter.notifyDataSetChanged();
        f.accountModel = f.accountList.get(pos);
        f.accountType = f.accountList.get(pos).getAccountType();
        f.accountNumber = f.accountList.get(pos).getAccountNumber();
        // An empty account number only shows a prompt; the remaining fields are still copied from
        // the same row.
        if (f.accountNumber.length() == 0) Toast.makeText(f.getContext(), f.getString(R.string.msg_please_select_account), Toast.LENGTH_SHORT).show();
        f.ifsc = f.accountList.get(pos).getIfsc();
        f.credType = f.accountList.get(pos).getCredType();
        f.credDLength = f.accountList.get(pos).getCredDLength();
        f.credSubType = f.accountList.get(pos).getCredSubType();
        f.credDType = f.accountList.get(pos).getCredDType();
        f.accountList.get(pos).getAccountStatus();
        f.pendingSubType = f.accountList.get(pos).getPendingSubType();
        f.pendingCode = f.accountList.get(pos).getPendingCode();
        f.atmCredType = f.accountList.get(pos).getAtmCredType();
        f.atmDLength = f.accountList.get(pos).getAtmDLength();
        f.atmCredSubType = f.accountList.get(pos).getAtmCredSubType();
        f.atmDType = f.accountList.get(pos).getAtmDType();
        // Registration and PIN-change flows take the bank name, and all other flows take the payer
        // name, leaving the other field as it was.
        if (f.flowIdentifier.equals("MBankingRegister") || f.flowIdentifier.equals("ChangeMPIN")) {
            f.bankName = f.accountList.get(pos).getBankName();
        } else {
            f.payerName = f.accountList.get(pos).getPayerName();
        }
        AppUtils.log("Account : " + f.accountList.get(pos).toString());
        // The ConfirmYes, ConfirmNo and Submit handlers test this value against "Y" or "y" to
        // choose their path.
        f.pendingToken = f.accountList.get(pos).getPendingToken();
        AppUtils.log("Account PIN Exist : " + f.pendingToken);
    }
}
