/*
 * Sends HTTP calls for screens, building a fresh ApiClient2 service on each call. fetch and get
 * send GET, request goes through the service's post, updateCart sends PUT and delete sends DELETE.
 * Every entry point first checks ActivityHolder2.sharedNames; while it is null, the call's
 * arguments are wrapped in a small holder object and handed to a new SslKeyLoader, and nothing is
 * sent. get, updateCart and delete then set the method, sign the headers, build an Expose-only
 * Gson, and leave the actual send to a runner started through TokenManager.ensureToken. fetch
 * enqueues its call directly.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talletor.common.activity.BaseActivity;
import com.talletor.merchandise.models.CartUpdateRequest;

import java.util.HashMap;

/**
 * Also acts as a dialog click listener whose only job is to dismiss the clicked dialog.
 */
public final class ApiClient implements DialogInterface.OnClickListener {
    /**
     * Public and static, so other code can replace or clear it; getInstance builds a new client
     * only while this is null.
     */
    public static ApiClient instance;
    public static final Object lock = new Object();

    /**
     * Creates the shared client lazily. Both the class monitor and the lock object guard the null
     * check, so two threads cannot each build one.
     */
    public static synchronized ApiClient getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new ApiClient();
            }
        }
        return instance;
    }

    /**
     * Unlike the other entry points, a missing network returns silently with no dialog, and no
     * loader is shown. The given TokenManager goes to the response callback rather than being used
     * to get a token first.
     */
    public void fetch(ApiRequest request, TokenManager manager) {
        if (ActivityHolder2.sharedNames == null) {
            new SslKeyLoader(request.getmActivityContext(),
                    new RequestTask2(this, request, manager));
            return;
        }

        // A null request, or a null or empty base URL, ends the call with no callback.
        if (request == null || TextUtils.isEmpty(request.getBaseUrl()))
            return;

        if (!NetworkUtils.isNetworkConnected(request.getmActivityContext()))
            return;

        // The shared ApiClient2 is cleared on every call, so getInstance is asked for a service
        // against this request's base URL.
        ApiClient2.instance = null;
        //creating service instance here
        ApiClient2 service = ApiClient2.getInstance(request.getmActivityContext(), request.getBaseUrl() != null ? request.getBaseUrl() : "");

        // The method is set before the RequestSigner is built, because the signer is given the
        // whole request.
        request.setRequestMethod("GET");
        // The signed headers replace the request's own. The call below uses getJsonWithQuery when
        // params is non-null and non-empty, otherwise getJson. The raw HashMap cast requires the
        // params object to be a HashMap at runtime. Either call is enqueued with a
        // TokenApiCallback.
        request.setHeaders(new RequestSigner(request, request.getmActivityContext()).signHeaders(request.getHeaders()));

        //here i am checking if there are query parameters

        (request.getParams() != null && !request.getParams().isEmpty() ?
                service.service.getJsonWithQuery(request.getUrl(), request.getHeaders(), (HashMap<Object, Object>) (HashMap) request.getParams()) :
                service.service.getJson(request.getUrl(), request.getHeaders()))
                .enqueue(new TokenApiCallback(service, request, manager));
    }

    /**
     * Does nothing when the activity context is null or the base URL is null or empty. The ready
     * path sends nothing itself; it hands a RequestExecutor to TokenManager.ensureToken.
     */
    public void get(ApiRequest request, ApiCallback callback, boolean showLoader) {
        if (ActivityHolder2.sharedNames == null) {
            new SslKeyLoader(request.getmActivityContext(),
                    new DeferredRequest(this, request, callback, showLoader));
        } else if (request.getmActivityContext() != null
                && !TextUtils.isEmpty(request.getBaseUrl())) {

            // With no network, a NoConnectionDialog is shown whose noConnectionListener is a
            // RetryTask holding the same arguments. The context must be a BaseActivity for the
            // cast to its fragment manager to succeed.
            if (!NetworkUtils.isNetworkConnected(request.getmActivityContext())) {
                RetryTask retry = new RetryTask(this, request, callback, showLoader);
                NoConnectionDialog dialog = new NoConnectionDialog();
                dialog.noConnectionListener = retry;
                dialog.show(((BaseActivity) request.getmActivityContext()).getSupportFragmentManager(), "");
                return;
            }

            ApiClient2.instance = null;
            //creating service instance here
            ApiClient2 service = ApiClient2.getInstance(request.getmActivityContext(), request.getBaseUrl());

            //showing loader here to avoid app getting freeze
            if (showLoader) {
                service.showLoader(request.getmActivityContext());
            }

            request.setRequestMethod("GET");
            request.setHeaders(new RequestSigner(request, request.getmActivityContext()).signHeaders(request.getHeaders()));

            // This Gson serializes only fields marked with Expose and writes nulls instead of
            // dropping them; updateCart and delete build the same setup.
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.serializeNulls();
            Gson gson = builder.create();
            // The request is stored on the service before ensureToken starts the executor.
            service.request = request;
            new TokenManager(request.getmActivityContext(), request,
                    new RequestExecutor(service, gson, request, callback)).ensureToken();
        }
    }

    /**
     * Hands showLoader, the request and the callback to service.post. Unlike get, this method sets
     * no method, signs no headers and uses no TokenManager.
     */
    public void request(ApiRequest request, ApiCallback callback, boolean showLoader) {
        if (ActivityHolder2.sharedNames == null) {
            new SslKeyLoader(request.getmActivityContext(),
                    new DeferredAction(this, request, callback, showLoader));
            return;
        }

        if (request == null || TextUtils.isEmpty(request.getBaseUrl()))
            return;

        // With no network, the NoConnectionDialog's listener is a DeferredActionRunner holding the
        // same arguments.
        if (!NetworkUtils.isNetworkConnected(request.getmActivityContext())) {
            DeferredActionRunner runner = new DeferredActionRunner(this, request, callback, showLoader);
            NoConnectionDialog dialog = new NoConnectionDialog();
            dialog.noConnectionListener = runner;
            dialog.show(((BaseActivity) request.getmActivityContext()).getSupportFragmentManager(), "");
            return;
        }

        ApiClient2.instance = null;
        // creating service instance here
        ApiClient2 service = ApiClient2.getInstance(request.getmActivityContext(),
                request.getBaseUrl() != null ? request.getBaseUrl() : "");
        service.post(showLoader, request, callback);
    }

    /**
     * Differs from get in three ways: it always shows the loader, it uses PUT, and it has no
     * context null check. The result reaches the CartResponseCallback through a
     * ServiceRequestSender.
     */
    public void updateCart(CartUpdateRequest request, CartResponseCallback callback) {
        if (ActivityHolder2.sharedNames == null) {
            new SslKeyLoader(request.getmActivityContext(),
                    new CartUpdateRunnable(this, request, callback));
            return;
        }

        // An empty or null base URL ends the call silently.
        if (TextUtils.isEmpty(request.getBaseUrl())) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected(request.getmActivityContext())) {
            CartUpdateRunnable2 runnable = new CartUpdateRunnable2(this, request, callback);
            NoConnectionDialog dialog = new NoConnectionDialog();
            dialog.noConnectionListener = runnable;
            dialog.show(((BaseActivity) request.getmActivityContext()).getSupportFragmentManager(), "");
            return;
        }

        ApiClient2.instance = null;
        // creating service instance here
        ApiClient2 service = ApiClient2.getInstance(request.getmActivityContext(), request.getBaseUrl());
        service.showLoader(request.getmActivityContext());
        request.setRequestMethod("PUT");
        request.setHeaders(new RequestSigner(request, request.getmActivityContext()).signHeaders(request.getHeaders()));
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        builder.serializeNulls();
        Gson gson = builder.create();
        service.request = request;
        new TokenManager(request.getmActivityContext(), request,
                new ServiceRequestSender(service, gson, request, callback)).ensureToken();
    }

    /**
     * Follows the same flow as get, but uses DELETE, an ApiRequestRunner as the sender, and no
     * null check on the activity context.
     */
    public void delete(ApiRequest request, ApiCallback callback, boolean showLoader) {
        if (ActivityHolder2.sharedNames == null) {
            new SslKeyLoader(request.getmActivityContext(),
                    new DeferredAction2(this, request, callback, showLoader));
        } else if (!TextUtils.isEmpty(request.getBaseUrl())) {

            // With no network, the NoConnectionDialog's listener is a RequestTask holding the same
            // arguments.
            if (!NetworkUtils.isNetworkConnected(request.getmActivityContext())) {
                RequestTask requestRunner = new RequestTask(this, request, callback, showLoader);
                NoConnectionDialog dialog = new NoConnectionDialog();
                dialog.noConnectionListener = requestRunner;
                dialog.show(((BaseActivity) request.getmActivityContext()).getSupportFragmentManager(), "");
                return;
            }

            ApiClient2.instance = null;
            // creating service instance here
            ApiClient2 service = ApiClient2.getInstance(request.getmActivityContext(),
                    request.getBaseUrl());
            if (showLoader) {
                service.showLoader(request.getmActivityContext());
            }
            request.setRequestMethod("DELETE");
            request.setHeaders(new RequestSigner(request, request.getmActivityContext()).signHeaders(request.getHeaders()));
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.serializeNulls();
            Gson gson = builder.create();
            service.request = request;
            new TokenManager(request.getmActivityContext(), request,
                    new ApiRequestRunner(service, gson, request, callback)).ensureToken();
        }
    }

    /**
     * Dismisses the clicked dialog, whichever button was pressed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
