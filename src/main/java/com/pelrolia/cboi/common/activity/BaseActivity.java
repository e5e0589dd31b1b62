/*
 * Base for the SDK screens: it keeps the window out of screenshots, reads the build type from
 * manifest meta-data, and runs two timers on handlers. The session timer reports to the SDK
 * session callback and re-arms itself. The inactivity timer restarts on every resume or user
 * touch, and when it fires it stops both timers and closes through Utils. Handlers and runnables
 * are created in onCreate, so no timer may start before it.
 */
package com.pelrolia.cboi.common.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.model.CommonModelInterface;

public class BaseActivity extends AppCompatActivity {
    public Handler sessionHandler;
    public Handler timeoutHandler;
    /**
     * Static, so every subclass shares it; the default is 300000 ms, and a subclass that
     * overwrites it changes every later timer.
     */
    public static long SESSION_TIMEOUT = 1000 * 60 * 5; //5 Min
    public Runnable sessionRunnable, timeoutRunnable;
    public String buildType;


    /**
     * Re-arming after the callback makes the session timer repeat every SESSION_TIMEOUT until it
     * is stopped.
     */
    private void onSessionTimeout() {
        CommonModelInterface.getInstance().sessionCallback(true);
        stopSessionTimer();
        startSessionTimer();
    }

    /**
     * Both timers are cancelled before Utils closes the session, so neither fires again.
     */
    private void onInactivityTimeout() {
        stopSessionTimer();
        stopInactivityTimer();
        Utils.closeSessionTimeout(this);

    }

    public void popFragments(int count) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Counts from the top: with 5 entries and count 2, the entry at index 3 is popped
        // inclusively, which removes the top two.
        FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - count);
        fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void addFragment(Fragment fragment, int containerID, Boolean isReplace) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // True puts the transaction on the back stack so Back undoes it; in both cases the
        // fragment is added over the container, not swapped in.
        if (isReplace)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(containerID, fragment).commit();
    }

    public void startSessionTimer() {
        sessionHandler.postDelayed(sessionRunnable, SESSION_TIMEOUT);
    }

    public void startInactivityTimer() {
        timeoutHandler.postDelayed(timeoutRunnable, SESSION_TIMEOUT);
    }

    public void stopSessionTimer() {
        sessionHandler.removeCallbacks(sessionRunnable);
    }

    public final void stopInactivityTimer() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // This is read only while buildType is unset; a missing package leaves it null and leaves
        // ApiConfiguration untouched.
        if (buildType == null) {
            try {
                ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                buildType = (String) ai.metaData.get("ELITE_SDK_BUILD_TYPE");
                ApiConfiguration.setBuildType(buildType);
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }
        sessionHandler = new Handler();
        timeoutHandler = new Handler();
        sessionRunnable = () -> onSessionTimeout();
        timeoutRunnable = () -> onInactivityTimeout();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopInactivityTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stop then start, so only one inactivity callback is pending and the countdown restarts
        // from now.
        stopInactivityTimer();
        startInactivityTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only inactivity is cancelled; the session timer keeps running while the activity is not
        // visible.
        stopInactivityTimer();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        stopInactivityTimer();
        startInactivityTimer();
    }
}
