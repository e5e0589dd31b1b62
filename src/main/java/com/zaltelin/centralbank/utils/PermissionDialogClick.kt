/*
 * Handles error-dialog buttons for an MMIDSMSHelper: positive ends the process with
 * System.exit(0), negative posts SmsHelperRunnable with 1 after 500 ms.
 */
package com.zaltelin.centralbank.utils

import android.os.Handler
import app.ui.SmsHelperRunnable

internal class PermissionDialogClick(private val mmidsmsHelper: MMIDSMSHelper) : CustomDialogClick {
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        System.exit(0)
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        val handler = Handler()
        handler.postDelayed(SmsHelperRunnable( mmidsmsHelper!!, 1), 500)
    }
}
