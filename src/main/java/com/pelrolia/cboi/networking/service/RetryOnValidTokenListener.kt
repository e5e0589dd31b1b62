/*
 * Replays a request once TokenManager reports a valid token. It takes any new headers and
 * dispatches the request again through the service method that matches its requestMethod, with the
 * progress bar shown.
 */
package com.pelrolia.cboi.networking.service

import com.pelrolia.cboi.networking.interfaces.RetrofitListener
import com.pelrolia.cboi.networking.request.Request
import com.pelrolia.cboi.networking.tokenoperation.TokenManager
import java.util.HashMap

class RetryOnValidTokenListener(val service: RetrofitNetworkService, val request: Request, val listener: RetrofitListener) : TokenManager.TokenValidityListener {

    override fun onValidToken(headers: HashMap<String, String>?) {
        if (headers != null && !headers.isEmpty()) {
            request.headers = headers
        }
        // requestMethod was set by the verb method on the first attempt, so the replay repeats the
        // same verb. Any other value sends nothing.
        if (request.requestMethod === "GET") {
            service.get(true, request, listener)
        } else if (request.requestMethod === "POST") {
            service.post(true, request, listener)
        } else if (request.requestMethod === "PUT") {
            service.put(true, request, listener)
        } else if (request.requestMethod === "DELETE") {
            service.delete(true, request, listener)
        }
    }
}
