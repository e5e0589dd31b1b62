/*
 * Handles completion of the first Remote Config task started by
 * FirebaseRemoteConfig.fetchRemoteConfig. On success it chains a second task from the same Remote
 * Config instance, with a continuation that passes the earlier result to remoteConfig.f, and
 * registers FirebaseRemoteConfig$1$1 to run when the chained task finishes. On failure it shows
 * the shared error dialog and starts no further step. Its fields carry every object that the
 * nested listener later reads.
 */
package com.pelrolia.cboi.common;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzj;
import com.google.android.gms.tasks.zzv;
import com.google.android.gms.tasks.zzw;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.ProgressBarHandler;

public class FirebaseRemoteConfig$1 implements OnCompleteListener<Void> {
    public final FirebaseRemoteConfig firebaseRemoteConfig;
    public final AppCompatActivity activity;
    public final ProgressBarHandler progressBarHandler;
    public final FirebaseRemoteConfig.OnFirebaseRemoteConfigResult result;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    public FirebaseRemoteConfig$1(FirebaseRemoteConfig firebaseRemoteConfig, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, AppCompatActivity appCompatActivity, ProgressBarHandler progressBarHandler, FirebaseRemoteConfig.OnFirebaseRemoteConfigResult onFirebaseRemoteConfigResult) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.remoteConfig = remoteConfig;
        this.activity = appCompatActivity;
        this.progressBarHandler = progressBarHandler;
        this.result = onFirebaseRemoteConfigResult;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.m()) {
            // The continuation runs on remoteConfig.b's field value and receives the prior task's
            // result, so the second step only starts after this first task has succeeded.
            Task continuedTask = this.remoteConfig.b().o(this.remoteConfig.b, fetched -> remoteConfig.f(fetched));
            FirebaseRemoteConfig$1$1 sslKeyListener = new FirebaseRemoteConfig$1$1(this);
            zzw continuedTaskImpl = (zzw) continuedTask;
            // This is the same registration sequence used in fetchRemoteConfig. The wrapped
            // listener is queued on the task and also passed to the object that zzv.j returns for
            // the activity. Only after both is t() called on the task.
            zzj completeListener = new zzj(TaskExecutors.a, sslKeyListener);
            continuedTaskImpl.b.a(completeListener);
            zzv.j(this.activity).k(completeListener);
            continuedTaskImpl.t();
        } else {
            this.firebaseRemoteConfig.showErrorDialog(this.activity, this.activity.getString(R.string.elite_sdk_txt_something_went_wrong));
        }
    }
}
