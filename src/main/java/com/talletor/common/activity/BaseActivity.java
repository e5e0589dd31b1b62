/*
 * Base for SDK screens: it blocks screenshots with FLAG_SECURE, sets up the environment from
 * manifest metadata and runs an inactivity timeout. onCreate creates the handlers and runnables
 * that the later lifecycle callbacks use, so it must run first. The timeout runnable is
 * rescheduled on each resume and user interaction and cancelled on stop and destroy, so it fires
 * only after timeoutSeconds with no input while the screen is visible. The expiry pair is created
 * here but posted by subclasses.
 */
package com.talletor.common.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.AppConfig;
import app.ui.SessionTimeoutRunnable;

public class BaseActivity extends AppCompatActivity {

    public SessionTimeoutRunnable expiryRunnable;
    public SessionTimeoutRunnable timeoutRunnable;
    public Handler expiryHandler;
    public Handler timeoutHandler;
    public String buildType;

    /**
     * Shared by all instances; EliteHomeActivity overwrites it from an intent extra. The default
     * of 300 gives a delay of 300 * 1000 = 300000 ms.
     */
    public static int timeoutSeconds = 300;

    /**
     * Pops back inclusively to the entry entryPosition places from the top. With 5 entries and
     * entryPosition 2, the entry at index 3 and the one above it are removed. entryPosition must
     * lie between 1 and the entry count, or getBackStackEntryAt throws.
     */
    public final void popBackStackEntries(int entryPosition) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int totalEntries = fragmentManager.getBackStackEntryCount();
        FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(totalEntries - entryPosition);
        int popEntryId = backStackEntry.getId();
        fragmentManager.popBackStack(popEntryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The metadata is read only while buildType is unset; a NameNotFoundException is swallowed
        // and buildType stays null.
        if (buildType == null) {
            try {
                ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                buildType = (String) ai.metaData.get("ELITE_SDK_BUILD_TYPE");
                AppConfig.setupEnvironment(this, buildType);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        expiryHandler = new Handler();
        timeoutHandler = new Handler();
        expiryRunnable = new SessionTimeoutRunnable(this, 0);
        timeoutRunnable = new SessionTimeoutRunnable(this,1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the inactivity runnable is cancelled here; the subclass removes the expiry runnable
        // in its own onDestroy.
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        timeoutHandler.removeCallbacks(timeoutRunnable);
        // Removing first keeps a single pending timeout, so each resume restarts the countdown
        // rather than adding a second one.
        timeoutHandler.postDelayed(timeoutRunnable, timeoutSeconds * 1000);
    }

    @Override
    public final void onStop() {
        super.onStop();
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        timeoutHandler.removeCallbacks(timeoutRunnable);
        timeoutHandler.postDelayed(timeoutRunnable, timeoutSeconds * 1000);
    }
}
