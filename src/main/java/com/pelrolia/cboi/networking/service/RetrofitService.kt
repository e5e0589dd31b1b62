/*
 * Builds the shared header set for outgoing API calls. It starts from any headers the request
 * already has, then appends a JSON content type, a device-derived UDID, an optional UserIp value
 * and fixed client fields.
 */
package com.pelrolia.cboi.networking.service

import android.os.Build
import com.google.firebase.messaging.FcmExecutors
import okhttp3.Headers
import java.util.UUID

open class RetrofitService {

    companion object {
        @JvmField
        var endpoints: Array<String>? = null
    }

    /**
     * It uses add rather than set, so a name already in the incoming headers ends up with two
     * values.
     */
    fun headers(headers: Headers?): Headers.Builder {
        val builder = headers?.newBuilder() ?: Headers.Builder()
        builder.add("Content-Type", "application/json")
        // Device fingerprint built from the lengths of the build properties
        val deviceSeed = "FR" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 +
                Build.DEVICE.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10
        // The seed is "FR" plus seven digits, each a property length mod 10, so a 12-character
        // model adds "2". The seed's hash fills the UUID's high bits and the serial's hash fills
        // the low bits, so one device yields the same value on every call.
        val udid = try {
            val serial = Build::class.java.getField("SERIAL").get(null).toString()
            UUID(deviceSeed.hashCode().toLong(), serial.hashCode().toLong()).toString()
        } catch (e: Exception) {
            // Fixed value when the serial number cannot be read
            UUID(deviceSeed.hashCode().toLong(), -905839116L).toString()
        }
        builder.add("UDID", udid)
        // The header is added only when the first d0() result is non-null, and every "/" is
        // stripped from the value.
        if (FcmExecutors.d0() != null) {
            builder.add("UserIp", FcmExecutors.d0().replace("/", ""))
        }
        builder.add("UserAgent", "android")
        builder.add("Channel", "Android_1.0.5")
        builder.add("authkey", "")
        return builder
    }

}
