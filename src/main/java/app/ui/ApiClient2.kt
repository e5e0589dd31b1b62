/*
 * Builds a Retrofit HttpApi for one base URL over an OkHttp client with certificate pinning,
 * 80-second timeouts and an EncryptionInterceptor, and keeps one process-wide instance behind
 * getInstance. post sets the request method and signed headers on an ApiRequest, stores the
 * request, and hands a SignedRequestExecutor to TokenManager.ensureToken. It can show a progress
 * bar through showLoader first. fromJson turns any parse failure into null.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.HashMap
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient2 : ActivityHolder2 {

    /**
     * Holds the request from the latest post call; each call overwrites it.
     */
    @JvmField var request: ApiRequest? = null
    @JvmField var service: HttpApi? = null
    @JvmField var loader: ProgressBarHelper? = null

    /**
     * A null or empty baseUrl skips all setup, so activity stays unset and service stays null.
     */
    constructor(activity: AppCompatActivity, baseUrl: String?) : super() {
        if (!TextUtils.isEmpty(baseUrl)) {
            this.activity = activity
            val gson = GsonBuilder().create()
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl!!)
            val client: OkHttpClient
            try {
                // Pins the host part of baseUrl to the names in ActivityHolder2.sharedNames. A
                // malformed URL throws here, and the catch rethrows it as RuntimeException, so the
                // constructor fails.
                val certificatePinner = CertificatePinner.Builder()
                    .add(URL(baseUrl).host, *ActivityHolder2.sharedNames)
                    .build()
                val clientBuilder = OkHttpClient.Builder()
                clientBuilder.connectTimeout(80L, TimeUnit.SECONDS)
                clientBuilder.writeTimeout(80L, TimeUnit.SECONDS)
                clientBuilder.readTimeout(80L, TimeUnit.SECONDS)
                clientBuilder.certificatePinner(certificatePinner)
                // Added as an application interceptor and given this client, so it runs for each
                // call made through service.
                clientBuilder.interceptors().add(EncryptionInterceptor(this))
                client = clientBuilder.build()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            builder.client(client)
            // Retrofit tries converter factories in the order they were added, so String and
            // primitive bodies go to the scalars converter before Gson.
            builder.addConverterFactory(ScalarsConverterFactory.create())
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            service = builder.build().create(HttpApi::class.java)
        }
    }

    fun showLoader(activity: AppCompatActivity) {
        // ApiClient makes a new client per request, so loader starts null. The shared
        // ProgressBarHelper instance is reused only while it belongs to this activity.
        if (loader == null) {
            loader = ProgressBarHelper.forActivity(activity)
        }
        // Once set, loader is reused on later calls; the activity argument only matters while
        // loader is still null.
        loader!!.progressBar.setVisibility(View.VISIBLE)
    }

    fun post(showLoader: Boolean, request: ApiRequest, callback: ApiCallback) {
        if (showLoader) {
            this.showLoader(request.getmActivityContext())
        }
        request.requestMethod = "POST"
        // The cast throws ClassCastException if signHeaders returns a map that is not a HashMap.
        request.headers = RequestSigner(request, request.getmActivityContext()).signHeaders(request.headers) as HashMap<String, String>
        val builder = GsonBuilder()
        // This Gson writes only @Expose fields, and it writes null values as JSON nulls.
        builder.excludeFieldsWithoutExposeAnnotation()
        builder.serializeNulls()
        val gson = builder.create()
        this.request = request
        val task = SignedRequestExecutor(this, gson, request, callback)
        TokenManager(request.getmActivityContext(), request, task).ensureToken()
    }

    companion object {

        @JvmField var instance: ApiClient2? = null
        @JvmField val lock = Any()

        @JvmStatic
        fun fromJson(client: ApiClient2, json: String?, type: Type): Any? {
            // Malformed JSON or a type mismatch returns null instead of throwing, and Gson also
            // yields null for a null json.
            return try {
                Gson().fromJson(json, TypeToken.get(type))
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun getInstance(activity: AppCompatActivity, url: String?): ApiClient2 {
            // Creation happens under lock, so concurrent first calls build only one client. Later
            // calls get that instance, and their activity and url are not used.
            synchronized(lock) {
                var inst = instance
                if (inst == null) {
                    inst = ApiClient2(activity, url)
                    instance = inst
                }
            }
            return instance!!
        }
    }
}
