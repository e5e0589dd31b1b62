package com.zaltelin.centralbank.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import org.json.JSONObject
import java.util.UUID

/**
 * The device's identity as the bank's middleware knows it: its id (the Android id, or an id
 * made once and kept when the phone has none) and the device block of the requests.
 */
object DeviceInfo {

    private const val PREFS = "device_info"
    private const val KEY_ID = "device_id"

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context?): String {
        val ctx = (context ?: APP.getAppContext()).applicationContext
        val androidId = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().replace("-", "").substring(0, 16).also {
            prefs.edit().putString(KEY_ID, it).apply()
        }
    }

    /** The "device" block of a request (token, app, id, OS, version, location, operator). */
    @JvmStatic
    fun getDeviceInfo(context: Context?): JSONObject? = InnerJsonHandler.buildDeviceJson(context ?: APP.getAppContext())

    @JvmStatic fun getDeviceDetails(context: Context?) = getDeviceInfo(context)
    @JvmStatic fun buildDeviceInfo(context: Context?) = getDeviceInfo(context)
    @JvmStatic fun collect(context: Context?) = getDeviceInfo(context)
    @JvmStatic fun getSecurityKey(context: Context?) = getDeviceInfo(context)
}
