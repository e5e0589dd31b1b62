package io.zalnero.internal.data

import android.content.SharedPreferences
import app.auth.AuthTokenManager
import app.consent.ConsentRequest
import retrofit2.Response

/**
 * Sends the consent request of a new journey to the account-aggregator API and keeps what the
 * journey needs in the SDK's preferences: the requestId and the url of the consent page that the
 * WebView loads.
 */
class DataManager {

    suspend fun fetchData(consentRequest: ConsentRequest): Response<*> {
        AuthTokenManager.sharedPreferences = sharedPreferences
        val tokenManager = AuthTokenManager.instance ?: AuthTokenManager().also { AuthTokenManager.instance = it }
        val response = tokenManager.fetchData(consentRequest) as Response<*>
        val body = response.body() as? Map<*, *>
        if (response.isSuccessful && body != null) {
            val editor = sharedPreferences.edit()
            (body["requestId"] as? String)?.let { editor.putString("requestId", it) }
            (body["url"] as? String)?.let { editor.putString("url", it) }
            editor.apply()
        }
        return response
    }

    companion object {
        @JvmField
        var instance: DataManager? = null

        /** The SDK's preferences ("anubhav-secret_shared_prefs"): requestId, url, authToken. */
        lateinit var sharedPreferences: SharedPreferences
    }
}
