/*
 * Holds a name, a redirection flag, an optional URL and a fragment tag. The no-argument
 * constructor leaves them null and false, and the other sets all four, with the URL and tag
 * defaulting to null.
 */
package com.zaltelin.centralbank.vas.models

class VASModel {
    var name: String? = null
    var isRedirectionLink: Boolean = false
    var redirectionURL: String? = null
    var fragmentTag: String? = null

    constructor() {}
    constructor(
        name: String?,
        isRedirectionLink: Boolean,
        redirectionURL: String? = null,
        fragmentTag: String? = null
    ) {
        this.name = name
        this.isRedirectionLink = isRedirectionLink
        this.redirectionURL = redirectionURL
        this.fragmentTag = fragmentTag
    }
}
