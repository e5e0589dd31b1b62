/*
 * On click, calls the fragment's updateRadioStyles only if the radio button for this mode is
 * checked: radioUserId for 0, radioMpin for 1, radioTpin otherwise. The chosen radio must be
 * non-null.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.registration.fragment.ForgetMPINOptionsFragment

class ForgetMPINOptionsClickListener(val fragment: ForgetMPINOptionsFragment, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            when(mode) {
                0 -> if (radioUserId!!.isChecked) updateRadioStyles()
                1 -> if (radioMpin!!.isChecked) updateRadioStyles()
                else -> if (radioTpin!!.isChecked) updateRadioStyles()
            }

        }
    }

}
