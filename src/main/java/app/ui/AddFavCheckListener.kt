/*
 * Reacts to a favourite check box toggling by storing or clearing one favourite entry and telling
 * the user. The constructor's type picks the entry: 0 uses key OTHERNEFTACC, 1 uses OTHERIMPSACC,
 * and any other value, such as 2 or -1, falls to MANAGEBENE. Checking saves a display label under
 * that key through UiHelpers.saveUserInfo, and unchecking saves an empty string under the same
 * key. Each branch then shows a matching message on the fragment's root view.
 */
package app.ui

import unnamed.UiHelpers
import android.widget.CompoundButton
import com.zaltelin.centralbank.dashboard.fragment.AddFavFragment
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

/** Favourite toggle listener; [type] selects which favourite entry is stored or cleared. */
class AddFavCheckListener(
    val fragment: AddFavFragment,
    val type: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Runs on every check change, including ones made with setChecked in code. buttonView is
     * ignored, so only isChecked and type decide what is written.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                if (isChecked) {
                    // The stored label and the confirmation message repeat the same wording as
                    // separate literals, so changing one does not change the other.
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "OTHERNEFTACC", "Other Bank Accounts - NEFT")
                    Utilities.showMessage(
                        fragment.rootView,
                        fragment.context,
                        "Other Bank Accounts - NEFT is added to Favourites"
                    )
                } else {
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "OTHERNEFTACC", "")
                    Utilities.showMessage(
                        fragment.rootView,
                        fragment.context,
                        "Other Bank Accounts - NEFT is removed from Favourites"
                    )
                }
            }
            1 -> {
                if (isChecked) {
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "OTHERIMPSACC", "Other Bank Accounts - IMPS")
                    Utilities.showMessage(
                        fragment.rootView,
                        fragment.context,
                        "Other Bank Accounts - IMPS is added to Favourites"
                    )
                } else {
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "OTHERIMPSACC", "")
                    Utilities.showMessage(
                        fragment.rootView,
                        fragment.context,
                        "Other Bank Accounts - IMPS is removed from Favourites"
                    )
                }
            }
            else -> {
                if (isChecked) {
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "MANAGEBENE", "Manage Beneficiary")
                    Utilities.showMessage(
                        fragment.rootView,
                        fragment.context,
                        "Manage Beneficiary is added to Favourites"
                    )
                } else {
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "MANAGEBENE", "")
                    Utilities.showMessage(
                        fragment.rootView,
                        fragment.context,
                        "Manage Beneficiary is removed from Favourites"
                    )
                }
            }
        }
    }
}
