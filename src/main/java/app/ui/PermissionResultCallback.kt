/*
 * Routes Activity Result, pull-to-refresh and tab-title callbacks to one host screen, picked by
 * the integer `kind` given at construction. Because the callback type is
 * `ActivityResultCallback<Any>`, one class can handle both `ActivityResult` results from document
 * pickers and SMS retrieval and `Boolean` results from permission requests. Each branch casts
 * `target` to the exact screen type for its kind, so a mismatched pair fails with a
 * ClassCastException on first use. Document branches take a persistable grant on the picked URI
 * and store it encrypted under "FSUP", then read it back for `Utilities.saveDocument`. The
 * permission helpers either start the feature, explain a permanent denial, or prompt again.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.fragments.URCNumberFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.UpdateKYCReKYCFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.APYOptionalNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.MahilaSammanYojanaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMJJBYFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMSBYFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.mpassbook.fragment.MPassbookFragment
import com.talletor.Utility.Utils
import com.talletor.common.activity.EliteHomeActivity
import com.talletor.flights.model.FlightHomeModel
import com.talletor.recharge.model.RechargePlans
import com.talletor.rpgoals.models.MilestonePoints
import app.flow.SmsConsentResultCallback
import io.zalnero.internal.Anubhav
import java.io.File
import java.util.regex.Pattern

/**
 * Every instance is bound to one `target` and one `kind`, and the same pair decides behaviour in
 * `onActivityResult` and `onConfigureTab`, so each instance should be registered for only one
 * role.
 */
class PermissionResultCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ActivityResultCallback<Any>,
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Kinds 0 to 6, 8, 9 and 11 to 13 have their own branches; any other kind, including 7, 10 and
     * 14 or above, reaches the final branch and is cast to `OtpBottomSheetFragment`.
     */
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                val fragment = target as URCNumberFragment
                val activityResult = result as ActivityResult

                // A cancelled pick (any result code other than RESULT_OK) leaves the fragment's
                // state and views unchanged.
                if (activityResult.resultCode == Activity.RESULT_OK) {

                    // fails fast when the result carries no intent
                    activityResult.data!!.data
                    val uri = activityResult.data?.data
                    //data.data  Uri  to Path
                    val path = File(java.lang.String.valueOf(uri)).absolutePath
                    // Size is checked before the content is read, so an oversized file is never
                    // loaded into `pendingValue`.
                    if (Utilities.isFileSizeValid(uri!!, fragment.requireActivity())) {
                        val fileNameOnly =
                            Utilities.getFileName(fragment.requireActivity(), uri)
                        // `pendingValue` holds the file content and is cleared to null on the
                        // failing path, so later code can treat null as "no valid file chosen".
                        fragment.pendingValue =
                            Utilities.readFileContent(
                                fragment.requireContext(), uri
                            )
                        fragment.binding!!.clSelectedFile.setVisibility(View.VISIBLE)
                        fragment.binding!!.tvSelectedFile.setText(fileNameOnly.toString())
                    } else {
                        Utilities.showMessage(
                            fragment.requireContext(),
                            fragment.getString(R.string.str_file_size_should_be_less_than_5mb)
                        )
                        // Hiding the row and blanking the name keeps the screen in step with the
                        // null `pendingValue` set just below.
                        fragment.binding!!.clSelectedFile.setVisibility(View.GONE)
                        fragment.binding!!.tvSelectedFile.setText("")
                        fragment.pendingValue = null
                    }
                }
            }
            1 -> {
                val fragment = target as UpdateKYCReKYCFragment
                val result = result as ActivityResult

                // `selectedUri` stays null on a cancelled pick, but it is only used inside the
                // RESULT_OK block.
                var selectedUri:Uri?=null
                if (result.resultCode == Activity.RESULT_OK) {
                    // fails fast when the result carries no intent
                    result.data!!.data
                    selectedUri = result.data?.data
                    //data.data  Uri  to Path
                    val path = File(java.lang.String.valueOf(selectedUri)).absolutePath

                    // The document type is matched by a case-insensitive substring, first hit
                    // wins, in the order passport, visa, utility, fatca; for example "Visa Copy"
                    // fills the visa row. A type that matches none of them shows nothing.
                    if (fragment.documentType!!.contains("passport", true)) {
                        fragment.showSelectedDocument(
                            selectedUri!!,
                            fragment.binding!!.clSelectedPassportDoc,
                            fragment.binding!!.tvSelectedPassportFile
                        )
                    } else if (fragment.documentType!!.contains("visa", true)) {
                        fragment.showSelectedDocument(
                            selectedUri!!,
                            fragment.binding!!.clSelectedVisaDoc,
                            fragment.binding!!.tvSelectedVisaFile
                        )
                    } else if (fragment.documentType!!.contains("utility", true)) {
                        fragment.showSelectedDocument(
                            selectedUri!!,
                            fragment.binding!!.clSelectedUtilityDoc,
                            fragment.binding!!.tvSelectedUtilityFile
                        )
                    } else if (fragment.documentType!!.contains("fatca", true)) {
                        fragment.showSelectedDocument(
                            selectedUri!!,
                            fragment.binding!!.clSelectedFatcaDoc,
                            fragment.binding!!.tvSelectedFatcaFile
                        )
                    }
                }
            }

            2 -> {
                val fragment = target as APYOptionalNomineeFragment
                val result = result as ActivityResult

                // Kinds 2, 3, 5 and 6 share one save flow and differ only in the fragment, the
                // file name and the content passed on.
                if (result.resultCode == Activity.RESULT_OK) {
                    // fails fast when the result carries no intent
                    result.data!!.data
                    // A persistable read/write grant keeps the picked URI usable after this result
                    // is handled, including across device restarts, which the later write through
                    // the stored URI relies on.
                    fragment.context!!.contentResolver
                        .takePersistableUriPermission(
                            result.data!!.data!!,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )

                    // The URI is written encrypted and then read straight back below, so the
                    // document is saved to the decrypted value of "FSUP" rather than to the local
                    // result.
                    UserInfoData.getInstance()!!
                        .putEncryptedString("FSUP", result.data!!.data.toString())

                    // Saves the fragment's `base64Pdf` under the fixed name
                    // "apy_enrollment_transaction_receipt" to the chosen location.
                    Utilities.saveDocument(
                        fragment.activity!!,
                        "apy_enrollment_transaction_receipt",
                        fragment.base64Pdf,
                        Uri.parse(
                            UserInfoData.getInstance()!!
                                .readDecryptedString("FSUP")
                        )
                    )
                }
            }

            3 -> {
                val fragment = target as JansurakshaNomineeFragment
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // fails fast when the result carries no intent
                    result.data!!.data
                    fragment.context!!.contentResolver
                        .takePersistableUriPermission(
                            result.data!!.data!!,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    UserInfoData.getInstance()!!
                        .putEncryptedString("FSUP", result.data!!.data.toString())
                    // The file name is built from the scheme type, for example a `schemeType` of
                    // "pmjjby" gives "pmjjby_enrollment_certificate", and the content passed is
                    // `certificateUrl` rather than a base64 PDF.
                    Utilities.saveDocument(
                        fragment.activity!!,
                        fragment.kycInfo.schemeType + "_enrollment_certificate",
                        fragment.certificateUrl,
                        Uri.parse(
                            UserInfoData.getInstance()!!
                                .readDecryptedString("FSUP")
                        )
                    )
                }
            }

            4 -> {
                val fragment = target as MahilaSammanYojanaFragment
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // fails fast when the result carries no intent
                    result.data!!.data
                    fragment.context!!.getContentResolver()
                        .takePersistableUriPermission(
                            result.data!!.data!!,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    // This branch only grants access and stores the URI; no document is written
                    // here.
                    UserInfoData.getInstance()!!
                        .putEncryptedString("FSUP", result.data!!.data.toString())
                    fragment.getString(R.string.msg_alert)
                    // Shows a dialog tagged `FD_Download` with the fragment's `pdfMessage` and OK
                    // and Cancel buttons, attached to `currentFragment`.
                    Utilities.showAlertDialog(
                        fragment.context,
                        fragment.currentFragment,
                        Constants.ErrorDialogTag.FD_Download,
                        fragment.pdfMessage,
                        fragment.getString(R.string.btn_ok),
                        fragment.getString(R.string.btn_cancel)
                    )
                }
            }

            5 -> {
                val fragment = target as PMJJBYFragment
                val result = result as ActivityResult

                if (result.resultCode == Activity.RESULT_OK) {

                    // fails fast when the result carries no intent
                    result.data!!.data

                    fragment.context!!.getContentResolver().takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

                    UserInfoData.getInstance()!!
                        .putEncryptedString("FSUP", result.data!!.data.toString())
                    // Same flow as kind 2, with the name "pmjby_enrollment_transaction_receipt"
                    // and this fragment's `base64Pdf`.
                    Utilities.saveDocument(
                        fragment.activity!!, "pmjby_enrollment_transaction_receipt",
                        fragment.base64Pdf,
                        Uri.parse(
                            UserInfoData.getInstance()!!.readDecryptedString("FSUP")
                        )
                    )

                }
            }

            6 -> {
                val fragment = target as PMSBYFragment
                val result = result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {

                    // fails fast when the result carries no intent
                    result.data!!.data

                    fragment.context!!.getContentResolver().takePersistableUriPermission(
                        result.data!!.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

                    UserInfoData.getInstance()!!.putEncryptedString("FSUP",
                        result.data!!.data.toString()
                    )
                    // Same flow as kind 2, with the name "pmsby_enrollment_transaction_receipt".
                    Utilities.saveDocument(
                        fragment.activity!!,
                        "pmsby_enrollment_transaction_receipt",
                        fragment.base64Pdf,
                        Uri.parse(
                            UserInfoData.getInstance()!!.readDecryptedString("FSUP")
                        )
                    )
                }
            }

            // The SMS-consent result of the consent SDK's page: the SDK's own handler reads the
            // OTP and hands it to the page.
            9 -> SmsConsentResultCallback(target as Anubhav).onActivityResult(result as ActivityResult)

            // Kinds 8, 11 and 12 come from RECORD_AUDIO permission requests, so the result is a
            // Boolean grant flag. Kotlin picks the `onSpeakCode` overload from the static type of
            // the cast.
            8 -> onSpeakCode(target as EliteHomeActivity, result as Boolean)

            11 -> onSpeakCode(target as EliteSearchFragment, result as Boolean)

            12 -> onSpeakCode(target as RecordAudioHostFragment, result as Boolean)

            // The result of the WRITE_EXTERNAL_STORAGE permission request made for receipt
            // downloads.
            13 -> onReceiptCode(target as TransactionDetailsDialog, result as Boolean)

            else -> {
                // The default branch handles SMS Retriever results for the OTP sheet.
                val fragment = target as OtpBottomSheetFragment
                val result = result as ActivityResult

                // A cancelled result or a missing intent leaves the OTP field empty and the
                // progress view as it was.
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data != null) {
                        // `EXTRA_SMS_MESSAGE` carries the full SMS text; the `!!` below requires
                        // it to be present on a RESULT_OK result.
                        val message = result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                        // Because the alternation is "empty or start of input", the pattern
                        // matches the first run of six digits anywhere in the text; for example
                        // "Your code is 482913" yields "482913", and "1234567" yields "123456".
                        val otpPattern = Pattern.compile("(|^)\\d{6}")
                        val matcher = otpPattern.matcher(message!!)
                        // If no six-digit run is found, nothing on the sheet changes and no timer
                        // starts.
                        if (matcher.find()) {
                            fragment.binding.etOtp.setText(matcher.group(0))
                            fragment.binding.progressView.visibility = View.GONE

                            // The countdown starts from the fragment's configured delay and tick,
                            // not from any earlier remaining time.
                            val remainingMilliSeconds = fragment.autoFetchDelayMillis
                            val interval = fragment.tickIntervalMillis
                            // The whole seconds shown: a delay of 30000 and a tick of 1000 give
                            // 30.
                            val remainingSeconds = remainingMilliSeconds / interval
                            // `getString` needs an attached fragment, so the timer text is set
                            // only while `activity` is non-null; the timer below starts either
                            // way.
                            if(fragment.activity!=null) {
                                val otpMessage =
                                    fragment.getString(R.string.elite_sdk_submit_otp_after) +
                                            "<br/> <b>" +
                                            remainingSeconds +
                                            " Seconds </b>"
                                // `fromHtml` turns the `<br/>` and `<b>` tags into a line break
                                // and bold seconds.
                                fragment.binding.timerText.text = Html.fromHtml(otpMessage)
                            }
                            // The started timer is kept on the fragment so that the fragment can
                            // reach it later.
                            fragment.autoFetchTimer = OtpCountDownTimer(
                                fragment,
                                remainingMilliSeconds.toLong(),
                                interval.toLong()
                            ).start()
                        }
                    }
                }
            }
        }
    }

    /**
     * A grant starts the download right away; a denial either explains a permanent refusal or
     * prompts again.
     */
    private fun onReceiptCode(target: TransactionDetailsDialog, result: Boolean) {
        if (result) {
            target.downloadReceipt()
        } else {
            // When no rationale should be shown after a denial, the request was refused for good,
            // so the user is pointed to settings by a toast instead of being asked again.
            if (!target.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Permission Denied Permanently
                Utils.getToastMsg(
                    target.activity,
                    target.getString(R.string.elite_sdk_external_storage_permission_deny_message),
                    Toast.LENGTH_LONG
                )
            } else {
                // Permission Denied only that time
                if (target.activity != null) {
                    // The permission is checked again before re-prompting; if it is granted by
                    // now, the receipt downloads without a prompt. With no attached activity,
                    // nothing happens.
                    if (ContextCompat.checkSelfPermission(
                            target.activity!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Shows the system prompt once more; its result goes to whichever callback
                        // `permissionLauncher` was registered with.
                        target.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    } else {
                        target.downloadReceipt()
                    }
                }
            }
        }
    }

    /**
     * All three `onSpeakCode` overloads follow the same ladder: start on grant, alert on a
     * permanent denial, start if granted since, otherwise ask again. They differ only in how the
     * activity and rationale are obtained and in which dialog listener is used.
     */
    private fun onSpeakCode(target: RecordAudioHostFragment, result: Boolean) {
        if (result) {
            target.startVoiceSearch()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                target.activity!!,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            // The alert text is a literal, not a string resource, so it is not translated.
            Utils.showAlert(
                target.activity, "You clicked on Never ask again for Audio Record "
                        + "permission. Please change the permission from " +
                        "app settings.", NoOpDialogClickListenerTwo()
            )
        } else if (ContextCompat.checkSelfPermission(
                target.context!!,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // This branch covers a denial result that arrives while the permission is in fact
            // granted, so voice search still starts.
            target.startVoiceSearch()
        } else {
            // Asks again only after a denial that may still be retried.
            target.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * Uses the fragment's own `shouldShowRequestPermissionRationale`, where the other overloads go
     * through `ActivityCompat` with an activity.
     */
    private fun onSpeakCode(target: EliteSearchFragment, result: Boolean) {
        if (result) {
            target.startVoiceSearch()
        } else if (!target.
            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
        ) {
            // Same fixed alert as the other overloads, here with `NoOpDialogListener`.
            Utils.showAlert(
                target.activity, "You clicked on Never ask again for Audio Record "
                        + "permission. Please change the permission from " +
                        "app settings.", NoOpDialogListener()
            )
        } else if (ContextCompat.checkSelfPermission(
                target.context!!,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            target.startVoiceSearch()
        } else {
            target.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * The activity itself serves as both the context and the rationale source, so no null checks
     * are needed here.
     */
    private fun onSpeakCode(target: EliteHomeActivity, result: Boolean) {
        if (result) {
            target.startVoiceSearch()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                target,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            // Same fixed alert text, here with `NoOpClickListener`.
            Utils.showAlert(
                target, "You clicked on Never ask again for Audio Record "
                        + "permission. Please change the permission from " +
                        "app settings.", NoOpClickListener()
            )
        } else if (ContextCompat.checkSelfPermission(
                target,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            target.startVoiceSearch()
        } else {
            // Relaunching lets the user answer the prompt again.
            target.permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * Ignores `kind`, so an instance used as a refresh listener must wrap an `MPassbookFragment`
     * or the cast fails.
     */
    override fun onRefresh() {
        (target as MPassbookFragment).refreshPassbook()
    }

    /**
     * Titles each tab from the adapter or list behind the target for this kind; `position` must be
     * a valid index into that list.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when(kind) {
            // Kind 14 reads the title from the fragment's tab adapter titles by position.
            14 ->
                tab.text =
                (target as EvoucherHomeFragment).tabAdapter.titles.get(position) as CharSequence?

            15 ->
                tab.text =
                    ((target as MileStonePagerAdapter).items
                        .get(position) as MilestonePoints).mileStonePoints

            // Kind 16 has fixed titles: position 0 is "Mobile", 1 is "DTH", and any later position
            // gets a null title.
            16 ->
                tab.text = when (position) {
                    0 -> "Mobile"
                    1 -> "DTH"
                    else -> null
                }

            // Kind 17 titles each tab with the category name of the recharge plan at that
            // position; every other kind falls through to the flight tabs' `tabTitle`.
            17 ->
                tab.text =
                    ((target as RechargePlanPagerAdapter).items
                        .get(position) as RechargePlans).categoryName

            else ->
                tab.text =
                    ((target as FlightTabsAdapter).items
                        .get(position) as FlightHomeModel).tabTitle
        }
    }
}
