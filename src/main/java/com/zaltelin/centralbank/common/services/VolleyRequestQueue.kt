/*
 * Sends JSON requests through one process-wide Volley queue whose HTTPS connections trust only a
 * certificate loaded from raw resources, wrapping each request body in an encrypted envelope
 * first. Callers get the singleton from getInstance and call one of the send aliases, all of which
 * run sendJObjRequest. That method checks the certificate's validity dates and the network, then
 * hands off to enqueueEncryptedRequest, which encrypts the body and a header from createHeaderJson
 * and queues an AppJSONObjectRequest. The companion object holds the state shared across calls:
 * the instance, the session ID that addSessionParams copies into bodies, and the last queued
 * request. The activity field is set at the start of each send and read later by the progress and
 * error dialogs, so it reflects the latest caller.
 */
package com.zaltelin.centralbank.common.services

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.SecureWIFI
import com.zaltelin.centralbank.utils.UpdateManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers
import java.io.BufferedInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateFactory
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import java.util.Calendar
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.json.JSONException
import org.json.JSONObject

class VolleyRequestQueue(context: Context) {
    /**
     * Holds the pinned-trust queue built in init; it stays null if init failed, and the request
     * getter then fills it with a queue using default trust.
     */
    var requestQueue: RequestQueue? = null

    /**
     * Last posted body, parsed again from the final request's text just before queuing.
     */
    var mainJson: JSONObject? = null

    /**
     * Replaced only when a live activity and a non-blank message are present; whatever dialog is
     * stored here is passed to the request and dismissed on error.
     */
    var progressDialog: CustomProgressDialog? = null
    private val context: Context
    var activity: Activity? = null
    /**
     * Kept after init so sendJObjRequest can check its validity dates before every send; null when
     * loading failed.
     */
    private var certificate: X509Certificate? = null

    init {
        this.context = context
        // One try covers the whole trust setup, so a missing resource, an unparsable certificate
        // or an unavailable algorithm all reach the catch below.
        try {
            // Load the pinned server certificate from the raw resources.
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val keyStoreType: String = KeyStore.getDefaultType()
            val inputStream: InputStream = BufferedInputStream(
                context.applicationContext.resources.openRawResource(
                    R.raw.centralbankmob_in
                )
            )
            certificate = certificateFactory.generateCertificate(inputStream) as X509Certificate
            inputStream.close()

            // Create a KeyStore containing our trusted certificates
            val keyStore = KeyStore.getInstance(keyStoreType)
            // Loading with null stream and password creates an empty keystore; setCertificateEntry
            // throws on a keystore that was never loaded.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", certificate)

            // Create a TrustManager that trusts the certificates in our KeyStore
            val defaultTrustManagerFactory: String =
                TrustManagerFactory.getDefaultAlgorithm()
            val trustManagerFactory = TrustManagerFactory.getInstance(defaultTrustManagerFactory)
            // Trust managers built from this keystore accept only chains anchored at the one
            // loaded certificate, not the platform's CA set.
            trustManagerFactory.init(keyStore)

            // Create an SSLContext that uses our TrustManager
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is offered; null randomness uses the
            // provider default.
            sslContext.init(null, trustManagerFactory.trustManagers, null)
            // Passing the pinned socket factory to HurlStack makes every HTTPS connection from
            // this queue use that trust; Volley.newRequestQueue also starts the queue.
            requestQueue = Volley.newRequestQueue(
                context.applicationContext,
                HurlStack(null, sslContext.socketFactory)
            )
        } catch (e: Exception) {
            // The assignment above is the last step, so requestQueue is still null here and the
            // request getter below builds a replacement.
            Utilities.log("CENT" , e.message + "")
            // Fall back to a queue without the pinned certificate
            requestQueue = request
        }
    }

    /**
     * Builds a queue on first use with a disk cache under cacheDir and a HurlStack using default
     * trust, starts it, and afterwards returns the stored queue. The null check is not
     * synchronized.
     */
    val request: RequestQueue
        get() {
            if (requestQueue == null) {
                val cache = DiskBasedCache(context.cacheDir)
                val network = BasicNetwork(HurlStack())
                requestQueue = RequestQueue(cache, network)
                requestQueue!!.start()
            }
            return requestQueue!!
        }

    /**
     * Shows an optional progress dialog, turns the caller's body into an encrypted envelope, and
     * queues it. Encryption failures go to the error listener and queue nothing. The activity
     * parameter is forced non-null when the request is built.
     */
    fun enqueueEncryptedRequest(
        activity: Activity?, progressRelative: View?,
        error: Response.ErrorListener?, response: Response.Listener<*>?, msg: String?,
        activityID: String?, requestDataJson: JSONObject?
    ) {
        var responseDataJson = requestDataJson
        if (this.activity != null) {
            if (!this.activity!!.isFinishing) {
                if (!(msg == null || msg.isBlank())) {
                    progressDialog = CustomProgressDialog(this.activity!!, msg)
                    progressDialog!!.show()
                }
            }
        }

        // Takes the queue from the singleton, so getInstance must already have run, and the
        // singleton's queue is used even when called on another instance.
        requestQueue = instance!!.request
        var socketTimeout = 90000 // 90 seconds
        // Volley's DefaultRetryPolicy takes an initial timeout of 90000 ms, a retry count and a
        // backoff multiplier; with a count of -1 the first timeout ends the request without a
        // retry.
        var policy: RetryPolicy? =
            DefaultRetryPolicy(socketTimeout, -1, 0f)
        Utilities.log(
            "url",
            "https://bankapi.example:8443/mobilityMiddleware/services/request socketTimeout " + socketTimeout
        )
        if (responseDataJson!!.has("subAction")) {
            var subAction: String? = ""
            subAction = responseDataJson.getString("subAction")
        }
        var finalRequest = JSONObject()
        try {
            val encryptionObject = JSONObject()
            var subAction: String? = ""
            // A missing subAction gives an empty string rather than null, so the encrypting branch
            // still runs. It then fails when the request ID reads subAction, and that failure goes
            // to the error listener.
            subAction = if (responseDataJson.has("subAction")) {
                responseDataJson.getString("subAction")
            } else {
                ""
            }
            if (subAction == null) {
                finalRequest = responseDataJson
            } else {
                try {
                    // Session fields are added before encryption so they travel inside data1.
                    addSessionParams(responseDataJson)
                    val headerJson = createHeaderJson()
                    // Only fills mobileNo if addSessionParams failed before putting it.
                    if (!responseDataJson.has("mobileNo")) {
                        responseDataJson.put(
                            "mobileNo",
                            UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                        )
                    }
                    Utilities.log(
                        "CENT",
                        "Final Request B4 Encry JSON : $responseDataJson"
                    )
                    var data1 = responseDataJson.toString()
                    // Body and header are encrypted with the same key, generated from the request
                    // key and this device's ID; a null key throws and goes to the catch below.
                    data1 = EncryptionUtils.encrypt(
                        data1, EncryptionUtils.generateKey(
                            Constants.getRequestKey(),
                            DeviceInfo.getDeviceId(
                                APP.instanceOrThrow
                            )
                        )!!
                    )
                    var data2 = headerJson.toString()
                    data2 = EncryptionUtils.encrypt(
                        data2, EncryptionUtils.generateKey(
                            Constants.getRequestKey(),
                            DeviceInfo.getDeviceId(
                                APP.instanceOrThrow
                            )
                        )!!
                    )
                    val cal = Calendar.getInstance()
                    // Joins five pipe-separated fields: the stored THMD value, the device ID, the
                    // time formatted as dd/MM/yyyy HH:mm:ss, the literal MBANKING and the
                    // subAction.
                    var uniqueRequestID = UserInfoData.getInstance()!!
                        .readDecryptedString("THMD") + "|" +
                            DeviceInfo.getDeviceId(
                                APP.instanceOrThrow
                            ) + "|" +
                            Utilities.formatDate(cal.timeInMillis, "dd/MM/yyyy HH:mm:ss") + "|MBANKING|" +
                            responseDataJson.getString("subAction")
                    // The request ID uses a different key: the first 16 characters of the app's
                    // SHA256 hash.
                    uniqueRequestID =
                        EncryptionUtils.encrypt(
                            uniqueRequestID,
                            Utilities.getAppHash(APP.instanceOrThrow, "SHA256").substring(0, 16)
                        )
                    //Encrypt All
                    encryptionObject.put("data1", data1.replace("'\\'".toRegex(), ""))
                    // The Kotlin literal holds the three characters quote, backslash, quote. As a
                    // regex the backslash escapes the second quote, so this removes each pair of
                    // adjacent apostrophes, the same as for data1.
                    encryptionObject.put("data2", data2.replace("'\\'".toRegex(), ""))
                    encryptionObject.put(
                        "uniquerequestId",
                        uniqueRequestID.replace("'\\'".toRegex(), "")
                    )
                    encryptionObject.put("entityId", "XYZ")
                    // The double negation reduces to "not empty", so the encrypted mobileNo is
                    // added only when the stored value is non-null and non-empty.
                    if (UserInfoData.getInstance()!!.readDecryptedString("FKDC") != null && !(UserInfoData.getInstance()!!
                            .readDecryptedString(
                                "FKDC"
                            )!!.isEmpty() && UserInfoData.getInstance()!!
                            .readDecryptedString("FKDC").equals("", ignoreCase = true))
                    ) {
                        encryptionObject.put(
                            "mobileNo", EncryptionUtils.encrypt(
                                UserInfoData.getInstance()!!
                                    .readDecryptedString("FKDC")!!, Utilities.getAppHash(
                                    APP.instanceOrThrow,
                                    "SHA256"
                                ).substring(0, 16)
                            )
                        )
                    }
                    encryptionObject.put("deviceOs", "Android")
                    encryptionObject.put(
                        "appVersion",
                        "7.56"
                    )
                    // The device ID is sent plainly inside the encrypted body and header, but here
                    // at the envelope level it is encrypted with the app-hash key.
                    encryptionObject.put(
                        "deviceId",
                        EncryptionUtils.encrypt(
                            DeviceInfo.getDeviceId(APP.instanceOrThrow),
                            Utilities.getAppHash(APP.instanceOrThrow, "SHA256")
                                .substring(0, 16)
                        )
                    )
                    // Serialising and parsing gives a JSONObject built from the envelope's text.
                    finalRequest = JSONObject(JSONObject(encryptionObject.toString()).toString())
                } catch (e: Exception) {
                    // Dismisses the dialog, reports the exception to the caller as a VolleyError
                    // and returns before anything is queued.
                    Utilities.log("CENT", e.message + "")
                    progressDialog?.dismiss()
                    error?.onErrorResponse(VolleyError(e))
                    return
                }
            }
        } catch (e: Exception) {
            finalRequest = responseDataJson
        }
        Utilities.log("CENT", "Final Request After Encry JSON : $finalRequest")
        val postParam = finalRequest.toString()
        try {
            // If this parse fails, the exception is only reported; neither listener is called and
            // the dialog stays open.
            mainJson = JSONObject(postParam)
            Utilities.log("sendJObjRequest", "mainJson $mainJson")
            @Suppress("UNCHECKED_CAST")
            currentRequest = AppJSONObjectRequest(
                mainJson, response as Response.Listener<JSONObject>?, error,
                activity!!, progressRelative, progressDialog
            )
            // Tagging with activityID lets all requests from one screen be cancelled together with
            // RequestQueue.cancelAll(tag).
            currentRequest!!.tag = activityID
            currentRequest!!.retryPolicy = policy
            // Keeps responses out of the disk cache.
            currentRequest!!.setShouldCache(false)
            // currentRequest lives in the companion, so it always names the most recently queued
            // request from any instance.
            requestQueue!!.add(currentRequest!!)
        } catch (e: JSONException) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Stores the activity first because the dialogs and the encrypted send read this.activity. An
     * expired or not-yet-valid pinned certificate leads to the error and update flow instead of
     * sending. Any other exception dismisses the dialog and reaches the error listener.
     */
    fun sendJObjRequest(
        activity: Activity?,
        progressRelative: View?,
        error: Response.ErrorListener?,
        response: Response.Listener<*>?,
        activityID: String?,
        msg: String?,
        requestDataJson: JSONObject?
    ) {
        this.activity = activity
        try {
            if (certificate != null) {
                certificate!!.checkValidity()
            }
            // Built on both paths but used only when the network type is not MOBILE.
            val sw = SecureWIFI(this.activity)
            if (Utilities.getNetworkType(this.activity!!)
                    .equals("MOBILE")
            ) {
                enqueueEncryptedRequest(
                    this.activity, progressRelative, error,
                    response, msg, activityID, requestDataJson
                )
            } else {
                // Only the strings true and false, ignoring case, are handled; any other status
                // sends nothing, shows nothing and calls no listener.
                val status = sw.checkSecureConnection(this.activity!!)
                if (status.equals("true", ignoreCase = true)) {
                    enqueueEncryptedRequest(
                        this.activity, progressRelative, error,
                        response, msg, activityID, requestDataJson
                    )
                } else if (status.equals("false", ignoreCase = true)) {
                    Utilities.showAlertDialog(
                        this.activity!!, object : CustomDialogClick {
                            override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}

                            override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                                // Ends the whole process, not just the activity.
                                System.exit(0)
                            }
                        }, this.activity!!.getString(R.string.str_please_connect_to_secure_network), null,
                        this.activity!!.getString(R.string.atr_exit), "",
                    )
                }
            }
        } catch (e: CertificateExpiredException) {
            showerrorAlertMsgAndCeckforUpdate(
                activity,
                "Invalid Certificate : Error -> Expired"
            )
        } catch (e: CertificateNotYetValidException) {
            showerrorAlertMsgAndCeckforUpdate(
                activity,
                "Invalid Certificate : Error -> Not Valid"
            )
        } catch (e: Exception) {
            Utilities.log("CENT", e.message + "")
            progressDialog?.dismiss()
            error?.onErrorResponse(VolleyError(e))
        }
    }

    // The names the callers use for the one send path.
    fun sendRequest(
        activity: Activity?, progressRelative: View?, error: Response.ErrorListener?,
        response: Response.Listener<*>?, activityID: String?, msg: String?, requestDataJson: JSONObject?
    ) = sendJObjRequest(activity, progressRelative, error, response, activityID, msg, requestDataJson)

    fun addToRequestQueue(
        activity: Activity?, progressRelative: View?, error: Response.ErrorListener?,
        response: Response.Listener<*>?, activityID: String?, msg: String?, requestDataJson: JSONObject?
    ) = sendJObjRequest(activity, progressRelative, error, response, activityID, msg, requestDataJson)

    fun sendJsonRequest(
        activity: Activity?, progressRelative: View?, error: Response.ErrorListener?,
        response: Response.Listener<*>?, activityID: String?, msg: String?, requestDataJson: JSONObject?
    ) = sendJObjRequest(activity, progressRelative, error, response, activityID, msg, requestDataJson)

    fun postRequest(
        activity: Activity?, progressRelative: View?, error: Response.ErrorListener?,
        response: Response.Listener<*>?, activityID: String?, msg: String?, requestDataJson: JSONObject?
    ) = sendJObjRequest(activity, progressRelative, error, response, activityID, msg, requestDataJson)

    fun addRequest(
        activity: Activity?, progressRelative: View?, error: Response.ErrorListener?,
        response: Response.Listener<*>?, activityID: String?, msg: String?, requestDataJson: JSONObject?
    ) = sendJObjRequest(activity, progressRelative, error, response, activityID, msg, requestDataJson)

    /**
     * Shows the message and an error dialog on the stored activity, whose negative button finishes
     * every activity in the task, then starts an UpdateManager. The cast requires the passed
     * activity to be a non-null AppCompatActivity, or it throws.
     */
    fun showerrorAlertMsgAndCeckforUpdate(activity: Activity?, errorMsg: String?) {
        Utilities.showMessage(this.activity, errorMsg)
        Utilities.showErrorDialog(
            this.activity, Constants.ErrorDialogTag.DeregisterService, object : CustomDialogClick {
                override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                    /* Dummy Implementation */
                }

                override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                    this@VolleyRequestQueue.activity?.finishAffinity()
                }
            }, this.activity?.getString(R.string.title_error),
            this.activity?.getString(R.string.something_went_wrong),
            this.activity?.getString(R.string.btn_ok)
        )
        val updateManager = UpdateManager.create(activity as AppCompatActivity)
        updateManager.setMode(1)
        updateManager.start()
    }


    companion object {
        /**
         * Java sees currentSessionId and updateSessionId. Renaming the accessors prevents a clash
         * with the explicit setSessionId function below, which would otherwise have the same JVM
         * signature as the property setter.
         */
        @get:JvmName("currentSessionId")
        @set:JvmName("updateSessionId")
        var sessionId: String? = ""

        /**
         * Written only by getInstance.
         */
        var instance: VolleyRequestQueue? = null
            private set

        /**
         * Renaming the getter to lastRequest frees the name getCurrentRequest for the explicit
         * function below.
         */
        @get:JvmName("lastRequest")
        var currentRequest: AppJSONObjectRequest? = null
            private set

        @JvmStatic
        fun getCurrentRequest(): AppJSONObjectRequest? = currentRequest

        @JvmStatic
        fun setSessionId(value: String?) {
            sessionId = value
        }

        /**
         * Synchronisation means concurrent first calls create one instance; after that the context
         * argument is ignored. A null context falls back to the application context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): VolleyRequestQueue {
            if (instance == null) {
                instance = VolleyRequestQueue(context ?: APP.getAppContext())
            }
            return instance!!
        }

        /**
         * These names return the same singleton; getNewInstance does not create a new one.
         */
        @JvmStatic fun getQueue(context: Context?) = getInstance(context)
        @JvmStatic fun queueFor(context: Context?) = getInstance(context)
        @JvmStatic fun getNewInstance(context: Context?) = getInstance(context)


        /**
         * Session fields are added only when sessionId is not the empty string, so a null
         * sessionId still counts as set. Device ID and mobileNo are always put. A null requestJson
         * throws at the forced unwrap, and that exception is only reported.
         */
        fun addSessionParams(requestJson: JSONObject?) {
            try {
                if (requestJson != null && sessionId != "") {
                    requestJson.put("sessionId", sessionId)
                    requestJson.put("solID", UserInfoData.getInstance()!!.readDecryptedString("solID"))
                    requestJson.put(
                        "customerId",
                        UserInfoData.getInstance()!!.readDecryptedString("THMD")
                    )
                }
                requestJson!!.put("deviceId", DeviceInfo.getDeviceId(APP.instanceOrThrow))
                requestJson.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            } catch (e: Exception) {
                UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
            }
        }

        /**
         * Builds the header that enqueueEncryptedRequest encrypts as data2; st carries the device
         * ID a second time. On JSONException it returns whatever fields were already put.
         */
        fun createHeaderJson(): JSONObject {
            val headerRequestJson = JSONObject()
            try {
                headerRequestJson.put("entityID", "XYZ")
                headerRequestJson.put("appID", "com.example.mobilebanking")
                headerRequestJson.put("deviceId", DeviceInfo.getDeviceId(APP.instanceOrThrow))
                headerRequestJson.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
                headerRequestJson.put("st", DeviceInfo.getDeviceId(APP.instanceOrThrow))
                headerRequestJson.put(
                    "version",
                    "7.56"
                )
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            return headerRequestJson
        }
    }
}
