package app.ui

import android.widget.CompoundButton
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.FragmentManageCardLimitNew
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

/**
 * Index 0 drives the ATM field, 1 POS, 2 e-commerce, 3 MOTO, and any other value contactless.
 */
class CardLimitToggleListener3(
    private val fragment: FragmentManageCardLimitNew,
    private val channelIndex: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        when (channelIndex) {
            0 -> {
                // isEnabled is copied from isChecked first, so the branch below follows the switch
                // state.
                fragment.edt_atmwdl.isEnabled = isChecked
                fragment.seekbar_atm.isEnabled = isChecked
                if (!fragment.edt_atmwdl.isEnabled) {
                    fragment.disableLimitInput(fragment.edt_atmwdl, fragment.seekbar_atm)
                    // Only spinner texts matching Domestic or International, ignoring case, can
                    // reset the field; any other selection leaves its text unchanged.
                    if (fragment.spnTxnType.selectedItem.toString().equals("Domestic",ignoreCase = true)) {
                        // The field is reset to "0" only when the enable string for the selected
                        // type is null or blank. cardModel must be non-null here.
                        if (fragment.cardModel!!.domesticEnable.isNullOrBlank()) fragment.edt_atmwdl.setText(
                            "0"
                        )
                    }
                    if (fragment.spnTxnType.selectedItem.toString().equals("International",ignoreCase = true)) {
                        if (fragment.cardModel!!.internationalEnable.isNullOrBlank()) fragment.edt_atmwdl.setText(
                            "0"
                        )
                    }
                } else {
                    fragment.enableLimitInput(fragment.edt_atmwdl, fragment.seekbar_atm)
                }

            }
            1 -> {
                fragment.edt_pos.isEnabled = isChecked
                fragment.seekbar_pos.isEnabled = isChecked
                if (!fragment.edt_pos.isEnabled) {
                    fragment.disableLimitInput(fragment.edt_pos, fragment.seekbar_pos)
                    if (fragment.spnTxnType.selectedItem.toString().equals("Domestic",ignoreCase = true)) {
                        if (fragment.cardModel!!.domesticEnable.isNullOrBlank()) fragment.edt_pos.setText(
                            "0"
                        )
                    }
                    if (fragment.spnTxnType.selectedItem.toString().equals("International",ignoreCase = true)) {
                        if (fragment.cardModel!!.internationalEnable.isNullOrBlank()) fragment.edt_pos.setText(
                            "0"
                        )
                    }
                } else {
                    fragment.enableLimitInput(fragment.edt_pos, fragment.seekbar_pos)
                }


            }
            2 ->{
                fragment.edt_ecom.isEnabled = isChecked
                fragment.seekbar_ecom.isEnabled = isChecked
                if (!fragment.edt_ecom.isEnabled) {
                    fragment.disableLimitInput(fragment.edt_ecom, fragment.seekbar_ecom)
                    // Turning e-commerce off also unchecks and locks the MOTO switch. Setting
                    // isChecked fires that switch's own change listener if its state actually
                    // changes.
                    fragment.switchMoto.isChecked = false
                    fragment.switchMoto.isEnabled = false
                    if (fragment.spnTxnType.selectedItem.toString().equals("Domestic",ignoreCase = true)) {
                        if (fragment.cardModel!!.domesticEnable.isNullOrBlank()) fragment.edt_ecom.setText(
                            "0"
                        )
                    }
                    if (fragment.spnTxnType.selectedItem.toString().equals("International",ignoreCase = true)) {
                        if (fragment.cardModel!!.internationalEnable.isNullOrBlank()) fragment.edt_ecom.setText(
                            "0"
                        )
                    }
                } else {
                    fragment.enableLimitInput(fragment.edt_ecom, fragment.seekbar_ecom)
                    // The MOTO switch is only unlocked again; its checked state is not restored.
                    fragment.switchMoto.isEnabled = true

                }

            }
            3 -> {
                fragment.edt_moto.isEnabled = isChecked
                fragment.seekbar_moto.isEnabled = isChecked
                // Throws if internationalEnable is null, and the indexing below needs at least 13
                // characters or it throws too. Because of this, the later null-or-blank check in
                // this branch can only match a blank string.
                val internationalEnable = fragment.cardModel!!.internationalEnable!!
                if (isChecked) {
                    // alert unless position 11 is 'M' (any case) and position 12 is '1'
                    if (!internationalEnable[11].equals('M', ignoreCase = true) ||
                        internationalEnable[12] != '1' )
                    {
                        // The alert does not block anything: the input and seekbar are already
                        // enabled, and the Yes/No answer is not awaited here.
                        Utilities.L(
                            fragment.activity!!, Constants.ErrorDialogTag.GreenPinAlert,
                            fragment.selfFragment!!, fragment.getString(R.string.moto_enable_alert), "Yes", "No"
                        )
                    }
                }
                if (!fragment.edt_moto.isEnabled) {
                    fragment.disableLimitInput(fragment.edt_moto, fragment.seekbar_moto)
                    if (fragment.spnTxnType.selectedItem.toString().equals("Domestic",ignoreCase = true)) {
                        if (fragment.cardModel!!.domesticEnable.isNullOrBlank()) fragment.edt_moto.setText(
                            "0"
                        )
                    }
                    if (fragment.spnTxnType.selectedItem.toString().equals("International",ignoreCase = true)) {
                        if (fragment.cardModel!!.internationalEnable.isNullOrBlank()) fragment.edt_moto.setText(
                            "0"
                        )
                    }
                } else {
                    fragment.enableLimitInput(fragment.edt_moto, fragment.seekbar_moto)
                }
            }
            else ->{

                fragment.edt_contactless.isEnabled = isChecked
                fragment.seekbar_contactless.isEnabled = isChecked
                if (!fragment.edt_contactless.isEnabled) {
                    fragment.disableLimitInput(fragment.edt_contactless, fragment.seekbar_contactless)
                    if (fragment.spnTxnType.selectedItem.toString().equals("Domestic",ignoreCase = true)) {
                        if (fragment.cardModel!!.domesticEnable.isNullOrBlank()) fragment.edt_contactless.setText(
                            "0"
                        )
                    }
                    if (fragment.spnTxnType.selectedItem.toString().equals("International",ignoreCase = true)) {
                        if (fragment.cardModel!!.internationalEnable.isNullOrBlank()) fragment.edt_contactless.setText(
                            "0"
                        )
                    }
                } else {
                    fragment.enableLimitInput(fragment.edt_contactless, fragment.seekbar_contactless)
                }
            }

        }


    }


}
