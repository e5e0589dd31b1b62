/*
 * Asks for confirmation in a bottom sheet without any input from the user, and passes the sheet's
 * taps to CancelWithOutAccountClickListener. onCreateView fills in the note text and wires
 * Proceed. onClick opens the sheet straight away, sets its title, message and No label, and
 * attaches the listener to the No, Yes and cancelLL views. onCreate stores the fragment in self,
 * which onSuccess passes as the success dialog's callback. onDialogDismissed then goes back.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.utils.MMIDSMSHelper
import com.zaltelin.centralbank.utils.Utilities
import app.ui.CancelWithOutAccountClickListener

class CancelWithOutAccountFragment : Fragment(), SuccessDialogCallBack, View.OnClickListener,
    MMIDSMSHelper.MMIDSuccessCallBack {

    // Proceed button
    private var btnProceed: Button? = null

    // Root View
    private var v: View? = null

    // Bottom Sheet
    var bottomSheet: BottomSheetDialog? = null

    // Context this
    private var self: CancelWithOutAccountFragment? = null


    /**
     * Overridden Methods
     */
    override fun onSuccess() {
        // self!! throws if onCreate has not run. The fragment serves as the SuccessDialogCallBack,
        // so dismissal reaches onDialogDismissed.
        Utilities.showSuccessDialog(
            requireContext(), self!!,
            "SMS Sent Successfully", getString(R.string.btn_ok)
        )
    }

    override fun onDialogDismissed() {
        // Closes the screen through the activity's back handling once the success dialog has been
        // dismissed.
        requireActivity().onBackPressed()
    }

    // init the view
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        v = inflater.inflate(R.layout.without_acct_layout, container, false)
        btnProceed = v?.findViewById(R.id.btnProceed)
        // The !! throws if the layout has no tv_acct_note. This screen puts its own cancel note
        // into that view.
        v?.findViewById<TextView>(R.id.tv_acct_note)!!.text =
            getString(R.string.str_cancel_without_account)


        // Proceed button
        btnProceed!!.setOnClickListener(this)

        return v
    }

    /**
     *  Click Listeners
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnProceed -> {
                // There is no validation step. Each Proceed tap builds a new sheet and replaces
                // the bottomSheet reference.
                val message = getString(R.string.str_cancel_mmid_msg)
                val title = getString(R.string.str_cancel_mmid_popup_title)
                bottomSheet =
                    BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
                val layoutInflater = LayoutInflater.from(context)
                val sheetView = layoutInflater.inflate(
                    R.layout.delete_beneficiary_bottom_sheet,
                    this.v!!.findViewById<View>(R.id.deleteBeneficiaryConstrainLayout) as? ConstraintLayout
                )
                bottomSheet!!.setContentView(sheetView)
                bottomSheet!!.show()
                // The listener receives this fragment and a code: 0 for No here, 1 for Yes and 2
                // for cancelLL below.
                sheetView.findViewById<View>(R.id.btn_no)
                    .setOnClickListener(CancelWithOutAccountClickListener(this, 0))
                // Looked up through the dialog after setContentView. The !! calls below throw if
                // the sheet layout lacks a view.
                val titleTV = bottomSheet!!.findViewById<TextView>(R.id.deleteBeneficiaryTextTV)
                val messageTV = bottomSheet!!.findViewById<TextView>(R.id.termsAndCondTV)
                val noBtn = bottomSheet!!.findViewById<TextView>(R.id.btn_no)
                messageTV!!.text = message
                titleTV!!.text = title
                noBtn!!.text = "No"
                sheetView.findViewById<View>(R.id.btn_yes)
                    .setOnClickListener(CancelWithOutAccountClickListener(this, 1))
                sheetView.findViewById<View>(R.id.cancelLL)
                    .setOnClickListener(CancelWithOutAccountClickListener(this, 2))
            }
        }
    }


    /**
     * self is set before super.onCreate so that onSuccess can use it later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        self = this
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
