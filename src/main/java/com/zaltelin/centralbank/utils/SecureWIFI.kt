/*
 * Reports whether the connected Wi-Fi network is secured, as the string "true" or "false", or as
 * "" when it cannot decide yet. checkSecureConnection first needs a location provider turned on
 * and both location permissions granted. Without them it requests the permissions or shows a
 * location-settings dialog, and returns "". With them it scans, and the first scan result whose
 * SSID matches the connected SSID sets the answer.
 */
package com.zaltelin.centralbank.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class SecureWIFI constructor(private val activity: Activity?) {
    /**
     * wifiManager and scanResults are set only on the granted path; reading them earlier throws.
     */
    lateinit var wifiManager: WifiManager

    lateinit var scanResults: List<ScanResult?>


    fun checkSecureConnection(activity: Activity): String {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        try {
            // A provider check that throws counts as disabled.
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }

        var network_enabled = false
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }

        val result: String
        if (gps_enabled || network_enabled) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                // Uses the constructor's activity rather than the parameter, so the constructor
                // argument must be non-null here and in both else branches.
                wifiManager = this.activity!!.getSystemService(
                    Context.WIFI_SERVICE
                ) as WifiManager
                // startScan only requests a scan; scanResults returns the latest results
                // available, which can come from an earlier scan.
                wifiManager.startScan()
                scanResults = wifiManager.scanResults

                for (i in scanResults.indices) {
                    scanResults[i]!!.toString()
                }

                // Stays true when no result matches the connected network, including when nothing
                // is connected.
                var status = true
                for (i in scanResults.indices) {
                    // name is the scan result's SSID, security its capabilities text
                    val name = scanResults[i]!!.SSID
                    var securityType = "OPEN"
                    val security: String = scanResults[i]!!.capabilities

                    // Any capabilities text containing WEP or WPA counts as Secure:
                    // "[WPA2-PSK-CCMP][ESS]" is Secure and "[ESS]" stays OPEN, which makes the
                    // answer "false".
                    if (security.contains("WEP") || security.contains("WPA") || security.contains(
                            "WPA2"
                        )
                    ) {
                        securityType = "Secure"
                    }

                    var connectedWifiSsid: String? = null
                    val wifiInfo = wifiManager.connectionInfo
                    if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
                        val ssid = wifiInfo.ssid
                        // The SSID can come back inside double quotes, so "Home" with quotes
                        // becomes Home before it is compared. If the supplicant state is not
                        // COMPLETED, the value stays null and no name matches.
                        connectedWifiSsid = ssid.replace("\"", "")

                    }

                    if (name.trim() == connectedWifiSsid?.trim()) {
                        val securityStatus = !securityType.equals("OPEN", ignoreCase = true)
                        status = securityStatus
                        break
                    }
                }

                return "" + status

            } else {
                // This uses request code 1. The outcome arrives in the activity's permission
                // callback, so this call returns "" and must be made again later.
                ActivityCompat.requestPermissions(
                    this.activity!!, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), 1
                )
                result = ""
            }
        } else {
            if (!this.activity!!.isFinishing) {
                Utilities.showDialog(
                    this.activity, object : CustomDialogClick {
                        override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                            // Ends the whole process, not just the activity.
                            System.exit(0)
                        }

                        override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

                            val locationSettings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            activity.startActivity(locationSettings)
                        }
                    },null,"Location Service is not enabled, Please enable it to proceed further.","Setting","Exit"
                )
            }
            result = ""
        }
        return result
    }

}
