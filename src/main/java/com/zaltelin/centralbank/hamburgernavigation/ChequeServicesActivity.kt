/*
 * Hosts the cheque-related screens after login. onCreate reads a "flowIdentifier" string extra
 * from the launching intent and shows the single matching fragment, popping the back stack first.
 * The up button goes through onBackPressed, which lets the fragment manager pop an entry when one
 * exists and otherwise finishes the activity. The menu's home item goes to the home screen through
 * Utilities.goToHome.
 */
package com.zaltelin.centralbank.hamburgernavigation

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.databinding.ActivityChequeServicesBinding
import com.zaltelin.centralbank.hamburgernavigation.fragments.BookRequestFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookActivationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookServiceFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.StatusEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.StopRevokeChequeFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

class ChequeServicesActivity : AfterLoginBaseActivity() {
    /**
     * Holds the view binding assigned in onCreate. It is nullable because it is set only after
     * inflation.
     */
    var binding: ActivityChequeServicesBinding? = null
    /**
     * Name of the screen to open, copied from the intent extra. It stays null when the extra is
     * absent.
     */
    private var flowIdentifier: String? = null


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With one or more entries, super handles the press and pops the top entry. With none, the
        // activity closes directly.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.initActivity(this)
        val inflated = ActivityChequeServicesBinding.inflate(layoutInflater)
        binding = inflated
        setContentView(inflated.root)


        val intent = intent
        if (intent != null) {
            flowIdentifier = intent.getStringExtra("flowIdentifier")
        }


        // The checks run in order and each matching branch returns, so at most one fragment is
        // shown. An unknown identifier, or no extra, leaves the container empty. For example,
        // "RevokeChequeFragment" fails the first three checks and opens
        // StopRevokeChequeFragment(true). Nothing checks savedInstanceState, so the chosen
        // fragment is popped and replaced again whenever the activity is recreated.
        if (flowIdentifier != null && flowIdentifier.equals("ChequeBookServiceFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                ChequeBookServiceFragment(),
                null
            )
            return
        }

        if (flowIdentifier != null && flowIdentifier.equals("BookRequestFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                BookRequestFragment(),
                null
            )
            return
        }
        // Stop and revoke share one fragment class. The constructor flag is false here and true in
        // the next branch, and that flag is the only difference between the two flows.
        if (flowIdentifier != null && flowIdentifier.equals("StopRevokeChequeFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                StopRevokeChequeFragment(false),
                null
            )
            return
        }

        if (flowIdentifier != null && flowIdentifier.equals("RevokeChequeFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                StopRevokeChequeFragment(true),
                null
            )
            return
        }

        if (flowIdentifier != null && flowIdentifier.equals("StatusEnquiryFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                StatusEnquiryFragment(),
                null
            )
            return
        }

        if (flowIdentifier != null && flowIdentifier.equals("ChequeBookActivationFragment")) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                ChequeBookActivationFragment(),
                null
            )
            return
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.receipt_menu, menu)
        // Returning true makes the receipt_menu items appear.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean { // Handle action bar item clicks here.
        val id = item.itemId
        // Up navigation reuses onBackPressed, so it follows the same pop-or-finish rule.
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == R.id.home_main) {
            binding!!
            Utilities.goToHome(this, "")
        }
        // Both handled ids still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item)
    }


}
