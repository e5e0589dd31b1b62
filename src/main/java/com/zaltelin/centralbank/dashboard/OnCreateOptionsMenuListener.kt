/*
 * Forwards a click on a custom view to the activity's options-item handling, using the menu item
 * given at construction.
 */
package com.zaltelin.centralbank.dashboard

import android.view.MenuItem
import android.view.View

class OnCreateOptionsMenuListener(
    val activity: DashBoardNavigationActivity,
    val menuItem: MenuItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onOptionsItemSelected(menuItem)
    }
}
