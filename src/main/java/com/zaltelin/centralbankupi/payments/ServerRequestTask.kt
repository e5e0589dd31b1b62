/*
 * Runs one HTTP exchange on a background thread and hands the resulting text to a listener on the
 * UI thread. For POST, getEncryptedJson adds language and session fields to the request JSON and
 * encrypts it into an envelope, which is sent over a TLS 1.2 client built for that call; for GET,
 * a geocoding URL built from location is fetched. onPreExecute fills the companion deviceId and
 * mobileNo fields that instanceJson and addSessionParams read later, and it may show a progress
 * dialog. onPostExecute decrypts an "output" or "data" field, checks status and fragment state,
 * shows error or session dialogs, or passes the text to ResponseListener or FailureListener. Any
 * cancel(true) in the background leads to handleNoResponse, which delivers "No Response".
 */
package com.zaltelin.centralbankupi.payments

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.AsyncTask
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbankupi.SDKComponent.SdkConfig
import com.zaltelin.centralbankupi.UPIFragments.transactiondetails.TransactionHistoryFragment
import com.zaltelin.centralbankupi.Utils.AppConfig
import com.zaltelin.centralbankupi.Utils.AppPrefs
import com.zaltelin.centralbankupi.Utils.AppUtils
import com.zaltelin.centralbankupi.Utils.CryptoUtils

import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.system.exitProcess

import okhttp3.ConnectionSpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.TlsVersion

import org.json.JSONException
import org.json.JSONObject

/**
 * The first argument to execute, if present, is used as the URL. The result handed to
 * onPostExecute is the response text, an empty string or null.
 */
open class ServerRequestTask : AsyncTask<Any, Any, Any?> {
    /**
     * Each constructor fills this by casting its fragment or activity, so a non-null host that
     * does not implement ResponseListener makes the constructor throw ClassCastException. Whenever
     * it is null, results go to errorListener instead.
     */
    var responseListener: ResponseListener? = null
    @JvmField var fragment: Fragment? = null
    /**
     * Only the Boolean constructor sets this. Delivery dereferences it with !! whenever
     * responseListener is null, so a task that has neither listener throws at delivery.
     */
    var errorListener: FailureListener? = null
    var requestJson: JSONObject? = null
    @JvmField val activity: Activity?
    var requestMethod = "GET"
    var showProgress = true
    var progressMessage: String? = ""
    var progressDialog: ProgressDialog? = null
    /**
     * These certificate and TLS fields hold objects from the latest POST run only; nothing else in
     * the class reads them back.
     */
    var certFactory: CertificateFactory? = null
    var certStream: InputStream? = null
    var certificate: Certificate? = null
    var sslContext: SSLContext? = null
    /**
     * Holds the latest OkHttp response; fetchUrl and the POST branch close it themselves on a
     * non-200 code.
     */
    var response: Response? = null
    /**
     * Inserted verbatim after latlng= in the GET URL. A null value becomes the text "null" through
     * the string template.
     */
    var location: String? = ""

    /**
     * Fragment-hosted POST that keeps showProgress true, so a dialog with the default wait message
     * appears unless the device is offline.
     */
    constructor(c: Activity?, f: Fragment?, requestJSON: JSONObject?) : super() {
        try { Log.d("NPCI", "Activity : $c Fragment : $f") } catch (ignored: Exception) { }
        responseListener = f as ResponseListener?
        fragment = f
        activity = c
        requestMethod = "POST"
        requestJson = requestJSON
    }

    /**
     * Activity-hosted POST with no progress dialog; the activity itself must implement
     * ResponseListener.
     */
    constructor(c: Activity?, requestJSON: JSONObject?) : super() {
        responseListener = c as ResponseListener?
        activity = c
        requestMethod = "POST"
        requestJson = requestJSON
        showProgress = false
        progressMessage = ""
    }

    /**
     * Activity-hosted POST whose dialog and message are chosen by the caller; an empty or null pm
     * falls back to the wait string.
     */
    constructor(c: Activity?, requestJSON: JSONObject?, pm: String?, showProgresDialog: Boolean) : super() {
        responseListener = c as ResponseListener?
        activity = c
        requestMethod = "POST"
        requestJson = requestJSON
        showProgress = showProgresDialog
        progressMessage = pm
    }

    /**
     * GET constructor: only location is set, requestJson stays null, and no progress dialog is
     * shown.
     */
    constructor(c: FragmentActivity?, f: Fragment?, loc: String?) : super() {
        try { Log.d("NPCI", "Activity : $c Fragment : $f") } catch (ignored: Exception) { }
        responseListener = f as ResponseListener?
        fragment = f
        activity = c
        requestMethod = "GET"
        location = loc
        showProgress = false
    }

    /**
     * Fragment-hosted POST with a caller-chosen dialog and message.
     */
    constructor(c: FragmentActivity?, f: Fragment?, requestJSON: JSONObject?, pm: String?, showProgresDialog: Boolean) : super() {
        responseListener = f as ResponseListener?
        fragment = f
        activity = c
        requestMethod = "POST"
        requestJson = requestJSON
        showProgress = showProgresDialog
        progressMessage = pm
    }

    /**
     * Here the Boolean actually sets showProgress. The fragment is cast to FailureListener and
     * responseListener stays null, so every outcome reaches onResult.
     */
    constructor(c: FragmentActivity?, f: Fragment?, requestJSON: JSONObject?, success: Boolean) : super() {
        errorListener = f as FailureListener?
        fragment = f
        activity = c
        requestMethod = "POST"
        requestJson = requestJSON
        showProgress = success
    }

    interface FailureListener {
        fun onResult(result: String?)
    }

    interface ResponseListener {
        fun onResponse(response: String?)
    }

    /**
     * Builds a client with 10 second timeouts, runs a plain GET and returns the body on code 200.
     * Any other code returns "", and any exception, including a null URL hitting !!, returns null.
     * Both failure paths call cancel(true).
     */
    fun fetchUrl(strUrl: String?): String? {
        return try {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(10, TimeUnit.SECONDS)
            builder.readTimeout(10, TimeUnit.SECONDS)
            builder.writeTimeout(10, TimeUnit.SECONDS)
            // This replaces the shared companion client, so every task in the process then points
            // at the client built here.
            httpClient = builder.build()
            val request = Request.Builder().url(strUrl!!).build()
            response = httpClient!!.newCall(request).execute()
            val responseCode = response!!.code
            try { Log.d("NPCI", "responseCode : $responseCode") } catch (ignored: Exception) { }
            if (responseCode != 200) {
                response!!.close()
                // Calling cancel(true) from the background thread makes AsyncTask call onCancelled
                // instead of onPostExecute, so the "" returned below is passed to handleNoResponse
                // rather than to any listener.
                cancel(true)
                ""
            } else {
                response!!.body!!.string()
            }
        } catch (th: Exception) {
            cancel(true)
            null
        }
    }

    /**
     * Runs off the UI thread. It returns "" when the task is already cancelled, when the device is
     * offline, or when requestMethod is neither POST nor GET.
     */
    public final override fun doInBackground(vararg p0: Any): Any? {
        var url: String?
        if (isCancelled) {
            if (!isNetworkAvailable(activity!!)) {
                showSnackbar(activity.getString(R.string.no_network))
            }
        } else if (isNetworkAvailable(activity!!)) {
            // Uses the first execute argument as the URL; without one, the fixed middleware
            // endpoint is used.
            if (p0 != null && p0.isNotEmpty()) {
                url = p0[0].toString()
            } else {
                url = "https://api.example:9443/upi_cug/Middleware/Services/Request"
            }
            if (requestMethod.equals("POST", ignoreCase = true)) {
                // Without requestJson the body is empty. If building the encrypted body throws,
                // the task returns null without cancelling, so onPostExecute receives null.
                val jsonParam: RequestBody = try {
                    var body: RequestBody = RequestBody.create(jsonMediaType, "")
                    requestJson?.let {
                        // getEncryptedJson changes requestJson in place, adding lang, session
                        // fields and mobileNo, before it serialises and encrypts it.
                        val encryptedJson = getEncryptedJson(it)
                        try { Log.d("NPCI", "Service INPUT : $encryptedJson") } catch (ignored: Exception) { }
                        body = RequestBody.create(jsonMediaType, encryptedJson)
                    }
                    body
                } catch (e: Exception) {
                    return null
                }
                return try {
                    // trust only the server certificate bundled with the app
                    certFactory = CertificateFactory.getInstance("X.509")
                    // Reads the certificate from the raw resource; a missing or malformed resource
                    // throws and is caught below, which cancels the task.
                    certStream = activity.resources!!.openRawResource(R.raw.upitxs_zaltelin_in_new)
                    certificate = certFactory!!.generateCertificate(certStream)
                    certStream!!.close()
                    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                    // load(null, null) initialises an empty keystore so that the single
                    // certificate entry can be added.
                    keyStore.load(null, null)
                    keyStore.setCertificateEntry("ca", certificate)
                    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    tmf.init(keyStore)
                    sslContext = SSLContext.getInstance("TLSv1.2")
                    // The SSLContext trusts only the keystore built above; its socket factory is
                    // wrapped in Tls12SocketFactory below.
                    sslContext!!.init(null, tmf.trustManagers, null)
                    val factory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm())
                    factory.init(null as KeyStore?)
                    val trustManagers = factory.trustManagers
                    // check throws IllegalStateException unless the platform returns exactly one
                    // X509TrustManager. The generic Exception handler below catches it and cancels
                    // the task.
                    check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + Arrays.toString(trustManagers) }
                    val trustManager = trustManagers[0] as X509TrustManager
                    val clientBuilder = OkHttpClient.Builder()
                    // Uses a 90 second timeout for each phase, so a stalled server can block this
                    // background thread for minutes before SocketTimeoutException.
                    clientBuilder.connectTimeout((90).toLong(), TimeUnit.SECONDS)
                    clientBuilder.readTimeout((90).toLong(), TimeUnit.SECONDS)
                    clientBuilder.writeTimeout((90).toLong(), TimeUnit.SECONDS)
                    // Limits the connection to the companion tlsSpec, which allows only TLS 1.2
                    // within the MODERN_TLS cipher set.
                    clientBuilder.connectionSpecs(Collections.singletonList(tlsSpec))
                    clientBuilder.sslSocketFactory(
                        Tls12SocketFactory(sslContext!!.socketFactory),
                        trustManager
                    )
                    httpClient = clientBuilder.build()
                    val build =
                        Request.Builder().url(url).method("POST", jsonParam).build()
                    // The call runs synchronously, which is only acceptable because this code runs
                    // in doInBackground.
                    response = httpClient!!.newCall(build).execute()
                    val responseCode = response!!.code
                    try { Log.d("NPCI", "responseCode : $responseCode") } catch (ignored: Exception) { }
                    if (responseCode != 200) {
                        response!!.close()
                        cancel(true)
                        ""
                    } else {
                        // string() reads the entire body and closes it; this text is the
                        // still-encrypted envelope that onPostExecute decrypts.
                        val responseText = response!!.body!!.string()
                        try { Log.d("NPCI", "Resp : $responseText") } catch (ignored: Exception) { }
                        responseText
                    }
                } catch (ste: SocketTimeoutException) {
                    try { Log.d("NPCI", "Service Timeout") } catch (ignored: Exception) { }
                    cancel(true)
                    null
                } catch (e: IOException) {
                    try {
                        Log.d("NPCI", "IOException\n$e")
                    } catch (ignored: Exception) { }
                    cancel(true)
                    null
                } catch (e: Exception) {
                    try { Log.d("NPCI", "Exception ") } catch (ignored: Exception) { }
                    cancel(true)
                    null
                }
            } else if (requestMethod.equals("GET", ignoreCase = true)) {
                var gps = location
                val geocodingUrl = "https://maps.googleapis.com/maps/api/geocode/json?sensor=false&key=YOUR_API_KEY&latlng=$gps"
                fetchUrl(geocodingUrl)
                // Returns the fetchUrl result: the body text, "" on a non-200 code, or null on an
                // exception.
                return fetchUrl(geocodingUrl)
            }
        }
        // Reached only when cancelled, offline, or when the method is neither POST nor GET;
        // onPostExecute then receives "".
        return ""
    }



    /**
     * Runs on the UI thread before doInBackground. It stores deviceId and mobileNo in the
     * companion fields so that the encryption step sees current values. When offline it shows only
     * a snackbar and returns; doInBackground then returns "".
     */
    final override fun onPreExecute() {
        val currentActivity = activity
        AppPrefs.getInstance()
        mobileNo = AppPrefs.getEncrypted("FGH")
        deviceId = AppPrefs.getUpiValue()
        try {
            if (!isNetworkAvailable(currentActivity!!)) {
                showSnackbar(currentActivity.getString(R.string.no_network))
                return
            }
            if (!showProgress) {
                return
            }
            progressDialog = ProgressDialog(currentActivity)
            // The dialog cannot be dismissed by the user; it stays up until onPostExecute or
            // handleNoResponse dismisses it.
            progressDialog!!.setCancelable(false)
        } catch (e: Exception) {
            return
        }
        try {
            // A caller message that is not empty wins; otherwise the wait string is read from the
            // fragment, or from the activity when there is no fragment.
            val message = if (progressMessage != null && progressMessage != "") {
                progressMessage
            } else if (fragment != null) {
                fragment!!.getString(R.string.msg_please_wait)
            } else {
                currentActivity!!.getString(R.string.msg_please_wait)
            }
            progressDialog!!.setMessage(message)
            progressDialog!!.show()
        } catch (e: Exception) { }
    }



 /**
  * Runs on the UI thread with the doInBackground result. It does not run after cancel(true);
  * onCancelled handles that case.
  */
 public final override fun onPostExecute(response: Any?) {
     // The background result is always a String or null, so the cast holds. The local variable is
     // replaced with decrypted text below.
     var response = response as String?
     val serviceType = requestMethod
     val serverResponseListener = responseListener
     try { Log.d("NPCI", "Encrypted Response : $response") } catch (ignored: Exception) { }
     val currentActivity = activity
     // Connectivity is checked again at delivery time. When offline, even a successful response is
     // dropped and "No Response" is delivered through handleNoResponse.
     if (isNetworkAvailable(currentActivity!!)) {
         try {
             if (progressDialog != null && progressDialog!!.isShowing) {
                 progressDialog!!.dismiss()
             }
         } catch (ignored: Exception) { }
         var json = JSONObject()
         try {
             try {
                 Log.d("NPCI", "Service TYPE : $serviceType")
             } catch (ignored: Exception) { }
             // GET results skip parsing, decryption and every status check, and go straight to
             // responseListener; the !! throws if it is null.
             if (serviceType.equals("get", ignoreCase = true)) {
                 serverResponseListener!!.onResponse(response)
                 return
             }
             // A null or non-JSON body throws here. The outer catch swallows it, json stays empty
             // and response keeps its original text.
             json = JSONObject(response)
             try {
                 // The key is chosen the same way as in getEncryptedJson. With no FGH value, the
                 // seed is the first 16 characters of getKeyForAlgorithm("SHA256"); otherwise it
                 // is AppConfig.sessionKey. Either seed is combined with the Android ID through
                 // deriveKey.
                 if (json.has("output")) {
                     AppPrefs.getInstance()
                     if (AppPrefs.getEncrypted("FGH") == null ||
                         AppPrefs.getEncrypted("FGH")!!.isEmpty() ||
                         AppPrefs.getEncrypted("FGH")!!.equals("", ignoreCase = true)
                     ) {
                         val encryptedData = json.optString("output")
                         val keySeed =
                             AppUtils.getKeyForAlgorithm("SHA256").substring(0, 16)
                         response = CryptoUtils.decryptAes(encryptedData, CryptoUtils.deriveKey(keySeed, AppPrefs.getAndroidId()))
                         Log.d("NPCI", "Response decrypted")
                     } else {
                         val encryptedData = json.optString("output")
                         val keySeed = AppConfig.sessionKey
                         response = CryptoUtils.decryptAes(encryptedData, CryptoUtils.deriveKey(keySeed, AppPrefs.getAndroidId()))
                         Log.d("NPCI", "Response decrypted")
                     }
                 } else if (json.has("data")) {
                     AppPrefs.getInstance()
                     if (AppPrefs.getEncrypted("FGH") == null ||
                         AppPrefs.getEncrypted("FGH")!!.isEmpty() ||
                         AppPrefs.getEncrypted("FGH")!!.equals("", ignoreCase = true)
                     ) {
                         val encryptedData = json.optString("data")
                         val keySeed =
                             AppUtils.getKeyForAlgorithm("SHA256").substring(0, 16)
                         response = CryptoUtils.decryptAes(encryptedData, CryptoUtils.deriveKey(keySeed, AppPrefs.getAndroidId()))
                         Log.d("NPCI", "Response decrypted")
                     } else {
                         val encryptedData = json.optString("data")
                         val keySeed = AppConfig.sessionKey
                         response = CryptoUtils.decryptAes(encryptedData, CryptoUtils.deriveKey(keySeed, AppPrefs.getAndroidId()))
                     }
                 }
             } catch (ignored: Exception) {
                 // Any decryption failure turns the response into "", which makes fragment-hosted
                 // tasks show the unable-to-process dialog below.
                 response = ""
             }
         } catch (ignored: Exception) { }
         // Fragment-hosted tasks go through status checks and dialogs; activity-only tasks go to
         // the checksum branch in the else below.
         val currentFragment = fragment
         if (currentFragment != null) {
             // For a detached fragment, nothing is delivered and no dialog is shown; the task ends
             // silently.
             if (!currentFragment.isAdded) {
                 return
             }
             // Covers an empty body, a non-200 "", and a failed decryption; the listener is not
             // called in these cases.
             if (response == null || response == "") {
                 var msg = currentActivity.resources
                     .getString(R.string.unable_to_process)
                 var msgTittle = ""
                 val builder = AlertDialog.Builder(
                     currentActivity,
                     R.style.AlertDialogTheme
                 )
                 // AppConfig.enabled chooses between a titled session-expired dialog whose button
                 // uses ExitAppClickListener and an untitled unable-to-process dialog whose button
                 // does nothing.
                 if (AppConfig.enabled) {
                     msg = currentActivity.resources
                         .getString(R.string.msg_session_expired)
                     msgTittle = currentActivity.resources
                         .getString(R.string.title_session_expired)
                     val btnOk = currentActivity.resources
                         .getString(R.string.btn_ok)
                     val listener: DialogInterface.OnClickListener =
                         ExitAppClickListener(this)
                     builder.setPositiveButton(btnOk, listener)
                 } else {
                     val btnOk2 = currentActivity.resources
                         .getString(R.string.btn_ok)
                     builder.setPositiveButton(btnOk2, NoOpClickListener())
                 }
                 builder.setMessage(msg)
                 builder.setTitle(msgTittle)
                 builder.setCancelable(false)
                 builder.create().show()
                 return
             }
             // isValid is true for status "09" and also for any text that is not JSON, which
             // additionally shows a snackbar. For example, {"status":"09"} is true,
             // {"status":"00"} is false and is delivered, and the text "abc" is true.
             val isValid: Boolean = try {
                 if (response != "") {
                     val jObj = JSONObject(response)
                     jObj.has("status") && jObj.optString("status") == "09"
                 } else {
                     false
                 }
             } catch (ignored: Exception) {
                 showSnackbar(currentActivity.resources
                     .getString(R.string.server_not_responding))
                 true
             }
             if (isValid) {
                 val isSessionExpired = try {
                     if (response != "") {
                         val jObj = JSONObject(response)
                         jObj.has("status") && jObj.optString("status") == "83"
                     } else {
                         false
                     }
                 } catch (ignored: Exception) {
                     showSnackbar(currentActivity.resources
                         .getString(R.string.server_not_responding))
                     false
                 }
                 if (isSessionExpired) {
                     val errorMsg = if (json.has("msg")) {
                         json.optString("msg")
                     } else {
                         currentActivity.getString(R.string.error_suspicious_activity)
                     }
                     AppUtils.showToast(currentActivity, errorMsg)
                     AppPrefs.getInstance()
                     AppPrefs.clearPrefs()
                     currentActivity.finishAffinity()
                     exitProcess(0)
                     return
                 }
                 // Only a response equal to this text, ignoring case, leads to the
                 // unable-to-process dialog. Other flagged responses show the session-expired
                 // dialog, with listener classes chosen by AppConfig.enabled.
                 val sessionError = "Internal server error"
                 val isSessionError = response.equals(sessionError, ignoreCase = true)
                 if (AppConfig.enabled) {
                     if (!isSessionError) {
                         val builder =
                             AlertDialog.Builder(
                                 currentActivity,
                                 R.style.AlertDialogTheme
                             )
                         builder.setMessage(currentActivity.resources
                             .getString(R.string.msg_session_expired))
                         builder.setTitle(currentActivity.resources
                             .getString(R.string.title_session_expired))
                         val btnOk4 = currentActivity.resources
                             .getString(R.string.btn_ok)
                         val listener4: DialogInterface.OnClickListener =
                             ExitAppConfirmListener(this)
                         builder.setPositiveButton(btnOk4, listener4)
                         builder.setCancelable(false)
                         builder.create().show()
                     } else {
                         val builder =
                             AlertDialog.Builder(
                                 currentActivity,
                                 R.style.AlertDialogTheme
                             )
                         builder.setMessage(currentActivity.resources
                             .getString(R.string.unable_to_process))
                         val btnOk3 = currentActivity.resources
                             .getString(R.string.btn_ok)
                         val listener3: DialogInterface.OnClickListener =
                             FragmentDismissClickListener(this)
                         builder.setPositiveButton(btnOk3, listener3)
                         builder.setCancelable(false)
                         builder.create().show()
                         // The progress dialog was dismissed earlier in this method, so this only
                         // acts if it was shown again meanwhile.
                         if (progressDialog != null && progressDialog!!.isShowing) {
                             progressDialog!!.dismiss()
                         }
                         return
                     }
                 } else {
                     if (!isSessionError) {
                         val builder =
                             AlertDialog.Builder(
                                 currentActivity,
                                 R.style.AlertDialogTheme
                             )
                         builder.setMessage(currentActivity.resources
                             .getString(R.string.msg_session_expired))
                         builder.setTitle(currentActivity.resources
                             .getString(R.string.title_session_expired))
                         val btnOk2 = currentActivity.resources
                             .getString(R.string.btn_ok)
                         val listener2: DialogInterface.OnClickListener =
                             ExitAppDialogListener(this)
                         builder.setPositiveButton(btnOk2, listener2)
                         builder.setCancelable(false)
                         builder.create().show()
                     } else {
                         val builder =
                             AlertDialog.Builder(
                                 currentActivity,
                                 R.style.AlertDialogTheme
                             )
                         builder.setMessage(currentActivity.resources
                             .getString(R.string.unable_to_process))
                         val btnOk5 = currentActivity.resources
                             .getString(R.string.btn_ok)
                         val listener5: DialogInterface.OnClickListener =
                             FragmentDismissListener(this)
                         builder.setPositiveButton(btnOk5, listener5)
                         builder.setCancelable(false)
                         builder.create().show()
                         if (progressDialog != null && progressDialog!!.isShowing) {
                             progressDialog!!.dismiss()
                         }
                         return
                     }
                 }
                 // No listener is called for any response flagged by isValid; the dialog is the
                 // only outcome.
                 return
             }
             // This local copy shadows the field, letting the smart cast below call onResponse
             // without !!.
             val responseListener = responseListener
             if (responseListener == null) {
                 errorListener!!.onResult(response)
             } else if (currentFragment !is TransactionHistoryFragment &&
                 response.contains("U66") &&
                 (response.contains("fingerprint") || response.contains("Fingerprint"))
             ) {
                 // Outside TransactionHistoryFragment, a response that contains U66 together with
                 // fingerprint, in either capitalisation, clears the XCV preference before
                 // delivery.
                 AppPrefs.getInstance()
                 AppPrefs.putEncrypted("XCV", null)
                 responseListener.onResponse(response)
             } else {
                 responseListener.onResponse(response)
             }
         } else {
             // The checksum applies only to "output" envelopes. The envelope's crc must equal
             // sha512Hex of the decrypted text, ignoring case, or "" is delivered in its place.
             if (json.has("output")) {
                 if (!json.optString("crc").equals(
                         AppUtils.sha512Hex(response),
                         true
                     )
                 ) {
                     try {
                         Log.d("NPCI", "checksum : False")
                     } catch (ignored: Exception) { }
                     if (serverResponseListener == null) {
                         errorListener!!.onResult("")
                         return
                     }
                     serverResponseListener.onResponse("")
                     return
                 }
                 try {
                     Log.d("NPCI", "checksum : True")
                 } catch (ignored: Exception) { }
                 if (serverResponseListener != null) {
                     // Exceptions thrown by the listener are swallowed, so a failing handler does
                     // not crash the UI thread here.
                     try {
                         serverResponseListener.onResponse(response)
                         return
                     } catch (ignored: Exception) {
                         return
                     }
                 }
                 errorListener!!.onResult(response)
                 return
             }
             // "data" envelopes and plain JSON reach the listener here without any checksum check.
             if (serverResponseListener == null) {
                 errorListener!!.onResult(response)
                 return
             }
             serverResponseListener.onResponse(response)
         }
     } else {
         // When offline, a snackbar is shown and "No Response" is delivered, whatever the server
         // returned.
         showSnackbar(currentActivity.getString(R.string.no_network))
         handleNoResponse()
     }
 }


    /**
     * Nothing in this class calls publishProgress, so this method is never reached.
     */
    final override fun onProgressUpdate(vararg p0: Any?) {}

    /**
     * AsyncTask calls this with the result when cancel(true) ran during doInBackground, so the
     * dialog is dismissed and "No Response" is delivered.
     */
    final override fun onCancelled(p0: Any?) {
        handleNoResponse()
    }

    /**
     * The dialog and snackbar steps are skipped while the activity is finishing, and their
     * exceptions are swallowed. The listener call sits outside that try, so it runs even for a
     * detached fragment, and a missing errorListener throws.
     */
    fun handleNoResponse() {
        try {
            if (progressDialog != null &&
                progressDialog!!.isShowing && !activity!!.isFinishing
            ) {
                progressDialog!!.dismiss()
            }
            if (!isNetworkAvailable(activity!!) && !activity.isFinishing) {
                showSnackbar(activity.getString(R.string.no_network))
            }
        } catch (ignored: Exception) { }
        if (responseListener == null) {
            errorListener!!.onResult("No Response")
        } else {
            responseListener!!.onResponse("No Response")
        }
    }

    /**
     * Uses the fragment's root view when a fragment exists, returning quietly if that view is
     * gone; otherwise it uses the activity's rootView. A missing view throws at !! and the catch
     * swallows it.
     */
    fun showSnackbar(msg: String?) {
        val currentActivity = activity
        val currentFragment = fragment
        try {
            try { Log.d("NPCI", "Frag : $currentFragment Activity : $currentActivity") } catch (ignored: Exception) { }
            val view = if (currentFragment == null) {
                currentActivity!!.findViewById<View>(R.id.rootView)
            } else if (currentFragment.view == null) {
                return
            } else {
                currentFragment.view as View
            }
            Snackbar.make(view!!, msg!!,
                Snackbar.LENGTH_LONG).show()
        } catch (ignored: Exception) { }
    }

    /**
     * The state in this companion is shared by every task in the process.
     */
    companion object {

        /**
         * Keeps the MODERN_TLS cipher list but restricts the protocol to TLS 1.2; both request
         * paths install it.
         */
        val tlsSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_2)
            .build()
        val jsonMediaType =
            "application/json; charset=utf-8".toMediaType()
        /**
         * This client is replaced by every fetchUrl and POST run, so concurrent tasks overwrite
         * each other's reference.
         */
        var httpClient: OkHttpClient? = null
        /**
         * An empty sessionId makes addSessionParams leave sessionId out of the request; a null one
         * makes it throw and add nothing.
         */
        @JvmField
        var sessionId: String? = ""
        /**
         * Filled from getUpiValue in onPreExecute and sent as both deviceID and st in
         * instanceJson.
         */
        var deviceId: String? = ""
        var mobileNo: String? = ""

        /**
         * Builds the initial shared client. Both request paths replace it before their call, so it
         * is used only until the first request.
         */
        init {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(90, TimeUnit.SECONDS)
            builder.readTimeout(90, TimeUnit.SECONDS)
            builder.connectionSpecs(Collections.singletonList(tlsSpec))
            httpClient = builder.build()
        }

        /**
         * Builds a new object on each access from the current deviceId and mobileNo. With
         * org.json, putting a null value removes that key, so a null deviceId leaves out both
         * deviceID and st.
         */
        val instanceJson: JSONObject
            get() {
                val jSONObject = JSONObject()
                try {
                    jSONObject.put("entityID", "acmefin")
                    jSONObject.put("appID", "com.example.acmefinupi")
                    jSONObject.put("deviceID", deviceId)
                    jSONObject.put("mobileNo", mobileNo)
                    jSONObject.put("st", deviceId)
                    jSONObject.put("version", "2.1.29")
                    try { Log.d("NPCI", "Data 2 : $jSONObject") } catch (ignored: Exception) { }
                    return jSONObject
                } catch (ignored: JSONException) {
                    return jSONObject
                }
            }

        /**
         * CONNECTING counts as available as well as CONNECTED. No active network, or any exception
         * from the lookup, returns false.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            try {
                val activeNetwork = (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo ?: return false
                val state = activeNetwork.getState()
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    return true
                }
                return false
            } catch (ignored: Exception) {
                return false
            }
        }

        /**
         * Changes the given object in place. sessionId is added only when it is not empty. The
         * companion mobileNo is added only when an FGH value is stored. Any exception stops the
         * remaining puts silently.
         */
        fun addSessionParams(jSONObject: JSONObject) {
            try {
                if (sessionId!! != "") {
                    jSONObject.put("sessionId", sessionId)
                }
                jSONObject.put("deviceID", deviceId)
                AppPrefs.getInstance()
                val storedMobileNo: String? = AppPrefs.getEncrypted("FGH")
                if (storedMobileNo != null && !storedMobileNo.isEmpty() && !storedMobileNo.equals("", ignoreCase = true)) {
                    jSONObject.put("mobileNo", mobileNo)
                }
            } catch (unused: Exception) {
            }
        }

        @JvmStatic
        fun getEncryptedJson(obj: JSONObject): String {
            val jSONObject: JSONObject
            val lang: String
            var crc: String? = ""
            try {
                Log.d("NPCI", "getEncryptedJSON")
            } catch (ignored: Exception) { }
            try {
                AppPrefs.getInstance()
                // A stored language of 1 yields "hi", and any other value yields "en". It is
                // written into inputParam when that object exists, otherwise at the top level.
                lang = if (AppPrefs.getLanguage() == 1) "hi" else "en"
                if (obj.has("inputParam")) {
                    obj.getJSONObject("inputParam").put("lang", lang)
                } else {
                    obj.put("lang", lang)
                }
            } catch (ignored: Exception) { }
            jSONObject = JSONObject()
            try {
                Log.d("NPCI", "JSON prepared")
            } catch (ignored: Exception) { }
            try {
                if (obj.has("subAction")) {
                    crc = obj.optString("subAction")
                } else {
                    crc = ""
                }
                if (crc == null) {
                    return obj.toString()
                }
            } catch (e: Exception) {
                return obj.toString()
            }
            val encrypted: JSONObject = try {
                addSessionParams(obj)
                try {
                    Log.d("NPCI", "Request prepared")
                } catch (ignored: Exception) { }
                // Fills mobileNo from the stored FGH value only when addSessionParams did not add
                // it; a null value leaves the key out.
                if (!obj.has("mobileNo")) {
                    AppPrefs.getInstance()
                    obj.put("mobileNo", AppPrefs.getEncrypted("FGH"))
                }
                val instanceJson = ServerRequestTask.instanceJson
                try {
                    Log.d("NPCI", "Encrypting............")
                } catch (ignored: Exception) { }
                AppPrefs.getInstance()
                val encryptedRequest: String
                val encryptedInstance: String
                // without a stored mobile number the key is derived from a fixed hash instead of the session key
                if (AppPrefs.getEncrypted("FGH") == null ||
                    AppPrefs.getEncrypted("FGH")!!.isEmpty() ||
                    AppPrefs.getEncrypted("FGH")!!.equals("", ignoreCase = true)
                ) {
                    val requestText = obj.toString()
                    val requestKeySeed =
                        AppUtils.getKeyForAlgorithm("SHA256").substring(0, 16)
                    encryptedRequest = CryptoUtils.encryptAes(requestText, CryptoUtils.deriveKey(requestKeySeed, AppPrefs.getAndroidId()))
                    val instanceText = instanceJson.toString()
                    val instanceKeySeed =
                        AppUtils.getKeyForAlgorithm("SHA256").substring(0, 16)
                    encryptedInstance = CryptoUtils.encryptAes(instanceText, CryptoUtils.deriveKey(instanceKeySeed, AppPrefs.getAndroidId()))
                } else {
                    val requestText = obj.toString()
                    val requestKeySeed = AppConfig.sessionKey
                    encryptedRequest = CryptoUtils.encryptAes(requestText, CryptoUtils.deriveKey(requestKeySeed, AppPrefs.getAndroidId()))
                    val instanceText = instanceJson.toString()
                    val instanceKeySeed = AppConfig.sessionKey
                    encryptedInstance = CryptoUtils.encryptAes(instanceText, CryptoUtils.deriveKey(instanceKeySeed, AppPrefs.getAndroidId()))
                }
                val envelope = JSONObject()
                envelope.put("data1", encryptedRequest.replace(Regex("'\\'"), ""))
                envelope.put("data2", encryptedInstance.replace(Regex("'\\'"), ""))
                envelope.put("entityId", "acmefin")
                // The crc is computed over obj.toString(), the same text that was encrypted into
                // data1, because obj does not change in between.
                envelope.put("crc", AppUtils.sha512Hex(obj.toString()))
                AppPrefs.getInstance()
                val storedMobileNo = AppPrefs.getEncrypted("FGH")
                // This condition holds exactly when the stored value is not empty, so the FGH
                // value is sent in plain form next to the encrypted fields.
                if (storedMobileNo != null && (!storedMobileNo.isEmpty() || !storedMobileNo.equals("", ignoreCase = true))) {
                    envelope.put("mobileNo", storedMobileNo)
                }
                envelope.put("appVersion", "2.1.29")
                envelope.put("channel", "SDK1")
                // SdkConfig.instance must already exist; if it is null, !! throws and the catch
                // below rethrows it to the caller.
                envelope.put("mbSessionId", SdkConfig.instance!!.sessionId)
                envelope.put("customerId", SdkConfig.instance!!.customerId)
                envelope.put("upiVersion", "2.0")
                envelope.put("deviceID", AppPrefs.getAndroidId())
                envelope.put("mbMobileNo", SdkConfig.instance!!.clientId)
                JSONObject(JSONObject(envelope.toString()).toString())
            } catch (jSONException: Exception) {
                throw jSONException
            }
            try {
                Log.d("NPCI", "JSON With CRC: $encrypted")
            } catch (ignored: Exception) { }
            return encrypted.toString()
        }
    }
}
