/*
 * When the dialog's negative button is pressed, builds and shows a modal dialog that asks for the
 * transaction password. It reuses the generic validation layout and relabels its title, field and
 * buttons, using the deregister menu string as the title. Submit is wired to a
 * DialogActionClickListener that gets the password field, the activity and the dialog. Cancel
 * dismisses the dialog through DialogDismissClickListener.
 */
package com.zaltelin.centralbank.dashboard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import app.ui.DialogDismissClickListener
import unnamed.DialogActionClickListener

class NavigationItemSelectedListener(val activity: DashBoardNavigationActivity) :
    CustomDialogClick {
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        val transPassDialog = Dialog(activity)
        val inflater = activity.layoutInflater
        val dialogView =
            inflater.inflate(R.layout.oto_valdation, null)
        transPassDialog.setContentView(dialogView)
        // The transparent window background and full-width, wrap-height layout leave only the
        // inflated layout's own background visible.
        transPassDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        transPassDialog.window!!
            .setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val title = dialogView.findViewById<TextView>(R.id.tv_res_type)
        val transPass = dialogView.findViewById<TextView>(R.id.tv_tpin)
        val proceedButton = dialogView.findViewById<Button>(R.id.btnRetry)
        val cancelButton = dialogView.findViewById<Button>(R.id.btn_cancel)
        val etTPinCPin = dialogView.findViewById<EditText>(R.id.et_tpin)
        val crossIM = dialogView.findViewById<View>(R.id.crossIM) as ImageView
        title.setText(activity.getString(R.string.menu_deregister))
        transPass.setText(activity.getString(R.string.transaction_pass))
        etTPinCPin.hint = activity.getString(R.string.str_enter_trans_pass)
        // Caps the password at 10 characters; longer input is cut off as it is typed or pasted.
        etTPinCPin.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        // Text class with the password variation masks the typed characters.
        etTPinCPin.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        proceedButton.text = activity.getString(R.string.btn_submit)
        cancelButton.text = activity.getString(R.string.btn_cancel)
        // The close icon is hidden, so the cancel button is the visible way to leave without
        // submitting.
        crossIM.visibility = View.GONE
        proceedButton.setOnClickListener(
            DialogActionClickListener(etTPinCPin, activity, 2, transPassDialog)
        )
        cancelButton.setOnClickListener(DialogDismissClickListener(transPassDialog, 1))
        crossIM.setOnClickListener(DialogDismissClickListener(transPassDialog, 2))
        transPassDialog.setContentView(dialogView)
        // Not cancelable, so the back key and taps outside do not close the dialog; only its
        // buttons do.
        transPassDialog.setCancelable(false)
        transPassDialog.show()
    }
}
