/*
 * Rewrites each API call around the network step. It rebuilds the request with RetrofitService's
 * headers, logs the URL, headers and body both raw and run through decryptGcm, then sends it. The
 * response body is read once and decrypted with the same key. A new response carrying that text
 * replaces the original, so interceptors and callers above this one see only the decrypted body.
 */
package com.pelrolia.cboi.networking.service

import com.google.firebase.messaging.FcmExecutors
import com.pelrolia.cboi.common.ApiConfiguration
import com.pelrolia.cboi.networking.encryptoperation.Aes256Algorithm
import com.pelrolia.cboi.networking.interfaces.NetworkConstants
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class RetrofitServiceInterceptor(private val service: RetrofitService) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Make sure to preserve every part of the original request
        val sourceRequest = chain.request()
        val originalRequest = sourceRequest.newBuilder()
        // Passing the existing headers keeps what the caller set, with the shared set appended on
        // top.
        val header = service.headers(sourceRequest.headers)
        val request = originalRequest.headers(header.build()).build()
        val requestBody = request.body
        //log request
        val encryptedRequest = Buffer()
        // The body is copied into a separate buffer only for logging, so the request sent below
        // keeps its own body. A request without a body writes nothing.
        requestBody?.writeTo(encryptedRequest)
        FcmExecutors.r(
            NetworkConstants.LOG_LEVEL, "KK",
            "\nAPI End Point : ${request.url}"
        )
        FcmExecutors.r(
            NetworkConstants.LOG_LEVEL, "KK",
            "\nHeaders : ${request.headers}"
        )
        val encryptedRequestString = encryptedRequest.readUtf8()
        FcmExecutors.r(
            NetworkConstants.LOG_LEVEL, "KK",
            "\nEncrypted Req : $encryptedRequestString"
        )
        FcmExecutors.r(
            NetworkConstants.LOG_LEVEL, "KK",
            "\nDecrypted Req : ${
                Aes256Algorithm.decryptGcm(
                    encryptedRequestString,
                    FcmExecutors.H(ApiConfiguration.CIPHER_KEY)
                )
            }"
        )

        val response = chain.proceed(request)
        // string() consumes the body and the !! throws when there is none. The raw response
        // therefore can't be returned and is rebuilt below.
        val encResString = response.body!!.string()
        val decResString = Aes256Algorithm.decryptGcm(encResString, FcmExecutors.H(ApiConfiguration.CIPHER_KEY))
        FcmExecutors.r(
            NetworkConstants.LOG_LEVEL, "KK",
            "\nAPI End Point : ${request.url}"
        )
        FcmExecutors.r(
            NetworkConstants.LOG_LEVEL, "KK",
            "\nEncrypted Response:$encResString"
        )
        FcmExecutors.r(
            NetworkConstants.LOG_LEVEL, "KK",
            "\nDecrypted Response:$decResString"
        )
        // Status, headers and the original content type are kept, and only the body is swapped for
        // the decrypted text.
        return response.newBuilder().body(
            decResString.toResponseBody(
                response.body!!.contentType()
            )
        ).build()
    }

}
