package app.ui

import android.widget.CompoundButton
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.vas.fragments.PpfNomineVASFragment

/**
 * Enables submit only while both consent boxes are ticked. Type 0 belongs on the box other than
 * cbFirstConsent. Other types belong on the box other than cbSecondConsent.
 */
class PpfNomineeToggleListener(
    private val fragment: PpfNomineVASFragment,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                // The toggled box's new state comes from isChecked. The other box is read from the
                // binding, which must not be null.
                if (fragment.binding!!.cbFirstConsent.isChecked && isChecked) {
                    fragment.binding!!.btnSubmit.isEnabled = true
                    fragment.binding!!.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    fragment.binding!!.btnSubmit.setTextColor(fragment.resources.getColor(R.color.white))
                } else {
                    // Unticking either box disables submit and restores the disabled look, so the
                    // style always matches isEnabled.
                    fragment.binding!!.btnSubmit.isEnabled = false
                    fragment.binding!!.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    fragment.binding!!.btnSubmit.setTextColor(fragment.resources.getColor(R.color.dark_grey))
                }
            }
            else -> {
                if (isChecked && fragment.binding!!.cbSecondConsent.isChecked) {
                    fragment.binding!!.btnSubmit.isEnabled = true
                    fragment.binding!!.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    fragment.binding!!.btnSubmit.setTextColor(fragment.resources.getColor(R.color.white))
                } else {
                    fragment.binding!!.btnSubmit.isEnabled = false
                    fragment.binding!!.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    fragment.binding!!.btnSubmit.setTextColor(fragment.resources.getColor(R.color.dark_grey))
                }
            }
        }
    }
}
