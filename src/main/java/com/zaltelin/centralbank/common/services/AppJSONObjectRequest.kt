/*
 * Sends a JSON body by POST to Constants.BASE_URL through Volley and turns the reply into a
 * JSONObject for the listener. parseNetworkResponse decodes the raw bytes and passes the text to
 * getParceValue. That method decrypts a "data" field when one is present and checks for status
 * codes "09" and "08". Error dialogs are pushed to the UI thread through the Handler or through
 * activity.runOnUiThread. Any null or failure from getParceValue ends the request with a
 * ParseError for the errorListener.
 */
package com.zaltelin.centralbank.common.services

import android.app.Activity
import android.os.Handler
import android.view.View
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonObjectRequest
import com.zaltelin.CentralBank.R
import app.ui.ErrorDialogRunnable
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import java.nio.charset.Charset

class AppJSONObjectRequest(
    jsonObject: JSONObject?,
    listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?,
    val activity: Activity,
    val view: View?,
    val progressDialog: CustomProgressDialog?
) : JsonObjectRequest(Method.POST, Constants.BASE_URL, jsonObject, listener, errorListener) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Handler() binds to the looper of the thread that builds the request, so construction must
     * happen on a thread that has a Looper.
     */
    val handler = Handler()

    /**
     * Returns only the Content-Type header, replacing the defaults of the parent request.
     */
    override fun getHeaders(): Map<String, String> {
        return HashMap<String, String>().apply {
            put("Content-Type", "application/json; charset=UTF-8")
        }
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        // Posts an ErrorDialogRunnable for every response, before any parsing is tried.
        handler.post(ErrorDialogRunnable(this, 1))
        return try {
            // The charset comes from the response headers and falls back to utf-8 when none is
            // given.
            val jsonString = String(
                response.data,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8"))
            )
            Utilities.log("CENT", "jsonString: $jsonString")

            val decryptedResponse = getParceValue(jsonString)
            // A null from getParceValue makes the non-null assertion throw, and the catch below
            // turns that into a ParseError.
            val jsonObject = JSONObject(decryptedResponse!!)

            Response.success(
                jsonObject,
                HttpHeaderParser.parseCacheHeaders(response)
            )

        } catch (e: Exception) {
            // Any failure while decoding or parsing reaches errorListener as a ParseError.
            Response.error(ParseError(e))
        }
    }

    /**
     * Returns the usable JSON text, or null after a status "09" or "08" reply or any exception.
     */
    fun getParceValue(responseText: String): String? {
        Utilities.log("CENT", "Response Before Decrypt:$responseText")
        return try {
            var jsonObject = JSONObject(responseText)

            // Handle encrypted "data" field
            if (jsonObject.has("data")) {
                val encryptedData = jsonObject.getString("data")

                // Derive the key from the request key and the device id
                val requestKey = Constants.getRequestKey()
                val deviceId = DeviceInfo.getDeviceId(APP.getInstance())
                // A null derived key throws here, and the outer catch shows the snackbar and
                // returns null.
                val derivedKey = EncryptionUtils.deriveKey(requestKey, deviceId)!!

                // Decrypt if the data is encrypted
                val decryptedData = if (EncryptionUtils.isEncrypted(encryptedData, derivedKey)) {
                    EncryptionUtils.decrypt(encryptedData, derivedKey)
                } else {
                    encryptedData
                }

                // The decrypted content replaces the whole envelope, so the status checks below
                // read the inner object, and fields outside "data" are dropped.
                jsonObject = JSONObject(decryptedData)
            }

            // Handle error status "09"
            if (jsonObject.has("status") && jsonObject.getString("status") == "09") {
                jsonObject.getString("msg")
                if (Constants.getRequestKey() != null) {
                    activity.runOnUiThread(ErrorDialogRunnable(this, 2))
                } else {
                    activity.runOnUiThread(ErrorDialogRunnable(this, 3))
                }
                // Returning null makes parseNetworkResponse fail through its non-null assertion.
                return null
            }

            // Handle error status "08"
            if (jsonObject.has("status") && jsonObject.getString("status") == "08") {
                jsonObject.getString("msg")
                if (Constants.getRequestKey() != null) {
                    activity.runOnUiThread(ErrorDialogRunnable(this, 4))
                } else {
                    activity.runOnUiThread(ErrorDialogRunnable(this, 5))
                }
                return null
            }

            Utilities.log("CENT", "Response After Decrypt:$jsonObject")
            // The object is turned back into a string, which parseNetworkResponse parses a second
            // time.
            jsonObject.toString()

        } catch (e: Exception) {
            Utilities.log("CENT", "" + e.message)
            // On any exception the user sees the unable_to_process message on the given view, and
            // null is returned.
            val msg = activity.getString(R.string.unable_to_process)
            com.zaltelin.centralbank.utils.Utilities.showSnackbar(view, activity, msg)
            null
        }
    }

}
