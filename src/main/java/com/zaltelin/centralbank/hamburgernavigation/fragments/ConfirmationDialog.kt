package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed

/** What the confirmation dialog shows: title, subtitle, message, the two buttons' labels, a note and the screen it covers. */
class ConfirmationDialogParams(
    val title: String?,
    val subtitle: String?,
    val message: String?,
    val positiveText: String?,
    val negativeText: String?,
    val note: String?,
    val anchorView: View?
)

/**
 * A yes/no confirmation: the positive button tells [listener] onProceed(true), the negative one
 * onProceed(false).
 */
class ConfirmationDialog : DialogFragment() {
    private var listener: ConfirmationProceed? = null
    private var params: ConfirmationDialogParams? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: ConfirmationProceed?, params: ConfirmationDialogParams): ConfirmationDialog =
            ConfirmationDialog().also { it.listener = listener; it.params = params }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val p = params
        val builder = AlertDialog.Builder(requireContext())
        if (!p?.title.isNullOrEmpty()) builder.setTitle(p?.title)
        builder.setMessage(listOfNotNull(p?.subtitle?.takeIf { it.isNotEmpty() }, p?.message, p?.note?.takeIf { it.isNotEmpty() }).joinToString("\n"))
        builder.setPositiveButton(p?.positiveText) { _, _ -> listener?.onProceed(true) }
        builder.setNegativeButton(p?.negativeText) { _, _ -> listener?.onProceed(false) }
        return builder.create()
    }
}
