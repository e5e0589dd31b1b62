/*
 * Forwards a click on the confirmation screen to the fragment's optional proceed listener, passing
 * true when action is 0; any other action first goes back, then passes false.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment

class ConfirmationClickListener(
    private val fragment: ConfirmationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0   ->  { // proceed
                fragment.proceedListener?.onProceed(true)
            }
            else ->{ // go back and cancel
                fragment.activity!!.onBackPressed()
                fragment.proceedListener?.onProceed(false)
            }


        }


    }


}
