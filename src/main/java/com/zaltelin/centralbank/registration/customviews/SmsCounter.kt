/*
 * Holds optional resend and counter text views and a progress dialog. dismissDialog closes the
 * dialog only if it is showing, swallows any error from that, and clears the reference in every
 * case.
 */
package com.zaltelin.centralbank.registration.customviews

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

class SmsCounter(activity: FragmentActivity) {
    var resendText: TextView? = null
    var counterText: TextView? = null
    var progressDialog: Dialog? = null

    fun dismissDialog() {
        try {
            val current = progressDialog
            if (current != null && current.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (_: Exception) {
        } finally {
            progressDialog = null
        }
    }
}
