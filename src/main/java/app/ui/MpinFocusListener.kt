package app.ui

import android.view.View
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChangeMpinTpinFragment

/**
 * Shows a PIN field's eye icon while the field has focus and hides it otherwise.
 * Index 0 picks the old-PIN icon, 1 the new-PIN icon, any other the confirm icon.
 */
class MpinFocusListener(
    val fragment: ChangeMpinTpinFragment,
    val index: Int
) : View.OnFocusChangeListener {

    /**
     * The eye icons must be set before any focus change, because `!!` throws on null. GONE, unlike
     * INVISIBLE, frees the icon's space in the layout.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (index) {
            0 -> if (hasFocus) fragment.oldEyeIcon!!.setVisibility(View.VISIBLE)
            else fragment.oldEyeIcon!!.setVisibility(View.GONE)
            1 -> if (hasFocus) fragment.newEyeIcon!!.setVisibility(View.VISIBLE)
            else fragment.newEyeIcon!!.setVisibility(View.GONE)
            else -> if (hasFocus) fragment.confirmEyeIcon!!.setVisibility(View.VISIBLE)
            else fragment.confirmEyeIcon!!.setVisibility(View.GONE)
        }
    }
}
