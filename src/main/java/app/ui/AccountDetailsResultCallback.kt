/*
 * Handles the result of an activity launched from AccountDetailsFragment to get back a URI. On
 * success it takes lasting read and write access to that URI and saves it as an encrypted string
 * under "FSUP" in UserInfoData. It then shows an OK/Cancel dialog whose clicks go to the
 * fragment's dialogClickListener. The action code picks the dialog tag, so that listener can tell
 * which download the user is confirming.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.fragment.AccountDetailsFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

/**
 * action 0 gives the RD_Download tag and any other value gives FD_Download. The two branches
 * differ in nothing else.
 */
class AccountDetailsResultCallback(
    private val fragment: AccountDetailsFragment,
    private val action: Int
) : ActivityResultCallback<Any> {

    /**
     * output is cast to ActivityResult without a check, so any other type throws
     * ClassCastException. A result code other than RESULT_OK, such as when the user backs out,
     * does nothing.
     */
    override fun onActivityResult(output: Any) {
        when (action) {
            0 -> {
                val result = output as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data!!.data
                    // The persistable grant keeps access to the URI after the app or device
                    // restarts. Null result data, a null URI or a detached fragment with no
                    // context throws here through !!.
                    fragment.context!!.contentResolver.takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // The URI is saved as its toString form, so whatever reads "FSUP" later has to
                    // parse it back into a Uri.
                    UserInfoData.getInstance()!!.putEncryptedString("FSUP", result.data!!.data.toString())
                    // Shows fragment.pdfMessage under the RD_Download tag.
                    Utilities.showAlertDialog(
                        fragment.context,
                        fragment.dialogClickListener, Constants.ErrorDialogTag.RD_Download,
                        fragment.pdfMessage,
                        fragment.getString(R.string.btn_ok), fragment.getString(R.string.btn_cancel)
                    )
                }
            }
            else -> {
                val result = output as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data!!.data
                    fragment.context!!.contentResolver.takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    UserInfoData.getInstance()!!.putEncryptedString("FSUP", result.data!!.data.toString())
                    // Same dialog as the action 0 branch, but tagged FD_Download.
                    Utilities.showAlertDialog(
                        fragment.context,
                        fragment.dialogClickListener, Constants.ErrorDialogTag.FD_Download,
                        fragment.pdfMessage,
                        fragment.getString(R.string.btn_ok), fragment.getString(R.string.btn_cancel)
                    )
                }
            }
        }
    }
}
