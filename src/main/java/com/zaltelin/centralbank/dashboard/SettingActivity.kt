/*
 * Hosts the settings screens after login and picks the first fragment from the flowIdentifier
 * intent extra. onCreate calls MyFragmentManager.popBackStack and then shows one of five
 * fragments. SettingFragment is placed into R.id.container through replaceFragmentWithBackStack,
 * and the other four go through replaceFragmentAnimated. Back handling defers to the base class
 * while more than one back-stack entry exists, refuses to leave a CommonSuccessFragment, and
 * finishes the activity otherwise. The toolbar home button goes through the same back logic.
 */
package com.zaltelin.centralbank.dashboard

import android.os.Bundle
import android.view.MenuItem
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.fragment.CommonSuccessFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.AddNickNameFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChangeMPINFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChangeMTPINFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.SetPreferedUserIDFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.SettingFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

class SettingActivity : AfterLoginBaseActivity() {
    /**
     * Stays null when the activity is started without the extra; then onCreate adds no fragment.
     */
    private var flowIdentifier: String? = null
    override fun onBackPressed() {
        val fragmentCount = supportFragmentManager.backStackEntryCount
        val visibleFragment = supportFragmentManager.findFragmentById(R.id.container)
        // With a count of 2 or more, back defers to the base class. With 0 or 1, e.g. only the
        // first settings fragment, the activity finishes instead.
        if (fragmentCount > MIN_BACK_STACK_COUNT) {
            // A null visible fragment with entries still on the stack falls through to the normal
            // back handling.
            if (visibleFragment != null) {
                val currentFragment = visibleFragment.javaClass.name
                // Compares the exact class name, ignoring case, so only CommonSuccessFragment
                // itself blocks back with a message; a subclass would not match.
                if (currentFragment.equals(CommonSuccessFragment::class.java.name, ignoreCase = true)) {
                    Utilities.showMessage(this, "You can't go back from this page")
                    return
                }
            }
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        if (intent != null) {
            flowIdentifier = intent.getStringExtra("flowIdentifier")
        }
        // An identifier matching none of the five names falls through every branch and adds no
        // fragment.
        if (flowIdentifier != null && flowIdentifier == "SettingFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager,
                SettingFragment(),
                R.id.container,
                null
            )
        } else if (flowIdentifier != null && flowIdentifier == "SetPreferedUserIDFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                SetPreferedUserIDFragment(),
                null
            )
        } else if (flowIdentifier != null && flowIdentifier == "ChangeMPINFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                ChangeMPINFragment(),
                null
            )
        } else if (flowIdentifier != null && flowIdentifier == "ChangeMTPINFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                ChangeMTPINFragment(),
                null
            )
        } else if (flowIdentifier != null && flowIdentifier == "AddNickNameFragment") {
            MyFragmentManager.popBackStack(supportFragmentManager)
            MyFragmentManager.replaceFragmentAnimated(
                supportFragmentManager,
                AddNickNameFragment(),
                null
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button reuses the back logic, so it can also finish the activity or be
            // blocked on the success screen.
            android.R.id.home -> onBackPressed()
            else -> {
            }
        }
        // The base result is returned for every item, home included, so the parent class still
        // sees each selection.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Back-stack size at or below which back finishes the activity instead of deferring to the
         * base class.
         */
        private const val MIN_BACK_STACK_COUNT = 1
    }
}
