/*
 * Hosts the value-added-service screens in one container and picks the first screen from the
 * "flowIdentifier" intent extra. onCreate copies the extras into fields and then acts only on a
 * fresh start. It clears the back stack through MyFragmentManager and shows one fragment, passing
 * some extras on in a Bundle. On recreation it leaves the restored fragments alone. Back presses
 * pop the fragment back stack until it is empty and then finish the activity, and the toolbar up
 * button goes through the same path.
 */
package com.zaltelin.centralbank.vas

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.cardservices.fragment.ApplyNewDebitCardFragment
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.databinding.ActivityVasactivityBinding
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookServiceFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.EFRMSChallengeQnAFragment
import com.zaltelin.centralbank.nli.fragment.DemoFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.AddNomineeFragment
import com.zaltelin.centralbank.vas.fragments.AplyPPFVASFragment
import com.zaltelin.centralbank.vas.fragments.ApplyProductFragment
import com.zaltelin.centralbank.vas.fragments.DonationFragment
import com.zaltelin.centralbank.vas.fragments.EnableDebitFreezeFragment
import com.zaltelin.centralbank.vas.fragments.LinkAadharToAccountFragment
import com.zaltelin.centralbank.vas.fragments.MyPortfolioFragment
import com.zaltelin.centralbank.vas.fragments.NominationTabsFragment
import com.zaltelin.centralbank.vas.fragments.NominationVASFragment
import com.zaltelin.centralbank.vas.fragments.SCSSVASFragment
import com.zaltelin.centralbank.vas.fragments.StandingInstructionFragment
import com.zaltelin.centralbank.vas.fragments.VASFragment
import com.zaltelin.centralbank.vas.fragments.ViewStandingInstructionFragment
import com.zaltelin.centralbank.vas.mpassbook.fragment.MPassbookFragment

class VASActivity : AfterLoginBaseActivity() {
    /**
     * Chooses the fragment shown on a fresh start; a null value, or one that matches no branch in
     * onCreate, falls through to VASFragment.
     */
    private var flowIdentifier: String? = null
    private lateinit var  binding: ActivityVasactivityBinding
    /**
     * Set in onCreateOptionsMenu and stays null until then, or if the inflated menu has no
     * home_main item.
     */
    var homeMenuItem: MenuItem? = null
    /**
     * Defaults to true when the extra is missing, so the home menu item is visible unless the
     * caller passes false.
     */
    var isResetEfrms = true

    /**
     * These search filters are read from the intent and forwarded only for
     * MPassbookSearchFragment. getStringExtra returns null for a missing key, so each can become
     * null despite the empty-string initializer.
     */
    var remarks: String? = ""
    var fromAmount: String? = ""
    var toAmount: String? = ""
    var txnType: String? = ""
    var periodType: String? = ""
    var accountNumber: String? = ""

    override fun onBackPressed() {
        // Requires a fragment in R.id.container; the !! throws otherwise. Each fresh-start branch
        // of onCreate places one, except the empty challenge-list case, which finishes instead.
        val f: Fragment = supportFragmentManager.findFragmentById(R.id.container)!!
        if (f is VASFragment) {
            // With one or more entries, the default back handling pops the top fragment. With zero
            // entries nothing is left to pop, so the activity closes. For example, a count of 1
            // returns to the fragment beneath, and the next press sees 0 and finishes.
            if (supportFragmentManager.backStackEntryCount >= 1) {
                super.onBackPressed()
            } else {
                finish()
            }
        } else {
            if (supportFragmentManager.backStackEntryCount >= 1) {
                super.onBackPressed()
            } else {
                finish()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.initActivity(this)
        binding = ActivityVasactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            flowIdentifier = it.getStringExtra("flowIdentifier")
            isResetEfrms = it.getBooleanExtra("isResetEfrms", true)
            remarks = it.getStringExtra("Remarks")
            fromAmount = it.getStringExtra("FromAmt")
            toAmount = it.getStringExtra("ToAmt")
            txnType = it.getStringExtra("TxnType")
            periodType = it.getStringExtra("PeriodType")
            // The key contains a space and must match the sender's key exactly.
            accountNumber = it.getStringExtra("Account Number")

            it.getStringExtra("customerName")
            it.getStringExtra("branchName")

        }
        if (savedInstanceState != null) {
            // On recreation the fragment manager restores the shown fragments and back stack itself.
        } else if (flowIdentifier != null && flowIdentifier.equals("VASFragment")) {
            // Every branch that shows a fragment calls popBackStack before replacing, except the
            // passbook search branch.
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, VASFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("MPassbookSearchFragment")) {
           // Only this branch forwards the filter fields, using the same keys it read from the
           // intent. It always sends "Search" as the fragment's own flowIdentifier, whatever the
           // activity received.
           val mBundle = Bundle()
            mBundle.putString("Remarks", remarks)
            mBundle.putString("FromAmt", fromAmount)
            mBundle.putString("ToAmt", toAmount)
            mBundle.putString("TxnType", txnType)
            mBundle.putString("PeriodType", periodType)
            mBundle.putString("flowIdentifier", "Search")
            mBundle.putString("Account Number", accountNumber)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, MPassbookFragment(), mBundle)
        } else if (flowIdentifier != null && flowIdentifier.equals("LinkAadharToAccountFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                LinkAadharToAccountFragment(),
                null
            )
        } else if (flowIdentifier != null && flowIdentifier.equals("DonationFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, DonationFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("com.zaltelin.centralbank.nli.fragment.DemoFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, DemoFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("StandingInstructionFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, StandingInstructionFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("ViewStandingInstructionFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, ViewStandingInstructionFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("EnableDebitFreezeFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, EnableDebitFreezeFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("NominationVASFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, NominationVASFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("NominationTabsFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, NominationTabsFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("AddNomineeFragment")) {
            val mBundle = Bundle()
            // Both extras must be present. Otherwise the fragment gets an empty Bundle rather than
            // null, and neither value is forwarded.
            if (intent.hasExtra("list") && intent.hasExtra("isSingleNomineeForAll")) {
                mBundle.putBoolean("isSingleNomineeForAll", intent.getBooleanExtra("isSingleNomineeForAll", false))
                mBundle.putParcelableArrayList("list", intent.getParcelableArrayListExtra("list"))
            }
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, AddNomineeFragment(), mBundle)
        } else if (flowIdentifier != null && flowIdentifier.equals("SCSSVASFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, SCSSVASFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("AplyPPFVASFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, AplyPPFVASFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("ViewStandingInstructionFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, ViewStandingInstructionFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("MyPortfolioFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, MyPortfolioFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("ChequeBookServiceFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, ChequeBookServiceFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("ApplyNewDebitCardFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, ApplyNewDebitCardFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals(ApplyProductFragment.TAG)) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, ApplyProductFragment(), null)
        } else if (flowIdentifier != null && flowIdentifier.equals("EFRMSChallengeQnAFragment")) {
            var list: ArrayList<Parcelable>? = null
            // list stays null when the intent has no extras or no "list" entry.
            if (intent != null && intent.extras != null) {
                list = intent.extras!!.getParcelableArrayList("list")
            }
            // Without challenge questions there is nothing to answer, so return to the dashboard
            if (list == null || list.isEmpty()) {
                // This local intent shadows the activity's intent from here to the end of the
                // block.
                val intent = Intent(this, DashBoardNavigationActivity::class.java)
                // CLEAR_TOP removes any activities above an existing dashboard instance in its
                // task. NEW_TASK lets the start proceed under task rules. finish() then removes
                // this activity as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            } else {
                val mBundle = Bundle()
                mBundle.putParcelableArrayList("list", list)
                MyFragmentManager.popBackStack(supportFragmentManager)
                MyFragmentManager.replaceFragmentAnimated(
                    supportFragmentManager,
                    EFRMSChallengeQnAFragment(),
                    mBundle
                )
            }
        } else {
            // Fallback for a null or unrecognised flowIdentifier.
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, VASFragment(), null)
        }
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.receipt_menu, menu)
        // Assumes the framework passes a non-null menu, since the !! throws on null.
        homeMenuItem = menu!!.findItem(R.id.home_main)
        if (homeMenuItem != null)
            // Visibility is fixed from isResetEfrms when the menu is created. A later change to
            // the field does not update the item unless the menu is rebuilt.
            homeMenuItem!!.isVisible = isResetEfrms
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // android.R.id.home is the toolbar up button. It reuses the activity's back handling, so
        // it pops a fragment or finishes.
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == R.id.home_main) {
            Utilities.goToHome(
                this, ""
            )
        }
        // The superclass result is returned in every case, including the two items handled above.
        return super.onOptionsItemSelected(item)
    }
}
