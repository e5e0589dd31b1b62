/*
 * Builds a modal progress dialog from the lvb_custom_dialog layout. It shows the given message, or
 * the please_wait string when the message is null or empty.
 */
package com.zaltelin.centralbank.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zaltelin.CentralBank.R

class CustomProgressDialog : Dialog {

    constructor(context: Context, progressMessage: String?) : super(context) {

        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.lvb_custom_dialog, null)
        // Neither the back key nor an outside touch can dismiss this dialog, so the code that
        // shows it must also dismiss it.
        setCancelable(false)
        setOnCancelListener(null)
        setTitle(null)
        val tvProgress = v.findViewById<View>(R.id.tv_progress_name) as TextView
        if (progressMessage == null || progressMessage.isEmpty())
            tvProgress.setText(getContext().getString(R.string.please_wait))
        else
            tvProgress.setText(progressMessage)
        setContentView(v)
    }

}
