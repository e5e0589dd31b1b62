/*
 * Runs a consent flow in a WebView. It reads a JSON configuration from the launching intent and
 * validates it. It then either loads the consent page at once (resume) or first posts a consent
 * request on an IO coroutine and loads the page once the request succeeds. "requestId" and "url"
 * are kept in DataManager's shared preferences, and the exit results and the WebView client read
 * them back from there. Invalid input, no network, a failed request, a coroutine error and a back
 * press each end by writing an AnubhavExit into the result intent through setExitResult and then
 * calling finish. onResume registers an SMS consent receiver, onPause unregisters it, and its
 * result comes back through resultLauncher.
 */
package io.zalnero.internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.phone.SmsRetriever

import io.zalnero.anubhav.Zalnero
import io.zalnero.anubhav.R
import io.zalnero.anubhav.configuration.AnubhavConfiguration
import io.zalnero.anubhav.result.AnubhavError
import io.zalnero.anubhav.result.AnubhavExit
import io.zalnero.anubhav.result.AnubhavExitMetadata
import io.zalnero.internal.data.DataManager
import io.zalnero.internal.webview.WebAppInterface

import app.consent.ConsentRequest
import app.flow.GsonHolder
import app.flow.SmsConsentReceiver
import app.flow.SmsConsentResultCallback
import app.ui.LongClickListener

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Anubhav : AppCompatActivity() {
    internal lateinit var webView: WebView
    internal lateinit var progressBar: ProgressBar
    /**
     * Taken from the process-wide DataManager.instance in onCreate, and only when the
     * configuration passed validation.
     */
    internal lateinit var dataManager: DataManager
    /**
     * Stays null when the "AnubhavInputs" extra is missing, and onCreate then treats the
     * configuration as invalid.
     */
    private var configuration: AnubhavConfiguration? = null
    private lateinit var webviewLoadUrl: String
    /**
     * Parsed from extraParams; a missing or non-numeric value such as "abc" gives 0, while "1500"
     * gives 1500.
     */
    internal var redirectionTimeMillis: Long = 0L
    /**
     * onCreate overwrites this default: only the exact string "TRUE" keeps the transition, so
     * "true" or a missing key turns it off.
     */
    private var showExitTransition: Boolean = true
    /**
     * Set only on the new-request path, and cancelled in onDestroy.
     */
    private var consentJob: Job? = null

    companion object {
        /**
         * Every result is sent with this code, and the outcome travels in the "AnubhavExit" extra
         * instead.
         */
        const val defaultResultCode = 0
    }

    // Reports any failure of the consent request as an exit result and closes the screen.
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The handler may run on the IO thread that threw, so the view and toast work is moved
            // to the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                progressBar.visibility = View.GONE
                Toast.makeText(this@Anubhav, "Something went wrong", Toast.LENGTH_LONG).show()
                // A Kotlin null message becomes the text "null" through toString().
                val anubhavError = AnubhavError("UNKNOWN", exception.message.toString(), "", "API_ERROR")
                setExitResult(
                    AnubhavExit(anubhavError, AnubhavExitMetadata(listOf(), "unknown"),
                        DataManager.sharedPreferences.getString("requestId", "") ?: "")
                )
                finish()
            }
        }
    }

    /**
     * Added to Dispatchers.IO in onCreate, so an exception thrown by requestConsentAndRespond ends
     * up in CoroutineErrorHandler.
     */
    private val exceptionHandler: CoroutineErrorHandler = CoroutineErrorHandler()
    private lateinit var smsVerificationReceiver: SmsConsentReceiver
    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * is started.
     */
    internal lateinit var resultLauncher: ActivityResultLauncher<Intent?>

    override fun finish() {
        super.finish()
        if (showExitTransition)
            // Runs after super.finish so that the custom slide replaces the default closing
            // animation.
            overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right)
    }

    fun setExitResult(anubhavExit: AnubhavExit) {
        val bundle = Bundle().apply {
            putString("AnubhavExit", GsonHolder.gson.toJson(anubhavExit, AnubhavExit::class.java))
        }
        // Extras are merged into the activity's own intent, so the result also still carries the
        // original "AnubhavInputs" extra.
        setResult(defaultResultCode, intent.apply { putExtras(bundle!!) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_aggregator)

        configuration = intent.extras?.getString("AnubhavInputs")
            ?.let { GsonHolder.gson.fromJson(it, AnubhavConfiguration::class.java) }

        redirectionTimeMillis = configuration?.extraParams?.get("REDIRECTION_TIME_IN_MILLISECONDS")?.toLongOrNull() ?: 0L
        // A null value compares unequal to "TRUE", which turns the exit transition off.
        showExitTransition = configuration?.extraParams?.get("SHOW_EXIT_TRANSITION").run {
            this == "TRUE"
        }

        progressBar = findViewById(R.id.sdk_pb_webview)
        webView = findViewById(R.id.sdk_webview)


        var isConfigurationValid = false
        // Resume needs a non-empty URL matching Patterns.WEB_URL and a non-empty requestId. A new
        // request needs a mobile number matching Patterns.PHONE and a consent template whose id is
        // neither null nor empty.
        if (configuration != null) {
            if (configuration!!.isResume) {
                if (
                    (configuration!!.url.isNotEmpty() && Patterns.WEB_URL.matcher(configuration!!.url).matches()) &&
                    configuration!!.requestId.isNotEmpty()
                )
                    isConfigurationValid = true
            } else {
                if (
                    (configuration!!.customerMobileNumber.isNotEmpty() &&
                            Patterns.PHONE.matcher(configuration!!.customerMobileNumber).matches()) &&
                    configuration!!.consentTemplate?.id.run {
                        !this.isNullOrEmpty()
                    }
                )
                    isConfigurationValid = true
            }
        }

        if (isConfigurationValid) {
            smsVerificationReceiver = SmsConsentReceiver(this)
            resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                SmsConsentResultCallback(this))
            // The preferences are opened only when the DataManager instance is first created, so
            // later launches in the same process reuse them.
            if (DataManager.instance == null) {
                DataManager.instance = DataManager()
                try {
                    DataManager.sharedPreferences = applicationContext.getSharedPreferences(
                        "anubhav-secret_shared_prefs",
                        Context.MODE_PRIVATE
                    )
                } catch (e: Exception) {
                    // The failure is only logged, and only when the "DataManager" tag allows ERROR
                    // output.
                    if (Log.isLoggable("DataManager", Log.ERROR)) {
                        e.message?.let { Log.e("DataManager", it) }
                        if (e.cause != null && e.cause!!.message != null) Log.e("DataManager", e.cause!!.message!!)
                    }
                }
            }
            dataManager = DataManager.instance as DataManager
            val requestId = configuration?.requestId
            // An empty requestId leaves any value already stored in place, and that value is what
            // later exit results report.
            if (!requestId.isNullOrEmpty()) {
                val editor = DataManager.sharedPreferences.edit()
                editor.putString("requestId", requestId)
                editor.apply()
            }
            val url = configuration?.url
            // The WebView and ProgressWebViewClient read this stored value, not the configuration
            // itself.
            if (!url.isNullOrEmpty()) {
                val editor = DataManager.sharedPreferences.edit()
                editor.putString("url", url)
                editor.apply()
            }

            // Only Wi-Fi, cellular and VPN transports count as network access.
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            // Both a missing active network and missing capabilities count as having no access.
            val hasNetworkAccess = if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCapabilities?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                } ?: false
            } else {
                false
            }

            if (hasNetworkAccess) {
                // A resume goes straight to the page, while a new request must first create the
                // consent on the server.
                if (configuration!!.isResume) {
                    loadConsentPage()
                } else {
                    // The network call runs on IO, and a thrown exception reaches
                    // exceptionHandler, not this activity.
                    consentJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                        requestConsentAndRespond()
                    }
                }
            } else {
                Toast.makeText(
                    this,
                    "Network not available. Please connect to the internet.",
                    Toast.LENGTH_LONG
                ).show()
                val anubhavError = AnubhavError(
                    "NO_NETWORK",
                    "Network not available. Please connect to the internet.",
                    "Network not available. Please connect to the internet.",
                    "NET_ERROR"
                )
                setExitResult(
                    AnubhavExit(anubhavError, AnubhavExitMetadata(listOf(), "unknown"),
                        DataManager.sharedPreferences.getString("requestId", "") ?: "")
                )
                finish()
            }
        } else {
            // configuration may be null here, and the requestId is then passed as the text "null".
            val anubhavError = AnubhavError("INVALID_CONFIG","One or more of the input configuration objects provided does not match the valid config scheme.","", "INPUT_ERROR")
            setExitResult(AnubhavExit(anubhavError, AnubhavExitMetadata(listOf(), "unknown"), configuration?.requestId.toString()))
            finish()
        }
    }

    /** Opens the consent page stored under "url" in the WebView, with the "Android" bridge. */
    private fun loadConsentPage() {
        // An empty string is loaded when no URL has been stored.
        webviewLoadUrl = DataManager.sharedPreferences.getString("url", "") ?: ""

        webView.webChromeClient = WebChromeClient()
        // No cache, a cleared cache and cleared history mean each session fetches a fresh page,
        // and back navigation cannot reach earlier pages.
        webView.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings?.javaScriptEnabled = true
        webView.settings?.domStorageEnabled = true
        webView.settings?.setSupportMultipleWindows(true)
        webView.clearCache(true)
        webView.clearHistory()
        // The page's JavaScript sees WebAppInterface as window.Android, and onDestroy removes it.
        webView.addJavascriptInterface(
            WebAppInterface(
                this,
                Zalnero.eventListener
            ), "Android"
        )
        webView.webViewClient = ProgressWebViewClient(progressBar)

        webView.setOnLongClickListener(LongClickListener())
        // Long presses are turned off, so text-selection and context menus do not appear over the
        // page.
        webView.isLongClickable = false

        webView.loadUrl(webviewLoadUrl)
    }

    /**
     * Runs on the IO dispatcher started in onCreate and moves to the main thread only for view
     * changes.
     */
    private suspend fun requestConsentAndRespond(){
        // Validation has already checked the mobile number and template id, so the empty-string
        // fallbacks only satisfy the types.
        val consentRequest = ConsentRequest(
            configuration?.customerAAId,
            configuration?.customerMobileNumber ?: "",
            configuration?.consentTemplate?.id ?: "",
            configuration?.accountFilters,
            configuration?.webhook,
            configuration?.rules,
            configuration?.extraParams
        )
        withContext(Dispatchers.Main){
            progressBar.visibility = View.VISIBLE
        }
        val response = dataManager.fetchData(consentRequest)
        withContext(Dispatchers.Main){
            progressBar.visibility = View.GONE
            // An unsuccessful response ends the flow with response.message() as the error text,
            // and no page is loaded.
            if (!response.isSuccessful) {
                setExitResult(
                    AnubhavExit(AnubhavError("UNKNOWN", response.message(), "", "API_ERROR"), AnubhavExitMetadata(listOf(), "unknown"),
                        DataManager.sharedPreferences.getString("requestId", "") ?: "")
                )
                finish()
            } else {
                loadConsentPage()
            }
        }
    }


    override fun onDestroy() {
        // Cancelling stops a consent request still in flight from loading a page or setting a
        // result after the activity is gone.
        consentJob?.cancel()
        webView.removeJavascriptInterface("Android")
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the WebView history, and only at its start does it cancel the flow
            // with CANCELLED and FLOW_ERROR.
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
            setExitResult(
                AnubhavExit(AnubhavError("CANCELLED","CANCELLED","","FLOW_ERROR"),AnubhavExitMetadata(listOf(),"unknown"), DataManager.sharedPreferences.getString("requestId", "") ?: "")
            )
            finish()
        }
        // Also reached after finish(), so the framework still sees the back key.
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // Matches the registration in onResume, so the receiver is active only while the activity
        // is in the foreground.
        unregisterReceiver(smsVerificationReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // With SmsRetriever.SEND_PERMISSION, only a sender holding that permission can deliver the
        // broadcast.
        registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
        // Play services listens (five minutes) for the next SMS with an OTP and then offers it to
        // the receiver above, for the customer to let the page read.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
    }

    /**
     * Shows the progress bar while a page loads and hides it when loading ends.
     */
    class ProgressWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar.visibility = View.VISIBLE
        }

        // The "Android" bridge is for the consent page's origin alone: a page of another site that
        // the page links or redirects to opens in the browser, not in this WebView.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url
            val consentUrl = Uri.parse(DataManager.sharedPreferences.getString("url", "") ?: "")
            if (url != null && request?.isForMainFrame == true && url.scheme in listOf("http", "https") &&
                !(url.scheme == consentUrl.scheme && url.authority.equals(consentUrl.authority, ignoreCase = true))) {
                view?.context?.startActivity(Intent(Intent.ACTION_VIEW, url))
                return true
            }
            return false
        }

    }

}
