/*
 * Backs a list of linked bank accounts for a fragment, filling one reused row per AccountItem with
 * its masked number, IFSC, type and balances. Overdraft types (OD, UOD, SOD) also show a ledger
 * balance and an "Available Limit" label, and UOD also shows a transaction note. Each row's
 * refresh, remove and set-default buttons get a ButtonClickListener that carries the row position
 * and an action word back to the owning fragment. The constructor sets the shared static inflater,
 * so an adapter must be built before any getView call.
 */
package com.zaltelin.centralbankupi.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.AccountItem;

import java.util.ArrayList;

public class AccountAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * ButtonClickListener reads this and casts it to PaymentAddressFragment, so the fragment
     * passed in must be of that type before any row button is clicked.
     */
    public final Fragment fragment;
    /**
     * Raw list whose elements getView casts to AccountItem by position.
     */
    public final ArrayList accounts;
    /**
     * Static, so all instances share one inflater, and each new adapter overwrites it with the
     * inflater from its own fragment's activity.
     */
    public static LayoutInflater inflater = null;
    /**
     * Holds the item of the row getView bound most recently, not a user choice, so it changes as
     * rows are drawn or scrolled.
     */
    public AccountItem selected = null;

    public AccountAdapter(Fragment fragment, ArrayList alist) {
        this.fragment = fragment;
        accounts = alist;
        // fragment.getActivity() must be non-null here, so the adapter has to be created while the
        // fragment is attached.
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // An empty list still reports one row, so the list inflates a single row that getView
        // leaves at its layout defaults, because it fills a row only when accounts is non-empty.
        return accounts.size() <= 0 ? 1 : accounts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the AccountItem at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        AccountViewHolder2 holder = null;
        {
            // A new row is inflated and its views are looked up once, then kept in the tag;
            // recycled rows reuse that holder and skip findViewById.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.listview_patment_account_cb, null);
                holder = new AccountViewHolder2();

                holder.accountNumber = vi.findViewById(R.id.txtAccountNumber);
                holder.ifsc = vi.findViewById(R.id.txtIfsc);
                holder.accountType = vi.findViewById(R.id.txtAccountType);

                holder.lastAvlBalance = vi.findViewById(R.id.txtLastAvlBalance);
                holder.lastLedgerBalance = vi.findViewById(R.id.txtLastLedgerBalance);

                holder.avlBalanceLabel = vi.findViewById(R.id.avlBalanceLBL);

                holder.defaultButton = vi.findViewById(R.id.btnDefault);
                holder.refreshButton = vi.findViewById(R.id.btnRefreshBalance);
                holder.removeButton = vi.findViewById(R.id.btnRemoveAccount);
                holder.setDefaultButton = vi.findViewById(R.id.btnSetDefault);
                holder.txnNote = vi.findViewById(R.id.txtTxnNote);
                holder.ledgerBalanceLabel = vi.findViewById(R.id.ledgerBalanceLBL);

                vi.setTag(holder);

            } else {
                holder = (AccountViewHolder2) vi.getTag();
            }
        }

        // Setting all values in listview

        if (accounts.size() > 0) {
            selected = null;
            selected = (AccountItem) accounts.get(position);

            holder.accountNumber.setText(selected.maskedAccountNo);
            // Create for acctyp OD/UOD
            if (selected.accountType.equalsIgnoreCase("OD") || selected.accountType.equalsIgnoreCase("UOD") || selected.accountType.equalsIgnoreCase("SOD")) {
                holder.accountType.setText("OVERDRAFT");
                holder.ledgerBalanceLabel.setVisibility(View.VISIBLE);
                holder.lastLedgerBalance.setVisibility(View.VISIBLE);
                // Only UOD rows show the note. OD and SOD hide it explicitly because a recycled
                // row may have shown it for an earlier account.
                if (selected.accountType.equalsIgnoreCase("UOD")) {
                    holder.txnNote.setVisibility(View.VISIBLE);
                } else {
                    holder.txnNote.setVisibility(View.GONE);
                }
                holder.lastAvlBalance.setText(selected.balance);
                holder.lastLedgerBalance.setText(selected.ledgerBalance);
                holder.avlBalanceLabel.setText("Available Limit");
            } else {
                // Visibility is set on both branches so that a row recycled from an overdraft
                // account does not keep its ledger views.
                holder.ledgerBalanceLabel.setVisibility(View.GONE);
                holder.lastLedgerBalance.setVisibility(View.GONE);
                holder.txnNote.setVisibility(View.GONE);
                holder.lastAvlBalance.setText(selected.balance);
                holder.avlBalanceLabel.setText("Available Balance");
                holder.accountType.setText(selected.accountType);
            }

            holder.ifsc.setText(selected.ifsc);
            int cnt = accounts.size();
            // With a single account there is no other account to make default, so set-default is
            // hidden and only remove stays available.
            if (cnt == 1) {
                holder.removeButton.setVisibility(View.VISIBLE);
                holder.setDefaultButton.setVisibility(View.GONE);
            } else {
                if (selected.isDefault) {
                    holder.setDefaultButton.setVisibility(View.GONE);
                    holder.defaultButton.setVisibility(View.VISIBLE);

                    holder.defaultButton.setText(fragment.getString(R.string.lbl_default));
                } else {
                    holder.setDefaultButton.setVisibility(View.VISIBLE);
                    holder.defaultButton.setVisibility(View.GONE);

                    // Only non-default rows get a "Default" listener; the captured position tells
                    // the fragment which account to act on.
                    holder.setDefaultButton.setOnClickListener(new ButtonClickListener(this, position, "Default"));
                }
                holder.removeButton.setVisibility(View.VISIBLE);
            }

            vi.setBackgroundColor((position == -1) ? Color.parseColor("#B0E0E6") : Color.WHITE);

            // Listeners are attached again on every bind, replacing the ones set for the row's
            // earlier position, so clicks always carry the position currently shown.
            holder.refreshButton.setOnClickListener(new ButtonClickListener(this, position, "Refresh"));

            holder.removeButton.setOnClickListener(new ButtonClickListener(this, position, "Remove"));
        }

        return vi;
    }

    @Override
    public void onClick(View v) {

    }
}
