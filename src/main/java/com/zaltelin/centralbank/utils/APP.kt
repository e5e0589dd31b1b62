package com.zaltelin.centralbank.utils

import android.app.Activity
import android.app.Application
import android.content.Context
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
        lateinit var instance: APP
            private set

        @JvmStatic
        @Synchronized
        fun getInstanceOrThrow(): APP {
            return instance
        }

        @JvmStatic
        fun getInstance(): APP {
            return getInstanceOrThrow()
        }

        // Other names the callers use for the running app.
        val instanceOrThrow: APP
            @JvmName("instanceOrThrow") get() = getInstanceOrThrow()

        @JvmStatic
        fun getAppContext(): Context = getInstanceOrThrow().applicationContext

        @JvmStatic
        fun getContext(): Context = getAppContext()

        val context: Context
            @JvmName("context") get() = getAppContext()

        /** The app whose identity (signing certificate) seeds the local passbook key. */
        @JvmStatic
        fun getKeySeed(): APP = getInstanceOrThrow()

        /** The app whose identity (signing certificate) seeds the "cbsmpin" key. */
        val secretKey: APP
            @JvmName("secretKey") get() = getInstanceOrThrow()

        @JvmStatic
        fun getDeviceId(): String = DeviceInfo.getDeviceId(getInstanceOrThrow())

        /** Restarts the inactivity timer and hands back the app. */
        fun startUserSession(): APP = getInstanceOrThrow().startUserSession()

        val foregroundActivity: Activity?
            @JvmName("foregroundActivity") get() = getInstanceOrThrow().foregroundActivity
    }


    var foregroundActivity: Activity? = null
    var sessionTimer: Timer? = null
    var sessionTimeOutListener: SessionTimeOutListener? = null

    var lastActivity: Activity? = null

    fun cancelSessionTimer() {
        // A cancelled Timer cannot schedule again, so startUserSession builds a new one.
        sessionTimer?.cancel()
    }

    /** Ends the logged-in session: the inactivity countdown stops until the next login starts it. */
    fun clearSession() = cancelSessionTimer()

    // Restarts the inactivity timer; the listener is notified after two minutes without interaction
    fun startUserSession(): APP {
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
        return this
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
