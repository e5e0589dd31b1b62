/*
 * Opens a new screen inside the accounts container when the fragment is clicked. Action 1 opens
 * MahilaSammanYojanaFragment with a bundle carrying the fragment's flowIdentifier. Action 0 and
 * any other value open RetailLoanLeadGenerationFragment with no arguments. Each one replaces the
 * contents of R.id.accountsContainer and adds the change to the back stack, so Back returns to the
 * previous screen. The fragment must be attached to an activity, since getActivity() is forced
 * non-null.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.fragment.InnerAccountFragmentNew
import com.zaltelin.centralbank.hamburgernavigation.fragments.RetailLoanLeadGenerationFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.MahilaSammanYojanaFragment
import com.zaltelin.centralbank.utils.MyFragmentManager

// action selects which fragment is opened in the accounts container
class InnerAccountClickListener(
    val fragment: InnerAccountFragmentNew,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.getActivity()!!.supportFragmentManager,
                    RetailLoanLeadGenerationFragment(),
                    R.id.accountsContainer,
                    null
                )
            }
            1 -> {
                val bundle = Bundle()
                // Only this action passes arguments; the other branches pass null.
                bundle.putString("flowIdentifier", fragment.flowIdentifier)
                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.getActivity()?.supportFragmentManager!!,
                    MahilaSammanYojanaFragment(),
                    R.id.accountsContainer,
                    bundle
                )
            }
            else -> {
                // Behaves the same as action 0, so unknown action values also open the retail loan
                // screen.
                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.getActivity()!!.supportFragmentManager,
                    RetailLoanLeadGenerationFragment(),
                    R.id.accountsContainer,
                    null
                )
            }
        }
    }
}
