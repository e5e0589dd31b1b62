package com.zaltelin.centralbank.utils

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatDelegate
import com.zaltelin.centralbank.baseActivities.interfaces.SessionTimeOutListener
import com.zaltelin.centralbank.utils.SimChange.SimChangedReceiver
import java.util.Timer
import java.util.TimerTask

class APP : Application() {

    /**
     * Set in init so getInstance works once the Application is constructed. Calling it earlier
     * throws UninitializedPropertyAccessException from the lateinit.
     */
    init {
        instance = this
    }

    companion object {
        private lateinit var instance: APP

        @Synchronized
        fun getInstanceOrThrow(): APP {
            return instance
        }

        fun getInstance(): APP {
            return getInstanceOrThrow()
        }
    }


    var foregroundActivity: Activity? = null
    var sessionTimer: Timer? = null
    var sessionTimeOutListener: SessionTimeOutListener? = null

    var lastActivity: Activity? = null

    fun cancelSessionTimer() {
        // A cancelled Timer cannot schedule again, so startUserSession builds a new one.
        sessionTimer?.cancel()
    }

    // Restarts the inactivity timer; the listener is notified after two minutes without interaction
    fun startUserSession() {
        // Cancel first so only one countdown is pending. Each call restarts the full interval.
        cancelSessionTimer()
        sessionTimer = Timer()
        sessionTimer?.schedule(object : TimerTask() {
            // Runs on the Timer's background thread, not the main thread.
            override fun run() {
                if (sessionTimeOutListener != null) {
                    Utilities.logMessage("CENT", "Session TimeOut!!!")
                    sessionTimeOutListener!!.sessionTimeOut()
                }
            }
        }, 2 * 60 * 1000L)
        Utilities.logMessage("CENT", "User Interacted!!!")
    }

    override fun onCreate() {
        super.onCreate()
        val appLifeCycle = ApplicationLifecycleHandler()
        this.registerActivityLifecycleCallbacks(appLifeCycle)
        this.registerComponentCallbacks(appLifeCycle)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        this.registerReceiver(SimChangedReceiver(), IntentFilter("android.intent.action.SIM_STATE_CHANGED"))

    }
}
