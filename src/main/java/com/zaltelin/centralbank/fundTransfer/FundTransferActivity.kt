/*
 * Hosts the fund-transfer fragments in R.id.container and chooses the first one from the launching
 * intent. onCreate copies the intent extras into the fields, then opens a repeat of a past
 * transaction, the schedule view, or a plain transfer form carrying the flow identifiers. Back
 * presses are refused on the success fragment, and the activity finishes once a single back-stack
 * entry is left. onResume and onPause register this activity as APP.lastActivity only while it is
 * in front.
 */
package com.zaltelin.centralbank.fundTransfer

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.fragment.CommonSuccessFragment
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.dashboard.model.TxnHistoryModel
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment
import com.zaltelin.centralbank.fundTransfer.fragments.ViewScheduleFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

class FundTransferActivity : AfterLoginBaseActivity(), CustomDialogClick {
    /**
     * Filled from intent extras in onCreate; each stays null when its extra is absent.
     */
    var flowIdentifier: String? = null
    var subflowIdentifier: String? = null
    var transactionDetails: TxnHistoryModel? = null
    var dFlag: String? = null
    var accountNumber:String?=null
    /**
     * The first fragment added in onCreate is the only back-stack entry at a count of 1, so
     * popping it would leave an empty container; the activity finishes instead. The success
     * fragment is matched by class name, ignoring case.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val count = fragmentManager.backStackEntryCount

        val currFragment: Fragment? = fragmentManager.findFragmentById(R.id.container)

        if (count > 1) {
            if (currFragment != null && currFragment.javaClass.name.equals(CommonSuccessFragment::class.java.name, ignoreCase = true)) {
                Utilities.showToast(this, "You can't go back from this page")
                return
            }
            super.onBackPressed()
        } else
            this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.setScreenCaptureDisabledSecure(this)
        setContentView(R.layout.activity_fund_transfer)
         val root_view: ConstraintLayout = findViewById(R.id.root_view)

        val intent = intent
        if (intent != null) {
            // Any exception here is swallowed, such as bundle!! on a missing extras bundle or a
            // failed cast. Strings are read first, so they keep their values when the
            // TransactionDetails read fails.
            try {
                flowIdentifier = intent.getStringExtra("flowIdentifier")
                subflowIdentifier = intent.getStringExtra("subflowIdentifier")
                dFlag = intent.getStringExtra("D")
                accountNumber = intent.getStringExtra("accountNumber")
                val bundle = intent.extras
                transactionDetails = bundle!!.getSerializable("TransactionDetails") as TxnHistoryModel?
            } catch (e: Exception) {
            }
        }

        // Checked before flowIdentifier, so Repeat wins over every flow; the match is
        // case-sensitive, so "repeat" falls through. transactionDetails!! requires the
        // TransactionDetails extra in this case.
        if (subflowIdentifier != null && subflowIdentifier.equals("Repeat", ignoreCase = false)) {
            val args = Bundle()
            args.putString("flowIdentifier", "fromRecentTxn")
            args.putSerializable("TransactionDetails", transactionDetails!!)
            MyFragmentManager.replaceFragmentWithBackStack(supportFragmentManager, FundTransferFragment(), R.id.container, args)
        } else {
            if (flowIdentifier != null && flowIdentifier.equals("ViewSchedule", ignoreCase = false)) {
                val args = Bundle()
                args.putString("flowIdentifier", "ViewSchedule")
                MyFragmentManager.replaceFragmentWithBackStack(supportFragmentManager, ViewScheduleFragment(), R.id.container, args)
            } else {
                // Default case: both identifiers are forwarded as received, null included.
                val args = Bundle()
                    args.putString(
                            "flowIdentifier",
                            flowIdentifier
                    )
                args.putString(
                    "subflowIdentifier",
                    subflowIdentifier
                )
                // The account number is forwarded only when the D extra is exactly "D".
                if (dFlag != null && dFlag.equals("D", ignoreCase = false)) {
                    args.putString("D","D")
                    args.putString("accountNumber",accountNumber)
                }
                MyFragmentManager.replaceFragmentWithBackStack(supportFragmentManager, FundTransferFragment(), R.id.container, args)
            }
           }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.receipt_menu, menu)
        return true
    }

    /**
     * lastActivity is cleared only if it still points to this instance, so a newer activity that
     * registered itself is kept; foregroundActivity is cleared unconditionally.
     */
    override fun onDestroy() {
        if (this == APP.getInstanceOrThrow().lastActivity)
            APP.getInstanceOrThrow().lastActivity = null
        APP.getInstanceOrThrow().foregroundActivity = null
        super.onDestroy()

    }


    /**
     * The up arrow goes through the same back rules as the system back key. Both branches still
     * fall through to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == R.id.home_main) {
            Utilities.goToHome(this, "")
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        if (this == APP.getInstanceOrThrow().lastActivity)
            APP.getInstanceOrThrow().lastActivity = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        APP.getInstanceOrThrow().lastActivity = this
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {

    }

    /**
     * For DownloadSS, the dashboard becomes the root of a fresh task, which clears this activity
     * and those below it. Every other tag is ignored.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {

        if (tag === Constants.ErrorDialogTag.DownloadSS) {
            val intent = Intent(this, DashBoardNavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

}
