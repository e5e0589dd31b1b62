/*
 * Fetches data from DpApi with a client that carries the host app's auth token. fetchData gets the
 * token from loadAuthToken and keeps the built DpApi in apiClient.api, with clientToken recording
 * which token it was built for. loadAuthToken reads the stored "authToken" only to log its decoded
 * claims, and returns auth.token(). The companion's sharedPreferences and auth are lateinit, so
 * both must be assigned before either method runs.
 */
package app.auth

import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import app.api.ApiHolder
import app.api.AuthInterceptor
import app.api.DpApi
import app.consent.ConsentRequest
import app.flow.GsonHolder
import app.token.TokenClaims
import io.zalnero.anubhav.configuration.Auth
import io.zalnero.anubhav.exception.AnubhavException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class AuthTokenManager {

    val apiClient = ApiHolder()

    private var clientToken: String? = null

    suspend fun fetchData(consentRequestBody: ConsentRequest): Any? {
        // A null from loadAuthToken, meaning auth.token() gave null, stops the call with an
        // AnubhavException carrying 401.
        val authToken: String = loadAuthToken()
            ?: throw AnubhavException(401, "A call was made to Acme services with no or invalid authentication details.")
        // The client is reused while the token stays the same, and rebuilt when the token changes
        // so that AuthInterceptor sends the current token.
        if (apiClient.api == null || authToken != clientToken) {
            clientToken = authToken
            val builder = Retrofit.Builder().addConverterFactory(
                GsonConverterFactory.create(
                    GsonHolder.gson
                )
            )
                .baseUrl("https://api.acme.example")
            val okHttpClientBuilder = OkHttpClient.Builder()
            okHttpClientBuilder.addInterceptor(AuthInterceptor(authToken))
            okHttpClientBuilder.connectTimeout(60000, TimeUnit.MILLISECONDS)
            okHttpClientBuilder.readTimeout(60000, TimeUnit.MILLISECONDS)
            builder.client(okHttpClientBuilder.build())
            apiClient.api = builder.build().create(DpApi::class.java)
        }
        // The !! holds because the block above assigns api whenever it was null.
        return apiClient.api!!.submitConsent(consentRequestBody)
    }

    suspend fun loadAuthToken(): String? {
        val token: String? = sharedPreferences.getString("authToken", "")
        // Only the log uses the stored value; a missing entry and the "" default both log an empty
        // payload.
        logDecodedToken(token ?: "")
        // The host app's auth provider (AnubhavConfiguration builders' auth) gives the token.
        return auth.token()
    }

    companion object {
        @JvmField
        var instance: AuthTokenManager? = null
        /**
         * Callers such as ApiFailureLambda also read "requestId" from these preferences.
         */
        lateinit var sharedPreferences: SharedPreferences

        /** The host app's auth provider, set through the AnubhavConfiguration builders. */
        lateinit var auth: Auth

        @JvmStatic
        fun logDecodedToken(token: String) {
            // Расшифровка токена
            val splitToken = token.split(("\\.").toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var decodedToken = ""
            // For a dot-separated token "h.p.s" the split gives three parts and part 1, "p", is
            // decoded as URL-safe Base64. An empty token gives [""], which dropLastWhile empties,
            // so nothing is decoded.
            if (splitToken.size > 1) {
                val bytes = Base64.decode(splitToken[1], Base64.URL_SAFE)
                decodedToken = String(bytes, StandardCharsets.UTF_8)
            }

            Log.d("Token", "${decodedToken}Decoded: ")
            val obj = GsonHolder.gson.fromJson(
                decodedToken,
                TokenClaims::class.java
            )
            // Gson gives null only for empty input, so null claims pass only when no payload was
            // decoded.
            check(obj != null || decodedToken.isEmpty())

            // Logs the epoch second one minute from now.
            Log.d("Time", ((System.currentTimeMillis() + 60000) / 1000L).toString())
        }
    }
}
