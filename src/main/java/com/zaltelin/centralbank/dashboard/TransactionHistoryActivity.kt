/*
 * Hosts the transaction-history screen: a tab strip above a navigation host fragment, under a
 * toolbar with an up arrow and the history title. onCreate inflates the data-bound layout, finds
 * the NavHostFragment and keeps its NavController, which both the tab listener and onBackPressed
 * use. Selecting tab 0 or tab 1 fires a navigation action between the two transaction fragments,
 * and other positions do nothing.
 */
package com.zaltelin.centralbank.dashboard

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.databinding.ActivityTransactionHistoryBinding

class TransactionHistoryActivity : AfterLoginBaseActivity() {

    private var binding: ActivityTransactionHistoryBinding? = null
    private var rootView: View? = null
    private var tabLayout: TabLayout? = null
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history)
        rootView = binding?.root
        tabLayout = binding?.tabLayout
        // The cast throws unless the layout holds a NavHostFragment under R.id.fragment, so the
        // layout must keep one there.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        navController = navHostFragment.navController
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabPosition:Int = tab!!.position
                if(tabPosition == 0) {
                    navController?.navigate(R.id.action_searchTransFragment_to_recentTransFragment)
                } else if (tabPosition == 1) {
                    navController?.navigate(R.id.action_recentTransFragment_to_searchTransFragment)
                }
            }

            // Only a change of selection navigates; tapping the current tab again runs the empty
            // onTabReselected and stays put.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The toolbar has to be installed before supportActionBar is read on the next two lines,
        // since the !! there would throw on a null action bar.
        setSupportActionBar(rootView!!.findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = resources.getString(R.string.str_txn_history)
    }

    override fun onBackPressed() {
        // The default back handling runs first. popBackStack then runs on the kept controller, and
        // the safe call skips it while the controller is still null.
        super.onBackPressed()
        navController?.popBackStack()
    }
}
