/*
 * Reacts to the second Remote Config task finishing. On success it reads "ssl_public_key" as a
 * JSON array, writes each entry with a "sha256/" prefix into the static RetrofitService.endpoints
 * array, hides the shared progress bar and calls the caller's onConfigReady. On task failure it
 * shows the shared error dialog. It gets the activity, progress bar, callback and Remote Config
 * instance through the outer FirebaseRemoteConfig$1 it was built with.
 */
package com.pelrolia.cboi.common;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.networking.service.RetrofitService;

import org.json.JSONArray;
import org.json.JSONException;

public class FirebaseRemoteConfig$1$1 implements OnCompleteListener<Boolean> {
    /**
     * Outer fetch listener. Its fields supply every object this step uses, so none has to be
     * passed in again.
     */
    public final FirebaseRemoteConfig$1 outerListener;

    public FirebaseRemoteConfig$1$1(FirebaseRemoteConfig$1 outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (task.m()) {
            JSONArray sslArray = null;
            try {
                // The value must parse as a JSON array. A parse error shows the error dialog and ends the flow.
                sslArray = new JSONArray(outerListener.remoteConfig.c("ssl_public_key"));
            } catch (JSONException e) {
                outerListener.firebaseRemoteConfig.showErrorDialog(outerListener.activity, outerListener.activity.getString(R.string.elite_sdk_txt_something_went_wrong));
                outerListener.progressBarHandler.hide();
                return;
            }
            if (sslArray == null) {
                outerListener.firebaseRemoteConfig.showErrorDialog(outerListener.activity, outerListener.activity.getString(R.string.elite_sdk_txt_something_went_wrong));
            } else {
                // public key pins from remote config
                RetrofitService.endpoints = new String[sslArray.length()];
                for (int i = 0; i < sslArray.length(); i++) {
                    try {
                        RetrofitService.endpoints[i] = "sha256/" + sslArray.getString(i);
                    } catch (JSONException e) {}
                }
            }
            // The progress bar is hidden before onConfigReady runs. Neither call happens when
            // parsing threw, because that branch returned early.
            outerListener.progressBarHandler.hide();
            outerListener.result.onConfigReady();
        } else {
            outerListener.firebaseRemoteConfig.showErrorDialog(outerListener.activity, outerListener.activity.getString(R.string.elite_sdk_txt_something_went_wrong));
        }
    }
}
