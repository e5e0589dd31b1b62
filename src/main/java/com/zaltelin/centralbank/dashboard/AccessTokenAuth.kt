/*
 * Answers every Auth token request with the single access token passed in at construction.
 */
package com.zaltelin.centralbank.dashboard

import io.zalnero.anubhav.configuration.Auth

class AccessTokenAuth(private val accessToken: String) : Auth {
    override suspend fun token(): String {
        return accessToken
    }
}
