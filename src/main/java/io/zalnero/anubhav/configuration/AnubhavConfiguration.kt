/*
 * Launch settings built through one of two builders obtained from the companion. withMobileNumber
 * starts a new consent flow with isResume false and a blank requestId and url. withWebViewUrl
 * resumes a flow with isResume true and blank customer fields. extraParams is the only mutable
 * property, so the launching contract can add the package name before serializing.
 */
package io.zalnero.anubhav.configuration

import app.auth.AuthTokenManager

class AnubhavConfiguration private constructor(

    val customerMobileNumber: String,
    val consentTemplate: ConsentTemplate?,
    val accountFilters: List<AccountFilter>?,
    val customerAAId: String?,
    val webhook: Webhook?,
    val rules: List<String>?,
    var extraParams: Map<String, String>?,

    val requestId: String,

    val url: String,
    val isResume: Boolean

) {

    class WithMobileNumber(private val mobileNumber: String) {

        /**
         * This is lateinit, so build() throws UninitializedPropertyAccessException if
         * consentTemplate() was never called.
         */
        private lateinit var consentTemplate: ConsentTemplate

        /**
         * Unset lists and maps default to empty rather than null, so a built configuration only
         * holds null for these if the builder's defaults change.
         */
        private var accountFilters: List<AccountFilter>? = emptyList()
        private var customerAAId: String? = null
        private var webhook: Webhook? = null
        private var rules: List<String>? = emptyList()
        private var extraParams: Map<String, String>? = emptyMap()


        fun consentTemplate(consentTemplate: ConsentTemplate) =
            apply { this.consentTemplate = consentTemplate }

        fun accountFilters(accountFilters: List<AccountFilter>) =
            apply { this.accountFilters = accountFilters }

        fun customerAAId(customerAAId: String) = apply { this.customerAAId = customerAAId }

        fun webhook(webhook: Webhook) = apply { this.webhook = webhook }

        fun rules(rules: List<String>) = apply { this.rules = rules }

        fun extraParams(extraParams: Map<String, String>) =
            apply { this.extraParams = extraParams }

        /**
         * Assigns AuthTokenManager.auth at the moment it is called. The value is not stored in the
         * built configuration.
         */
        fun auth(auth: Auth) = apply { AuthTokenManager.auth = auth }

        fun build(): AnubhavConfiguration {
            return AnubhavConfiguration(
                customerMobileNumber = mobileNumber,
                consentTemplate = consentTemplate,
                accountFilters = accountFilters,
                customerAAId = customerAAId,
                webhook = webhook,
                rules = rules,
                extraParams = extraParams,

                requestId = "",
                url = "",
                isResume = false
            )
        }

    }

    class WithWebViewUrl(private val url: String) {

        /**
         * Like consentTemplate, build() throws unless requestId() was called first.
         */
        private lateinit var requestId: String
        private var extraParams: Map<String, String>? = emptyMap()

        fun requestId(requestId: String) = apply { this.requestId = requestId }

        fun extraParams(extraParams: Map<String, String>) =
            apply { this.extraParams = extraParams }

        /**
         * As in the other builder, this writes to AuthTokenManager immediately instead of into the
         * configuration.
         */
        fun auth(auth: Auth) = apply { AuthTokenManager.auth = auth }

        fun build(): AnubhavConfiguration {
            return AnubhavConfiguration(
                customerMobileNumber = "",
                consentTemplate = null,
                accountFilters = emptyList(),
                customerAAId = "",
                webhook = null,
                rules = emptyList(),
                extraParams = extraParams,

                requestId = requestId,

                url = url,
                isResume = true
            )
        }

    }

    /**
     * Entry points: withMobileNumber for a new consent, or withWebViewUrl to resume with a URL and
     * request ID.
     */
    companion object {

        fun withMobileNumber(mobileNumber: String): WithMobileNumber {
            return WithMobileNumber(mobileNumber)
        }

        fun withWebViewUrl(url: String): WithWebViewUrl {
            return WithWebViewUrl(url)
        }

    }

}
