/*
 * Applies the nickname typed in an edit dialog to one row of the fragment's account list and
 * closes the dialog. Its negative button clears every row's pending nickname, marks only the
 * chosen row, stores that row as the fragment's selectedAccount and refreshes the adapter.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.app.Dialog
import android.widget.EditText
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick

class EditNickNameDialogClick(private val position: Int, private val dialog: Dialog?, private val nicknameInput: EditText, private val fragment: AddNickNameFragment) : CustomDialogClick {
    override fun onNegativeClick(id: Constants.ErrorDialogTag?) {
        // Clearing every row first keeps at most one row marked; editing row 2 of 4 clears rows 0
        // to 3, then sets row 2.
        for (itemIndex in 0 until fragment.accountList!!.size) {
            fragment.accountList!![itemIndex].isNicknameUpdated = false
            fragment.accountList!![itemIndex].updatedNickname = ""
        }

        fragment.accountList!![position].isNicknameUpdated = true
        // Surrounding whitespace is trimmed, so input that is all spaces is stored as an empty
        // nickname.
        fragment.accountList!![position].updatedNickname = nicknameInput.text.toString().trim()
        fragment.selectedAccount = fragment.accountList!![position]
        fragment.nicknameAdapter!!.items = fragment.accountList!!
        fragment.nicknameAdapter!!.notifyDataSetChanged()
        dialog?.dismiss()
    }

    override fun onPositiveClick(id: Constants.ErrorDialogTag?) {}
}
