/*
 * Keeps one lazily created, process-wide instance whose activityRef holds an Activity only weakly,
 * so storing an Activity here does not keep it from being garbage-collected.
 */
package com.zaltelin.centralbank.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

class CurrentActivityManager {
    companion object {
        @get:JvmName("instance")
        val instance by lazy { CurrentActivityManager() }

        fun getInstance(): CurrentActivityManager {
            return instance
        }
    }
    private val handler = Handler(Looper.getMainLooper())
    var activityRef: WeakReference<Activity>? = null

}
