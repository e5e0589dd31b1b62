/*
 * Uploads multipart parts to a server whose base URL comes from stored user info, using an OkHttp
 * client whose trust store holds only a certificate bundled as a raw resource. Each call rebuilds
 * the client and the Retrofit instance and checks the bundled certificate's validity dates. If the
 * certificate is expired or not yet valid, it hands off to RetrofitClient to show an error and
 * start an update. When asked, it shows a progress dialog on the main thread around the upload and
 * then returns the string response.
 */
package com.zaltelin.centralbank.retrofitNetworking

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.retrofitNetworking.interfaces.PostAPIInterface
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.CurrentActivityManager
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.UiHelpers
import java.security.KeyStore
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateFactory
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object PostAPISingletonClass {
    suspend fun callUploadFileToService(activity: FragmentActivity, checkProgress: Boolean,

                                        argList: ArrayList<MultipartBody.Part>): Response<String>?
    {
        // Points sharedClient at the RetrofitClient object itself the first time; later calls find
        // it already set.
        if (RetrofitClient.sharedClient == null) {
            RetrofitClient.sharedClient = RetrofitClient
        }
        RetrofitClient.sharedClient!!
        var retrofit: Retrofit? = null

        // The base URL is read under key "KUFU". If it is null or empty, no Retrofit is built and
        // flatterService stays null, so the method returns null without sending a request. The
        // progress dialog is still shown in that case.
        val baseUrl = UiHelpers.getUserInfoValue(UserInfoData.Companion, "KUFU")
        if (!baseUrl.isNullOrEmpty()) {
            val okHttpBuilder = OkHttpClient()
                .newBuilder()


            val trustedCertificateInputStream =
                APP.getAppContext().resources.openRawResource(R.raw.centralbankmob_in)

            val certificateFactory = CertificateFactory.getInstance("X.509")
            // The stream is closed in finally, so the raw resource is released even when parsing
            // or the X509Certificate cast throws.
            val certificate = try {
                certificateFactory.generateCertificate(
                    trustedCertificateInputStream
                ) as X509Certificate
            } finally {
                trustedCertificateInputStream.close()
            }
            // checkValidity compares the current time with the certificate's notBefore and
            // notAfter dates. The alert is shown on the activity tracked by
            // CurrentActivityManager, not on the activity passed in.
            try {
                certificate.checkValidity() // Throws if not valid
            } catch (e: Exception) {
                when (e) {
                    is CertificateExpiredException ->
                    {
                        RetrofitClient.showerrorAlertMsgAndCeckforUpdate(CurrentActivityManager.instance.activityRef?.get(), "Invalid Certificate : Error -> Expired")
                    }

                    is CertificateNotYetValidException ->
                    {
                        RetrofitClient.showerrorAlertMsgAndCeckforUpdate(CurrentActivityManager.instance.activityRef?.get(), "Invalid Certificate : Error -> Not Valid")
                    }

                }
            }

            // A keystore loaded with a null stream starts empty, so the bundled certificate stored
            // as "ca" is its only trust anchor. The server's chain must lead to it.
            val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
            trustStore.load(null, null)
            trustStore.setCertificateEntry("ca", certificate)

            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(trustStore)

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagerFactory.trustManagers, null)

            val sslSocketFactory = sslContext.socketFactory
            // The first trust manager from this factory is cast to X509TrustManager, because
            // OkHttp needs it together with the socket factory.
            val x509TrustManager =
                trustManagerFactory.trustManagers[0] as X509TrustManager
            okHttpBuilder.sslSocketFactory(sslSocketFactory, x509TrustManager)

            val logging = HttpLoggingInterceptor()
            // At Level NONE the interceptor is attached but logs nothing.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE)
            okHttpBuilder.interceptors().add(logging)
            okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS)
            okHttpBuilder.readTimeout(60, TimeUnit.SECONDS)
            okHttpBuilder.writeTimeout(60, TimeUnit.SECONDS)

            // Retrofit rejects a base URL without a trailing slash, so for example "host/api"
            // becomes "host/api/".
            val BASE_URL = if (!baseUrl.endsWith("/")) "$baseUrl/" else baseUrl

            // The scalars converter is registered first, so String bodies and responses are
            // handled as plain text before Gson is tried.
            val builder = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))

            retrofit = builder.build()
        }

        val flatterService = retrofit?.create(PostAPIInterface::class.java)
        var customDialog: CustomProgressDialog? = null
        // The dialog is created on the main thread. If the activity is finishing, no dialog is
        // made and customDialog stays null, so the finally block skips dismissal.
        if (checkProgress) withContext(Dispatchers.Main)
        {
            val progrsTitle = activity.getString(R.string.please_wait)
            if(!activity.isFinishing)
            {
                val dialog = CustomProgressDialog(activity, progrsTitle)
                dialog.show()
                customDialog = dialog
            }
        }
        // The finally block dismisses the dialog whether the upload returns a response, returns
        // null, or throws. Any exception still reaches the caller.
        return try {
            flatterService?.uploadFiles(argList)
        } finally {
            if (checkProgress && customDialog != null) withContext(Dispatchers.Main)
            {
                Utilities.dismissProgressDialog(activity, customDialog)
            }
        }
    }
}
