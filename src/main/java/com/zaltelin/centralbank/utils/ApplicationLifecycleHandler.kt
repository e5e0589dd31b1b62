/*
 * Tracks the current activity and whether the app has gone to the background, using activity
 * lifecycle and memory-trim callbacks. Each lifecycle event stores the activity in
 * currentActivity. Creation and resume also publish it as a weak reference in
 * CurrentActivityManager, so other code can reach the foreground screen without keeping it alive.
 * A TRIM_MEMORY_UI_HIDDEN trim sets the background flag, and the next resume clears it.
 */
package com.zaltelin.centralbank.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import java.lang.ref.WeakReference

class ApplicationLifecycleHandler : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private var currentActivity: Activity? = null

    companion object {
        /**
         * Sits in the companion, so every handler instance shares one flag.
         */
        private var appInBackground = false
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = activity
        CurrentActivityManager.getInstance().activityRef = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
        // Clears the shared reference only while it still points at this activity, so destroying
        // an older screen does not erase a newer one.
        if (activity == CurrentActivityManager.getInstance().activityRef?.get()) {
            CurrentActivityManager.getInstance().activityRef = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        CurrentActivityManager.getInstance().activityRef = WeakReference(activity)
        // Shows a blocking dialog if an app from R.array.block_apps_list is installed
        Utilities.mirroringCheck(currentActivity!!)

        if (appInBackground) {
            appInBackground = false
            val timeFromResume = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        currentActivity = activity
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                val timeFromLast = System.currentTimeMillis()
                appInBackground = true
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Called by the system when the device configuration changes while your
        // component is running.
    }
}
