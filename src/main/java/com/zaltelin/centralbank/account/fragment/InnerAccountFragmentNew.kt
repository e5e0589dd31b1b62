/*
 * Shows a vertical list of account-type rows whose contents depend on the flow name read from the
 * arguments in onCreate. onCreateView installs the toolbar as the support action bar. An
 * exact-match chain on the flow then picks a title resource and one of the fixed name arrays
 * below. Each name becomes an AccountModel with only accType set, and the list goes to an
 * AccountNewAdapter. The "Loan", "Loan/Overdraft" and "MS" flows also reveal the apply button with
 * an InnerAccountClickListener carrying a per-flow number.
 */
package com.zaltelin.centralbank.account.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.adapter.AccountNewAdapter
import com.zaltelin.centralbank.dashboard.model.AccountModel
import app.ui.InnerAccountClickListener
import unnamed.UiHelpers

/**
 * Same key string that InnerAccountFragment reads, so one argument bundle selects the flow on
 * either screen.
 */
private const val ARG_FLOW = "flowIdentifier"
private const val ARG_PARAM2 = "param2"

/**
 * Lists the account categories that belong to the flow passed in [ARG_FLOW].
 */
class InnerAccountFragmentNew : Fragment(), View.OnClickListener {
    private lateinit var toolbar: Toolbar
    private lateinit var rootView: View
    private lateinit var recyclerView: RecyclerView
    /**
     * Set in onCreate. It is null when arguments are missing, in which case no branch matches and
     * no list is built.
     */
    var flowIdentifier: String? = null
    /**
     * Assigned only in the branches that build a list. For "Deposits" or an unmatched flow it
     * stays uninitialised, and any read throws UninitializedPropertyAccessException.
     */
    private lateinit var accounts:ArrayList<AccountModel>
    private lateinit var adapter:AccountNewAdapter
    /**
     * All eight row names, used as-is for the "Accounts" flow. Array order is row order.
     */
    val allAccountTypes = arrayOf(
        "Savings Account", "Current Account", "Overdraft Account",
        "Fixed/Recurring Deposit Accounts", "Loan Account","PPF Account",
        "SCSS Account", "Mahila Samman Accounts"
    )
    /**
     * Each array below holds the rows for a single flow, in display order. A name can appear in
     * several, e.g. "Loan Account" is in loanTypes, loanOverdraftTypes and allAccountTypes.
     */
    val savingsCurrentTypes = arrayOf(
        "Savings Account", "Current Account"
    )
    val overdraftTypes = arrayOf("Overdraft Account")
    /**
     * Loan rows come before overdraft rows in the "Loan/Overdraft" list.
     */
    val loanOverdraftTypes = arrayOf("Loan Account","Overdraft Account")
    val ppfTypes = arrayOf("PPF Account")
    val mahilaSamanTypes = arrayOf("Mahila Samman Accounts")
    val rdFdTypes = arrayOf("Fixed/Recurring Deposit Accounts")
    val loanTypes = arrayOf("Loan Account")
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is InnerAccountFragmentNew) {
            childFragment.onAttachFragment(this)
        }
    }

    override fun onClick(v: View) {
        when (v.getId()){
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read once here. onCreate runs before onCreateView, so the branch chain there sees
            // this value.
            flowIdentifier = it.getString(ARG_FLOW)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the Fragment layout for this Fragment
        rootView = inflater.inflate(R.layout.fragment_inner_account_new, container, false)

            toolbar = rootView.findViewById(R.id.toolbar) as Toolbar
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            // The casts throw unless the host is an AppCompatActivity. The toolbar becomes the
            // support action bar first, so the !! title calls below find one.
            UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)

            recyclerView =  rootView.findViewById(R.id.recycler_view_accounts);
            // Matches are exact and case-sensitive, so "Loan" selects only the loan branch and
            // never "Loan/Overdraft". A null flow skips every branch.
            if (flowIdentifier != null && flowIdentifier!!.equals("Accounts")) {
                (activity as AppCompatActivity).getSupportActionBar()!!.setTitle(getString(R.string.str_accounts))
                accounts = ArrayList()
                // Builds one AccountModel per name. For "Accounts" this yields eight rows, for
                // "Savings_Current" two.
                for (entry in allAccountTypes.indices) {
                    val accountModel = AccountModel()
                    accountModel.accType = allAccountTypes[entry]
                    accounts.add(accountModel)
                }
                // LinearLayoutManager defaults to a vertical, top-to-bottom list. Each branch sets
                // it alongside the adapter so the rows can be laid out.
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(getActivity())
                recyclerView.setLayoutManager(layoutManager);
                // The adapter receives the same list object built above.
                adapter = AccountNewAdapter(getActivity(),accounts)
                recyclerView.setAdapter(adapter)
            }else if (flowIdentifier != null && flowIdentifier!!.equals("Loan")) {
                (activity as AppCompatActivity).getSupportActionBar()!!.setTitle(getString(R.string.str_loan_accounts))
                accounts = ArrayList()
                for (entry in loanTypes.indices) {
                    val accountModel = AccountModel()
                    accountModel.accType = loanTypes[entry]
                    accounts.add(accountModel)
                }
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(getActivity())
                recyclerView.setLayoutManager(layoutManager);
                adapter = AccountNewAdapter(getActivity(),accounts)
                recyclerView.setAdapter(adapter)
                // Only this branch and the "Loan/Overdraft" and "MS" branches make the button
                // visible and attach a listener. In other flows it keeps the layout's visibility.
                val btnApplyNewLoan: Button = rootView.findViewById(R.id.btn_new_loan)
                btnApplyNewLoan.setVisibility(View.VISIBLE)
                // The listener gets this fragment and the number 2. "Loan/Overdraft" passes 0 and
                // "MS" passes 1; the number is the only difference between the three listeners.
                btnApplyNewLoan.setOnClickListener( InnerAccountClickListener(this,2))
            }else if (flowIdentifier != null && flowIdentifier!!.equals("Savings_Current")) {
                (activity as AppCompatActivity).getSupportActionBar()!!.setTitle(getString(R.string.str_savings_current_accounts))
                accounts = ArrayList()
                for (entry in savingsCurrentTypes.indices) {
                    val accountModel = AccountModel()
                    accountModel.accType = savingsCurrentTypes[entry]
                    accounts.add(accountModel)
                }
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(getActivity())
                recyclerView.setLayoutManager(layoutManager);
                adapter = AccountNewAdapter(getActivity(),accounts)
                recyclerView.setAdapter(adapter)
            }else if (flowIdentifier != null && flowIdentifier!!.equals("Rd_Fd")) {
                (activity as AppCompatActivity).getSupportActionBar()!!.setTitle(getString(R.string.str_rd_fd_accounts))
                accounts = ArrayList()
                for (entry in rdFdTypes.indices) {
                    val accountModel = AccountModel()
                    accountModel.accType = rdFdTypes[entry]
                    accounts.add(accountModel)
                }
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(getActivity())
                recyclerView.setLayoutManager(layoutManager);
                adapter = AccountNewAdapter(getActivity(),accounts)
                recyclerView.setAdapter(adapter)
            }else if (flowIdentifier != null && flowIdentifier!!.equals("Overdraft")) {
                (activity as AppCompatActivity).getSupportActionBar()!!.setTitle(getString(R.string.str_overdraft_accounts))
                accounts = ArrayList()
                for (entry in overdraftTypes.indices) {
                    val accountModel = AccountModel()
                    accountModel.accType = overdraftTypes[entry]
                    accounts.add(accountModel)
                }
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(getActivity())
                recyclerView.setLayoutManager(layoutManager);
                adapter = AccountNewAdapter(getActivity(),accounts)
                recyclerView.setAdapter(adapter)
            }else if (flowIdentifier != null && flowIdentifier!!.equals("Loan/Overdraft")) {
                (activity as AppCompatActivity).getSupportActionBar()!!.setTitle(getString(R.string.str_loans_overdraft))
                accounts = ArrayList()
                for (entry in loanOverdraftTypes.indices) {
                    val accountModel = AccountModel()
                    accountModel.accType = loanOverdraftTypes[entry]
                    accounts.add(accountModel)
                }
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(getActivity())
                recyclerView.setLayoutManager(layoutManager);
                adapter = AccountNewAdapter(getActivity(),accounts)
                recyclerView.setAdapter(adapter)
                val btnApplyNewLoan: Button = rootView.findViewById(R.id.btn_new_loan)
                btnApplyNewLoan.setVisibility(View.VISIBLE)
                // Same button as the "Loan" flow but with number 0. The label stays as set in the
                // layout.
                btnApplyNewLoan.setOnClickListener( InnerAccountClickListener(this,0))
            }else if (flowIdentifier != null && flowIdentifier!!.equals("PPF")) {
                (activity as AppCompatActivity).getSupportActionBar()!!.setTitle(getString(R.string.str_ppf_acc))
                accounts = ArrayList()
                for (entry in ppfTypes.indices) {
                    val accountModel = AccountModel()
                    accountModel.accType = ppfTypes[entry]
                    accounts.add(accountModel)
                }
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(getActivity())
                recyclerView.setLayoutManager(layoutManager);
                adapter = AccountNewAdapter(getActivity(),accounts)
                recyclerView.setAdapter(adapter)
            }else if (flowIdentifier != null && flowIdentifier!!.equals("MS")) {
                (activity as AppCompatActivity).getSupportActionBar()!!.setTitle(getString(R.string.str_mahila_samman_accounts))
                accounts = ArrayList()
                for (entry in mahilaSamanTypes.indices) {
                    val accountModel = AccountModel()
                    accountModel.accType = mahilaSamanTypes[entry]
                    accounts.add(accountModel)
                }
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(getActivity())
                recyclerView.setLayoutManager(layoutManager);
                adapter = AccountNewAdapter(getActivity(),accounts)
                recyclerView.setAdapter(adapter)
                val btnApplyNewLoan: Button = rootView.findViewById(R.id.btn_new_loan)
                btnApplyNewLoan.setVisibility(View.VISIBLE)
                // Only the "MS" flow relabels the button; the others keep the layout's text.
                btnApplyNewLoan.setText(getString(R.string.str_appy_for_mahila_samman))
                btnApplyNewLoan.setOnClickListener( InnerAccountClickListener(this,1))
            }else if (flowIdentifier != null && flowIdentifier!!.equals("Deposits")) {
                (activity as AppCompatActivity).getSupportActionBar()!!.setTitle(getString(R.string.str_deposit_accounts))
            }
        // For "Deposits" only the title is set, and the recycler view gets no layout manager or
        // adapter, so it shows no rows. An unmatched flow gets the same empty list and also leaves
        // the title as it was.
        return rootView
    }

    companion object {
        const val INITIAL_INDEX = 0;

    }

    override fun onDetach() {
        super.onDetach()
    }
}
