package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Shows one demo page inside the app: the address comes in the arguments under "DEMO_URL"
 * (ActionClickListener action 24, from a demo row).
 */
class DemoWebviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        arguments?.getString("DEMO_URL")?.let { webView.loadUrl(it) }
        return webView
    }
}
