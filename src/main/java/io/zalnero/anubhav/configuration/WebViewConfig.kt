/*
 * Holds the auth, requestId and url for a WebView, built only through the nested Builder, whose
 * chained setters collect values that build() hands to the private constructor.
 */
package io.zalnero.anubhav.configuration

class WebViewConfig private constructor(
        /**
         * authenticationDetail
         */
        val auth: Auth,
        /**
         * requestId to access consent status.
         */
        val requestId: String,
        /**
         * webUrl that will be loaded into WebView.
         */
        val url: String
) {
    class Builder {
        private lateinit var auth: Auth
        private lateinit var requestId: String
        private lateinit var url: String

        /**
         * Throws UninitializedPropertyAccessException if auth, requestId or url was never set
         * before calling build().
         */
        fun build(): WebViewConfig = WebViewConfig(auth, requestId, url)

        fun auth(auth: Auth) = apply { this.auth = auth }
        fun requestId(requestId: String) = apply { this.requestId = requestId }
        fun url(url: String) = apply { this.url = url }
    }
}
