/*
 * Opens one cheque-book service screen from ChequeBookServiceFragment, with the action fixed at
 * construction. Each action picks the fragment that MyFragmentManager.replaceFragmentWithBackStack
 * puts into R.id.container. Actions 1 and 2 both open StopRevokeChequeFragment and differ only in
 * the Boolean passed to it. Any action outside 0 to 4, including negative values, opens
 * PosPayListFragment. Every click builds a fresh fragment instance, so nothing carries over from
 * an earlier visit.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.fragments.BookRequestFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookActivationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookServiceFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.PosPayListFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.StatusEnquiryFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.StopRevokeChequeFragment
import com.zaltelin.centralbank.utils.MyFragmentManager

class ChequeBookServiceClickListener(val fragment: ChequeBookServiceFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // activity!! throws if the fragment is no longer attached when the click arrives. The
        // activity's supportFragmentManager is used because the target container belongs to the
        // activity.
        val fragmentManager: FragmentManager = fragment.activity!!.supportFragmentManager
        when (action) {
            0 -> MyFragmentManager.replaceFragmentWithBackStack(
                fragmentManager,
                BookRequestFragment(),
                R.id.container,
                null
            )
            // Action 1 passes false and action 2 passes true.
            1 -> MyFragmentManager.replaceFragmentWithBackStack(
                fragmentManager,
                StopRevokeChequeFragment(false),
                R.id.container,
                null
            )
            2 -> MyFragmentManager.replaceFragmentWithBackStack(
                fragmentManager,
                StopRevokeChequeFragment(true),
                R.id.container,
                null
            )
            3 -> MyFragmentManager.replaceFragmentWithBackStack(
                fragmentManager,
                StatusEnquiryFragment(),
                R.id.container,
                null
            )
            4 -> MyFragmentManager.replaceFragmentWithBackStack(
                fragmentManager,
                ChequeBookActivationFragment(),
                R.id.container,
                null
            )
            else -> MyFragmentManager.replaceFragmentWithBackStack(
                fragmentManager,
                PosPayListFragment(),
                R.id.container,
                null
            )
        }
    }
}
