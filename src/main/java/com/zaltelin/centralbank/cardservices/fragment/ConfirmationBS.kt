package com.zaltelin.centralbank.cardservices.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltelin.CentralBank.R

/**
 * A confirmation bottom sheet: Proceed tells [listener] onProceed(true), Cancel onProceed(false);
 * either closes the sheet.
 */
class ConfirmationBS : BottomSheetDialogFragment() {
    private var listener: ConfirmationProceed? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: ConfirmationProceed?): ConfirmationBS = ConfirmationBS().also { it.listener = listener }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        root.addView(TextView(context).apply { text = getString(R.string.str_choose_transaction) })
        root.addView(Button(context).apply {
            text = getString(R.string.proceed)
            setOnClickListener { dismiss(); listener?.onProceed(true) }
        })
        root.addView(Button(context).apply {
            text = getString(R.string.cancel)
            setOnClickListener { dismiss(); listener?.onProceed(false) }
        })
        return root
    }
}
