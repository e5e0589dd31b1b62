/*
 * Answers whether an activity holds a runtime permission; a null activity throws
 * NullPointerException at the !! and does not return false.
 */
package com.zaltelin.centralbank.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

abstract class PermissionUtils private constructor() {

    companion object {

        fun hasPermission(context: Activity?, permission: String): Boolean {
            return (ContextCompat.checkSelfPermission(context!!,
                permission) == PackageManager.PERMISSION_GRANTED)
        }
    }
}
