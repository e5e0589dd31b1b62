package unnamed

import android.widget.CheckBox
import app.ui.FavouriteToggleListener
import com.zaltelin.centralbank.dashboard.fragment.AddFavFragment
import com.zaltelin.centralbank.utils.UserInfoData

fun setupFavouriteCheckbox(
    checkbox: CheckBox?,
    dialogFragment: AddFavFragment,
    position: Int,
    companion: UserInfoData.Companion,
    accountKey: String
): String? {
    checkbox!!.setOnCheckedChangeListener(FavouriteToggleListener(dialogFragment, position))
    // The listener is attached before the read. A null instance from getInstance throws
    // NullPointerException.
    return companion.getInstance()!!.readDecryptedString(accountKey)
}
