/*
 * Keeps the proceed button of a PpfNomineVASFragment enabled only while both terms checkboxes,
 * cbAcceptTNC and cbAcceptTNCPPF, are checked. It swaps the button's background and text colour to
 * match its state. Each instance combines the new checked state it is given with the current state
 * of one checkbox read from the fragment's binding. The type decides which checkbox that is.
 */
package app.ui

import android.widget.CompoundButton
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.vas.fragments.PpfNomineVASFragment

class PpfNomineeToggleListener(
    private val fragment: PpfNomineVASFragment,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                // Type 0 reads cbAcceptTNCPPF, and any other type reads cbAcceptTNC. For example,
                // a box that has just been checked while the other is unchecked still gives a
                // disabled button with dark grey text.
                if (fragment.binding!!.cbAcceptTNCPPF.isChecked && isChecked) {
                    fragment.binding!!.btnProceed.isEnabled = true
                    fragment.binding!!.btnProceed.setBackgroundResource(R.drawable.bg_btn_outline)
                    fragment.binding!!.btnProceed.setTextColor(fragment.resources.getColor(R.color.white))
                } else {
                    fragment.binding!!.btnProceed.isEnabled = false
                    fragment.binding!!.btnProceed.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    fragment.binding!!.btnProceed.setTextColor(fragment.resources.getColor(R.color.dark_grey))
                }
            }
            else -> {
                if (isChecked && fragment.binding!!.cbAcceptTNC.isChecked) {
                    fragment.binding!!.btnProceed.isEnabled = true
                    fragment.binding!!.btnProceed.setBackgroundResource(R.drawable.bg_btn_outline)
                    fragment.binding!!.btnProceed.setTextColor(fragment.resources.getColor(R.color.white))
                } else {
                    fragment.binding!!.btnProceed.isEnabled = false
                    fragment.binding!!.btnProceed.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    fragment.binding!!.btnProceed.setTextColor(fragment.resources.getColor(R.color.dark_grey))
                }
            }
        }
    }
}
