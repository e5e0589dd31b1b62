/*
 * Shows the passbook transaction search form for one account and handles the JSON reply to an
 * approval request. onCreate reads the account number from the arguments. onCreateView inflates
 * the layout, makes the toolbar the action bar, and preselects "Both" and the last-month period.
 * It also gives the submit button and each radio button its own PassbookSearchClickListener, each
 * with a distinct code. onResponse acts only when the current Volley request is tagged
 * ApproveBene. It shows an error dialog, or a success dialog that gets this fragment as its
 * SuccessDialogCallBack, and that callback's onDialogDismissed finishes the host activity.
 */
package com.zaltelin.centralbank.vas.mpassbook.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.utils.Utilities
import app.ui.PassbookSearchClickListener
import app.ui.requireActionBar
import org.json.JSONObject

/**
 * Acts as its own Volley listener and success-dialog callback, so request results and dialog
 * dismissal both come back to this fragment.
 */
class MPassbookSearchFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject> {
    var accountNumber: String? = null
    var rootView: View? = null
    var remarksEditText: EditText? = null
    var fromAmountEditText: EditText? = null
    var uptoAmountEditText: EditText? = null
    var bothRadioButton: RadioButton? = null
    var debitRadioButton: RadioButton? = null
    var creditRadioButton: RadioButton? = null
    var lastMonthRadioButton: RadioButton? = null
    var lastTwoMonthsRadioButton: RadioButton? = null
    var lastThreeMonthsRadioButton: RadioButton? = null
    var customRadioButton: RadioButton? = null
    var allRadioButton: RadioButton? = null
    var transactionTypeGroup: RadioGroup? = null
    var standInstDurationGroup: RadioGroup? = null
    var submitButton: Button? = null
    var fromAmount = ""
    var uptoAmount = ""
    var toolbar: Toolbar? = null
    var remarks = ""
    /**
     * Holds the chosen transaction type; onCreateView sets it to "Both" to match the radio button
     * it checks.
     */
    var transactionType = ""
    /**
     * Holds the chosen period; onCreateView starts it at "1", paired with the preselected
     * last-month button.
     */
    var period = ""


    /**
     * Volley errors reach this empty method, so no dialog is shown for them here.
     */
    override fun onErrorResponse(error: VolleyError) {}

    /**
     * Runs when the success dialog from onResponse is dismissed; finishing the activity closes
     * this screen with it.
     */
    override fun onDialogDismissed() {
        activity?.finish()
    }

    companion object {
        /**
         * Click code passed for the submit button; the radio buttons get codes 1 to 8.
         */
        const val DEFAULT_CODE = 0
    }

    var fragmentInstance: MPassbookSearchFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Stays null until onCreate runs; onResponse later passes it to showSuccessDialog as the
        // dismissal callback.
        fragmentInstance = this
        arguments?.let {
            // Stays null when there are no arguments or they lack the "Account Number" key.
            accountNumber =it.getString("Account Number")
        }
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_seach_txn_passbook, container, false)
        // Needs a Toolbar with this id in the layout and an AppCompatActivity host; otherwise the
        // !! and casts that follow throw.
        toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity?).title = resources.getString(R.string.string_txn_history)
        submitButton = rootView?.findViewById(R.id.btn_submit)
        remarksEditText = rootView?.findViewById(R.id.et_remarks)
        fromAmountEditText = rootView?.findViewById(R.id.et_from_amt)
        uptoAmountEditText = rootView?.findViewById(R.id.et_upto_amt)
        fromAmountEditText!!.filters = arrayOf(Utilities.filterforPPS)
        uptoAmountEditText!!.filters = arrayOf(Utilities.filterforPPS)
        bothRadioButton = rootView?.findViewById(R.id.rb_both)
        // The checked state and transactionType are set together, so the field matches the screen
        // before any click.
        bothRadioButton!!.isChecked = true
        transactionType = "Both"
        debitRadioButton = rootView?.findViewById(R.id.rb_debit)
        creditRadioButton = rootView?.findViewById(R.id.rb_credit)
        lastMonthRadioButton = rootView?.findViewById(R.id.rb_last_month)
        lastTwoMonthsRadioButton = rootView?.findViewById(R.id.rb_last_two_months)
        lastThreeMonthsRadioButton = rootView?.findViewById(R.id.rb_last_three_month)
        customRadioButton = rootView?.findViewById(R.id.rb_custom)
        allRadioButton = rootView?.findViewById(R.id.rb_all)
        lastMonthRadioButton!!.isChecked = true
        period = "1"
        transactionTypeGroup = rootView!!.findViewById(R.id.rg_transaction_type)
        standInstDurationGroup = rootView!!.findViewById(R.id.rg_stand_inst_duration_type)

        // Each listener gets this fragment and a code: 0 for submit, 1 to 3 for the transaction
        // types, 4 to 8 for the periods, so one listener class can tell the sources apart.
        submitButton!!.setOnClickListener(PassbookSearchClickListener(this, DEFAULT_CODE))
        bothRadioButton!!.setOnClickListener(PassbookSearchClickListener(this, 1))
        debitRadioButton!!.setOnClickListener(PassbookSearchClickListener(this,  2))
        creditRadioButton!!.setOnClickListener(PassbookSearchClickListener(this,  3))
        lastMonthRadioButton!!.setOnClickListener(PassbookSearchClickListener(this,  4))
        lastTwoMonthsRadioButton!!.setOnClickListener(PassbookSearchClickListener(this,  5))
        lastThreeMonthsRadioButton!!.setOnClickListener(PassbookSearchClickListener(this,  6))
        customRadioButton!!.setOnClickListener(PassbookSearchClickListener(this,  7))
        allRadioButton!!.setOnClickListener(PassbookSearchClickListener(this,  8))

        return rootView

    }



    override fun onResponse(jsonResponse: JSONObject?) {
        var njsonResponse = jsonResponse

        Utilities.log("CENT", njsonResponse.toString() + "")
        try {
            // Replies may wrap their payload in "data"; unwrapping it lets the checks below read
            // status and msg from the inner object.
            if (njsonResponse!!.has("data")) {
                njsonResponse = njsonResponse.getJSONObject("data")
            }

            val currentRequest = VolleyRequestQueue.currentRequest
            // Only a request tagged ApproveBene, in any letter case, is handled; replies for other
            // tags do nothing. A null currentRequest throws here and ends up in the catch.
            if (currentRequest!!.tag.toString().equals("ApproveBene",true)) {
                // A missing status, or any value other than "00", counts as failure; for example,
                // status "01" shows the reply's msg. A missing msg makes getString throw, which
                // sends control to the catch.
                if (!njsonResponse!!.has("status") || (njsonResponse.getString("status")!="00")) {
                    val msg = njsonResponse.getString("msg")
                    Utilities.showErrorDialog(context, msg)
                } else if (njsonResponse.has("responseParameter")) {
                    njsonResponse.getJSONObject("responseParameter")
                    val msg = njsonResponse.getString("msg")

                    Utilities.showSuccessDialog(context!!, fragmentInstance!!, msg, this.getString(R.string.btn_ok))
                }

            }

        }
        catch ( e : Exception) {
            // Any exception above, such as a missing key, is reported with the response's "msg",
            // or the generic message when it has none.
            val msg = njsonResponse?.optString("msg", null) ?: context?.getString(R.string.something_went_wrong)
            Utilities.showErrorDialog(context, msg)
        }
    }

}
