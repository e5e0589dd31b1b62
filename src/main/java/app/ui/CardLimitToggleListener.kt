/*
 * Switches the card-limit screen between international and domestic usage: action 0 selects
 * international, and any other value selects domestic. A click checks one radio button and
 * unchecks the other, shows the matching layout and hides the other, and stores the choice in the
 * fragment's usageType. If the fragment holds non-empty card details, it then sets the four
 * channel checkboxes (ATM, POS, e-commerce, contactless) of the chosen section from those details.
 * All views and data are read from the fragment at click time, so the listener always acts on the
 * fragment's current state.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.cardservices.fragment.ManageCardLimitsFragment
import com.zaltelin.centralbank.utils.Utilities

class CardLimitToggleListener(val fragment: ManageCardLimitsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                Utilities.log("APPLOG", "International")
                // Radios and layouts are null-checked and skipped when missing.
                if (fragment.internationalRadio != null) {
                    fragment.internationalRadio!!.isChecked = true
                }
                if (fragment.domesticRadio != null) {
                    fragment.domesticRadio!!.isChecked = false
                }
                if (fragment.linDomestic != null) fragment.linDomestic!!.visibility = View.GONE
                if (fragment.linInternational != null) fragment.linInternational!!.visibility = View.VISIBLE
                fragment.usageType = "International"
                Utilities.log("APPLOG", "carddetails: " + (fragment.cardDetailsJson?.length() ?: 0))
                // When cardDetailsJson is null or empty, the checkboxes keep their previous state.
                // Otherwise the checkboxes are dereferenced with !! and must already exist, or the
                // click throws.
                if (fragment.cardDetailsJson != null && fragment.cardDetailsJson!!.length() > 0) {
                    // Each checkbox takes the result of isFlagYes for its own key in the details.
                    // For example, "intlAtm" drives the international ATM box.
                    fragment.cbAtmIntl!!.isChecked = fragment.isFlagYes(fragment.cardDetailsJson, "intlAtm")
                    fragment.cbPosIntl!!.isChecked = fragment.isFlagYes(fragment.cardDetailsJson, "intlPos")
                    fragment.cbEcomIntl!!.isChecked = fragment.isFlagYes(fragment.cardDetailsJson, "intlEcom")
                    fragment.cbContactlessIntl!!.isChecked = fragment.isFlagYes(fragment.cardDetailsJson, "intlConless")
                }
            }
            else -> {
                Utilities.log("APPLOG", "Domestic")
                if (fragment.internationalRadio != null) {
                    fragment.internationalRadio!!.isChecked = false
                }
                if (fragment.domesticRadio != null) {
                    fragment.domesticRadio!!.isChecked = true
                }
                if (fragment.linDomestic != null) fragment.linDomestic!!.visibility = View.VISIBLE
                if (fragment.linInternational != null) fragment.linInternational!!.visibility = View.GONE
                fragment.usageType = "Domestic"
                Utilities.log("APPLOG", "carddetails: " + (fragment.cardDetailsJson?.length() ?: 0))
                // Same guard as the international branch. Only the four domestic boxes are
                // updated, so the hidden international boxes are left unchanged.
                if (fragment.cardDetailsJson != null && fragment.cardDetailsJson!!.length() > 0) {
                    fragment.cbAtmDom!!.isChecked = fragment.isFlagYes(fragment.cardDetailsJson, "domAtm")
                    fragment.cbPosDom!!.isChecked = fragment.isFlagYes(fragment.cardDetailsJson, "domPos")
                    fragment.cbEcomDom!!.isChecked = fragment.isFlagYes(fragment.cardDetailsJson, "domEcom")
                    fragment.cbContactlessDom!!.isChecked = fragment.isFlagYes(fragment.cardDetailsJson, "domConless")
                }
            }
        }
    }
}
