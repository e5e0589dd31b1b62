/*
 * Routes a Request to a RetrofitNetworkService method chosen by the public method called, after
 * two gates. While RetrofitService.endpoints is null it fetches Firebase Remote Config and
 * re-enters the same method with the same arguments once the config is ready. When FcmExecutors.v
 * returns false for the activity, the listener variants show a NoConnectionDialogFragment whose
 * retry re-enters the method, while the callback variant just returns. Each call that passes both
 * gates clears RetrofitNetworkService.instance and gets a service for the request's context and
 * base URL.
 */
package com.pelrolia.cboi.networking.service;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.common.FirebaseRemoteConfig;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.fragment.NoConnectionDialogFragment;
import com.pelrolia.cboi.networking.interfaces.NetworkResponse;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.request.Request;

public class NetworkService implements DialogInterface.OnClickListener {
    public static NetworkService instance;
    public static final Object lock = new Object();

    /**
     * Holds both the class monitor and lock while creating, so the instance is made once and never
     * reset here.
     */
    public  static synchronized NetworkService getInstance() {
        synchronized ( lock ) {
            if (NetworkService.instance == null) {
                NetworkService.instance = new NetworkService();
            }

        }
        return NetworkService.instance;
    }


    /**
     * Dispatches to RetrofitNetworkService.send. Re-entry from the config callback or the retry
     * dialog replays the same request, listener and flag, so the request must still be usable when
     * those fire.
     */
    public <T> void sendRequest( final Request request, final RetrofitListener listener, final boolean loaderRequired ){
        // The request is dereferenced here, before the null check further down, so it must be
        // non-null while endpoints is unset.
        if(RetrofitService.endpoints == null) {
            FirebaseRemoteConfig config = new FirebaseRemoteConfig();
            config.fetchRemoteConfig( request.getmActivityContext(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {
                @Override
                public void onConfigReady() {
                    sendRequest(request, listener, loaderRequired);
                }
            } );
            return;
        }
        // A null request or an empty base URL makes the call a silent no-op in which the listener
        // is never called.
        if( request != null && !TextUtils.isEmpty( request.getBaseUrl() ) ) {
            if(!FcmExecutors.v( request.getmActivityContext() )){
                NoConnectionDialogFragment.newInstance( new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public void onRetry() {
                        sendRequest( request, listener, loaderRequired );
                    }
                } ).show( ((BaseActivity)request.getmActivityContext()).getSupportFragmentManager(), "" );
                return;
            }
            RetrofitNetworkService.instance = null;
            RetrofitNetworkService service = RetrofitNetworkService.getInstance( request.getmActivityContext(), request.getBaseUrl() );
            service.send( loaderRequired, request, listener );
        }
    }

    /**
     * Same gates as sendRequest, but dispatches through RetrofitNetworkService.get with the
     * listener. The guard checks the activity rather than the request, so a null activity or an
     * empty base URL makes the call a no-op.
     */
    public <T> void postRequest( final Request request, final RetrofitListener listener, final boolean loaderRequired ){
        if(RetrofitService.endpoints == null) {
            FirebaseRemoteConfig config = new FirebaseRemoteConfig();
            config.fetchRemoteConfig( request.getmActivityContext(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {
                @Override
                public void onConfigReady() {
                    postRequest(request, listener, loaderRequired);
                }
            } );
            return;
        }
        if( request.getmActivityContext() != null && !TextUtils.isEmpty( request.getBaseUrl() ) ) {
            if(!FcmExecutors.v( request.getmActivityContext() )){
                NoConnectionDialogFragment.newInstance( new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public void onRetry() {
                        postRequest( request, listener, loaderRequired );
                    }
                } ).show( ((BaseActivity)request.getmActivityContext()).getSupportFragmentManager(), "" );
                return;
            }
            RetrofitNetworkService.instance = null;
            RetrofitNetworkService service = RetrofitNetworkService.getInstance( request.getmActivityContext(), request.getBaseUrl() );
            service.get( loaderRequired, request, listener );
        }
    }

    /**
     * Same gates as sendRequest, then RetrofitNetworkService.put.
     */
    public <T> void putRequest( final Request request, final RetrofitListener listener, final boolean loaderRequired ){
        if(RetrofitService.endpoints == null) {
            FirebaseRemoteConfig config = new FirebaseRemoteConfig();
            config.fetchRemoteConfig( request.getmActivityContext(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {
                @Override
                public void onConfigReady() {
                    putRequest(request, listener, loaderRequired);
                }
            } );
            return;
        }
        if( request != null && !TextUtils.isEmpty( request.getBaseUrl() ) ) {
            if(!FcmExecutors.v( request.getmActivityContext() )){
                NoConnectionDialogFragment.newInstance( new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public void onRetry() {
                        putRequest( request, listener, loaderRequired );
                    }
                } ).show( ((BaseActivity)request.getmActivityContext()).getSupportFragmentManager(), "" );
                return;
            }
            RetrofitNetworkService.instance = null;
            RetrofitNetworkService service = RetrofitNetworkService.getInstance( request.getmActivityContext(), request.getBaseUrl() != null? request.getBaseUrl():"" );
            service.put( loaderRequired, request, listener );
        }
    }

    /**
     * Same gates as sendRequest, then RetrofitNetworkService.delete; when the request's method is
     * DELETE, RequestHeaders signs it without a body digest.
     */
    public<T> void deleteRequest(final Request request, final RetrofitListener listener, final boolean loaderRequired){
        if(RetrofitService.endpoints == null) {
            FirebaseRemoteConfig config = new FirebaseRemoteConfig();
            config.fetchRemoteConfig( request.getmActivityContext(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {
                @Override
                public void onConfigReady() {
                    deleteRequest(request, listener, loaderRequired);
                }
            } );
            return;
        }
        if( request != null && !TextUtils.isEmpty( request.getBaseUrl() ) ) {
            if(!FcmExecutors.v( request.getmActivityContext() )){
                NoConnectionDialogFragment.newInstance( new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public void onRetry() {
                        deleteRequest( request, listener, loaderRequired );
                    }
                } ).show( ((BaseActivity)request.getmActivityContext()).getSupportFragmentManager(), "" );
                return;
            }
            RetrofitNetworkService.instance = null;
            RetrofitNetworkService service = RetrofitNetworkService.getInstance( request.getmActivityContext(), request.getBaseUrl() );
            service.delete( loaderRequired, request, listener );
        }
    }

    /**
     * Callback variant dispatching to RetrofitNetworkService.get(callback, request). When
     * FcmExecutors.v returns false it returns without a dialog or a callback, so the caller hears
     * nothing.
     */
    public <T> void get( final Request request, final NetworkResponse callback ) {
        if(RetrofitService.endpoints == null) {
            FirebaseRemoteConfig config = new FirebaseRemoteConfig();
            config.fetchRemoteConfig( request.getmActivityContext(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {
                @Override
                public void onConfigReady() {
                    get(request, callback);
                }
            } );
            return;
        }
        if( request != null && !TextUtils.isEmpty( request.getBaseUrl() ) ) {
            boolean result = FcmExecutors.v( request.getmActivityContext() );
            if(!result){
                return;
            };
            RetrofitNetworkService.instance = null;
            RetrofitNetworkService service = RetrofitNetworkService.getInstance( request.getmActivityContext(), request.getBaseUrl() != null? request.getBaseUrl():"" );
            service.get( callback, request );
        }
    }

    /**
     * Any dialog button reported to this listener just closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
