package com.zaltelin.centralbank.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Html
import android.text.InputFilter
import android.util.Base64
import android.util.Log
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import com.google.android.material.snackbar.Snackbar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.SplashActivity
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The bank app's shared helpers: dialogs and messages, logging, network and permission checks,
 * formatting, hashing of the app's identity, files, and going back to the dashboard. Several
 * names stand for the same helper; each name is the one its callers use.
 */
object Utilities {

    const val TAG = "CENT"

    @JvmField
    val tag = TAG

    /** Default text of a field that was never set. */
    @JvmField
    val defaultString = ""

    // ---------------------------------------------------------------- logging

    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.d(tag ?: TAG, message ?: "null")
    }

    @JvmStatic fun printLog(tag: String?, message: String?) = log(tag, message)
    @JvmStatic fun Q(tag: String?, message: String?) = log(tag, message)
    @JvmStatic fun logDebug(tag: String?, message: String?) = log(tag, message)
    @JvmStatic fun logMessage(tag: String?, message: String?) = log(tag, message)
    @JvmStatic fun logInfo(tag: String?, message: String?) = log(tag, message)
    @JvmStatic fun logResponse(tag: String?, message: String?) = log(tag, message)
    @JvmStatic fun logEvent(event: String?, detail: String?) = log(event, detail)
    @JvmStatic fun Debug_Log(message: String?) = log(TAG, message)

    @JvmStatic
    fun logError(tag: String?, message: String?) {
        Log.e(tag ?: TAG, message ?: "null")
    }

    /** The message of a failed step, with the activity it happened in. */
    @JvmStatic
    fun logError(context: Context?, message: String?) {
        Log.e(context?.javaClass?.simpleName ?: TAG, message ?: "null")
    }

    @JvmStatic
    fun logError(error: Throwable?) {
        Log.e(TAG, error?.message ?: "error", error)
    }

    @JvmStatic fun logException(error: Throwable?) = logError(error)
    @JvmStatic fun printException(error: Throwable?) = logError(error)
    @JvmStatic fun T(error: Throwable?) = logError(error)
    @JvmStatic fun handleException(error: Throwable?) = logError(error)

    @JvmStatic
    fun printStackTrace(tag: String?, error: Throwable?) {
        Log.e(tag ?: TAG, error?.message ?: "error", error)
    }

    // ---------------------------------------------------------------- messages

    /**
     * The snackbar waiting for the shown one to leave: Material's SnackbarManager holds it only by a
     * weak reference, so a garbage collection meanwhile would drop the message. Held until shown.
     */
    private var waiting: Snackbar? = null

    /** A snackbar on the given view; without a view, or on one not on screen yet, the text goes to a toast. */
    @JvmStatic
    fun showMessage(view: View?, context: Context?, message: String?) {
        if (message == null) return
        if (view != null && view.isAttachedToWindow) {
            waiting = Snackbar.make(view, message, Snackbar.LENGTH_LONG).addCallback(object : Snackbar.Callback() {
                override fun onShown(shown: Snackbar?) {
                    if (waiting === shown) waiting = null
                }
            })
            waiting!!.show()
        } else {
            showToast(context ?: view?.context, message)
        }
    }

    @JvmStatic
    fun showMessage(context: Context?, message: String?) = showToast(context, message)

    @JvmStatic fun showSnackbar(view: View?, context: Context?, message: String?) = showMessage(view, context, message)
    @JvmStatic fun showSnackBar(view: View?, context: Context?, message: String?) = showMessage(view, context, message)
    @JvmStatic fun S(view: View?, context: Context?, message: String?) = showMessage(view, context, message)
    @JvmStatic fun showErrorMessage(view: View?, context: Context?, message: String?) = showMessage(view, context, message)
    @JvmStatic fun showSnackMessage(view: View?, context: Context?, message: String?) = showMessage(view, context, message)
    @JvmStatic fun showErrorPopUp(view: View?, context: Context?, message: String?) = showMessage(view, context, message)
    @JvmStatic fun showMessageOnView(view: View?, context: Context?, message: String?) = showMessage(view, context, message)
    @JvmStatic fun showSingleErrorSnackBar(view: View?, context: Context?, message: String?) = showMessage(view, context, message)
    @JvmStatic fun showErrorSnackbar(view: View?, context: Context?, message: String?) = showMessage(view, context, message)
    @JvmStatic fun showToast(view: View?, context: Context?, message: String?) = showToast(context ?: view?.context, message)
    @JvmStatic fun V(context: Context?, message: String?) = showToast(context, message)

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        val ctx = context ?: APP.getAppContext()
        Toast.makeText(ctx, message ?: "", Toast.LENGTH_LONG).show()
    }

    /** A message without a place on screen: shown as a toast on the app. */
    @JvmStatic
    fun showErrorAlert(message: String?) = showToast(APP.getAppContext(), message)

    // ---------------------------------------------------------------- dialogs

    /**
     * Callers hand the dialog's parts in several orders: the listener (CustomDialogClick,
     * SuccessDialogCallBack or ConfirmationProceed), the ErrorDialogTag, and the texts in the order
     * they read (title when the tag comes before the listener or four texts are given, then the
     * message, the first button and the second button). The first button answers
     * onNegativeClick(tag) (the callers' "Retry", "OK", "Allow"), the second onPositiveClick(tag);
     * a SuccessDialogCallBack hears onDialogDismissed from either, a ConfirmationProceed hears
     * onProceed(true) from the first and onProceed(false) from the second. A
     * CommonMsgDialogTag marks the form whose first text is the caller's log tag.
     */
    @JvmStatic
    fun showErrorDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)

    @JvmStatic fun showAlertDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun M(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun L(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun U(context: Context?, vararg parts: Any?) = showDialogParts(context, parts, true)
    @JvmStatic fun showCustomDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showConfirmDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts, confirmation = true)
    @JvmStatic fun showConfirmationDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts, confirmation = true)
    @JvmStatic fun showConfirmDialogWithTitle(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showInfoDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showSuccessDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts, true)
    @JvmStatic fun showSuccessPopup(context: Context?, vararg parts: Any?) = showDialogParts(context, parts, true)
    @JvmStatic fun showMessageDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showResponseDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showOKDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showErrorPopup(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showRetryDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun SHOW_RETRY_DIALOG(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showCommonDialog(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showAlertMessage(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showDialogWithFloatingText(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    /** The statement's choice: its title, then the download (first) and e-mail (second) buttons. */
    @JvmStatic fun showStatementOptionsDialog(context: Context?, tag: Constants.ErrorDialogTag?, listener: CustomDialogClick?, title: String?, first: String?, second: String?) =
        showButtonsDialog(context, listener, tag, title, null, first, second)
    @JvmStatic fun showFolderPicker(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)
    @JvmStatic fun showErrorPopupSelectFolder(context: Context?, vararg parts: Any?) = showDialogParts(context, parts)

    /** A success dialog tells a listener that is also a CustomDialogClick of its dismissal. */
    private fun showDialogParts(context: Context?, parts: Array<out Any?>, success: Boolean = false, confirmation: Boolean = false) {
        var listener: Any? = null
        var tag: Constants.ErrorDialogTag? = null
        var tagBeforeListener = false
        var logTagFirst = false
        val texts = ArrayList<String>()
        for (part in parts) {
            when (part) {
                is Constants.ErrorDialogTag -> {
                    tag = part
                    if (listener == null) tagBeforeListener = true
                }
                is Constants.CommonMsgDialogTag -> logTagFirst = true
                is CharSequence -> texts.add(part.toString())
                is CustomDialogClick, is SuccessDialogCallBack, is ConfirmationProceed -> if (listener == null) listener = part
                else -> {}
            }
        }
        val dismissed = listener
        if (success && dismissed is SuccessDialogCallBack) listener = SuccessDialogCallBack { dismissed.onDialogDismissed() }
        // A message dialog (CommonMsgDialogTag) or an untagged confirmation answers its ConfirmationProceed,
        // even when the screen is also a CustomDialogClick.
        if ((logTagFirst || (confirmation && tag == null)) && dismissed is ConfirmationProceed) listener = ConfirmationProceed { dismissed.onProceed(it) }
        if (logTagFirst && texts.isNotEmpty()) texts.removeAt(0)
        val title: String?
        val message: String?
        val first: String?
        val second: String?
        // A confirmation's three texts are its question and its two answers.
        if (texts.size >= 4 || (texts.size == 3 && tagBeforeListener && !confirmation)) {
            title = texts[0]; message = texts[1]; first = texts[2]; second = texts.getOrNull(3)
        } else {
            title = null; message = texts.getOrNull(0); first = texts.getOrNull(1); second = texts.getOrNull(2)
        }
        showButtonsDialog(context, listener, tag, title, message, first, second)
    }

    private fun showButtonsDialog(
        context: Context?, listener: Any?, tag: Constants.ErrorDialogTag?,
        title: String?, message: String?, first: String?, second: String?
    ) {
        val activity = findActivity(context) ?: APP.getInstance().foregroundActivity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            showToast(context, message)
            return
        }
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        builder.setMessage(asText(message ?: ""))
        builder.setPositiveButton(if (first.isNullOrEmpty()) activity.getString(R.string.btn_ok) else first) { dialog, _ ->
            dialog.dismiss()
            when (listener) {
                is CustomDialogClick -> listener.onNegativeClick(tag)
                is SuccessDialogCallBack -> listener.onDialogDismissed()
                is ConfirmationProceed -> listener.onProceed(true)
            }
        }
        if (!second.isNullOrEmpty()) {
            builder.setNegativeButton(second) { dialog, _ ->
                dialog.dismiss()
                when (listener) {
                    is CustomDialogClick -> listener.onPositiveClick(tag)
                    is SuccessDialogCallBack -> listener.onDialogDismissed()
                    is ConfirmationProceed -> listener.onProceed(false)
                }
            }
        }
        builder.show()
    }

    private fun asText(message: String): CharSequence =
        if (message.contains('<')) Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) else message

    private fun findActivity(context: Context?): Activity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    // ---------------------------------------------------------------- progress

    @JvmStatic
    @JvmOverloads
    fun showProgressDialog(context: Context?, message: String? = null): CustomProgressDialog {
        val dialog = CustomProgressDialog(findActivity(context) ?: APP.getInstance().foregroundActivity!!, message)
        if (!isDialogSuppressed(dialog.context)) dialog.show()
        return dialog
    }

    @JvmStatic fun showProgress(context: Context?, message: String?) = showProgressDialog(context, message)

    @JvmStatic
    fun dismissProgressDialog(context: Context?, dialog: android.app.Dialog?) {
        val activity = findActivity(context)
        if (dialog != null && dialog.isShowing && (activity == null || !activity.isDestroyed)) {
            dialog.dismiss()
        }
    }

    @JvmStatic fun dismissDialog(context: Context?, dialog: android.app.Dialog?) = dismissProgressDialog(context, dialog)
    @JvmStatic fun hideProgressDialog(context: Context?, dialog: android.app.Dialog?) = dismissProgressDialog(context, dialog)
    @JvmStatic fun hideProgress(context: Context?, dialog: android.app.Dialog?) = dismissProgressDialog(context, dialog)

    // ---------------------------------------------------------------- going home

    /**
     * Back to the dashboard, dropping the screens above it; the second argument is a note the
     * callers pass (empty in practice) and is only logged.
     */
    @JvmStatic
    fun navigateToHome(context: Context?, note: String?) {
        val activity = findActivity(context) ?: return
        log(TAG, "Home from ${activity.javaClass.simpleName} $note")
        val intent = Intent(activity, DashBoardNavigationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        if (activity !is DashBoardNavigationActivity) activity.finish()
    }

    @JvmStatic fun goToHome(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun P(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun navigateHome(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun openHome(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun goToLauncher(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun navigateToDashboard(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun goToHomeScreen(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun invokeFragment(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun closeScreen(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun handleSuccessDismiss(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun onSuccessDialogDismissed(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun finishFlow(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun handleDialogDismiss(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun dismissProgress(context: Context?, note: String?) = navigateToHome(context, note)
    @JvmStatic fun showCallBackReqConfirmation(context: Context?, note: String?) = navigateToHome(context, note)

    // ---------------------------------------------------------------- network

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = (context ?: APP.getAppContext()).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val info = cm.activeNetworkInfo
        return info != null && info.isConnected
    }

    @JvmStatic fun A(context: Context?) = isNetworkAvailable(context)
    @JvmStatic fun isOnline(context: Context?) = isNetworkAvailable(context)
    @JvmStatic fun isConnected(context: Context?) = isNetworkAvailable(context)
    @JvmStatic fun isNetworkConnected(context: Context?) = isNetworkAvailable(context)
    @JvmStatic fun isConnectedInternet(context: Context?) = isNetworkAvailable(context)
    @JvmStatic fun isConnectionAvailable(context: Context?) = isNetworkAvailable(context)
    @JvmStatic fun isAppOnline(context: Context?) = isNetworkAvailable(context)
    @JvmStatic fun isInternetAvailable(context: Context?) = isNetworkAvailable(context)
    @JvmStatic fun isNetWorkConnected(context: Context?) = isNetworkAvailable(context)
    @JvmStatic fun hasNetworkAccess(context: Context?) = isNetworkAvailable(context)

    /** "MOBILE" on mobile data, "WIFI" on Wi-Fi, "OTHER" on any other network, "NONE" offline. */
    @JvmStatic
    fun getNetworkType(context: Context?): String {
        val cm = (context ?: APP.getAppContext()).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return "NONE"
        val info = cm.activeNetworkInfo ?: return "NONE"
        if (!info.isConnected) return "NONE"
        return when (info.type) {
            ConnectivityManager.TYPE_MOBILE -> "MOBILE"
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            else -> "OTHER"
        }
    }

    @JvmStatic fun getConnectionType(context: Context?): String = getNetworkType(context)

    // ---------------------------------------------------------------- permissions

    @JvmStatic
    fun isPermissionGranted(context: Context?, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context ?: APP.getAppContext(), permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic fun hasPermission(context: Context?, permission: String) = isPermissionGranted(context, permission)
    @JvmStatic fun u(context: Context?, permission: String) = isPermissionGranted(context, permission)

    // ---------------------------------------------------------------- screens

    /** Every screen of the app is held in portrait. */
    @JvmStatic
    fun setupActivity(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @JvmStatic fun prepareActivity(activity: Activity?) = setupActivity(activity)
    @JvmStatic fun initActivity(activity: Activity?) = setupActivity(activity)
    @JvmStatic fun applyActivitySettings(activity: Activity?) = setupActivity(activity)
    @JvmStatic fun setup(activity: Activity?) = setupActivity(activity)
    @JvmStatic fun configureWindow(activity: Activity?) = setupActivity(activity)
    @JvmStatic fun b(activity: Activity?) = setupActivity(activity)

    /** No screenshots or screen recording of this screen. */
    @JvmStatic
    fun setScreenCaptureDisabledSecure(activity: Activity?) {
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    @JvmStatic
    fun setLocale(resources: Resources, language: String?) {
        val locale = Locale(if (language.isNullOrEmpty()) "en" else language)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A dialog can't be shown now: the screen is closing or gone. */
    @JvmStatic
    fun isDialogSuppressed(context: Context?): Boolean {
        val activity = findActivity(context) ?: return false
        return activity.isFinishing || activity.isDestroyed
    }

    @JvmStatic fun isActivityClosing(context: Context?) = isDialogSuppressed(context)

    @JvmStatic
    fun isSplashRunning(context: Context?): Boolean =
        APP.getInstance().foregroundActivity is SplashActivity

    /**
     * The screen is being shown on a second display (casting, mirroring): a blocking dialog whose
     * button ends the app.
     */
    @JvmStatic
    fun mirroringCheck(activity: Activity) {
        val dm = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val mirrored = dm.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).isNotEmpty() ||
                dm.displays.any { it.displayId != Display.DEFAULT_DISPLAY }
        if (mirrored) {
            showButtonsDialog(
                activity, MirroringCheckDialogClick(), Constants.ErrorDialogTag.CommonError,
                activity.getString(R.string.msg_alert), activity.getString(R.string.str_screen_mirroring_msg),
                activity.getString(R.string.atr_exit), null
            )
        }
    }

    /** The app is signed with the bank's certificate (SHA-256 of the signing certificate). */
    @JvmStatic
    fun isSignatureValid(context: Context): Boolean {
        val expected = context.getString(R.string.app_signing_certificate_sha256)
        return getAppSignature(context, "SHA256").equals(expected, ignoreCase = true)
    }

    // ---------------------------------------------------------------- hashes of the app's identity

    /**
     * Hex digest of the input: for a Context, of the app's signing certificate; otherwise of the
     * input's text. "SHA256" names SHA-256, "SHA512" SHA-512, "MD5" MD5; an empty name gives the
     * signing certificate itself in Base64 (for a Context) or the text unchanged.
     */
    @JvmStatic
    fun getHash(input: Any?, algorithm: String): String {
        val bytes = when (input) {
            is Context -> signingCertificate(input)
            else -> input.toString().toByteArray(Charsets.UTF_8)
        }
        val name = when (algorithm.uppercase(Locale.ROOT).replace("-", "")) {
            "" -> return if (input is Context) Base64.encodeToString(bytes, Base64.NO_WRAP) else input.toString()
            "SHA256" -> "SHA-256"
            "SHA512" -> "SHA-512"
            "SHA1" -> "SHA-1"
            else -> algorithm
        }
        val digest = MessageDigest.getInstance(name).digest(bytes)
        return String.format("%0" + digest.size * 2 + "x", BigInteger(1, digest))
    }

    @JvmStatic fun getAppHash(input: Any?, algorithm: String) = getHash(input, algorithm)
    @JvmStatic fun getAppSignature(input: Any?, algorithm: String) = getHash(input, algorithm)
    @JvmStatic fun computeHash(input: Any?, algorithm: String) = getHash(input, algorithm)
    @JvmStatic fun digest(input: Any?, algorithm: String) = getHash(input, algorithm)
    @JvmStatic fun hash(input: Any?, algorithm: String) = getHash(input, algorithm)
    @JvmStatic fun hashOf(input: Any?, algorithm: String) = getHash(input, algorithm)
    @JvmStatic fun computeDigest(input: Any?, algorithm: String) = getHash(input, algorithm)
    @JvmStatic fun hashString(input: Any?, algorithm: String) = getHash(input, algorithm)

    /**
     * The app's fixed value under a name, used as the IV of its AES-GCM fields: the SHA-256 hex of
     * the package name followed by the name. Nothing on the device changes it, so the bank's
     * servers derive the same value.
     */
    @JvmStatic
    fun getStoredValue(context: Context, name: String): String = getHash(context.packageName + name, "SHA256")

    private fun signingCertificate(context: Context): ByteArray {
        val pm = context.packageManager
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            info.signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        return signatures?.firstOrNull()?.toByteArray() ?: ByteArray(0)
    }

    // ---------------------------------------------------------------- amounts

    /** Indian digit grouping with two decimals, e.g. 1234567.5 -> "12,34,567.50". */
    @JvmStatic
    fun formatAmount(amount: Double?): String = IndianCurrency.format(BigDecimal.valueOf(amount ?: 0.0))

    @JvmStatic
    fun formatAmount(amount: String?): String = formatAmount(amount?.replace(",", "")?.trim()?.toDoubleOrNull() ?: 0.0)

    @JvmStatic fun formatDouble(amount: Double?) = formatAmount(amount)
    @JvmStatic fun m(amount: Double?) = formatAmount(amount)
    @JvmStatic fun toDecimalFormat(amount: Double?) = formatAmount(amount)
    @JvmStatic fun formatCurrency(amount: Double?) = formatAmount(amount)
    @JvmStatic fun formatCurrency(amount: String?) = formatAmount(amount)
    @JvmStatic fun formatAmount(amount: Int) = formatAmount(amount.toDouble())
    @JvmStatic fun formatAmount(amount: Long) = formatAmount(amount.toDouble())
    @JvmStatic fun formatCurrency(amount: Int) = formatAmount(amount.toDouble())
    @JvmStatic fun getINRFormat(amount: Double?) = formatAmount(amount)
    @JvmStatic fun formatAmountText(amount: String?) = formatAmount(amount)
    @JvmStatic fun formatIntAmount(amount: Int?) = formatAmount(amount?.toDouble())
    @JvmStatic fun formatIntAmount(amount: Long?) = formatAmount(amount?.toDouble())

    /** With the rupee sign, e.g. 1500.0 -> "₹1,500.00". */
    @JvmStatic
    fun toINRLocale(amount: Double?): String = "\u20B9" + formatAmount(amount)

    @JvmStatic
    fun toINRLocale(amount: String?): String = "\u20B9" + formatAmount(amount)

    /** Stored balances in words ("One Thousand Five Hundred Rupees Only"). */
    @JvmStatic
    fun amountToWords(amount: String?): String = IndianCurrency.convertToWords(amount ?: "0")

    /** The digits of a typed amount without grouping commas. */
    @JvmStatic
    fun normalizeAmount(amount: String?): String = amount?.replace(",", "")?.trim() ?: ""

    @JvmStatic
    fun getNumber(amount: String?): Double = normalizeAmount(amount).toDoubleOrNull() ?: 0.0

    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrBlank() && normalizeAmount(text).toDoubleOrNull() != null

    @JvmStatic fun isValidNumber(text: String?) = isNumeric(text)

    /** A positive amount. */
    @JvmStatic
    fun isValidAmount(text: String?): Boolean = (normalizeAmount(text).toDoubleOrNull() ?: 0.0) > 0.0

    /** Digits with at most two decimals. */
    @JvmField
    val amountInputFilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        if (result.isEmpty() || Regex("^\\d{0,12}(\\.\\d{0,2})?$").matches(result)) null else ""
    }

    @JvmField
    val amountFilter: InputFilter = amountInputFilter

    @JvmField
    val filterforPPS: InputFilter = amountInputFilter

    /** Letters, digits and spaces only. */
    @JvmField
    val specialCharFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetterOrDigit(c) || c == ' ') kept.append(c)
        }
        if (kept.length == end - start) null else kept.toString()
    }

    // ---------------------------------------------------------------- dates

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(millis))

    @JvmStatic fun getDate(millis: Long, pattern: String) = formatDate(millis, pattern)
    @JvmStatic fun getDateTimeFromMillis(millis: Long, pattern: String) = formatDate(millis, pattern)
    @JvmStatic fun o(millis: Long, pattern: String) = formatDate(millis, pattern)
    @JvmStatic fun formatTimestamp(millis: Long, pattern: String) = formatDate(millis, pattern)

    /** The date re-written in another pattern; text that doesn't parse comes back unchanged. */
    @JvmStatic
    fun formatDate(date: String?, fromPattern: String, toPattern: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date) ?: return date
            SimpleDateFormat(toPattern, Locale.ENGLISH).format(parsed)
        } catch (e: Exception) {
            date
        }
    }

    @JvmStatic fun convertDateFormat(date: String?, fromPattern: String, toPattern: String) = formatDate(date, fromPattern, toPattern)
    @JvmStatic fun d(date: String?, fromPattern: String, toPattern: String) = formatDate(date, fromPattern, toPattern)
    @JvmStatic fun convertDate(date: String?, fromPattern: String, toPattern: String) = formatDate(date, fromPattern, toPattern)
    @JvmStatic fun dateConvertor(date: String?, fromPattern: String, toPattern: String) = formatDate(date, fromPattern, toPattern)

    @JvmStatic
    fun parseDate(date: String?, pattern: String): Date? = try {
        if (date.isNullOrEmpty()) null else SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)
    } catch (e: Exception) {
        null
    }

    /** Whole years from the date of birth to today; -1 when it doesn't parse. */
    @JvmStatic
    fun calculateAge(dateOfBirth: String?, pattern: String): Int {
        val dob = parseDate(dateOfBirth, pattern) ?: return -1
        val birth = Calendar.getInstance().apply { time = dob }
        val today = Calendar.getInstance()
        var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) age--
        return age
    }

    @JvmStatic fun getAge(dateOfBirth: String?, pattern: String) = calculateAge(dateOfBirth, pattern)
    @JvmStatic fun getAgeInYears(dateOfBirth: String?, pattern: String) = calculateAge(dateOfBirth, pattern)

    /** A reference for a new transaction: the time to the millisecond and four random digits. */
    @JvmStatic
    fun generateTxnId(): String =
        formatDate(System.currentTimeMillis(), "yyyyMMddHHmmssSSS") + (1000..9999).random()

    // ---------------------------------------------------------------- account and card texts

    /** All but the last four characters as X, e.g. "1234567890" -> "XXXXXX7890". */
    @JvmStatic
    fun maskAccountNumber(number: String?): String {
        if (number == null) return ""
        if (number.length <= 4) return number
        return "X".repeat(number.length - 4) + number.takeLast(4)
    }

    @JvmStatic fun C(number: String?) = maskAccountNumber(number)
    @JvmStatic fun formatAccountNumber(number: String?) = maskAccountNumber(number)
    @JvmStatic fun maskString(text: String?) = maskAccountNumber(text)
    @JvmStatic fun maskText(text: String?) = maskAccountNumber(text)

    /** First six and last four digits shown, grouped by four: "4111 11XX XXXX 1111". */
    @JvmStatic
    fun maskCardNumber(number: String?): String {
        if (number == null) return ""
        val digits = number.replace(" ", "")
        if (digits.length < 10) return digits
        val masked = digits.take(6) + "X".repeat(digits.length - 10) + digits.takeLast(4)
        return masked.chunked(4).joinToString(" ")
    }

    @JvmStatic fun formatCardNumber(number: String?) = maskCardNumber(number)

    /** Trimmed text, "" for null and the literal "null". */
    @JvmStatic
    fun cleanValue(value: String?): String = if (value == null || value.trim().equals("null", true)) "" else value.trim()

    @JvmStatic
    fun formatNullable(value: String?): String = cleanValue(value).ifEmpty { "-" }

    /** Each word capitalised, e.g. "SAVINGS ACCOUNT" -> "Savings Account". */
    @JvmStatic
    fun formatProduct(value: String?): String = W(i(value))

    @JvmStatic fun formatAccountType(value: String?) = formatProduct(value)
    @JvmStatic fun formatTxnStatus(value: String?) = formatProduct(value)
    @JvmStatic fun formatStatus(value: String?) = formatProduct(value)

    /** Lower case. */
    @JvmStatic
    fun i(value: String?): String = value?.lowercase(Locale.ROOT) ?: ""

    /** Each word's first letter in upper case. */
    @JvmStatic
    fun W(value: String?): String = (value ?: "").split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }

    /** The first letter in upper case, the rest in lower case. */
    @JvmStatic
    fun Y(value: String?): String = i(value).replaceFirstChar { it.titlecase(Locale.ROOT) }

    /** The points one under another, each after a bullet. */
    @JvmStatic
    fun getBulletedText(points: List<String>?): android.text.SpannableString {
        val text = android.text.SpannableString(points.orEmpty().joinToString("\n"))
        var start = 0
        for (point in points.orEmpty()) {
            text.setSpan(android.text.style.BulletSpan(16), start, start + point.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start += point.length + 1
        }
        return text
    }

    @JvmStatic fun buildBulletedText(points: List<String>?) = getBulletedText(points)
    @JvmStatic fun X(points: List<String>?) = getBulletedText(points)

    // ---------------------------------------------------------------- files

    /**
     * Writes a Base64 PDF as NAME.pdf into the folder the user picked (a document tree), then says
     * where it went; a failure is said too.
     */
    @JvmStatic
    fun downloadFile(activity: Activity?, fileName: String?, base64Pdf: String?, folder: Uri?): Boolean {
        val ctx = activity ?: return false
        return try {
            val bytes = Base64.decode(base64Pdf ?: "", Base64.DEFAULT)
            val tree = folder?.let { DocumentFile.fromTreeUri(ctx, it) }
            val target = tree?.createFile("application/pdf", "$fileName.pdf")
            val out = if (target != null) ctx.contentResolver.openOutputStream(target.uri)
            else FileOutputStream(File(ctx.getExternalFilesDir(null) ?: ctx.filesDir, "$fileName.pdf"))
            out!!.use { it.write(bytes) }
            showToast(ctx, ctx.getString(R.string.str_file_downloaded_successfully))
            true
        } catch (e: Exception) {
            logError(e)
            showToast(ctx, ctx.getString(R.string.something_went_wrong))
            false
        }
    }

    @JvmStatic fun saveFile(activity: Activity?, fileName: String?, base64Pdf: String?, folder: Uri?) = downloadFile(activity, fileName, base64Pdf, folder)
    @JvmStatic fun saveDocument(activity: Activity?, fileName: String?, base64Pdf: String?, folder: Uri?) = downloadFile(activity, fileName, base64Pdf, folder)
    @JvmStatic fun savePdfToFile(activity: Activity?, fileName: String?, base64Pdf: String?, folder: Uri?) = downloadFile(activity, fileName, base64Pdf, folder)
    @JvmStatic fun saveBase64Pdf(activity: Activity?, fileName: String?, base64Pdf: String?, folder: Uri?) = downloadFile(activity, fileName, base64Pdf, folder)
    @JvmStatic fun saveBase64File(activity: Activity?, fileName: String?, base64Pdf: String?, folder: Uri?) = downloadFile(activity, fileName, base64Pdf, folder)
    @JvmStatic fun savePdfToFolder(activity: Activity?, fileName: String?, base64Pdf: String?, folder: Uri?) = downloadFile(activity, fileName, base64Pdf, folder)
    @JvmStatic fun savePDFContent(activity: Activity?, fileName: String?, base64Pdf: String?, folder: Uri?) = downloadFile(activity, fileName, base64Pdf, folder)
    @JvmStatic fun savePdf(activity: Activity?, fileName: String?, base64Pdf: String?, folder: Uri?) = downloadFile(activity, fileName, base64Pdf, folder)

    /** The screenshot into the phone's pictures; true when it was written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?): Boolean = saveImageToGallery(APP.getAppContext(), bitmap, "Screenshot_" + System.currentTimeMillis()) != null

    @JvmStatic fun saveScreenshot(bitmap: Bitmap?) = saveBitmap(bitmap)

    @JvmStatic
    fun saveImageToGallery(context: Context?, bitmap: Bitmap?, name: String): Uri? {
        if (bitmap == null) return null
        val ctx = context ?: APP.getAppContext()
        return try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            val uri = ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            ctx.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            uri
        } catch (e: Exception) {
            logError(e)
            null
        }
    }

    /** Offers the screenshot to other apps (share sheet). */
    @JvmStatic
    fun shareBitmap(activity: Activity?, bitmap: Bitmap?, name: String) {
        if (activity == null || bitmap == null) return
        try {
            val uri = saveImageToGallery(activity, bitmap, name) ?: return
            val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.str_share)))
        } catch (e: Exception) {
            logError(e)
        }
    }

    @JvmStatic fun shareScreenshot(activity: Activity?, bitmap: Bitmap?, name: String) = shareBitmap(activity, bitmap, name)

    @JvmStatic
    fun getFileName(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
            if (c.moveToFirst()) return c.getString(0)
        }
        return uri.lastPathSegment
    }

    private fun fileSize(context: Context, uri: Uri): Long {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst() && !c.isNull(0)) return c.getLong(0)
        }
        return context.contentResolver.openInputStream(uri)?.use { it.readBytes().size.toLong() } ?: 0L
    }

    /** At most 5 MB (the size the screens tell the user). */
    @JvmStatic
    fun isFileSizeValid(uri: Uri?, context: Context?): Boolean =
        uri != null && context != null && fileSize(context, uri) <= 5L * 1024 * 1024

    @JvmStatic fun isValidFileSize(uri: Uri?, context: Context?) = isFileSizeValid(uri, context)

    @JvmStatic
    fun getBase64FromUri(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    @JvmStatic fun readFileContent(context: Context?, uri: Uri?) = getBase64FromUri(context, uri)

    /** A copy of the picked document in the app's cache, for a multipart upload. */
    @JvmStatic
    fun getFileFromUri(context: Context?, uri: Uri?): File? {
        if (context == null || uri == null) return null
        val name = getFileName(context, uri) ?: UUID.randomUUID().toString()
        val file = File(context.cacheDir, name)
        context.contentResolver.openInputStream(uri)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            ?: return null
        return file
    }

    /** The upload form back to its first look after a submission. */
    @JvmStatic
    fun resetBackground(view: View?) {
        view?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }
}
