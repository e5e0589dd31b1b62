/*
 * Hosts the account screens in one activity: it reads "flowIdentifier" and "subflowIdentifier"
 * from the launching intent and puts one matching fragment into R.id.accountsContainer. The
 * sub-flow is tested first, then the flow, and the first match wins. Back handling keeps the user
 * on CommonSuccessFragment, and the dialog callback can reset the task to the dashboard. Between
 * onResume and onPause or onDestroy, the activity registers itself as the application's
 * lastActivity.
 */
package com.zaltelin.centralbank.account

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.fragment.AccountStatementFragment
import com.zaltelin.centralbank.account.fragment.InnerAccountFragment
import com.zaltelin.centralbank.account.fragment.InnerAccountFragmentNew
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.dashboard.fragment.PelroliaRewardsFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers

/**
 * Acts as the CustomDialogClick target for dialogs shown over these account fragments.
 */
class AllAcountsActivity : AfterLoginBaseActivity(), CustomDialogClick {


    /**
     * The positive button needs no work here, so the dialog simply closes.
     */
    override fun onPositiveClick(resultTag: Constants.ErrorDialogTag?) {

    }

    /**
     * Only the DownloadSS tag reacts to the negative button, and any other tag is ignored.
     */
    override fun onNegativeClick(resultTag: Constants.ErrorDialogTag?) {
        if (resultTag === Constants.ErrorDialogTag.DownloadSS) {
            val intent = Intent(this, DashBoardNavigationActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so the dashboard becomes
            // its only screen; finish() then ends this instance as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Both identifiers are read from the intent in onCreate and remain null when the extra is
     * absent.
     */
    var flowIdentifier :String? =null
    var subflowIdentifier :String? = null

    override fun onBackPressed() {
        // The non-null assertion throws if the container holds no fragment, so back must only be
        // pressed after onCreate has placed one.
        val frmnt: Fragment = supportFragmentManager.findFragmentById(R.id.accountsContainer)!!
        val currentTag = frmnt.javaClass.name
        // With a back stack of 0 or 1 entries the activity finishes rather than popping, so the
        // user never lands on an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            // The success screen must not be left with the back key
            if (currentTag != "com.zaltelin.centralbank.common.fragment.CommonSuccessFragment") {
                // On the success fragment, back does nothing at all: it neither pops nor finishes.
                super.onBackPressed()
            }
        } else {
            finish()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.prepareActivity(this)
        setContentView(R.layout.activity_all_acounts)
        val toolBar: ConstraintLayout = findViewById(R.id.root_view)
        flowIdentifier = intent.getStringExtra("flowIdentifier")
        subflowIdentifier = intent.getStringExtra("subflowIdentifier")

        // The sub-flow checks come before any flow check, so a sub-flow match wins even if
        // flowIdentifier would also match a later branch; all checks are substring tests.
        if (subflowIdentifier?.contains("Manage Beneficiary") == true){
            val bundle = Bundle()
            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragment()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        }
       else if (subflowIdentifier?.contains("AccountStatement") == true){

            // These extras are passed on as they are and stay null if the caller did not send
            // them.
            var accountnumber = intent.getStringExtra("Account Number")
            var availableBalance = intent.getStringExtra("availableBalance")
            val bundle = Bundle()
            bundle.putString("Account Number",accountnumber)
            bundle.putString("availableBalance",availableBalance)
            // Both identifiers are overwritten with "AccountStatement", so the fragment does not
            // see the caller's flow.
            bundle.putString("flowIdentifier", "AccountStatement")
            bundle.putString("subflowIdentifier", "AccountStatement")
            val frm = AccountStatementFragment()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        }
       else if (subflowIdentifier?.contains("Favourites") == true){
            val bundle = Bundle()
            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragment()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        }else if (subflowIdentifier?.contains("Transaction History") == true){
            // This branch sends the fixed flow "dashboardTxnHistory" instead of the incoming
            // flowIdentifier.
            val frm = InnerAccountFragment()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
            frm,
                R.id.accountsContainer,
                UiHelpers.stringBundle("flowIdentifier","dashboardTxnHistory"),
            )
        } else if (flowIdentifier?.contains("Savings_Current")==true) {
            val bundle = Bundle()


            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragmentNew()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        } else if (flowIdentifier?.contains("Rd_Fd")==true) {
            val bundle = Bundle()


            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragmentNew()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        }
       else if (flowIdentifier?.contains("Overdraft")==true) {
            val bundle = Bundle()


            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragmentNew()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        }
        else if (flowIdentifier?.contains("Loan/Overdraft",true) == true) {
            val bundle = Bundle()


            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragmentNew()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        }
        else if (flowIdentifier?.contains("PPF") == true) {
            val bundle = Bundle()


            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragmentNew()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        }
        else if (flowIdentifier?.contains("MS") ==true) {
            val bundle = Bundle()


            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragmentNew()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        }
        else if (flowIdentifier?.contains("Loan") ==true ) {
            val bundle = Bundle()


            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragmentNew()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        }else if (flowIdentifier?.contains("PPF") ==true ) {
            val bundle = Bundle()


            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragmentNew()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        } else if (flowIdentifier?.contains("centRewards") ==true ) {
            // The rewards fragment receives no arguments.
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                PelroliaRewardsFragment(),
                R.id.accountsContainer,
                null
            )
        }else{
            // The fallback also covers a null flowIdentifier, and then null is put into the
            // bundle.
            val bundle = Bundle()

            bundle.putString("flowIdentifier", flowIdentifier)
            val frm = InnerAccountFragmentNew()
            MyFragmentManager.replaceFragmentWithTag(
                supportFragmentManager,
                frm,
                R.id.accountsContainer,
                bundle
            )
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.receipt_menu, menu)
        return true
    }

    override fun onDestroy() {
        // The entry is cleared only if it still points here, so another activity that has already
        // registered itself is not unset.
        val app=APP.instanceOrThrow
        if (this == app.lastActivity) app.lastActivity = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        var id=item.itemId
        // The toolbar's up arrow behaves like the back key, including the guard on the success
        // screen.
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == R.id.home_main){
          Utilities.navigateToHome(this,"");
        }
        // The base implementation runs even after these items have been handled, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        val app= APP.instanceOrThrow
        if (this == app.lastActivity) app.lastActivity = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // onResume makes this the current lastActivity, which onPause and onDestroy clear again.
        APP.instanceOrThrow.lastActivity=this
    }
}
