/*
 * Handles the two buttons of the terms screen: mode 0 replaces the container with SendSmsFragment
 * through the back-stack variant, and any other mode calls the activity's onBackPressed, so both
 * paths need the fragment to be attached.
 */
package app.ui

import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.registration.fragment.SendSmsFragment
import com.zaltelin.centralbank.registration.fragment.TermsAndConditionsFragment
import com.zaltelin.centralbank.utils.MyFragmentManager

class TermsAndConditionsClickListener(
    val fragment: TermsAndConditionsFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> MyFragmentManager.replaceFragmentWithBackStack(
                (fragment.activity!!).supportFragmentManager,
                SendSmsFragment(),
                R.id.container,
                null
            )

            else -> fragment.activity!!.onBackPressed()
        }
    }
}
