/*
 * Handles clicks on the standing-instruction view screen: mode 0 shows a Coming soon snackbar on
 * the fragment's main layout, and any other mode swaps R.id.container to a new
 * StandingInstructionFragment, adding it to the back stack.
 */
package app.ui

import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.StandingInstructionFragment
import com.zaltelin.centralbank.vas.fragments.ViewStandingInstructionFragment

class StandingInstructionClickListener3( fragment : ViewStandingInstructionFragment, mode : Int) :
    View.OnClickListener {
    val mode : Int
    val fragment : ViewStandingInstructionFragment

    init{

        this.mode = mode
        this.fragment = fragment

    }

    override fun onClick(view: View) {
        when (mode) {

            0 -> Utilities.showSnackbar(fragment.binding!!.mainLayout, fragment.context, "Coming soon")

            else ->
            MyFragmentManager.replaceFragmentWithBackStack(
                fragment.activity?.supportFragmentManager!!,
                StandingInstructionFragment(),
                R.id.container,
                null
            )
        }
    }


}
