/*
 * Builds a separately named Firebase app from credentials held in the code, assembles a Remote
 * Config instance for it, and starts a task whose completion passes through FirebaseRemoteConfig$1
 * and then FirebaseRemoteConfig$1$1. A shared ProgressBarHandler is made visible at the start and
 * is hidden by the nested listener once the SSL key list is stored. Failures are shown through
 * showErrorDialog, whose OK button finishes the activity. The caller learns of success only
 * through OnFirebaseRemoteConfigResult.onConfigReady.
 */
package com.pelrolia.cboi.common;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.support.v4.media.session.PlaybackStateCompatApi21;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzj;
import com.google.android.gms.tasks.zzv;
import com.google.android.gms.tasks.zzw;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.Personalization;
import com.google.gson.Gson;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.ProgressBarHandler;
import com.pelrolia.cboi.common.model.FirebaseServiceDetails;

import java.util.List;

public class FirebaseRemoteConfig {

    /**
     * fetching remote config firebase service details
     */
    public void fetchRemoteConfig(AppCompatActivity activity, OnFirebaseRemoteConfigResult result) {

        // The progress bar handler is a lazily created singleton. It is built with the first
        // activity ever passed in, and later calls reuse that same instance.
        if (ProgressBarHandler.instance == null) {
            ProgressBarHandler.instance = new ProgressBarHandler(activity);
        }
        ProgressBarHandler progressBarHandler = ProgressBarHandler.instance;
        progressBarHandler.progressBar.setVisibility(View.VISIBLE);

        // build firebase instance
        String baseEncodedData = "eyJwcm9qZWN0SWQiOiJjZW50LXJld2FyZHoiLCAiYXBwbGljYXRpb25JZCI6IjE6NTc4ODYwODE5\n" +
                "MjkwOmFuZHJvaWQ6MDkyYzkyZTY0NmUyYmRlNWY3Yzk2MyIsICJhcGlLZXkiOiJBSXphU3lBamR6\n" +
                "SE1aVTdqRjluVDY3SHdxLWdRTS1HQXpCZEFPaVUifQ==\n";
        FirebaseServiceDetails firebaseServiceDetails = null;
        try {
            // The embedded string is Base64-decoded, read as UTF-8 and parsed by Gson into
            // FirebaseServiceDetails. Any exception in these steps leaves firebaseServiceDetails
            // null.
            byte[] data = Base64.decode(baseEncodedData, Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            firebaseServiceDetails = new Gson().fromJson(text, FirebaseServiceDetails.class);
        } catch (Exception e) { }
        if (firebaseServiceDetails == null) { showErrorDialog(activity, activity.getString(R.string.elite_sdk_txt_something_went_wrong)); }
        String projectId = firebaseServiceDetails.getProjectId();
        String appId = firebaseServiceDetails.getApplicationId();
        PlaybackStateCompatApi21.k(appId, "ApplicationId must be set.");
        String apiKey = firebaseServiceDetails.getApiKey();
        PlaybackStateCompatApi21.k(apiKey, "ApiKey must be set.");

        // A fixed instance name keeps this app separate from the default Firebase app. The lookup
        // below reads the app back under the same name.
        String INSTANCE_NAME = "elite_sdk_cboi_instance";
        // Only the application id, API key and project id are set; the four other option values
        // are passed as null.
        FirebaseOptions options =
                new FirebaseOptions(
                        appId,
                        apiKey,
                        null,
                        null,
                        null,
                        null,
                        projectId);

        // initializeApp throws when an app with this name already exists, for example on a second
        // call. The exception is swallowed and the existing app is looked up next.
        try {
            FirebaseApp.initializeApp(activity, options, INSTANCE_NAME);
        } catch (Exception e) { }
        FirebaseApp firebaseApp = null;
        // The named app is read while holding the FirebaseApp.j lock. If it is absent, the
        // exception message appends the entries of FirebaseApp.b() joined by ", ". When that list
        // is empty, nothing follows the first sentence.
        synchronized (FirebaseApp.j) {
            firebaseApp = FirebaseApp.k.get(INSTANCE_NAME);
            if (firebaseApp == null) {
                List available = FirebaseApp.b();
                String availableAppNames = "";
                if (!available.isEmpty()) {
                    availableAppNames = "Available app names: " + TextUtils.join(", ", available);
                }
                String errorMessage =
                        String.format(
                                "FirebaseApp with name %s doesn't exist. %s", INSTANCE_NAME, availableAppNames);
                throw new IllegalStateException(errorMessage);
            }

            firebaseApp.h.get().g();
        }
        firebaseApp.a();
        RemoteConfigComponent component = firebaseApp.d.a(RemoteConfigComponent.class);
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
        // The Remote Config instance is assembled under the component's lock. Its parts are three
        // cache clients in the "firebase" namespace, keyed "fetch", "activate" and "defaults",
        // plus a metadata client and a parameter handler.
        synchronized (component) {
            ConfigCacheClient fetchedCacheClient = component.c("firebase", "fetch");
            ConfigCacheClient activatedCacheClient = component.c("firebase", "activate");
            ConfigCacheClient defaultsCacheClient = component.c("firebase", "defaults");
            // The settings file is named "frc_<component.h>_firebase_settings" and opened with
            // mode 0.
            SharedPreferences sharedPreferences = component.b.getSharedPreferences(String.format("%s_%s_%s_%s", "frc",
                    component.h, "firebase", "settings"), 0);
            ConfigMetadataClient metadataClient = new ConfigMetadataClient(sharedPreferences);
            ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(component.c, activatedCacheClient,
                    defaultsCacheClient);
            FirebaseApp componentApp = component.d;
            Provider<AnalyticsConnector> analyticsConnector = component.g;
            componentApp.a();
            // personalization is only attached to the default app
            Personalization personalization;
            if (componentApp.b.equals("[DEFAULT]")) {
                personalization = new Personalization(analyticsConnector);
            } else {
                personalization = null;
            }
            // When personalization exists, its callback is added to getHandler.a while holding
            // that list's own monitor. Otherwise the handler gets no listener.
            if (personalization != null) {
                Personalization listenerPersonalization = personalization;
                BiConsumer consumer = (BiConsumer<String, ConfigContainer>) (key, container) -> listenerPersonalization.a(key,
                        container);
                synchronized (getHandler.a) {
                    getHandler.a.add(consumer);
                }
            }
            // Every client built above is passed in, together with a fetch handler that
            // component.e creates from the fetch cache and the metadata client.
            remoteConfig = component.b(component.d, "firebase", component.e, component.f, component.c,
                    fetchedCacheClient, activatedCacheClient, defaultsCacheClient,
                    component.e("firebase", fetchedCacheClient, metadataClient), getHandler, metadataClient);
        }
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder builder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        // builder.b is set to 0 before the settings object is built from the builder, and those
        // settings are then applied through remoteConfig.g.
        builder.b = 0;
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings(builder, null);
        SafeParcelWriter.i(remoteConfig.b, () -> remoteConfig.g(settings));

        Task<Void> fetchTask = remoteConfig.b();
        // The listener receives the activity, progress bar, callback and Remote Config instance,
        // because both later steps read them from its fields.
        FirebaseRemoteConfig$1 fetchListener = new FirebaseRemoteConfig$1(this, remoteConfig, activity, progressBarHandler, result);
        zzw fetchTaskImpl = (zzw) fetchTask;
        // The listener is wrapped with TaskExecutors.a, queued on the task and handed to the
        // object from zzv.j(activity). Only then is t() called on the task.
        zzj completeListener = new zzj(TaskExecutors.a, fetchListener);
        fetchTaskImpl.b.a(completeListener);
        zzv.j(activity).k(completeListener);
        fetchTaskImpl.t();
    }

    /**
     * Builds a non-cancelable dialog with the given message and a single OK button. Back presses
     * do not dismiss it, so the button, which finishes the activity, is the only way to close it.
     */
    public void showErrorDialog(AppCompatActivity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EliteSdkCustomDialogTheme);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.elite_sdk_txt_ok, new FirebaseRemoteConfig$2(activity));
        AlertDialog createdDialog = builder.create();
        createdDialog.show();
    }

    /**
     * onConfigReady is called by FirebaseRemoteConfig$1$1 after the second task succeeds and the
     * key value parses as a JSON array, just after the progress bar is hidden.
     */
    public interface OnFirebaseRemoteConfigResult {
        void onConfigReady();
    }

}
