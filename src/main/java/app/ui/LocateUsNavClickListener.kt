/*
 * Moves from LocateUsFragment to another screen when a view is clicked, and the mode fixed at
 * construction picks the destination. Every branch takes the hosting activity's
 * supportFragmentManager and calls MyFragmentManager.replaceFragmentWithBackStack into
 * R.id.container with a null final argument. The branches differ only in the fragment they create
 * and the flags passed to it.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.nli.fragment.LocateUsFragment
import com.zaltelin.centralbank.nli.fragment.LocateUsFullScreenGoogleMapFragment
import com.zaltelin.centralbank.nli.fragment.LocateUsSearchByStateCityFragment
import com.zaltelin.centralbank.utils.MyFragmentManager

class LocateUsNavClickListener : View.OnClickListener {

    val mode: Int
    val fragment: LocateUsFragment

    constructor(fragment: LocateUsFragment, mode: Int) {
        this.mode = mode
        this.fragment = fragment
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val defaultIndex = LocateUsFragment.Companion.DEFAULT_INDEX
                val supportFragmentManager =
                    (fragment.context as AppCompatActivity).supportFragmentManager
                MyFragmentManager.replaceFragmentWithBackStack(
                    supportFragmentManager,
                    LocateUsFullScreenGoogleMapFragment(true),
                    R.id.container,
                    null
                )
            }
            1 -> {
                val defaultIndex = LocateUsFragment.Companion.DEFAULT_INDEX
                val supportFragmentManager =
                    (fragment.context as AppCompatActivity).supportFragmentManager
                MyFragmentManager.replaceFragmentWithBackStack(
                    supportFragmentManager,
                    LocateUsFullScreenGoogleMapFragment(false),
                    R.id.container,
                    null
                )
            }
            2 -> {
                val defaultIndex = LocateUsFragment.Companion.DEFAULT_INDEX
                val supportFragmentManager =
                    (fragment.context as AppCompatActivity).supportFragmentManager
                MyFragmentManager.replaceFragmentWithBackStack(
                    supportFragmentManager,
                    LocateUsSearchByStateCityFragment(true, false),
                    R.id.container,
                    null
                )
            }
            else -> {
                val defaultIndex = LocateUsFragment.Companion.DEFAULT_INDEX
                val supportFragmentManager =
                    (fragment.context as AppCompatActivity).supportFragmentManager
                MyFragmentManager.replaceFragmentWithBackStack(
                    supportFragmentManager,
                    LocateUsSearchByStateCityFragment(false, false),
                    R.id.container,
                    null
                )
            }
        }
    }
}
