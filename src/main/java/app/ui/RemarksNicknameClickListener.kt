package app.ui

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.zaltelin.centralbank.hamburgernavigation.fragments.AddNickNameFragment

/**
 * OK of the nickname dialog: the typed nickname goes on the account at position, which becomes
 * the screen's selected account (sent later with the transaction password), and the row shows it.
 */
class RemarksNicknameClickListener(
    val position: Int,
    val dialog: Dialog?,
    val nicknameInput: EditText,
    val fragment: AddNickNameFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val account = fragment.accountList!![position]
        account.updatedNickname = nicknameInput.text.toString().trim()
        account.isNicknameUpdated = true
        fragment.selectedAccount = account
        fragment.nicknameAdapter?.notifyItemChanged(position)
        dialog?.dismiss()
    }
}
