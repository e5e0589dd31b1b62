/*
 * Hosts the insurance and investment screens and chooses which fragment to show from the
 * "flowIdentifier" extra of the launching intent. onCreate reads that extra and
 * "subflowIdentifier", and the first matching identifier calls MyFragmentManager.popBackStack and
 * then places its fragment with replaceFragmentAnimated. Back handling uses the support fragment
 * back stack: the activity finishes once no entries are left. The toolbar's up arrow goes through
 * the same back logic, and the home_main menu item goes to the home screen.
 */
package com.zaltelin.centralbank.insuranceAndinvestment

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.databinding.ActivityInsuranceAndInvestmentBinding
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.APYEnrollmentFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.InsuranceAndInvestmentFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.MahilaSammanYojanaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ViewAPYDetailsFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

class InsuranceAndInvestmentActivity : AfterLoginBaseActivity() {

    /**
     * Picks the fragment in onCreate; it stays null when the intent lacks the extra, and then no
     * fragment is placed.
     */
    private var flowIdentifier: String? = null
    /**
     * Used only for InsuranceAndInvestmentFragment.
     */
    private var subflowIdentifier: String? = null
    private var binding: ActivityInsuranceAndInvestmentBinding? = null

    /**
     * With one or more back stack entries the default handling runs; with zero the activity is
     * closed directly with finish.
     */
    override fun onBackPressed() {
        val fragmentCount = supportFragmentManager.backStackEntryCount
        if (fragmentCount >= 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.setup(this)
        binding = ActivityInsuranceAndInvestmentBinding.inflate(layoutInflater)

        // set the content view of the activity
        setContentView(binding!!.root)
        val intent = intent
        if (intent != null) {
            flowIdentifier = intent.getStringExtra("flowIdentifier")
            subflowIdentifier = intent.getStringExtra("subflowIdentifier")
        }
        // Each branch returns after placing one fragment, so the later checks are skipped; an
        // identifier that matches no branch leaves the container empty.
        if (flowIdentifier != null && flowIdentifier == "InsuranceAndInvestmentFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            val bundle = Bundle()
            // A null or empty extra becomes "", so the fragment always gets a non-null string.
            val subflow = if (subflowIdentifier == null || subflowIdentifier!!.isEmpty()) "" else subflowIdentifier!!
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                InsuranceAndInvestmentFragment(subflow),
                null
            )
            return
        }

        // PMSBY and PMJJBY both use JansurakshaFragment and differ only in the string passed to
        // it.
        if (flowIdentifier != null && flowIdentifier == "PMSBYFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager, JansurakshaFragment("PMSBY"), null
            )
            return
        }

        if (flowIdentifier != null && flowIdentifier == "PMJJBYFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager, JansurakshaFragment("PMJJBY"), null
            )
            return
        }

        if (flowIdentifier != null && flowIdentifier == "APYEnrollmentFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager, APYEnrollmentFragment(), null
            )
            return
        }

        if (flowIdentifier != null && flowIdentifier == "ViewAPYDetailsFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager, ViewAPYDetailsFragment(), null
            )
            return
        } else if (flowIdentifier != null && flowIdentifier == "MahilaSammanYojanaFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager, MahilaSammanYojanaFragment(), null
            )
        }
    }

    /**
     * Returning true makes the inflated receipt_menu items appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.receipt_menu, menu)
        return true
    }

    /**
     * The up arrow calls onBackPressed, so it follows the same back stack rule; home_main passes
     * an empty string to Utilities.navigateHome. In every case the result of super is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            onBackPressed()
        } else if (itemId == R.id.home_main) {
            binding!!
            Utilities.navigateHome(this, "")
        }
        return super.onOptionsItemSelected(item)
    }

}
