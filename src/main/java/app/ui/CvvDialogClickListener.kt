/*
 * Closes the CVV dialog when clicked, hides the CVV of the card the fragment is showing, and has
 * the pager adapter redraw so its pages stop showing the CVV.
 */
package app.ui

import android.app.Dialog
import android.view.View
import com.zaltelin.centralbank.cardservices.fragment.ManageVirtualDebitCardFragment

class CvvDialogClickListener(
    val dialog: Dialog,
    val fragment: ManageVirtualDebitCardFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                // cardList must be non-null and cardIndex in range, or this throws; every mode
                // value takes these same three steps.
                fragment.cardList!![fragment.cardIndex].showCvvDetails = false
                fragment.pagerAdapter?.notifyDataSetChanged()

            }
            1 -> {
                dialog.dismiss()
                fragment.cardList!![fragment.cardIndex].showCvvDetails = false
                fragment.pagerAdapter?.notifyDataSetChanged()
            }
            else -> {
                dialog.dismiss()
                fragment.cardList!![fragment.cardIndex].showCvvDetails = false
                fragment.pagerAdapter?.notifyDataSetChanged()
            }
        }
    }
}
