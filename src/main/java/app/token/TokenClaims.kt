package app.token

/**
 * The claims of an access token (the JSON of a JWT's second segment): subject, issue and expiry
 * times in epoch seconds.
 */
data class TokenClaims(
    val sub: String? = null,
    val iat: Long? = null,
    val exp: Long? = null
)
