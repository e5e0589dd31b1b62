/*
 * Routes activity results and one toggle change back into the fragment given as target, with
 * selector choosing which fragment type and which handling applies. The target is cast to the
 * fragment type that matches the selector, so a pairing of target and selector that does not match
 * fails with ClassCastException as soon as a result arrives. Most branches take a picked document
 * location, keep a persistable grant on it and store its string in encrypted user storage under
 * the "FSUP" key. From there they either ask the fragment to confirm through a dialog or write a
 * base64 PDF straight to that location. The other branches read a picked file into the fragment as
 * base64 and show its name. One branch turns an AnubhavResult into a toast.
 */
package app.ui

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.fragment.AccStatementDetailsFragment
import com.zaltelin.centralbank.account.fragment.AccountStatementFragment
import com.zaltelin.centralbank.cardservices.fragment.NcmcTransactionStatementFragment
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment
import com.zaltelin.centralbank.fundTransfer.fragments.SukanyaMinorDetailsFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplySolvencyCertificateFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ApplyStockStatementFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ConvertNROToSavingAccountFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ECertificateFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.FragmentApplyLoanAgainstPPF
import com.zaltelin.centralbank.hamburgernavigation.fragments.GSTINFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.OpenTermDepoFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.SavingToNRIConversionFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.ToggleButton
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import io.zalnero.anubhav.result.AnubhavExit
import io.zalnero.anubhav.result.AnubhavResult
import io.zalnero.anubhav.result.AnubhavSuccess

import java.io.File
import java.util.Objects


import org.json.JSONObject

// Shared callback object; [selector] picks which target behaviour each callback runs.
class DispatchingCallback(val target: Any, val selector: Int) :
    ActivityResultCallback<Any?>, ToggleButton.ToggleButtonStateChangeListener {

    /**
     * Does not look at selector, so any instance registered as a toggle listener must carry an
     * OpenTermDepoFragment as target. Checking stores "Y" and shows an information dialog.
     * Unchecking only stores "N".
     */
    override fun onToggleStateChanged(isChecked: Boolean) {
        val fragment = target as OpenTermDepoFragment
        if (isChecked) {
            // The flag is written before the dialog is built, so it stays "Y" even if building the
            // dialog throws.
            fragment.autoRenewal = "Y"
            // This needs the fragment to be attached, because a missing context throws.
            Utilities.showErrorDialog(
                fragment.context!!,
                Constants.ErrorDialogTag.CommonError,
                fragment.selfRef,
                fragment.resources.getString(R.string.str_information),
                fragment.resources.getString(R.string.str_auto_renwal_info),
                fragment.getString(R.string.btn_ok),
                ""
            )
        } else {
            // No dialog on this path, so toggling off never prompts the user.
            fragment.autoRenewal = "N"
        }
    }

    /**
     * The type of value depends on selector. Selector 19 expects an AnubhavResult, and every other
     * selector expects an ActivityResult. Any selector not listed, including values below 16,
     * falls to the else branch and is treated as a SavingToNRIConversionFragment result. Each
     * branch except 19 ignores any result code other than RESULT_OK.
     */
    override fun onActivityResult(value: Any?) {
        when (selector) {
            // Save-location flow: it keeps access to the chosen document, records it, and then
            // hands off to a confirm dialog instead of writing anything itself.
            16 -> {
                val fragment = target as AccStatementDetailsFragment
                val result = value as ActivityResult
                // A cancelled or failed pick leaves all state unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    // Objects.requireNonNull throws NullPointerException when an OK result comes
                    // back with no Intent, so that case crashes here before any permission is
                    // taken.
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val contentResolver: ContentResolver = fragment.context!!.contentResolver
                    // A persistable grant keeps read and write access to the URI after this
                    // callback returns, so the location can be used later from storage. The call
                    // throws SecurityException if the provider did not offer a persistable grant,
                    // and data!! throws if the Intent carries no Uri.
                    contentResolver.takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // Every save-location branch writes to this one "FSUP" key, so a later pick in
                    // any screen overwrites the earlier one. Readers always get the most recent
                    // location.
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "FSUP",
                        result.data!!.data.toString()
                    )
                    fragment.getString(R.string.msg_alert)
                    // The dialog tag DownloadSS and the fragment reference passed in decide who
                    // receives the OK or Cancel choice. The message shown is the fragment's own
                    // msg field.
                    Utilities.showConfirmDialog(
                        fragment.context,
                        fragment.fragment,
                        Constants.ErrorDialogTag.DownloadSS,
                        fragment.msg,
                        fragment.getString(R.string.btn_ok),
                        fragment.getString(R.string.btn_cancel)
                    )
                }
            }
            // Same save-location steps as selector 16. The dialog goes to selfRef and shows
            // pdfMessage.
            17 -> {
                val fragment = target as AccountStatementFragment
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val contentResolver: ContentResolver = fragment.context!!.contentResolver
                    contentResolver.takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "FSUP",
                        result.data!!.data.toString()
                    )
                    fragment.getString(R.string.msg_alert)
                    Utilities.showConfirmDialog(
                        fragment.context,
                        fragment.selfRef,
                        Constants.ErrorDialogTag.DownloadSS,
                        fragment.pdfMessage,
                        fragment.getString(R.string.btn_ok),
                        fragment.getString(R.string.btn_cancel)
                    )
                }
            }
            // Same save-location steps as selector 16. The dialog is addressed to thisFragment and
            // shows pdfMessage.
            18 -> {
                val fragment = target as NcmcTransactionStatementFragment
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val contentResolver: ContentResolver = fragment.context!!.contentResolver
                    contentResolver.takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "FSUP",
                        result.data!!.data.toString()
                    )
                    fragment.getString(R.string.msg_alert)
                    Utilities.showConfirmDialog(
                        fragment.context,
                        fragment.thisFragment,
                        Constants.ErrorDialogTag.DownloadSS,
                        fragment.pdfMessage,
                        fragment.getString(R.string.btn_ok),
                        fragment.getString(R.string.btn_cancel)
                    )
                }
            }
            // This is the only branch that does not use target and does not cast value to
            // ActivityResult. Result subtypes other than success and exit are logged nowhere and
            // do nothing.
            19 -> {
                val result = value as AnubhavResult
                if (result is AnubhavSuccess) {
                    Utilities.printLog("Anubhav Success = ", result.toString())
                    // The JSONObject constructor throws JSONException if metadataJson is not valid
                    // JSON. optString returns an empty string when "consentStatus" is absent, so
                    // the toast can be blank.
                    val metadata = JSONObject(result.metadata.metadataJson)
                    Utilities.showToast(APP.getInstance(), metadata.optString("consentStatus"))
                } else if (result is AnubhavExit) {
                    Utilities.printLog("Anubhav Exit = ", result.toString())
                    val app = APP.getInstance()
                    // Each error!! access throws if an exit result carries no error object.
                    val errorCode = result.error!!.errorCode
                    val displayMessage = result.error!!.displayMessage
                    // Labels and values are joined with no separator before each label. For
                    // example, code "E1" and display message "Denied" give "Error Code : E1Display
                    // Msg : Denied", followed by "Error Msg : " and the error message.
                    Utilities.showToast(
                        app,
                        "Error Code : " + errorCode + "Display Msg : " + displayMessage + "Error Msg : " +
                            result.error!!.errorMessage
                    )
                }
            }
            // Unlike the dialog branches, this one writes the receipt at once after recording the
            // location.
            20 -> {
                val fragment = target as FundTransferFragment
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val contentResolver: ContentResolver = fragment.context!!.contentResolver
                    contentResolver.takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "FSUP",
                        result.data!!.data.toString()
                    )
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when the result arrives.
                    val activity: FragmentActivity = fragment.requireActivity()
                    // The target URI is read back from the "FSUP" entry rather than taken from the
                    // result. This works only because the put just above runs first.
                    // "FundtransferReciept" is the file prefix, and receiptBase64Pdf is the
                    // content.
                    Utilities.savePdfToFile(
                        activity,
                        "FundtransferReciept",
                        fragment.receiptBase64Pdf,
                        Uri.parse(UserInfoData.getInstance()!!.readDecryptedString("FSUP"))
                    )
                }
            }
            // Same save-location steps as selector 16. The dialog goes to the fragment's fragment
            // reference and shows pdfMessage.
            21 -> {
                val fragment = target as SukanyaMinorDetailsFragment
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val contentResolver: ContentResolver = fragment.context!!.contentResolver
                    contentResolver.takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "FSUP",
                        result.data!!.data.toString()
                    )
                    fragment.getString(R.string.msg_alert)
                    Utilities.showConfirmDialog(
                        fragment.context,
                        fragment.fragment,
                        Constants.ErrorDialogTag.DownloadSS,
                        fragment.pdfMessage,
                        fragment.getString(R.string.btn_ok),
                        fragment.getString(R.string.btn_cancel)
                    )
                }
            }
            // Upload flow: no persistable grant is taken and nothing is stored under "FSUP". The
            // file is read into memory during this callback.
            22 -> {
                val fragment = target as ApplySolvencyCertificateFragment
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val uri: Uri? = result.data?.data
                    File(uri.toString()).absolutePath
                    // uri!! throws when an OK result carries no Uri. Utilities.isFileSizeValid
                    // alone decides acceptance, and the rejection toast text comes from the
                    // size-limit string resource.
                    if (Utilities.isFileSizeValid(uri!!, fragment.requireActivity())) {
                        val fileName = Utilities.getFileName(fragment.requireActivity(), uri)
                        // The whole file is held as a base64 string on the fragment and replaces
                        // any earlier accepted pick.
                        fragment.documentBase64 = Utilities.getBase64FromUri(fragment.requireContext(), uri)
                        fragment.binding!!.clSelectedDocument.visibility = View.VISIBLE
                        fragment.binding!!.tvSelectedFileName.text = fileName.toString()
                    } else {
                        Utilities.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.str_file_size_should_be_less_than_5mb)
                        )
                        // On rejection, all three pieces of state are reset together: the view is
                        // hidden, the name is emptied and the base64 is set to null. This keeps an
                        // earlier accepted file from being shown or kept after a later one is
                        // refused.
                        fragment.binding!!.clSelectedDocument.visibility = View.GONE
                        fragment.binding!!.tvSelectedFileName.text = ""
                        fragment.documentBase64 = null
                    }
                }
            }
            // Same upload steps as selector 22, applied to the stock statement screen's binding
            // and documentBase64.
            23 -> {
                val fragment = target as ApplyStockStatementFragment
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val uri: Uri? = result.data?.data
                    File(uri.toString()).absolutePath
                    if (Utilities.isFileSizeValid(uri!!, fragment.requireActivity())) {
                        val fileName = Utilities.getFileName(fragment.requireActivity(), uri)
                        fragment.documentBase64 = Utilities.getBase64FromUri(fragment.requireContext(), uri)
                        fragment.binding!!.clSelectedDocument.visibility = View.VISIBLE
                        fragment.binding!!.tvSelectedFileName.text = fileName.toString()
                    } else {
                        Utilities.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.str_file_size_should_be_less_than_5mb)
                        )
                        fragment.binding!!.clSelectedDocument.visibility = View.GONE
                        fragment.binding!!.tvSelectedFileName.text = ""
                        fragment.documentBase64 = null
                    }
                }
            }
            // Routes the pick to one of three upload slots by the fragment's documentType,
            // compared ignoring case. A type that matches none of the three drops the pick
            // silently. The Uri is passed on as nullable, so onFileSelected receives null if the
            // result had no data.
            24 -> {
                val fragment = target as ConvertNROToSavingAccountFragment
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val uri: Uri? = result.data?.data
                    if (fragment.documentType.equals("idProof", ignoreCase = true)) {
                        fragment.onFileSelected(
                            uri, fragment.binding!!.clSelectedIdProofDoc,
                            fragment.binding!!.tvSelectedIdProofFile
                        )
                    } else if (fragment.documentType.equals("utilityBills", ignoreCase = true)) {
                        fragment.onFileSelected(
                            uri, fragment.binding!!.clSelectedUtilityDoc,
                            fragment.binding!!.tvSelectedUtilityFile
                        )
                    } else if (fragment.documentType.equals("selfDecl", ignoreCase = true)) {
                        fragment.onFileSelected(
                            uri, fragment.binding!!.clSelectedSelfDeclDoc,
                            fragment.binding!!.tvSelectedSelfDeclFile
                        )
                    }
                }
            }
            // Same immediate-save steps as selector 20. The prefix is the selected certificate
            // type plus an underscore, so a certificatetype of "Interest" gives "Interest_".
            // selectedCertificateType!! throws if no type was chosen, and activity!! throws if the
            // fragment is detached.
            25 -> {
                val fragment = target as ECertificateFragment
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val contentResolver: ContentResolver = fragment.context!!.contentResolver
                    contentResolver.takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "FSUP",
                        result.data!!.data.toString()
                    )
                    val activity: FragmentActivity = fragment.activity!!
                    val filePrefix = fragment.selectedCertificateType!!.certificatetype + "_"
                    Utilities.savePdfToFile(
                        activity,
                        filePrefix,
                        fragment.pdfBase64,
                        Uri.parse(UserInfoData.getInstance()!!.readDecryptedString("FSUP"))
                    )
                }
            }
            // Same save-location steps as selector 16. The dialog uses the FD_Download tag instead
            // of DownloadSS, goes to selfReference and shows responseMessage.
            26 -> {
                val fragment = target as FragmentApplyLoanAgainstPPF
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val contentResolver: ContentResolver = fragment.context!!.contentResolver
                    contentResolver.takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    UserInfoData.getInstance()!!.putEncryptedString(
                        "FSUP",
                        result.data!!.data.toString()
                    )
                    fragment.getString(R.string.msg_alert)
                    Utilities.showConfirmDialog(
                        fragment.context,
                        fragment.selfReference,
                        Constants.ErrorDialogTag.FD_Download,
                        fragment.responseMessage,
                        fragment.getString(R.string.btn_ok),
                        fragment.getString(R.string.btn_cancel)
                    )
                }
            }
            // Same upload steps as selector 22, applied to GSTINFragment's binding and
            // documentBase64.
            27 -> {
                val fragment = target as GSTINFragment
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val uri: Uri? = result.data?.data
                    File(uri.toString()).absolutePath
                    if (Utilities.isFileSizeValid(uri!!, fragment.requireActivity())) {
                        val fileName = Utilities.getFileName(fragment.requireActivity(), uri)
                        fragment.documentBase64 = Utilities.getBase64FromUri(fragment.requireContext(), uri)
                        fragment.binding!!.clSelectedDocument.visibility = View.VISIBLE
                        fragment.binding!!.tvSelectedFileName.text = fileName.toString()
                    } else {
                        Utilities.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.str_file_size_should_be_less_than_5mb)
                        )
                        fragment.binding!!.clSelectedDocument.visibility = View.GONE
                        fragment.binding!!.tvSelectedFileName.text = ""
                        fragment.documentBase64 = null
                    }
                }
            }
            else -> {
                // Catch-all branch: any selector other than 16 to 27 lands here, so a wrong
                // selector shows up as a ClassCastException on this cast.
                val fragment = target as SavingToNRIConversionFragment
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val fileUri: Uri? = Objects.requireNonNull(result.data)!!.data
                    val uri: Uri? = result.data?.data
                    // The comparison ignores case, so a documentType of "KYC" or "Visa" still
                    // matches its slot. Any other value leaves the pick unused, and
                    // showSelectedFile receives the Uri even when it is null.
                    if (fragment.documentType.equals("visa", ignoreCase = true)) {
                        fragment.showSelectedFile(
                            uri, fragment.binding!!.clSelectedVisaDoc,
                            fragment.binding!!.tvSelectedVisaFile
                        )
                    } else if (fragment.documentType.equals("kyc", ignoreCase = true)) {
                        fragment.showSelectedFile(
                            uri, fragment.binding!!.clSelectedKycDoc,
                            fragment.binding!!.tvSelectedKycFile
                        )
                    } else if (fragment.documentType.equals("fatca", ignoreCase = true)) {
                        fragment.showSelectedFile(
                            uri, fragment.binding!!.clSelectedFatcaDoc,
                            fragment.binding!!.tvSelectedFatcaFile
                        )
                    }
                }
            }
        }
    }

}
