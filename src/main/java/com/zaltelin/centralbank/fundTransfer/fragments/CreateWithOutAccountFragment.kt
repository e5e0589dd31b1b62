/*
 * Offers one proceed button, relabelled with the create-MMID string, that opens the MMID bottom
 * sheet with no account to pick or validate. The sheet's No, Yes and cancel areas are wired to
 * DialogClickListener with this fragment and codes 0, 1 and 2. On success, Utilities.U receives
 * self and a success text, and dismissal goes back through the activity.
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
import app.ui.DialogClickListener

class CreateWithOutAccountFragment : Fragment(), SuccessDialogCallBack, View.OnClickListener,
    MMIDSMSHelper.MMIDSuccessCallBack {
    lateinit var rootView: View
    var bottomSheetDialog: BottomSheetDialog? = null
    private var proceedButton:Button?=null
    /**
     * Set to this in onCreate; onSuccess asserts it non-null.
     */
    private var self: CreateWithOutAccountFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.without_acct_layout, container, false)
        proceedButton=rootView.findViewById(R.id.btnProceed)
        // The label is set in code at view creation, replacing whatever text the layout gives the
        // button.
        proceedButton!!.text=resources.getString(R.string.str_create_mmid)
        proceedButton!!.setOnClickListener(this)

        return rootView
    }

  /**
   * Does nothing for a null view or for any view other than btnProceed; no input is checked before
   * the sheet opens.
   */
  override fun onClick(view: View?) {
        if(view!=null)
        {
            when (view.id) {
                R.id.btnProceed -> {

                        val msgBody = getString(R.string.str_mmid_msg)
                        val msgTitle = getString(R.string.str_mmid_popup_title)
                        // A new sheet is built on each click and replaces the previous reference
                        // in bottomSheetDialog.
                        bottomSheetDialog = BottomSheetDialog(
                            requireActivity(),
                            R.style.BottomSheetDialogTheme
                        )
                        // The as? cast gives null when rootView lacks that ConstraintLayout, and
                        // the sheet layout is then inflated without a parent.
                        val bottomSheetView: View = LayoutInflater.from(
                            context
                        ).inflate(
                            R.layout.delete_beneficiary_bottom_sheet,
                            rootView.findViewById<View>(R.id.deleteBeneficiaryConstrainLayout) as? ConstraintLayout
                        )
                        bottomSheetDialog!!.setContentView(bottomSheetView)
                        bottomSheetDialog!!.show()
                        bottomSheetView.findViewById<View>(R.id.btn_no)
                            .setOnClickListener(DialogClickListener(this, 0))
                        val topHeader = bottomSheetDialog!!.findViewById<TextView>(
                            R.id.deleteBeneficiaryTextTV
                        )
                        val msgText = bottomSheetDialog!!.findViewById<TextView>(R.id.termsAndCondTV)
                        val negativeTxt = bottomSheetDialog!!.findViewById<TextView>(R.id.btn_no)
                        // The sheet layout's texts are overwritten with the MMID message, the MMID
                        // title and a literal No label.
                        msgText!!.text = msgBody
                        topHeader!!.text = msgTitle
                        negativeTxt!!.text = "No"
                        // Yes and the cancel area get DialogClickListener instances with codes 1
                        // and 2, alongside No's code 0 set above.
                        bottomSheetView.findViewById<View>(R.id.btn_yes)
                            .setOnClickListener(DialogClickListener(this, 1))
                        bottomSheetView.findViewById<View>(R.id.cancelLL)
                            .setOnClickListener(DialogClickListener(this, 2))


                }
            }
        }
    }

    /**
     * Sends self, the literal success text and the OK label to Utilities.U.
     */
    override fun onSuccess() {
        Utilities.U(
            requireContext(),
            self!!,
            "SMS Sent Successfully",
            getString(R.string.btn_ok)
        )
    }

    /**
     * Dismissal leaves the screen through the activity's back handling and throws if the fragment
     * is no longer attached.
     */
    override fun onDialogDismissed() {
        requireActivity().onBackPressed()
    }

}
