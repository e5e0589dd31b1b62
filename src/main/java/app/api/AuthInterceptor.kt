/*
 * Adds an Authorization header carrying the bearer token and a JSON Content-Type header to each
 * request passing through OkHttp, keeping its method and body.
 */
package app.api

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    val token: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()

        val newRequest = original.newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("Content-Type", "application/json")
            .method(original.method, original.body)
            .build()

        return chain.proceed(newRequest)
    }
}
