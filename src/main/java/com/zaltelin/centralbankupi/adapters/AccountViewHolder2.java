/*
 * Caches one account row's text views and buttons so that AccountAdapter calls findViewById only
 * when a row is first inflated.
 */
package com.zaltelin.centralbankupi.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class AccountViewHolder2 {
    public TextView accountNumber, ifsc, accountType, lastAvlBalance, lastLedgerBalance, txnNote , ledgerBalanceLabel,avlBalanceLabel;
    public Button defaultButton, removeButton, setDefaultButton;
    public ImageView refreshButton;
}
