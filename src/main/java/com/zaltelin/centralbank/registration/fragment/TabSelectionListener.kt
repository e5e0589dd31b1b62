/*
 * Switches the login screen between the PIN layout on tab 0 and the username layout on tab 1 by
 * toggling their visibility; unselect and reselect events are ignored.
 */
package com.zaltelin.centralbank.registration.fragment

import android.view.View

import com.google.android.material.tabs.TabLayout

internal class TabSelectionListener(private val fragment: LoginFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab throws here, and positions other than 0 and 1 leave both layouts unchanged.
        when (tab!!.position) {
            0 -> {
                fragment.mpinLayout?.visibility = View.VISIBLE
                fragment.usernameLayout?.visibility = View.GONE
            }

            1 -> {
                fragment.mpinLayout?.visibility = View.GONE
                fragment.usernameLayout?.visibility = View.VISIBLE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
