/*
 * Handles the reply to a token request made for a TokenManager, which must be the listener passed
 * in. A successful reply with data stores the new tokens in NetworkPreference according to the
 * request's code, writes a bearer Authorization header into the manager's headers, and calls the
 * manager's own listener with them. An unsuccessful reply shows a session-expired dialog for code
 * 50 or a retry dialog for code 51. Transport failures go to handleRequestCode.
 */
package com.pelrolia.cboi.networking.service

import com.google.gson.JsonElement
import com.pelrolia.cboi.networking.interfaces.NetworkResponse
import com.pelrolia.cboi.networking.model.CommonJsonObjModel
import com.pelrolia.cboi.networking.model.TokenResponse
import com.pelrolia.cboi.networking.preferences.NetworkPreference
import com.pelrolia.cboi.networking.request.Request
import com.pelrolia.cboi.networking.tokenoperation.TokenManager
import com.pelrolia.cboi.networking.utility.RetrofitException
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class TokenRefreshCallback(
    rtfServ: RetrofitNetworkService,
    val request: Request,
    val listener: NetworkResponse
) : Callback<JsonElement> {

    val service: RetrofitNetworkService
    init {
        service = rtfServ
    }

    override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>?) {
        if (service.progressBarHandler != null) service.progressBarHandler!!.hide()
        var commonJsonObjModel: CommonJsonObjModel<*>? = null
        // Retrofit gives a null body for non-2xx replies, so a rejected refresh leaves the model
        // null and leads to the dialog for its code. An unparseable body also leaves it null.
        if (response != null && response.body() != null && request.responseType != null) {
            commonJsonObjModel = RetrofitNetworkService.parseJson(
                service,
                response.body().toString(),
                request.responseType!!.b
            ) as CommonJsonObjModel<*>?
        }
        val networkRequestCode = request.networkRequestCode
        // The cast throws ClassCastException unless listener is a TokenManager.
        val tokenManager = listener as TokenManager<*>
        if (commonJsonObjModel != null && commonJsonObjModel.isSuccess && commonJsonObjModel.data != null) {
            when (networkRequestCode) {
                // member token refreshed
                50 -> {
                    val data = commonJsonObjModel.data as TokenResponse
                    // guest_token is dropped so only the member token remains.
                    // RetrofitNetworkService chooses a refresh on a 401 whenever member_token
                    // exists. Each commit writes synchronously.
                    NetworkPreference.getInstance().preferences.edit().remove("guest_token").commit()
                    NetworkPreference.getInstance().preferences.edit().putString("member_token", data.accessToken)
                        .commit()
                    NetworkPreference.getInstance().preferences.edit()
                        .putString("refresh_token", data.refreshToken).commit()
                }
                // guest token issued
                51 -> {
                    val data = commonJsonObjModel.data as TokenResponse
                    // Clearing member_token and refresh_token makes the next 401 fall back to a
                    // guest token instead of a refresh.
                    NetworkPreference.getInstance().preferences.edit().remove("member_token").commit()
                    NetworkPreference.getInstance().preferences.edit().remove("refresh_token")
                        .commit()
                    NetworkPreference.getInstance().preferences.edit().putString("guest_token", data.accessToken)
                        .commit()
                }
                else -> {
                }
            }
            // When the operator reports a token, it is written as "Bearer <token>" into the
            // manager's headers. A null headers map is passed on unchanged.
            if (tokenManager.tokenOperator.hasToken()) {
                val headers = tokenManager.headers
                if (headers != null) {
                    headers["Authorization"] =
                        "Bearer " + tokenManager.tokenOperator.getToken()
                }
            }
            // Successful replies with any other request code reach this call too, just without
            // storing tokens.
            tokenManager.listener.onValidToken(tokenManager.headers)
        } else if (networkRequestCode == 50) {
            tokenManager.showSessionExpiredDialog()
        } else if (networkRequestCode == 51) {
            tokenManager.showRetryDialog()
        }
    }

    /**
     * Every failure kind, HTTP, I/O or other, ends in handleRequestCode with the request's code.
     */
    override fun onFailure(call: Call<JsonElement>, t: Throwable) {
        if (service.progressBarHandler != null) service.progressBarHandler!!.hide()
        if (t is HttpException) {
            val throwable = t
            val response = throwable.response()!!
            val retrofitErrorData: RetrofitException =
                RetrofitException.create(response.raw().request.url.toString(), response, null)
            val tokenManager: TokenManager<*> = listener as TokenManager<*>
            tokenManager.handleRequestCode(request.networkRequestCode)
            return
        }
        if (t is IOException) {
            val exception: RetrofitException = RetrofitException(t.message, t)
            val tokenManager: TokenManager<*> = listener as TokenManager<*>
            tokenManager.handleRequestCode(request.networkRequestCode)
            return
        }
        val exception: RetrofitException =
            RetrofitException(t.message, t)
        val tokenManager: TokenManager<*> = listener as TokenManager<*>
        tokenManager.handleRequestCode(request.networkRequestCode)
    }
}
