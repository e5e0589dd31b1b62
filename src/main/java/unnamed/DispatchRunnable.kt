package unnamed

import android.view.View
import android.widget.EditText
import android.widget.Spinner

/**
 * Each slot is untyped and cast by kind. Kind 0 expects a Spinner, a ManageVirtualDebitCardLimit,
 * then the e-commerce and MOTO EditTexts; a mismatch throws ClassCastException inside run. Other
 * kinds do nothing here (the transport-scheduling kind is library code, kept out of the build).
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {

    /**
     * When an object implementing interface `Runnable` is used to create a thread, starting
     * the thread causes the object's `run` method to be called in that separately executing
     * thread.
     *
     *
     * The general contract of the method `run` is that it may take any action whatsoever.
     *
     * @see java.lang.Thread.run
     */
    override fun run() {
        // kind 0 refreshes the card limit widgets for the selected transaction type.
        when (kind) {
            0 -> {
                val paymentModeSpinner = first as Spinner
                val prevState = second as ManageVirtualDebitCardLimit
                val ecomCustomMaxLimitTxt = third as EditText
                val motoCustomMaxLimitTxt = fourth as EditText
                // The match ignores case, so "DOMESTIC" counts too. Every other selection takes
                // the international branch.
                if (paymentModeSpinner.selectedItem.toString()
                        .equals("Domestic", ignoreCase = true)
                ) {
                    // The MOTO group is hidden for domestic and shown for international. Its
                    // switch and fields are still updated in both branches.
                    prevState.cl_Moto.visibility = View.GONE
                    // Product limits must be numeric. A null cardModel or limit throws
                    // NullPointerException, and text like "10.5" throws NumberFormatException from
                    // toInt.
                    prevState.seekbar_ecom.max =
                        prevState.cardModel?.domesticEcomFundTransferProductLimit!!.toInt()
                    ecomCustomMaxLimitTxt.setText(
                        prevState.cardModel?.domesticEcomFundTransferLimit ?: "0"
                    )
                    prevState.tv_ecom_max_val.text =
                        prevState.cardModel?.domesticEcomFundTransferProductLimit!!
                    // switch state comes from the enable flags when they are present,
                    // otherwise from the current limit.
                    if (!prevState.cardModel?.domesticEnable.isNullOrBlank()
                        && 10 < (prevState.cardModel?.domesticEnable?.length ?: 0)
                    ) {
                        // A length over 10 guarantees that indexes 7 and 8 exist. For example, 'e'
                        // at index 7 and '1' at index 8 turn the switch on, but '2' at index 8
                        // does not.
                        val switchStates =
                            prevState.cardModel?.domesticEnable ?: ""
                        prevState.switchEcom.isChecked =
                            (switchStates[7].equals('E', ignoreCase = true)
                                    && switchStates[8] == '1')
                    } else
                        prevState.switchEcom.isChecked =
                            (prevState.cardModel?.domesticEcomFundTransferLimit?.toIntOrNull() ?: 0) > 0
                    prevState.seekbar_moto.max =
                        prevState.cardModel!!.domesticMOTOProductLimit!!.toInt()
                    motoCustomMaxLimitTxt.setText(prevState.cardModel!!.domesticMOTOLimit)
                    prevState.tv_moto_max_val.text =
                        prevState.cardModel!!.domesticMOTOProductLimit!!
                    // switch state comes from the enable flags when they are present,
                    // otherwise from the current limit.
                    if ((prevState.cardModel!!.domesticEnable != null
                                && !prevState.cardModel!!.domesticEnable!!.isBlank()
                                && 12 < prevState.cardModel!!.domesticEnable!!.length)
                    ) {
                        val switchStates = prevState.cardModel!!.domesticEnable!!
                        // Indexes 11 and 12 must hold 'M' (any case) and '1' for the switch to be
                        // on.
                        prevState.switchMoto.isChecked =
                            (switchStates[11].equals('M', ignoreCase = true)
                                    && switchStates[12] == '1')
                    } else
                        prevState.switchMoto.isChecked =
                            (prevState.cardModel!!.domesticMOTOLimit!!.toIntOrNull() ?: 0) > 0
                } else {
                    prevState.cl_Moto.visibility = View.VISIBLE
                    prevState.seekbar_ecom.max =
                        prevState.cardModel?.internationalEcomFundTransferProductLimit!!.toInt()
                    ecomCustomMaxLimitTxt.setText(
                        prevState.cardModel?.internationalEcomFundTransferLimit ?: "0"
                    )
                    prevState.tv_ecom_max_val.text =
                        prevState.cardModel?.internationalEcomFundTransferProductLimit!!
                    // switch state comes from the enable flags when they are present,
                    // otherwise from the current limit.
                    if (!prevState.cardModel?.internationalEnable.isNullOrBlank()
                        && 10 < (prevState.cardModel?.internationalEnable?.length ?: 0)
                    ) {
                        val switchStates =
                            prevState.cardModel?.internationalEnable ?: ""
                        prevState.switchEcom.isChecked =
                            (switchStates[7].equals('E', ignoreCase = true)
                                    && switchStates[8] == '1'
                                    )
                    } else
                        prevState.switchEcom.isChecked =
                            (prevState.cardModel?.internationalEcomFundTransferLimit?.toIntOrNull() ?: 0) > 0
                    prevState.seekbar_moto.max =
                        prevState.cardModel!!.internationalMOTOProductLimit!!.toInt()
                    motoCustomMaxLimitTxt.setText(prevState.cardModel!!.internationalMOTOLimit)
                    prevState.tv_moto_max_val.text =
                        prevState.cardModel!!.internationalMOTOProductLimit!!
                    // switch state comes from the enable flags when they are present,
                    // otherwise from the current limit.
                    if ((prevState.cardModel!!.internationalEnable != null
                                && !prevState.cardModel!!.internationalEnable!!.isBlank()
                                && 12 < prevState.cardModel!!.internationalEnable!!.length)
                    ) {
                        val switchStates = prevState.cardModel!!.internationalEnable!!
                        prevState.switchMoto.isChecked =
                            (switchStates[11].equals('M', ignoreCase = true)
                                    && switchStates[12] == '1')
                    } else
                        prevState.switchMoto.isChecked =
                            (prevState.cardModel!!.internationalMOTOLimit!!.toIntOrNull() ?: 0) > 0
                }

                // This must run after either branch has set both switches, so each input's enabled
                // state follows the new switch values.
                ecomCustomMaxLimitTxt.isEnabled = prevState.switchEcom.isChecked
                if (!prevState.switchEcom.isChecked) prevState.disableInput(
                    ecomCustomMaxLimitTxt, prevState.seekbar_ecom
                ) else prevState.enableInput(
                    ecomCustomMaxLimitTxt, prevState.seekbar_ecom
                )
                motoCustomMaxLimitTxt.isEnabled = prevState.switchMoto.isChecked
                // The MOTO switch can only be toggled while the e-commerce switch is on. Its
                // checked state is left as set above.
                prevState.switchMoto.isEnabled = prevState.switchEcom.isChecked
                if (!prevState.switchMoto.isChecked) prevState.disableInput(
                    motoCustomMaxLimitTxt, prevState.seekbar_moto
                ) else prevState.enableInput(
                    motoCustomMaxLimitTxt, prevState.seekbar_moto
                )
            }

        }
    }
}
