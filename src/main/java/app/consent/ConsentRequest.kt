/*
 * Consent request data: the mobile number and template ID are required, while the AA ID, filters,
 * webhook, rules and extra parameters may be null.
 */
package app.consent

import io.zalnero.anubhav.configuration.AccountFilter
import io.zalnero.anubhav.configuration.Webhook

data class ConsentRequest(
    val customerAAId: String?,
    val customerMobileNumber: String,
    val consentTemplateId: String,
    val accountFilters: List<AccountFilter>?,
    val webhook: Webhook?,
    val rules: List<String>?,
    val extraParams: Map<String, String>?
)
