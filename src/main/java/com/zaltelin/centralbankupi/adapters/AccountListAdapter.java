/*
 * ListView adapter that draws one row per account in a raw list, recycling inflated rows through a
 * holder stored in the view's tag. Each bind shows the account number or, failing that, its
 * reference. It hides an empty name, maps two overdraft type codes to one label, and marks the row
 * at the shared selectedPosition with a checked radio and a blue background. An empty list still
 * yields one row, left as inflated.
 */
package com.zaltelin.centralbankupi.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.AccountItem;

import java.util.ArrayList;

public class AccountListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Static, so every instance shares it; -1 means no row is highlighted.
     */
    public static int selectedPosition = -1;
    public LayoutInflater inflater = null;
    public final ArrayList accounts;
    /**
     * Overwritten on every getView, so it holds the account of the row bound last, not necessarily
     * a chosen one.
     */
    public AccountItem selectedAccount = null;

    public AccountListAdapter(Fragment fragment, ArrayList accounts) {
        this.accounts = accounts;
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Reports one row for an empty list so the list is not blank; getView then skips binding
        // that placeholder.
        return (accounts.size() <= 0) ? 1 : accounts.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself, not the account; callers index accounts themselves.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        View view = convertView;
        AccountViewHolder holder;
        // New rows get a holder stored in the view's tag; recycled rows reuse it instead of
        // looking their views up again.
        if (convertView == null) {
            view = inflater.inflate(R.layout.listview_account_list, null);
            holder = new AccountViewHolder();
            holder.name = view.findViewById(R.id.txtName);
            holder.accountNumber = view.findViewById(R.id.txtAccountNumber);
            holder.accountType = view.findViewById(R.id.txtAccountType);
            holder.ifscCode = view.findViewById(R.id.txtIFSC);
            holder.transactionNote = view.findViewById(R.id.txtTxnNote);
            holder.container = view.findViewById(R.id.accountList);
            holder.radioButton = view.findViewById(R.id.rb);
            view.setTag(holder);
        } else {
            holder = (AccountViewHolder) convertView.getTag();
        }
        if (accounts.size() > 0) {
            selectedAccount = null;
            selectedAccount = (AccountItem) accounts.get(pos);

            if (selectedAccount.accountNumber == null) {
                holder.accountNumber.setText(selectedAccount.accountRef);
            } else {
                holder.accountNumber.setText(selectedAccount.accountNumber);
            }

            if (selectedAccount.name == null || selectedAccount.name.equals("")) {
                holder.name.setVisibility(View.GONE);
            } else {
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(selectedAccount.name);
            }
            // Type codes are compared case-insensitively; both SOD and UOD show as OVERDRAFT, and
            // only UOD reveals the transaction note.
            if (selectedAccount.accountType.equalsIgnoreCase("SOD") || selectedAccount.accountType.equalsIgnoreCase("UOD")) {
                holder.accountType.setText("OVERDRAFT");
                if (selectedAccount.accountType.equalsIgnoreCase("UOD")) {
                    holder.transactionNote.setVisibility(View.VISIBLE);
                } else {
                    holder.transactionNote.setVisibility(View.GONE);
                }
            } else {
                holder.accountType.setText(selectedAccount.accountType);
                holder.transactionNote.setVisibility(View.GONE);
            }

            holder.ifscCode.setText(selectedAccount.ifsc);
            // Both branches set the radio and the background because a recycled row may carry the
            // previous row's selection.
            if (pos == selectedPosition) {
                holder.radioButton.setChecked(true);
                holder.container.setBackgroundColor(Color.parseColor("#0078C0"));
            } else {
                holder.radioButton.setChecked(false);
                holder.container.setBackgroundColor(Color.WHITE);
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        try {
            Log.d("CustomAdapter", "=====Row button clicked=====");
        } catch (Exception ignored) {
        }
    }
}
