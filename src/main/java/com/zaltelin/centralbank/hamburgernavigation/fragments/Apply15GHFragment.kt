/*
 * Displays an application form prefilled from a parcelable enquiry model passed in the fragment
 * arguments, collects two amounts and two radio choices, and checks them when the terms text is
 * tapped. Text watchers and radio listeners keep the latest inputs in fields, and the terms-click
 * handler reads those fields in a fixed order. The fragment is also the Volley listener:
 * onResponse unwraps an optional data object and, for the apply request with status 00, shows a
 * success dialog, while other replies show an error dialog. It is also the callback host for both
 * dialogs; onCreate records it as host before any view exists.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentApply15GHBinding
import com.zaltelin.centralbank.hamburgernavigation.model.FifteenGhEnquiyServiceResponseModel
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities

import org.json.JSONObject

import unnamed.UiHelpers
import app.ui.Apply15GHClickListener

class Apply15GHFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick {
    companion object {
        /** The code CheckedChangeHandler reads for this screen. */
        const val flag = 0
    }
    /**
     * Null until onCreateView inflates the layout; every use in this class asserts it with !!, so
     * those uses depend on onCreateView having already run.
     */
    var binding: FragmentApply15GHBinding? = null
    /**
     * Set to this fragment in onCreate and passed to error dialogs so that their button clicks
     * come back to onPositiveClick and onNegativeClick.
     */
    var errorDialogHost: Apply15GHFragment? = null
    private var successDialogHost: Apply15GHFragment? = null
    private var toolbar: Toolbar? = null
    /**
     * Stays null when the arguments are empty or lack the parcelable, and every prefilled field
     * then gets null text.
     */
    var enquiryResponse: FifteenGhEnquiyServiceResponseModel? = null
    /**
     * Mirrors the estimated-income field on every keystroke; the empty string means nothing
     * entered, and whitespace counts as entered.
     */
    var textInputText1 = ""
    var textInputText2 = ""
    /**
     * -1 means no declaration chosen yet; it only changes to one of the three declaration radio
     * ids.
     */
    private var selectedDeclaration = -1
    private var selectedReason = -1

    override fun onErrorResponse(error: VolleyError) {
        // The snackbar text is a string resource filled with the current time in the dd-MM-yyyy
        // HH:mm:ss pattern, so every Volley failure gets the same message apart from the
        // timestamp.
        Utilities.showSnackbar(
            binding!!.root, activity, resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    fun showSuccessMessage(jsonObject: JSONObject) {
        // A reply without status, or with any status other than 00, shows nothing here.
        if (jsonObject.has("status") && (jsonObject.getString("status") == "00")
        ) {
            Utilities.showSuccessDialog(
                context!!, successDialogHost!!, jsonObject.getString("msg"),
                getString(R.string.btn_ok)
            )
        }
    }

    override fun onPositiveClick(tag: ErrorDialogTag) {
        // Only a network error closes the whole activity; a common error just leaves the dialog's
        // default behaviour.
        if (tag === ErrorDialogTag.NetworkError) activity!!.finish()
    }

    override fun onDialogDismissed() {
        binding!!.root
        Utilities.showProgressDialog(activity, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorDialogHost = this
        successDialogHost = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentApply15GHBinding?>(
            inflater, R.layout.fragment_apply15_g_h, container, false
        )
        toolbar = binding!!.root.findViewById<Toolbar?>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(resources?.getString(R.string.form_15g))

        // The isEmpty check skips lookup on an empty bundle; a missing key still leaves
        // enquiryResponse null.
        if (arguments != null && !arguments!!.isEmpty) {
            enquiryResponse = arguments!!.getParcelable("fifteenGHEnquiryServiceModel")
        }
        binding!!.panET.setText(if (enquiryResponse != null) enquiryResponse!!.PAN else null)
        binding!!.dateET.setText(if (enquiryResponse != null) enquiryResponse!!.dateOfBirth else null)
        binding!!.previousyearET.setText(if (enquiryResponse != null) enquiryResponse!!.previousYear else null)
        binding!!.edtAssesmentYr.setText(if (enquiryResponse != null) enquiryResponse!!.assessmentYear else null)
        binding!!.formtypeET.setText(if (enquiryResponse != null) enquiryResponse!!.certificateType else null)
        // Without an enquiry object or its estimatedIncome, this field also gets null text.
        binding!!.estimatedIncomeEarnedDeposit.setText(
            enquiryResponse?.estimatedIncome?.let { Utilities.formatAmount(it.toDouble()) }
        )

        binding!!.taxaxtRadio.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                // Any other id, such as -1 when the group is cleared, is ignored, so the last
                // valid choice is kept; checking radioButton2 stores its id.
                R.id.radioButton1, R.id.radioButton2, R.id.radioButton3 -> selectedDeclaration =
                    checkedId
            }
        }

        // Checks run in a fixed order and stop at the first failure: for example, with both
        // amounts typed but no declaration, only the declaration dialog appears and the reason is
        // not checked.
        binding!!.txtTermConditions.setOnClickListener { v: View? ->
            if (textInputText1 == "") {
                binding!!.edtEstimatedTotalIncomePrevYear.setError("Please enter Proposed Payment Amount")
            } else if (selectedDeclaration == -1) {
                Utilities.showErrorDialog(
                    activity!!, errorDialogHost!!, "Please select a Declaration",
                    ErrorDialogTag.CommonError, "OK", ""
                )
            } else if (textInputText2 == "") {
                binding!!.aggreamountET.setError("Please enter Proposed Payment Amount")
            } else if (selectedReason == -1) {
                Utilities.showErrorDialog(
                    activity!!, errorDialogHost!!, "Please select a Reason",
                    ErrorDialogTag.CommonError, "OK", ""
                )
            } else {
                goToNextPageWithData()
            }
        }
        binding!!.edtEstimatedTotalIncomePrevYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textInputText1 = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding!!.aggreamountET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textInputText2 = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding!!.rgCollectFrom.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                // Works like the declaration group: only these four ids update selectedReason,
                // which otherwise keeps its earlier value or -1.
                R.id.radioButton4, R.id.radioButton5, R.id.radioButton6, R.id.radioButton7 -> selectedReason =
                    checkedId
            }
        }

        binding!!.btnProceed.setOnClickListener(Apply15GHClickListener(this, 1))
        return binding!!.root!!
    }

    override fun onNegativeClick(tag: ErrorDialogTag) {}
    override fun onResponse(response: JSONObject?) {
        // Shadowed as a var so it can be replaced by the nested data object when the reply wraps
        // its fields.
        var response = response
        try {
            // A null response throws here, and the catch block below handles that like any other
            // exception.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }

            // Status 00 counts as success; anything else falls to the msg text or a generic
            // message.
            if (response != null && response.has("status") &&
                (response.getString("status") == "00")
            ) {
                // The current request's tag is matched case-insensitively, so a success reply for
                // any request whose tag lacks getFrom15GHAPPLYService shows no dialog.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains(
                        "getFrom15GHAPPLYService",
                        ignoreCase = true
                    )
                ) {
                    showSuccessMessage(response)
                }
            } else if (response!!.has("msg")) {
                Utilities.showErrorDialog(
                    activity!!, errorDialogHost!!, response.getString("msg"),
                    ErrorDialogTag.CommonError, "OK", ""
                )
            } else {
                Utilities.showErrorDialog(
                    activity!!, errorDialogHost!!, resources.getString(
                        R.string.something_went_wrong
                    ),
                    ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (ex: Exception) {
            // Parse errors and null assertions in this method end here, so the user sees no dialog
            // for them.
            UiHelpers.appendExceptionAndReport(ex, StringBuilder(""), "CENT")
        }
    }

    private fun goToNextPageWithData() {
    }
}
