/*
 * Lists account categories as collapsible rows and, when a row is opened, fills it with the user's
 * accounts of that category. Rows come from the accounts list, each element cast to AccountModel,
 * and each row's expanded state lives on its model. onBindViewHolder resets a row to collapsed and
 * wires the row and its arrow to toggleAccountExpansion. Opening a row maps its type label to a
 * code, asks the UserModel singleton for the matching accounts, and shows them in a nested list
 * driven by AccountsAdapter, or shows a formatted warning when none come back. filteredAccounts
 * and headerView are adapter-wide fields shared by all rows.
 */
package com.zaltelin.centralbank.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.common.model.UserModel;
import com.zaltelin.centralbank.dashboard.adapter.AccountsAdapter;
import com.zaltelin.centralbank.dashboard.model.AccountModel;
import com.zaltelin.centralbank.fundTransfer.listeners.GetDataFromChildContainer;

import java.util.ArrayList;

public class AccountNewAdapter extends RecyclerView.Adapter {

    /**
     * Overwritten by every onCreateViewHolder call, so it holds the row view inflated most
     * recently; it is handed to each nested AccountsAdapter.
     */
    public View headerView;
    /**
     * Raw list; each element is cast to AccountModel when read, so an element of another type
     * fails with ClassCastException at bind or click time.
     */
    public final ArrayList accounts;
    /**
     * Result of the latest expansion's lookup, shared by all rows and replaced on each expansion
     * whose label matches a known type.
     */
    public ArrayList<AccountModel> filteredAccounts;
    public final Context context;
    /**
     * Anonymous implementation with no members of its own, passed as the listener to every nested
     * AccountsAdapter.
     */
    public final GetDataFromChildContainer childDataListener = new GetDataFromChildContainer() {
    };

    /**
     * Keeps the caller's list reference, so the row count follows that list's size; callers must
     * notify the adapter after changing it.
     */
    public AccountNewAdapter(FragmentActivity context, ArrayList accounts) {
        this.context = context;
        this.accounts = accounts;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout's root params are dropped and replaced below
        // with full width and content height.
        headerView = View.inflate(context, R.layout.accounts_header_cell, null);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
        headerView.setLayoutParams(layoutParams);

        return new ViewHolder(headerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AccountModel accountModel = (AccountModel) accounts.get(position);

        // The row title is the account type label, which toggleAccountExpansion later matches to
        // pick the accounts to show.
        viewHolder.accountTypeText.setText(((AccountModel) accounts.get(position)).getAccType());

        // A bound row starts collapsed, so the model flag, the description area and the arrow agree
        // even when the holder previously showed another position.
        accountModel.setExpanded(false);
        viewHolder.descriptionLayout.setVisibility(View.GONE);
        viewHolder.arrowImage.setImageResource(R.drawable.ic__arrow_down_white);

        // Tapping the row body and tapping the arrow call the same toggle, so either one opens or
        // closes the row.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAccountExpansion(viewHolder);
            }
        };

        viewHolder.mainLayout.setOnClickListener(clickListener);

        View.OnClickListener arrowClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAccountExpansion(viewHolder);
            }
        };

        viewHolder.arrowImage.setOnClickListener(arrowClickListener);

    }

    private void toggleAccountExpansion(ViewHolder viewHolder) {
        // The position is read at click time rather than captured at bind, so the model matches
        // the row's current place in the list.
        int position = viewHolder.getAdapterPosition();
        AccountModel accountModel = (AccountModel) accounts.get(position);

        // Example: tapping a collapsed "Current Account" row sets its flag, shows the description
        // area, points the arrow up and loads the list for code "CAA"; a second tap sees the flag
        // set and takes the else branch to collapse.
        if (!accountModel.isExpanded()) {
            ((AccountModel) accounts.get(viewHolder.getAdapterPosition()))
                    .setExpanded(true);

            viewHolder.descriptionLayout.setVisibility(View.VISIBLE);
            viewHolder.arrowImage.setImageResource(R.drawable.ic_arrowup_white);

            // Each branch maps one type label to a code passed to getFilteredAccTypeList; labels
            // match case-insensitively, so "savings account" also selects the first branch.
            if (((AccountModel) (accounts).get(viewHolder.getAdapterPosition())).getAccType()
                    .equalsIgnoreCase("Savings Account")) {

                filteredAccounts = new ArrayList<>();
                // The returned list is cast to ArrayList, so getFilteredAccTypeList must return an
                // ArrayList or null for this to succeed.
                filteredAccounts = (ArrayList<AccountModel>) UserModel.getInstance().getFilteredAccTypeList("HSS");

            } else if (((AccountModel) (accounts).get(viewHolder.getAdapterPosition())).getAccType()
                    .equalsIgnoreCase("Current Account")) {

                filteredAccounts = new ArrayList<>();
                filteredAccounts = (ArrayList<AccountModel>) UserModel.getInstance().getFilteredAccTypeList("CAA");

            } else if (((AccountModel) (accounts).get(viewHolder.getAdapterPosition())).getAccType()
                    .equalsIgnoreCase("Overdraft Account")) {

                filteredAccounts = new ArrayList<>();
                filteredAccounts = (ArrayList<AccountModel>) UserModel.getInstance().getFilteredAccTypeList("OD");

            }else if (((AccountModel) (accounts).get(viewHolder.getAdapterPosition())).getAccType()
                    .equalsIgnoreCase("Loan Account")) {

                filteredAccounts = new ArrayList<>();
                filteredAccounts = (ArrayList<AccountModel>) UserModel.getInstance().getFilteredAccTypeList("LNA");

            } else if (((AccountModel) (accounts).get(viewHolder.getAdapterPosition())).getAccType()
                    .equalsIgnoreCase("Fixed/Recurring Deposit Accounts")) {

                filteredAccounts = new ArrayList<>();
                filteredAccounts = (ArrayList<AccountModel>) UserModel.getInstance().getFilteredAccTypeList("TDA");

            } else if (((AccountModel) (accounts).get(viewHolder.getAdapterPosition())).getAccType()
                    .equalsIgnoreCase("PPF Account")) {

                filteredAccounts = new ArrayList<>();
                filteredAccounts = (ArrayList<AccountModel>) UserModel.getInstance().getFilteredAccTypeList("PPF");

            } else if (((AccountModel) (accounts).get(viewHolder.getAdapterPosition())).getAccType()
                    .equalsIgnoreCase("SCSS Account")) {

                filteredAccounts = new ArrayList<>();
                filteredAccounts = (ArrayList<AccountModel>) UserModel.getInstance().getFilteredAccTypeList("SCSS");

            } else if (((AccountModel) (accounts).get(viewHolder.getAdapterPosition())).getAccType()
                    .equalsIgnoreCase("Mahila Samman Accounts")) {

                filteredAccounts = new ArrayList<>();
                filteredAccounts = (ArrayList<AccountModel>) UserModel.getInstance().getFilteredAccTypeList("MS");

            }

            RecyclerView innerAccountsList = viewHolder.innerAccountsList; // RecyclerView for inner accounts
            TextView warningText = viewHolder.warningText; // TextView for displaying the warning message


            // Check if the accType's list is empty or not
            if (filteredAccounts != null && !filteredAccounts.isEmpty()) {

                // If the list is not empty, display the RecyclerView and update the adapter
                innerAccountsList.setVisibility(View.VISIBLE);
                // Hides any warning left on this same holder by an earlier empty result.
                warningText.setVisibility(View.GONE);
                // A new adapter and layout manager are built on every expansion, so the nested
                // list always reflects the latest lookup.
                AccountsAdapter innerAccountsAdapter = new AccountsAdapter(childDataListener, context, filteredAccounts, headerView);
                innerAccountsList.setLayoutManager(new LinearLayoutManager(context));
                innerAccountsList.setAdapter(innerAccountsAdapter);

            } else {
                // With no accounts, the nested list is hidden and the string resource is formatted
                // with the row's label; for example, "Loan Account" fills its placeholder.
                innerAccountsList.setVisibility(View.GONE);
                String string = context.getResources().getString(R.string.str_empty_account_type);
                String warning = String.format(string, ((AccountModel) accounts.get(viewHolder.getAdapterPosition())).getAccType());
                warningText.setText(warning);
                warningText.setVisibility(View.VISIBLE);
            }


        } else {

            ((AccountModel) accounts.get(viewHolder.getAdapterPosition()))
                    .setExpanded(false);

            // Collapsing only hides the area and flips the arrow; the nested list and warning keep
            // their state until the next expansion.
            viewHolder.descriptionLayout.setVisibility(View.GONE);
            viewHolder.arrowImage.setImageResource(R.drawable.ic__arrow_down_white);
        }
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * Looks up each child view once per holder, so binding and toggling reuse the references
     * instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView accountTypeText;
        public final ImageView arrowImage;
        public final LinearLayout descriptionLayout;
        public final LinearLayout mainLayout;

        public final RecyclerView innerAccountsList;

        public final TextView warningText;


        public ViewHolder(View itemView) {
            super(itemView);
            accountTypeText = itemView.findViewById(R.id.tv_acct_type);
            arrowImage = itemView.findViewById(R.id.ivArrow);
            descriptionLayout = itemView.findViewById(R.id.llComplaint_desc);
            mainLayout = itemView.findViewById(R.id.llmain);
            innerAccountsList = itemView.findViewById(R.id.recycler_view_inner_accounts);
            warningText = itemView.findViewById(R.id.tvWarning);
        }
    }
}
