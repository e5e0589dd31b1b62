/*
 * Hosts one screen of the service-request menu, chosen by the "flowIdentifier" string extra of the
 * launching intent. onCreate stores that extra in a field and tests it against a chain of names.
 * At the first match it calls MyFragmentManager.popBackStack, then replaceFragmentAnimated with
 * the matching fragment, and returns, so only one fragment is placed. If nothing matches, or the
 * extra is absent, only the layout is shown. The same field is read again in onOptionsItemSelected
 * to choose where the home menu item leads, so it must be set in onCreate before any menu click.
 */
package com.zaltelin.centralbank.hamburgernavigation

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.dashboard.fragment.CreditScoreContentFragment
import com.zaltelin.centralbank.dashboard.fragment.SaveFeedbackFragment
import com.zaltelin.centralbank.databinding.ActivityServiceRequestBinding
import com.zaltelin.centralbank.fundTransfer.fragments.SukanyaMinorDetailsFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.AccountStatementReqFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ClosureMMDC_RD_FDFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ECertificateFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.IMPSEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.MMIDGenerationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.NEFTEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepoFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.PosPayListFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.PosPayStatusFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.PositivePayRequestFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ServiceRequesstFragment
import com.zaltelin.centralbank.nli.fragment.FeedbackFragment
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.mpassbook.fragment.MPassbookFragment

class ServiceRequestActivity : AfterLoginBaseActivity() {
    lateinit var binding: ActivityServiceRequestBinding
    /**
     * Stays null when the intent carries no "flowIdentifier" extra; onOptionsItemSelected reads it
     * long after onCreate, so it keeps the value chosen at creation.
     */
    var flowIdentifier: String? = null
    /**
     * With one or more back stack entries the default handling runs; with zero entries the
     * activity finishes. For example, a count of 0 calls finish() and a count of 1 goes to
     * super.onBackPressed().
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount >= 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.prepareActivity(this)

        // binding is lateinit and is assigned here before setContentView; reading it before this
        // line would throw UninitializedPropertyAccessException.
        binding = ActivityServiceRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent: Intent? = intent
        if (null != intent) {

            // getStringExtra returns null when the key is missing, which leaves flowIdentifier
            // null so that no branch below matches.
            flowIdentifier = intent.getStringExtra("flowIdentifier")
        }

        // Branches are tested top to bottom and each one returns after placing its fragment, so
        // the first equal name wins. The comparison is String?.equals, which is case-sensitive:
        // "servicerequesstfragment" matches nothing.
        if (null != flowIdentifier && flowIdentifier.equals("ServiceRequesstFragment")) {

            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                ServiceRequesstFragment(),
                null
            )
            return
        }

        // The identifier and the fragment need not share a name: "PMJJBYFragment" opens
        // OpenTermDepoFragment.
        if (null != flowIdentifier && flowIdentifier.equals("PMJJBYFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                OpenTermDepoFragment(),
                null
            )
            return
        }

        if (null != flowIdentifier && flowIdentifier.equals("ClosureMMDC_RD_FDFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                ClosureMMDC_RD_FDFragment(),
                null
            )
            return
        }
        if (null != flowIdentifier && flowIdentifier.equals("NEFTEnquiryFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                NEFTEnquiryFragment(),
                null
            )
            return
        }

        if (null != flowIdentifier && flowIdentifier.equals("IMPSEnquiryFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                IMPSEnquiryFragment(),
                null
            )
            return
        }

        // "FeedbackFragment" opens the fragment from the nli package, which is separate from the
        // "SaveFeedbackFragment" branch further down.
        if (null != flowIdentifier && flowIdentifier.equals("FeedbackFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                FeedbackFragment(),
                null
            )
            return

        }

        if (null != flowIdentifier && flowIdentifier.equals("AccountStatementReqFragment")
        ) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                AccountStatementReqFragment(),
                null
            )
            return

        }

        if (null != flowIdentifier && flowIdentifier.equals("MMIDGenerationFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                MMIDGenerationFragment(),
                null
            )
            return
        }

        if (null != flowIdentifier && flowIdentifier.equals("PosPayListFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                PosPayListFragment(),
                null
            )
            return
        }

        if (null != flowIdentifier && flowIdentifier.equals("PositivePayRequestFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                PositivePayRequestFragment(),
                null
            )
            return

        }

        if (null != flowIdentifier && flowIdentifier.equals("PosPayStatusFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                PosPayStatusFragment(),
                null
            )
            return
        }

        // Choosing this flow also changes what the home menu item does in onOptionsItemSelected.
        if (null != flowIdentifier && flowIdentifier.equals("SaveFeedbackFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                SaveFeedbackFragment(),
                null
            )
            return
        }

        if (null != flowIdentifier && flowIdentifier.equals("PMJJBYFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                OpenTermDepoFragment(),
                null
            )
            return
        }

        if (null != flowIdentifier && flowIdentifier.equals("ClosureMMDC_RD_FDFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                ClosureMMDC_RD_FDFragment(),
                null
            )
            return
        }
        if (null != flowIdentifier && flowIdentifier.equals("ECertificateFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                ECertificateFragment(),
                null
            )
            return
        }

        if (null != flowIdentifier && flowIdentifier.equals("MPassbookFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                MPassbookFragment(),
                null
            )
            return
        }

        if (null != flowIdentifier && flowIdentifier.equals("CreditScoreContentFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                CreditScoreContentFragment(),
                null
            )
            return
        }

        // "CommonDetailFragment" opens SukanyaMinorDetailsFragment, whose constructor receives the
        // str_minors_account_details string resource; the replace call passes null as its third
        // argument.
        if (null != flowIdentifier && flowIdentifier.equals("CommonDetailFragment")) {
            val bundle = Bundle()
            bundle.putString("flowIdentifier", flowIdentifier)
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                SukanyaMinorDetailsFragment(getString(R.string.str_minors_account_details)),
                null
            )
            return
        }
    }

    /**
     * Inflates receipt_menu into the toolbar; returning true lets the menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.receipt_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed, so it follows the same
            // pop-or-finish rule as the back key.
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.home_main -> {
                // Only the SaveFeedbackFragment flow sends home to LoginActivity with
                // FLAG_ACTIVITY_CLEAR_TOP and then finishes this activity. Every other flow,
                // including a null identifier, calls Utilities.navigateToHome with an empty
                // string.
                if (null != flowIdentifier && flowIdentifier.equals("SaveFeedbackFragment")) {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                } else {
                    Utilities.navigateToHome(
                        this,
                        ""
                    )
                }
            }
        }
        // Every item, including handled ones, falls through to super, so the result is super's
        // return value rather than a fixed true.
        return super.onOptionsItemSelected(item)
    }


}
