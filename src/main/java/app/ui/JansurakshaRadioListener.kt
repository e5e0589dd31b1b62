/*
 * Shows or hides the e-mail input on the Jansuraksha form as radio buttons change. mode selects
 * which radio group this listener serves.
 */
package app.ui

import android.view.View
import android.widget.RadioGroup
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaFragment

class JansurakshaRadioListener(
    val fragment: JansurakshaFragment,
    val mode: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(view: RadioGroup, checkedId: Int) {
        when (mode) {
            0 -> when (checkedId) {
                fragment.binding!!.radioOptionTwo.id -> {
                    // Option two sets the fragment's initialized flag and reveals the e-mail label
                    // and input.
                    fragment.initialized=true
                    fragment.binding!!.labelTwo.visibility = View.VISIBLE
                    fragment.binding!!.emailEdit.visibility = View.VISIBLE
                }

                fragment.binding!!.radioOptionOne.id -> {
                    fragment.initialized=false
                    fragment.binding!!.labelTwo.visibility = View.GONE
                    fragment.binding!!.emailEdit.visibility = View.GONE
                    // Option one clears the flag, hides both views and empties the text, so no
                    // earlier address stays in the hidden field.
                    fragment.binding!!.emailEdit.setText("")
                }
            }

            // neither option of this group triggers any action
            else -> when (checkedId) {
                fragment.binding!!.rbUrban.id -> {}

                fragment.binding!!.rbRural.id -> {}
            }
        }
    }
}
