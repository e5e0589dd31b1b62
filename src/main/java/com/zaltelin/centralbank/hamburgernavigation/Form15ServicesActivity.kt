/*
 * Screen after login whose content is a Navigation component host. The fragments it shows come
 * from the nav graph attached to the layout.
 */
package com.zaltelin.centralbank.hamburgernavigation

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity

class Form15ServicesActivity : AfterLoginBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form15_services)

        // The `as` cast throws if R.id.fragment is missing or is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val navController: NavController = navHostFragment.navController
    }

    /**
     * The up button is routed to onBackPressed, and the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
