/*
 * OkHttp interceptor for request and response bodies encrypted with AES-GCM under
 * AppConfig.encryptionKey. It logs the endpoint, the headers and both the encrypted and decrypted
 * forms of each body. It then sends the request on as built and swaps the response body for its
 * decrypted text, so later code sees plain text.
 */
package app.ui

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

// Logs each call in encrypted and decrypted form and hands the decrypted response body on.
class EncryptionInterceptor2 : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.headers(request.headers)
        // The rebuilt request keeps the original URL, headers and body.
        val encryptedRequest = builder.build()
        val buffer0 = Buffer()
        // The body is copied into a separate buffer, so reading that buffer for the log leaves the
        // request that is sent untouched.
        encryptedRequest.body?.writeTo(buffer0)

        NetworkUtils.logMessage(5, "\nAPI End Point : " + encryptedRequest.url)
        NetworkUtils.logMessage(5, "\nHeaders : " + encryptedRequest.headers)

        val encRequestString: String = buffer0.readUtf8()

        NetworkUtils.logMessage(5, "\nEncrypted Req : " + encRequestString)
        // The request is decrypted only for the log line and is sent in its encrypted form.
        val decRequestString: String = AesGcmCrypto.decryptGcm(encRequestString, NetworkUtils.toUtf8Bytes(AppConfig.encryptionKey))
        NetworkUtils.logMessage(5, "\nDecrypted Req : " + decRequestString)

        val response = chain.proceed(encryptedRequest)

        val body = response.body!!
        // string() consumes the response body, which is why a new body is built below. A response
        // with no body throws through !!.
        val encResponseString: String = body.string()
        val responseString: String = AesGcmCrypto.decryptGcm(encResponseString, NetworkUtils.toUtf8Bytes(AppConfig.encryptionKey))

        NetworkUtils.logMessage(5, "\nAPI End Point : " + encryptedRequest.url)
        NetworkUtils.logMessage(5, "\nEncrypted Response:" + encResponseString)
        NetworkUtils.logMessage(5, "\nDecrypted Response:" + responseString)

        val responseBuilder = response.newBuilder()
        // The new body keeps the original content type but carries the decrypted text.
        responseBuilder.body(ResponseBody.create(body.contentType(), responseString))
        return responseBuilder.build()

    }

}
