package unnamed

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

/**
 * Handles one of two limit switches on the virtual debit card limit screen. The constructor used
 * decides which one: both take the same three values, only in a different order.
 */
class CardLimitSwitchListener : CompoundButton.OnCheckedChangeListener {
    @JvmField
    val limitInput: EditText
    @JvmField
    val screen: ManageVirtualDebitCardLimit
    @JvmField
    val txnTypeSpinner: Spinner
    // 0 = e-commerce limit switch, anything else = MOTO limit switch
    @JvmField
    val mode: Int

    /**
     * Passing the input first, then the spinner, then the screen selects e-commerce mode 0.
     * Passing the same values in the other constructor's order compiles silently but switches the
     * mode.
     */
    constructor(limitInput: EditText, txnTypeSpinner: Spinner, screen: ManageVirtualDebitCardLimit) {
        this.limitInput = limitInput
        this.txnTypeSpinner = txnTypeSpinner
        this.screen = screen
        this.mode = 0
    }

    /**
     * Passing the screen first selects MOTO mode 1.
     */
    constructor(screen: ManageVirtualDebitCardLimit, limitInput: EditText, txnTypeSpinner: Spinner) {
        this.screen = screen
        this.limitInput = limitInput
        this.txnTypeSpinner = txnTypeSpinner
        this.mode = 1
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                limitInput.setEnabled(isChecked)
                // The spinner's selected text decides which stored limit fills the input. Any text
                // other than "Domestic" reads the international limit. A null card model shows
                // "0".
                if (txnTypeSpinner.getSelectedItem().toString().equals("Domestic", ignoreCase = true)) {
                    limitInput.setText(screen.cardModel?.domesticEcomFundTransferLimit ?: "0")
                } else {
                    limitInput.setText(screen.cardModel?.internationalEcomFundTransferLimit ?: "0")
                }
                // Reads back the enabled state that was just set from isChecked, so this branch is
                // the switch-off path.
                if (!limitInput.isEnabled) {
                    // Turning e-commerce off also unchecks and locks the MOTO switch.
                    // setChecked(false) on a checked switch fires any change listener registered
                    // on it.
                    screen.switchMoto.setChecked(false)
                    screen.switchMoto.setEnabled(false)
                    screen.disableInput(limitInput, screen.seekbar_ecom)
                    // With Domestic selected and blank domestic flags, the input is zeroed and the
                    // e-commerce switch and seekbar are disabled as well.
                    if (txnTypeSpinner.getSelectedItem().toString().equals("Domestic", ignoreCase = true) && screen.cardModel?.domesticEnable.isNullOrBlank()) {
                        limitInput.setText("0")
                        screen.switchEcom.setEnabled(false)
                        screen.seekbar_ecom.setEnabled(false)
                    } else if (txnTypeSpinner.getSelectedItem().toString().equals("International", ignoreCase = true)) {
                        if (screen.cardModel?.internationalEnable.isNullOrBlank())
                            limitInput.setText("0")
                    }
                } else {
                    // The switch-on path re-enables both switches, undoing the lock set on the off
                    // path.
                    screen.switchEcom.setEnabled(true)
                    screen.switchMoto.setEnabled(true)
                    screen.enableInput(limitInput, screen.seekbar_ecom)
                }
            }
            else -> {
                // Missing flags, or a flags string shorter than 13 characters, count as MOTO not
                // allowed.
                val internationalEnable = screen.cardModel?.internationalEnable
                // Positions 11 and 12 of the flags must read "M1" for MOTO to be allowed
                if (isChecked && (internationalEnable?.getOrNull(11)?.equals('M', ignoreCase = true) != true || internationalEnable?.getOrNull(12) != '1')) {
                    // Example: flags with 'm' at index 11 and '1' at index 12 pass, because only
                    // the letter is compared ignoring case. The dialog shows only when switching
                    // on. The switch stays checked and the rest of this branch still runs.
                    Utilities.showAlertDialog(
                        screen.activity!!,
                        Constants.ErrorDialogTag.GreenPinAlert,
                        screen.callbackFragment!!,
                        screen.getString(R.string.moto_enable_alert),
                        "Yes", "No"
                    )
                }

                limitInput.setEnabled(isChecked)
                if (txnTypeSpinner.getSelectedItem().toString().equals("Domestic", ignoreCase = true)) {
                    limitInput.setText(screen.cardModel?.domesticMOTOLimit ?: "0")
                } else {
                    limitInput.setText(screen.cardModel?.internationalMOTOLimit ?: "0")
                }
                // Unlike the e-commerce path, turning MOTO off leaves both switches enabled. Only
                // the MOTO input and seekbar are reset.
                if (!limitInput.isEnabled) {
                    screen.disableInput(limitInput, screen.seekbar_moto)
                    if (txnTypeSpinner.getSelectedItem().toString().equals("Domestic", ignoreCase = true) && screen.cardModel?.domesticEnable.isNullOrBlank()) {
                        limitInput.setText("0")
                    } else if (txnTypeSpinner.getSelectedItem().toString().equals("International", ignoreCase = true)) {
                        if (screen.cardModel?.internationalEnable.isNullOrBlank())
                            limitInput.setText("0")
                    }
                } else {
                    screen.enableInput(limitInput, screen.seekbar_moto)
                }
            }
        }
    }
}
