/*
 * Shows a toolbar above a tab strip and a ViewPager, choosing the title and pages from the flow
 * name read from the arguments in onCreate. onCreateView sets the title through a chain of exact
 * string matches. It then fills an AccountPagerAdapter with two child fragments, but only for the
 * "dashboardfunds", "dashfavourites" and "dashboardTxnHistory" flows. The tab strip is linked to
 * the pager last, so its tabs follow whatever pages were added. The host must be an
 * AppCompatActivity.
 */
package com.zaltelin.centralbank.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.tesstapp.RecentTransFragment
import com.example.tesstapp.SearchTransFragment
import com.google.android.material.tabs.TabLayout
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.adapter.AccountPagerAdapter
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.dashboard.fragment.FavActivitiesFragment
import com.zaltelin.centralbank.dashboard.fragment.FavTransferFragment
import com.zaltelin.centralbank.fundTransfer.fragment.CBIAddDeleteFragment
import com.zaltelin.centralbank.fundTransfer.fragment.CBIOtherPayeeListFragment
import unnamed.UiHelpers

/**
 * Tabbed screen whose title and pages depend on the flow passed in "flowIdentifier".
 */
class InnerAccountFragment : Fragment() ,View.OnClickListener{

    lateinit var toolbar: Toolbar
    private lateinit var rootView: View
    private lateinit var viewPager: ViewPager
    private lateinit var  tabLayout:TabLayout
    /**
     * Set once in onCreate from the "flowIdentifier" argument. It is null when there are no
     * arguments or no such key, which later selects the "Loans" title.
     */
    private var flowIdentifier: String? = null

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is InnerAccountFragment) {
            childFragment.onAttachFragment(this)
        }
    }

    override fun onClick(view: View?) {
        when (view?.getId()){
        }
    }
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        arguments?.let {
            flowIdentifier=it.getString("flowIdentifier")
        }
    }
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_inner_account, container, false)
        toolbar = rootView.findViewById(R.id.toolbar) as Toolbar
        viewPager = rootView.findViewById<ViewPager>(R.id.viewpager)
        tabLayout = rootView.findViewById<TabLayout>(R.id.tabs)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        // The casts here and below throw ClassCastException unless the host is an
        // AppCompatActivity. The toolbar is made the support action bar first, so the title calls
        // below land on it.
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)
        // Matches are exact and case-sensitive. "Deposits" yields the title "Deposit", and null or
        // any unmatched value falls through to "Loans".
        if (flowIdentifier != null && flowIdentifier!!.equals("Accounts")) {
            (activity as AppCompatActivity).getSupportActionBar()!!.setTitle("Accounts")
        }
        else  if (flowIdentifier != null && flowIdentifier!!.equals("Deposits")) {
            (activity as AppCompatActivity).getSupportActionBar()!!.setTitle("Deposit")
        }
        else  if (flowIdentifier != null && flowIdentifier!!.equals("dashboardfunds")) {
            (activity as AppCompatActivity).getSupportActionBar()!!.setTitle("Manage Beneficiary")
        }
        else  if (flowIdentifier != null && flowIdentifier!!.equals("dashboardTxnHistory")) {
            (activity as AppCompatActivity).getSupportActionBar()!!.setTitle("Transaction History")
        }
        else  if (flowIdentifier != null && flowIdentifier!!.equals("dashfavourites")) {
            (activity as AppCompatActivity).getSupportActionBar()!!.setTitle("Favourites")
        }
        else {
            (activity as AppCompatActivity).getSupportActionBar()!!.setTitle("Loans")
        }

        if (flowIdentifier!=null && flowIdentifier!!.equals("Deposits")){
            // Fixed mode makes the tabs share the strip's width. Other flows keep the mode set in
            // the layout.
            tabLayout.setTabMode(TabLayout.MODE_FIXED)
        }
        // Zero elevation removes the toolbar's shadow over the tab strip.
        toolbar.setElevation(0F)

        // Built on childFragmentManager, so the pages are children of this fragment and follow its
        // lifecycle. Only the three dashboard branches below attach it to the pager.
        val adapter = AccountPagerAdapter(childFragmentManager)

        if ( flowIdentifier!=null && flowIdentifier!!.equals("dashboardfunds")){

            val agrs = getString(R.string.str_add_delete_payee)
            val modelIntBen = UserModel.getInstance()!!.getFilteredBeneList("INT")
            val payeeListFragment = CBIAddDeleteFragment()

            adapter.addFragment(payeeListFragment,getString(R.string.str_add_delete_payee))
            // Payees filtered with "ACC" feed the second tab. A null getInstance() would throw at
            // the !!.
            val modelInternalBen = UserModel.getInstance()!!.getFilteredBeneList("ACC")
            adapter.addFragment(CBIOtherPayeeListFragment(modelInternalBen),getString(R.string.str_payee_list))

            viewPager.setAdapter(adapter)
            // A limit of 1 keeps the neighbouring page alive, so with two pages both stay created
            // while swiping.
            viewPager.setOffscreenPageLimit(1)

        }else if ( flowIdentifier!=null && flowIdentifier!!.equals("dashfavourites")){
            val agrs = getString(R.string.str_activities)

            adapter.addFragment(FavActivitiesFragment(),getString(R.string.str_activities))
            adapter.addFragment(FavTransferFragment(),getString(R.string.str_transafer))

            viewPager.setAdapter(adapter)
            viewPager.setOffscreenPageLimit(1)


        }else if (flowIdentifier == "dashboardTxnHistory"){


            val agrs = getString(R.string.string_recent_txn)
            // Each page gets its own tab label under "ArgAccountNo" and the same "ArgTag" value,
            // set before it is added.
            val argData = Bundle()
            argData.putString("ArgAccountNo",agrs)
            argData.putString("ArgTag","dashboardTxnHistory")
            val recentTransFragment = RecentTransFragment()
            recentTransFragment.setArguments(argData)

            adapter.addFragment(recentTransFragment,getString(R.string.string_recent_txn))

            val agrsHist = getString(R.string.string_txn_history)
            val arg = Bundle()
            arg.putString("ArgAccountNo",agrsHist)
            arg.putString("ArgTag","dashboardTxnHistory")
            val searchTransFragment = SearchTransFragment()
            searchTransFragment.setArguments(arg)

            adapter.addFragment(searchTransFragment,getString(R.string.string_txn_history))

            viewPager.setAdapter(adapter)
            viewPager.setOffscreenPageLimit(1)


        }
        // Runs for every flow. It creates one tab per adapter page, labelled by the adapter's page
        // titles, and keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager)
        return rootView
    }


}
