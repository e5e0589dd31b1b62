package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R

/**
 * Plays one demo of the demo list (DemoFragment): the page under the "DEMO_URL" argument, opened
 * in a web view inside the app. Without a URL the page stays blank.
 */
class DemoWebviewFragment : Fragment() {
    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_demo_webview, container, false)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
        (activity as AppCompatActivity?)?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.title = getString(R.string.str_demo)
        }
        val web: WebView = root.findViewById(R.id.webview)
        web.webChromeClient = WebChromeClient()
        web.webViewClient = WebViewClient()
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.settings.allowFileAccess = false
        webView = web
        arguments?.getString("DEMO_URL")?.let { web.loadUrl(it) }
        return root
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
