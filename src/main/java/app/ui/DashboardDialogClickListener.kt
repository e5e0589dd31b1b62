/*
 * Handles clicks for the dashboard's bottom sheets, with index selecting the action. Each branch
 * works on the dialog it was given and on the DashBoardNavigationActivity's views, photo state and
 * stored user data. Index 2 opens a second sheet whose yes button gets a new listener of this
 * class with index 5, which lands in the picture-removal branch.
 */
package app.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Click actions for the dashboard's bottom-sheet dialogs, chosen by `index`:
 *
 *   index 0, 1: run one of the activity's photo actions, then dismiss
 *   index 2:    open the remove-photo confirmation sheet
 *   index 3:    dismiss, then let the activity continue
 *   index 4:    dismiss, clear the stored flag and go to the login screen
 *   other:      remove the profile picture
 */
class DashboardDialogClickListener(
    val dialog: BottomSheetDialog,
    val activity: DashBoardNavigationActivity,
    val index: Int
) : View.OnClickListener {

    /**
     * Takes the activity first; the body only swaps the arguments into the primary constructor's
     * order.
     */
    constructor(activity: DashBoardNavigationActivity, dialog: BottomSheetDialog, index: Int) :
        this(dialog, activity, index)

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                activity.choosePhoto()
                dialog.dismiss()
            }
            1 -> {
                activity.takePhoto()
                dialog.dismiss()
            }
            2 -> {
                val removeDialog = BottomSheetDialog(
                    activity, R.style.BottomSheetDialogTheme
                )
                // When the lookup finds a ConstraintLayout, inflate attaches the sheet to it and
                // returns that layout. Otherwise it returns the sheet's own root view, unattached.
                val inflated = LayoutInflater.from(APP.context)
                    .inflate(
                        R.layout.remove_photo_bottom_sheet,
                        activity.rootLayout!!.findViewById<View>(R.id.removePicCL) as? ConstraintLayout
                    )
                removeDialog.setContentView(inflated)
                removeDialog.show()
                inflated.findViewById<View>(R.id.btn_yes).setOnClickListener(
                    DashboardDialogClickListener(activity, removeDialog, 5)
                )
                inflated.findViewById<View>(R.id.btn_no).setOnClickListener(
                    BottomSheetClickListener2(removeDialog, 2)
                )
                // The calling sheet is dismissed only after the removal sheet is shown and its
                // buttons are wired.
                dialog.dismiss()
            }
            3 -> {
                dialog.dismiss()
                // The sheet is dismissed before the activity is called, so it is closed whatever
                // onDialogConfirm does.
                activity.onDialogConfirm()
            }
            4 -> {
                dialog.dismiss()
                val data = UserInfoData.getInstance()!!
                // The flag is cleared before the login screen starts, and finish() closes the
                // dashboard so Back does not return to it.
                data.putBoolean("KLMO", false)
                activity.startActivity(
                    Intent(activity, LoginActivity::class.java)
                )
                activity.finish()
            }
            else -> {
                // Reached with index 5 from the removal sheet's yes button. Both profile images
                // fall back to the default icon before the stored picture is cleared.
                activity.profileImage!!.setImageResource(R.drawable.ic_account_circle)
                activity.headerProfileImage!!.setImageResource(R.drawable.ic_account_circle)
                Utilities.showMessage(
                    activity.profileImage,
                    activity.applicationContext,
                    activity.getString(R.string.msg_profile_pic_removed)
                )
                val data = UserInfoData.getInstance()!!
                data.putEncryptedString("XWE", null)
                // commit() on data.editor runs before profilePhoto is cleared and the sheet
                // closes.
                data.editor.commit()
                activity.profilePhoto = null
                dialog.dismiss()
            }
        }
    }
}
