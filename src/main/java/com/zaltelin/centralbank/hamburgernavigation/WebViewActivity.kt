/*
 * Shows a web page inside a WebView under a toolbar. onCreate reads the URL, the title and
 * optional post data from the intent extras, configures the WebView and loads the URL. When post
 * data is present, it also posts that data as a URL-encoded "data" form field to the same URL. The
 * back key steps through WebView history before leaving, while the up arrow and onStop both end
 * the activity.
 */
package com.zaltelin.centralbank.hamburgernavigation

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Utilities
import java.net.URLEncoder

class WebViewActivity : AppCompatActivity() {
    lateinit var webView: WebView
    lateinit var toolbar: Toolbar
    var webUrl: String? = null
    var postData: String? = null
    var activityTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.prepareActivity(this)

        setContentView(R.layout.activity_web_view)

        webView = findViewById(R.id.webview)
        toolbar = findViewById(R.id.toolbar)


        // Extras may be null, which leaves all three fields null. A null WEBURL makes webUrl!!
        // throw inside the try below, and the exception goes to Utilities.handleException, so no
        // page is loaded.
        val bundle: Bundle? = intent.extras
        bundle?.let {
            webUrl = it.getString("WEBURL")
            activityTitle = it.getString("activityTitle")
            postData = it.getString("keyPostData")
        }

        setSupportActionBar(toolbar)
        supportActionBar!!.title = activityTitle
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        webView.webChromeClient = WebChromeClient()
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptEnabled = true
        webView.settings.allowContentAccess = true
        webView.settings.builtInZoomControls = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // Compatibility mode lets an HTTPS page load some HTTP subresources, following the
        // WebView's own rules.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.domStorageEnabled = true

        try {
            webView.loadUrl(webUrl!!)
            // When post data is supplied, send it as a form body to the same URL
            if (!postData.isNullOrEmpty()) {
                val params = "data=${URLEncoder.encode(postData, "UTF-8")}"
                webView.postUrl(webUrl!!, params.toByteArray())
            }
        } catch (e: Exception) {
            Utilities.handleException(e)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key first walks back through the WebView's history; only when there is no
        // history left does the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishing in onStop means that once this screen stops being visible it is destroyed, so
     * returning to the app shows the previous screen instead of this page.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }
}
