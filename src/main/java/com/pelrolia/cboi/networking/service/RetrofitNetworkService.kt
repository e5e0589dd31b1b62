/*
 * Sends GET, POST, PUT and DELETE calls through one Retrofit client whose base url, certificate
 * pins and 80-second timeouts are fixed when the shared instance is built. Each verb method
 * records the request's method, rebuilds its headers, optionally shows the shared progress bar and
 * asks TokenManager to check the token. The Retrofit call is created only inside the listener that
 * TokenManager calls back, and is then handed to enqueue. POST and PUT send an encrypted string as
 * the body. enqueue hides the progress bar, parses success bodies into the request's response
 * type, passes error models to the listener, and on a 401 gets a new member or guest token and
 * replays the request through RetryOnValidTokenListener.
 */
package com.pelrolia.cboi.networking.service

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.messaging.FcmExecutors
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.pelrolia.cboi.R
import com.pelrolia.cboi.Utility.Utils
import com.pelrolia.cboi.common.ApiConfiguration
import com.pelrolia.cboi.common.customviews.ProgressBarHandler
import com.pelrolia.cboi.networking.encryptoperation.Aes256Algorithm
import com.pelrolia.cboi.networking.interfaces.NetworkConstants
import com.pelrolia.cboi.networking.interfaces.RetrofitListener
import com.pelrolia.cboi.networking.model.CommonJsonObjModel
import com.pelrolia.cboi.networking.model.TokenResponse
import com.pelrolia.cboi.networking.preferences.NetworkPreference
import com.pelrolia.cboi.networking.request.Request
import com.pelrolia.cboi.networking.request.RequestHeaders
import com.pelrolia.cboi.networking.tokenoperation.TokenManager
import com.pelrolia.cboi.networking.utility.RetrofitException
import java.io.IOException
import java.lang.reflect.Type
import java.net.URL
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

class RetrofitNetworkService(base_url: String) : RetrofitService() {
    /**
     * Stays null when the constructor gets an empty base url, and every verb method then stops at
     * requestInterface!!.
     */
    var requestInterface: NetworkRequestInterface? = null
    /**
     * All four verb methods share this field: each stores its request here before the token check,
     * and the token listeners read it back, so it holds whichever request was stored last.
     */
    var request: Request? = null
    /**
     * Points at ProgressBarHandler.instance once showProgress has run. enqueue and
     * TokenRefreshCallback hide it when a response or failure arrives.
     */
    var progressBarHandler: ProgressBarHandler? = null
    /**
     * The activity the current handler was made for. showProgress compares it by identity, not
     * equality, to decide whether a new handler is needed.
     */
    private var progressActivity: AppCompatActivity? = null

    init {
        var gson: Gson? = null
        // With an empty base url nothing is built, and requestInterface is left null.
        if (!TextUtils.isEmpty(base_url)) {

            gson = GsonBuilder()
                .create()
            val builder =
                Retrofit.Builder().baseUrl(base_url)

            val httpClient: OkHttpClient
            httpClient = try {
                val hostname = URL(base_url).host
                // every configured pin is bound to the host of the base url
                val certificatePinnerBuilder = CertificatePinner.Builder()
                // OkHttp rejects a connection to this host unless its certificate chain matches at
                // least one added pin. If endpoints is empty, the pinner has no entries and no pin
                // check is made.
                for (key in endpoints) {
                    certificatePinnerBuilder.add(hostname, key)
                }
                val clientBuilder = OkHttpClient.Builder()
                clientBuilder.connectTimeout(80, TimeUnit.SECONDS)
                clientBuilder.writeTimeout(80, TimeUnit.SECONDS)
                clientBuilder.readTimeout(80, TimeUnit.SECONDS)
                clientBuilder.certificatePinner(certificatePinnerBuilder.build())
                clientBuilder.addInterceptor(RetrofitServiceInterceptor(this))
                clientBuilder.build()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            builder.client(httpClient)
            // Scalars is registered before Gson because Retrofit asks converters in order, and
            // Gson would also accept the String bodies of postRequest and putRequest and write
            // them as quoted JSON strings. With Scalars first, the encrypted text is sent as it
            // is.
            val newBuilder = builder.addConverterFactory(ScalarsConverterFactory.create())
            requestInterface =
                newBuilder.addConverterFactory(GsonConverterFactory.create(gson)).build()
                    .create(
                        NetworkRequestInterface::class.java
                    )
        }
    }

    interface NetworkRequestInterface {
        @GET
        fun getRequest(
            @Url endPoint: String?,
            @HeaderMap headerParams: HashMap<String, String>
        ): Call<JsonElement>

        /**
         * get uses this only when the request's params map is non-empty.
         */
        @GET
        fun getQueryRequest(
            @Url endPoint: String?,
            @HeaderMap headerParams: HashMap<String, String>, @QueryMap params: HashMap<Any, Any>
        ): Call<JsonElement>

        /**
         * The body is the already encrypted String and goes through the scalars converter. The
         * fixed Content-Type header still says application/json.
         */
        @POST
        @Headers("Content-Type: application/json")
        fun postRequest(
            @Url endPoint: String?,
            @HeaderMap headerParams: HashMap<String, String>, @Body body: String
        ): Call<JsonElement>

        @DELETE
        fun deleteRequest(
            @Url endPoint: String?,
            @HeaderMap headerParams: HashMap<String, String>
        ): Call<JsonElement>

        @PUT
        @Headers("Content-Type: application/json")
        fun putRequest(
            @Url endPoint: String?,
            @HeaderMap headerParams: HashMap<String, String>, @Body body: String
        ): Call<JsonElement>
    }

    /**
     * The first call creates the shared handler with the given activity. Later calls reuse it
     * while the same activity is passed, and a different activity gets a new handler.
     */
    fun showProgress(activity: AppCompatActivity?) {

        if (progressBarHandler == null || progressActivity !== activity) {
            if (ProgressBarHandler.instance == null || progressActivity !== activity) {
                ProgressBarHandler.instance = ProgressBarHandler(activity)
            }
            progressBarHandler = ProgressBarHandler.instance
            progressActivity = activity
        }
        // The view is made visible even when an existing handler is reused. Hiding it is left to
        // the response and failure callbacks.
        progressBarHandler!!.progressBarView.visibility = View.VISIBLE
    }

    /**
     * GET request call, model json generation also and passed.
     *
     * @param showProgress boolean to check progress bar and show or hide
     * @param request      model setter for getting params
     * @param listener     RetrofitListener  get response
     */
    operator fun <T : Request?> get(showProgress: Boolean, request: T, listener: RetrofitListener) {

        if (showProgress) this.showProgress(request!!.getmActivityContext())
        // RetryOnValidTokenListener reads requestMethod to replay this request with the same verb
        // after a 401.
        request!!.requestMethod = "GET"

        //add headers
        val headerBuilder = RequestHeaders(request, request.getmActivityContext())
        // Headers are rebuilt from the request's current ones on every call, including replays
        // after a token refresh.
        val headers = headerBuilder.buildHeaders(request.headers)
        request.headers = headers
        //start GET call
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .serializeNulls()
            .create()
        // onValidToken stores its own request back into this field before reading it.
        this.request = request
        // Nothing is sent until TokenManager calls this listener. Because the call is built inside
        // onValidToken, it uses whatever headers the token check produced.
        val mListener: TokenManager.TokenValidityListener =
            object : TokenManager.TokenValidityListener {
                override fun onValidToken(headers: HashMap<String, String>?) {
                    this@RetrofitNetworkService.request = request
                    // Headers from the token check replace the request's headers as a whole. A
                    // null or empty map keeps the ones built above.
                    if (headers != null && !headers.isEmpty()) {
                        this@RetrofitNetworkService.request!!.headers = headers
                    }
                    val params = this@RetrofitNetworkService.request!!.params
                    val call: Call<JsonElement>
                    // For example, params {page=2} selects getQueryRequest, while null or empty
                    // params select the plain getRequest.
                    call = if (params != null && !params.isEmpty()) {
                        requestInterface!!.getQueryRequest(
                            this@RetrofitNetworkService.request!!.url,
                            this@RetrofitNetworkService.request!!.headers,
                            params
                        )
                    } else {
                        requestInterface!!.getRequest(
                            this@RetrofitNetworkService.request!!.url,
                            this@RetrofitNetworkService.request!!.headers
                        )
                    }
                    FcmExecutors.r(NetworkConstants.LOG_TAG, "KK", gson.k(request).toString())
                    enqueue(call, this@RetrofitNetworkService.request, listener)
                }
            }
        // get returns without waiting for the network. The result reaches listener later through
        // enqueue.
        TokenManager(request.getmActivityContext(), request, mListener).checkTokenValidity()
    }


    /**
     * Put request call, model json generation also and passed.
     *
     * @param showProgress boolean to check progress bar and show or hide
     * @param request      model setter for getting params
     * @param listener     RetrofitListener  get response
     */
    fun <T : Request?> put(showProgress: Boolean?, request: T, listener: RetrofitListener) {

        if (showProgress!!) this.showProgress(request!!.getmActivityContext())
        request!!.requestMethod = "PUT"

        //add headers
        val headerBuilder = RequestHeaders(request, request.getmActivityContext())
        val headers = headerBuilder.buildHeaders(request.headers)
        request.headers = headers
        //start PUT call
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .serializeNulls()
            .create()
        // Unlike get, the onValidToken below reads this field without first storing its own
        // request again. It therefore uses whichever request the most recent verb method stored.
        this.request = request
        val mListener: TokenManager.TokenValidityListener =
            object : TokenManager.TokenValidityListener {
                override fun onValidToken(headers: HashMap<String, String>?) {
                    if (headers != null && !headers.isEmpty()) {
                        this@RetrofitNetworkService.request!!.headers = headers
                    }

                    // The string taken from the shared request with the Gson built above (only
                    // @Expose fields, nulls kept) is encrypted with Aes256Algorithm.encryptGcm.
                    // The encrypted string is the whole body.
                    val requestEncrpt = gson.k(this@RetrofitNetworkService.request).toString()
                    val encrtyptedRequest =
                        Aes256Algorithm.encryptGcm(requestEncrpt, FcmExecutors.H(ApiConfiguration.ENCRYPTION_KEY))
                    FcmExecutors.r(NetworkConstants.LOG_TAG, "KK", gson.k(request).toString())
                    val call: Call<JsonElement> =
                        requestInterface!!.putRequest(
                            this@RetrofitNetworkService.request!!.url,
                            this@RetrofitNetworkService.request!!.headers,
                            encrtyptedRequest
                        )
                    enqueue(call, this@RetrofitNetworkService.request, listener)
                }
            }
        TokenManager(request.getmActivityContext(), request, mListener).checkTokenValidity()
    }

    /**
     * POST request call, model json generation also and passed.
     *
     * @param showProgress boolean to check progress bar and show or hide
     * @param request      model setter for getting params
     * @param listener     RetrofitListener  get response
     */
    fun <T : Request?> post(showProgress: Boolean?, request: T, listener: RetrofitListener) {
        if (showProgress!!) this.showProgress(request!!.getmActivityContext())
        request!!.requestMethod = "POST"

        //add headers
        val headerBuilder = RequestHeaders(request, request.getmActivityContext())
        val headers = headerBuilder.buildHeaders(request.headers)
        request.headers = headers
        //start POST call
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .serializeNulls()
            .create()
        this.request = request
        val mListener: TokenManager.TokenValidityListener =
            object : TokenManager.TokenValidityListener {
                override fun onValidToken(headers: HashMap<String, String>?) {
                    if (headers != null && !headers.isEmpty()) {
                        this@RetrofitNetworkService.request!!.headers = headers
                    }

                    // The body is built exactly as in put. Only the Retrofit method differs.
                    val requestEncrpt = gson.k(this@RetrofitNetworkService.request).toString()
                    val encrtyptedRequest =
                        Aes256Algorithm.encryptGcm(requestEncrpt, FcmExecutors.H(ApiConfiguration.ENCRYPTION_KEY))
                    FcmExecutors.r(NetworkConstants.LOG_TAG, "KK", gson.k(request).toString())
                    val call: Call<JsonElement> =
                        requestInterface!!.postRequest(
                            this@RetrofitNetworkService.request!!.url,
                            this@RetrofitNetworkService.request!!.headers,
                            encrtyptedRequest
                        )
                    enqueue(call, this@RetrofitNetworkService.request, listener)
                }
            }
        TokenManager(request.getmActivityContext(), request, mListener).checkTokenValidity()
    }

    /**
     * Delete request call, model json generation also and passed.
     *
     * @param showProgress boolean to check progress bar and show or hide
     * @param request      model setter for getting params
     * @param listener     RetrofitListener  get response
     */
    fun <T : Request?> delete(showProgress: Boolean, request: T, listener: RetrofitListener) {

        if (showProgress) this.showProgress(request!!.getmActivityContext())
        request!!.requestMethod = "DELETE"

        //add headers
        val headerBuilder = RequestHeaders(request, request.getmActivityContext())
        val headers = headerBuilder.buildHeaders(request.headers)
        request.headers = headers
        //start DELETE call
        val gson = GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .serializeNulls()
            .create()
        this.request = request
        val mListener: TokenManager.TokenValidityListener =
            object : TokenManager.TokenValidityListener {
                override fun onValidToken(headers: HashMap<String, String>?) {
                    if (headers != null && !headers.isEmpty()) {
                        this@RetrofitNetworkService.request!!.headers = headers
                    }
                    // DELETE sends no body and, unlike get, ignores request.params.
                    val call: Call<JsonElement> =
                        requestInterface!!.deleteRequest(
                            this@RetrofitNetworkService.request!!.url,
                            this@RetrofitNetworkService.request!!.headers
                        )

                    FcmExecutors.r(NetworkConstants.LOG_TAG, "KK", gson.k(request).toString())
                    enqueue(call, this@RetrofitNetworkService.request, listener)
                }
            }
        TokenManager(request.getmActivityContext(), request, mListener).checkTokenValidity()
    }

    /**
     * Retrofit request call back listening for listener to caller.
     *
     * @param call Retrofit call
     * @param request Request's request data-setter
     * @param listener RetrofitListener listener.
     */
    fun enqueue(call: Call<JsonElement>, request: Request?, listener: RetrofitListener) {
        // On Android, Retrofit delivers these callbacks on the main thread by default, which the
        // progress view and toasts below need.
        call.enqueue(object : Callback<JsonElement> {

            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>?) {
                // This hides whichever handler showProgress stored last, even when the response
                // belongs to an older call.
                if (progressBarHandler != null) progressBarHandler!!.hide()

                var commonJsonObjModel: CommonJsonObjModel<*>?

                if (response != null && response.body() != null && request!!.responseType != null) {
                    if (response.isSuccessful) {
                        // A body that does not fit the response type makes parseJson return null,
                        // and that null is still passed to onDataReceived.
                        val result: Any? =
                            parseJson(this@RetrofitNetworkService, response.body().toString(), request.responseType!!.b)
                        listener.onDataReceived(result)
                        return
                    }
                    if (response.raw().code != 401) {
                        commonJsonObjModel = CommonJsonObjModel<Any>()
                        try {
                            // If reading the error body throws IOException, the empty model is
                            // kept. If the text cannot be parsed, parseJson returns null and null
                            // is passed on.
                            val okee: Any? = parseJson(this@RetrofitNetworkService, response.errorBody()!!.string(), object :
                                TypeToken<CommonJsonObjModel<*>?>() {}.b)

                            commonJsonObjModel = okee as CommonJsonObjModel<*>?
                        } catch (e: IOException) {
                            // an unreadable error body keeps the empty model
                        }
                        listener.onResponse2(commonJsonObjModel)
                        return
                    }
                } else {
                    // With no response at all, only a generic toast is shown and listener is not
                    // called.
                    if (response == null) {
                        Utils.getToastMsg(
                            request!!.getmActivityContext(),
                            request.getmActivityContext().getString(R.string.elite_sdk_generic_api_error),
                            0
                        )
                        return
                    }
                    // Any non-401 error reaches the listener or a toast. A 401 skips this block
                    // and falls through to the token handling below.
                    if (response.raw().code != 401) {
                        commonJsonObjModel = CommonJsonObjModel<Any>()
                        try {
                            // errorBody() is null for a successful response. A 204 with no body
                            // therefore parses null input, gets a null model and shows the toast.
                            val `object`: Any? = parseJson(this@RetrofitNetworkService, response.errorBody()?.string(), object :
                                TypeToken<CommonJsonObjModel<*>?>() {}.b)

                            commonJsonObjModel = `object` as CommonJsonObjModel<*>?
                        } catch (e: IOException) {
                            // an unreadable error body keeps the empty model
                        }
                        // Taken together, the checks below pass every non-null model to
                        // onResponse2 exactly once, whether or not failureReasons is empty.
                        if (commonJsonObjModel == null) {
                            Utils.getToastMsg(
                                request!!.getmActivityContext(),
                                request.getmActivityContext().getString(R.string.elite_sdk_generic_api_error),
                                0
                            )
                        } else if (commonJsonObjModel.failureReasons == null || commonJsonObjModel.failureReasons!!.isEmpty()) {
                            listener.onResponse2(commonJsonObjModel)
                        }
                        if (commonJsonObjModel != null && commonJsonObjModel.failureReasons != null && !commonJsonObjModel.failureReasons!!
                                .isEmpty()
                        ) {
                            listener.onResponse2(commonJsonObjModel)
                        }
                        return
                    }
                }

                // 401: refresh the member token, or fetch a guest token when no member token is stored,
                // then retry the original request
                val tokenManager = TokenManager(
                    request!!.getmActivityContext(),
                    request,
                    RetryOnValidTokenListener(this@RetrofitNetworkService, request, listener)
                )
                // contains tests only that the key exists, so a stored but empty member_token
                // still takes the refresh path.
                if (NetworkPreference.getInstance().preferences.contains("member_token")) {
                    // tokenManager.request is rewritten into a refresh call: url, response type,
                    // params and data are replaced. Code 50 is the value TokenRefreshCallback
                    // reads to store the new member and refresh tokens.
                    tokenManager.request.headers.put(
                        "RefreshToken",
                        NetworkPreference.getInstance().preferences.getString("refresh_token", null)
                    )
                    tokenManager.request.url = "RefreshToken"
                    tokenManager.request.baseUrl = ApiConfiguration.BASE_URL
                    tokenManager.request.responseType = object : TypeToken<CommonJsonObjModel<TokenResponse>>() {}
                    tokenManager.request.params = null
                    // The cast requires the token operator's context to be an AppCompatActivity or
                    // null, otherwise it throws.
                    tokenManager.request.setmActivityContext(tokenManager.tokenOperator.context as AppCompatActivity?)
                    tokenManager.request.data = null
                    tokenManager.request.networkRequestCode = 50
                    NetworkService.getInstance().requestToken(tokenManager.request, tokenManager)
                    return
                }
                // This is reached only when no member_token key is stored at all.
                tokenManager.generateGuestToken()
            }

            // Every failure hides the progress bar and reaches onError2. Only the way the
            // RetrofitException is built differs.
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                if (progressBarHandler != null) progressBarHandler!!.hide()
                // An HttpException carries the HTTP response, so the error is created from its url
                // and response. response()!! assumes that response is present.
                if (t is HttpException) {
                    val throwable: HttpException = t
                    val response: Response<*> = throwable.response()!!

                    listener.onError2(
                        RetrofitException.create(
                            response.raw().request.url.toString(),
                            response,
                            null
                        )
                    )
                    return
                }
                // IOException and any other Throwable are wrapped the same way, keeping the
                // message and the cause.
                if (t is IOException) {
                    listener.onError2(
                        RetrofitException(
                            t.message,
                            t
                        )
                    )
                    return
                }
                listener.onError2(
                    RetrofitException(
                        t.message,
                        t
                    )
                )
            }
        })
    }

    /**
     * Holds the one process-wide service that getInstance returns.
     */
    companion object {
        @JvmField
        var instance: RetrofitNetworkService? = null
        @JvmField
        val lOCK = Any()

        /**
         * Only the first call's base_url is used. Later calls return the existing instance even
         * with a different url, and context is not read.
         */
        @JvmStatic
        fun getInstance(context: Context, base_url: String): RetrofitNetworkService? {
            synchronized(lOCK) {
                // Creation runs under lOCK so that concurrent first calls build one client. If the
                // constructor throws, instance stays null and the next call tries again.
                if (instance == null) {
                    instance = RetrofitNetworkService(base_url)
                }
            }
            return instance
        }

        /**
         * rtfserv is not read. A null respString gives null from Gson, and malformed JSON or a
         * type mismatch is caught and also gives null, so callers must treat null as a failed
         * parse.
         */
        @JvmStatic
        fun parseJson(rtfserv: RetrofitNetworkService?, respString: String?, inputClass: Type): Any? {
            var ret: Any? = null
            try {
                ret =
                    Gson().fromJson<Any>(respString, inputClass)
            } catch (e: Exception) {
                // unparseable input yields null
            }
            return ret
        }
    }
}
