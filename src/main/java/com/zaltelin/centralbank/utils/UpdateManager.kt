package com.zaltelin.centralbank.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

/**
 * The app-update step: opens the app's page in the store. Mode 1 is the immediate (forced)
 * update, which also closes the app; any other mode leaves it running.
 */
class UpdateManager private constructor(private val activity: AppCompatActivity?) {

    private var mode = 0

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setUpdateMode(mode: Int) = setMode(mode)

    fun start() {
        val act = activity ?: return
        val pkg = act.packageName
        try {
            act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
        }
        if (mode == 1) act.finishAffinity()
    }

    fun startUpdate() = start()

    companion object {
        @JvmStatic
        fun create(activity: AppCompatActivity?) = UpdateManager(activity)

        @JvmStatic
        fun getInstance(activity: AppCompatActivity?) = UpdateManager(activity)
    }
}
