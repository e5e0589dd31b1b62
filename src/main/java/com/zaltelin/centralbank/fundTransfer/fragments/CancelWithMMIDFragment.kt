/*
 * Takes an MMID in a text field, checks it, confirms in a bottom sheet and passes the sheet's taps
 * to CancelWithMMIDClickListener. onCreate stores the fragment in self, and onCreateView wires the
 * Proceed button to onClick. onClick shows a message for an empty or too-short entry. Otherwise it
 * builds the sheet and attaches the listener to its No, Yes and cancelLL views. mmidInput is
 * public, so code outside this class can reach the entered text. onSuccess shows a success dialog
 * with this fragment as its callback, and onDialogDismissed goes back.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.utils.MMIDSMSHelper
import com.zaltelin.centralbank.utils.Utilities
import app.ui.CancelWithMMIDClickListener
import app.ui.getTextLength

class CancelWithMMIDFragment : Fragment(), SuccessDialogCallBack, View.OnClickListener,
    MMIDSMSHelper.MMIDSuccessCallBack {

    // Proceed button
    private var btnProceed: Button? = null

    // MMID input
    var mmidInput: EditText? = null

    // Root View
    private var v: View? = null

    // Bottom Sheet
    var bottomSheet: BottomSheetDialog? = null

    // Context this
    private var self: CancelWithMMIDFragment? = null


    /**
     * Overridden Methods
     */
    override fun onSuccess() {
        // self!! throws if onCreate has not run. Passing the fragment as the SuccessDialogCallBack
        // routes dismissal to onDialogDismissed.
        Utilities.showSuccessDialog(
            requireContext(), self!!,
            "SMS Sent Successfully", getString(R.string.btn_ok)
        )
    }

    override fun onDialogDismissed() {
        // Leaves the screen through the activity's back handling after the success dialog is
        // dismissed.
        requireActivity().onBackPressed()
    }

    // init the view
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        v = inflater.inflate(R.layout.cancel_with_mmid_layout, container, false)
        btnProceed = v?.findViewById(R.id.btnProceed)
        mmidInput = v!!.findViewById(R.id.et_mmid)
        UserModel.getInstance()!!.getCASAAccountList()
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
                // An empty field gets its own prompt before the length check runs.
                if (mmidInput!!.text.isEmpty()) {
                    Utilities.showMessage(
                        this.v,
                        context, getString(R.string.str_enter_mmid)
                    )
                } else if (mmidInput.getTextLength() < 7) {
                    Utilities.showMessage(
                        this.v,
                        context,
                        getString(R.string.str_enter_valid_mmid)
                    )
                } else {
                    // The confirmation text is a fixed resource string; the entered MMID is not
                    // put into it.
                    val message = getString(R.string.str_cancel_with_mmid_msg)
                    val title = getString(R.string.str_mmid_title)
                    bottomSheet =
                        BottomSheetDialog(requireActivity(), R.style.BottomSheetDialogTheme)
                    val layoutInflater = LayoutInflater.from(context)
                    // The as? cast yields null when the fragment's layout has no matching
                    // ConstraintLayout.
                    val sheetView = layoutInflater.inflate(
                        R.layout.delete_beneficiary_bottom_sheet,
                        this.v!!.findViewById<View>(R.id.deleteBeneficiaryConstrainLayout) as? ConstraintLayout
                    )
                    bottomSheet!!.setContentView(sheetView)
                    bottomSheet!!.show()
                    // The listener receives this fragment and a code: 0 for No here, 1 for Yes and
                    // 2 for cancelLL below.
                    sheetView.findViewById<View>(R.id.btn_no)
                        .setOnClickListener(
                            CancelWithMMIDClickListener(
                                this,
                                0
                            )
                        )
                    // The lookups go through the dialog after setContentView. The !! calls below
                    // throw if the sheet layout lacks any of these views.
                    val titleTV =
                        bottomSheet!!.findViewById<TextView>(R.id.deleteBeneficiaryTextTV)
                    val messageTV = bottomSheet!!.findViewById<TextView>(R.id.termsAndCondTV)
                    val noBtn = bottomSheet!!.findViewById<TextView>(R.id.btn_no)
                    messageTV!!.text = message
                    titleTV!!.text = title
                    noBtn!!.text = "No"
                    sheetView.findViewById<View>(R.id.btn_yes)
                        .setOnClickListener(
                            CancelWithMMIDClickListener(
                                this,
                                1
                            )
                        )
                    sheetView.findViewById<View>(R.id.cancelLL)
                        .setOnClickListener(
                            CancelWithMMIDClickListener(
                                this,
                                2
                            )
                        )
                }
            }
        }
    }


    /**
     * self is set before super.onCreate so that onSuccess can rely on it later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        self = this
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
