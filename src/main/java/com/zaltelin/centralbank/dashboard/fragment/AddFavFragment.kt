/*
 * Shows a screen of checkboxes whose checked state mirrors strings stored per key, so a user can
 * mark features as favourites. onCreateView inflates the layout, binds each box to a field,
 * installs the toolbar, and then, box by box, attaches a listener (through setupFavouriteCheckbox
 * or directly) before setting isChecked from a substring test on the stored value. The same
 * fragment is the Volley JSON listener for requests whose replies reach it. onResponse unwraps an
 * optional "data" object, branches on the current request's URL and shows the server's "msg" when
 * the status is "01". As a dialog callback, it closes the host activity when the positive button
 * of a network-error dialog is pressed.
 */
package com.zaltelin.centralbank.dashboard.fragment

import unnamed.setupFavouriteCheckbox
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own click, Volley and dialog listener, and it passes itself as `this` to
 * every setupFavouriteCheckbox call, so each box set up that way is tied to this instance.
 */
class AddFavFragment : Fragment(), Response.ErrorListener, View.OnClickListener, Response.Listener<JSONObject>,
    CustomDialogClick {
    /**
     * Holds the inflated layout; assigned once in onCreateView, used for every findViewById lookup
     * there, and returned as the fragment's view.
     */
    lateinit var rootView: View
    /**
     * Each checkbox field is lateinit and bound only in onCreateView, so reading one before the
     * view is created throws UninitializedPropertyAccessException; after a view is recreated, the
     * fields point at the new views.
     */
    lateinit var operativeAccountCheckBox: CheckBox
    lateinit var recurringDepositCheckBox: CheckBox
    lateinit var fixedDepositCheckBox: CheckBox
    lateinit var loanAccountCheckBox: CheckBox
    lateinit var ppfAccountCheckBox: CheckBox
    lateinit var myAccountCheckBox: CheckBox
    lateinit var otherCbiAccountCheckBox: CheckBox
    lateinit var otherNeftAccountCheckBox: CheckBox
    lateinit var otherImpsAccountCheckBox: CheckBox
    lateinit var manageBeneCheckBox: CheckBox
    lateinit var chequeBookRequestCheckBox: CheckBox
    lateinit var stopPaymentRequestCheckBox: CheckBox
    lateinit var revokeStopPaymentCheckBox: CheckBox
    lateinit var chequeStatusEnquiryCheckBox: CheckBox
    lateinit var emailStatementCheckBox: CheckBox
    lateinit var openTermDepositCheckBox: CheckBox
    lateinit var changeLoginPasswordCheckBox: CheckBox
    lateinit var changeTxnPasswordCheckBox: CheckBox
    lateinit var neftEnquiryCheckBox: CheckBox
    lateinit var impsEnquiryCheckBox: CheckBox
    lateinit var submitFeedbackCheckBox: CheckBox
    lateinit var applyNewAccountCheckBox: CheckBox
    lateinit var requestAtmCheckBox: CheckBox
    lateinit var linkAadhaarCheckBox: CheckBox
    lateinit var donationCheckBox: CheckBox
    lateinit var viewBillerCheckBox: CheckBox
    lateinit var addBillerCheckBox: CheckBox
    lateinit var deleteBillerCheckBox: CheckBox
    lateinit var creditCardServicesCheckBox: CheckBox
    lateinit var creditCardCheckBox: CheckBox
    lateinit var debitCardCheckBox: CheckBox
    lateinit var ncmcCardCheckBox: CheckBox
    lateinit var hotlistCardCheckBox: CheckBox
    /**
     * Runs before onCreateView; when no arguments bundle was supplied, the let block is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
        }
    }

    /**
     * The binding steps must finish before the state loop below, because every isChecked
     * assignment uses a field that is only initialised here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_add_fav, container, false)
        // Asks the window to keep the soft keyboard hidden while this screen is shown;
        // `activity!!` relies on the fragment being attached, which holds during onCreateView.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Only this button gets a click listener in this method; its clicks are forwarded to
        // onClick with the button as the view.
        val btnLogin: Button = rootView.findViewById(R.id.BtnViewFav)

        btnLogin.setOnClickListener { onClick(it) }
        // The `!!` after each lookup turns a missing id in fragment_add_fav into an immediate
        // NullPointerException here, rather than a failure later when the box is first used.
        operativeAccountCheckBox = rootView.findViewById(R.id.cb_operative_account)!!
        recurringDepositCheckBox = rootView.findViewById(R.id.cb_recurring_deposit)!!
        fixedDepositCheckBox = rootView.findViewById(R.id.cb_fixed_deposit)!!
        loanAccountCheckBox = rootView.findViewById(R.id.cb_loan_account)!!
        ppfAccountCheckBox = rootView.findViewById(R.id.cb_ppf_account)!!
        myAccountCheckBox = rootView.findViewById(R.id.cb_my_account)!!
        otherCbiAccountCheckBox = rootView.findViewById(R.id.cb_other_cbi_account)!!
        otherNeftAccountCheckBox = rootView.findViewById(R.id.cb_other_neft_account)!!
        otherImpsAccountCheckBox = rootView.findViewById(R.id.cb_other_IMPS_account)!!
        manageBeneCheckBox = rootView.findViewById(R.id.cb_mange_bene)!!
        chequeBookRequestCheckBox = rootView.findViewById(R.id.cb_chequebook_request)!!
        stopPaymentRequestCheckBox = rootView.findViewById(R.id.cb_stop_payment_request)!!
        revokeStopPaymentCheckBox = rootView.findViewById(R.id.cb_revoke_stop_payment)!!
        chequeStatusEnquiryCheckBox = rootView.findViewById(R.id.cb_cheque_status_enquiry)!!
        emailStatementCheckBox = rootView.findViewById(R.id.cb_regis_statement_via_email)!!
        openTermDepositCheckBox = rootView.findViewById(R.id.cb_open_new_term_deposit_account)!!
        changeLoginPasswordCheckBox = rootView.findViewById(R.id.cb_change_login_password)!!
        changeTxnPasswordCheckBox = rootView.findViewById(R.id.cb_change_txn_password)!!
        neftEnquiryCheckBox = rootView.findViewById(R.id.cb_neft_enquiry)!!
        impsEnquiryCheckBox = rootView.findViewById(R.id.cb_imps_enquiry)!!
        submitFeedbackCheckBox = rootView.findViewById(R.id.cb_submit_feedback)!!
        applyNewAccountCheckBox = rootView.findViewById(R.id.cb_apply_new_acct)!!
        requestAtmCheckBox = rootView.findViewById(R.id.cb_reuest_atm)!!
        linkAadhaarCheckBox = rootView.findViewById(R.id.cb_link_aadhaar_to_account)!!
        donationCheckBox = rootView.findViewById(R.id.cb_donation)!!
        viewBillerCheckBox = rootView.findViewById(R.id.cb_view_biller)!!
        addBillerCheckBox = rootView.findViewById(R.id.cb_add_biller)!!
        deleteBillerCheckBox = rootView.findViewById(R.id.cb_delete_biller)!!
        creditCardServicesCheckBox = rootView.findViewById(R.id.cb_credit_card_services)!!
        creditCardCheckBox = rootView.findViewById(R.id.cb_credit_card)!!
        debitCardCheckBox = rootView.findViewById(R.id.cb_debit_card)!!
        ncmcCardCheckBox = rootView.findViewById(R.id.cb_ncmc_card)!!
        hotlistCardCheckBox = rootView.findViewById(R.id.cb_hotlist_card)!!
        // The toolbar must come from the same layout, because setSupportActionBar makes it the
        // activity's action bar for the calls that follow.
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)

        (Objects.requireNonNull(activity) as AppCompatActivity).setSupportActionBar(toolbar)
        // supportActionBar is read only after setSupportActionBar, so the title and up arrow are
        // applied to the toolbar installed on the line above.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar!!.title = "Add to Favourites"
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // setupFavouriteCheckbox attaches a box's FavouriteToggleListener before its stored state
        // is set below. Setting isChecked to true on a fresh, unchecked box therefore fires it with
        // isChecked true, which saves the favourite again and shows its message. Setting it to
        // false causes no change and fires nothing.
        // The check is a case-sensitive substring match on the stored value. An empty stored
        // string never contains the label, so the box stays unchecked. For example, a stored value
        // of "SB/CD/OD/CC-Account Information,Loan Account" checks both this box and the loan box.
        if (setupFavouriteCheckbox(operativeAccountCheckBox, this, 0, UserInfoData, "OPACC")
                .orEmpty().contains("SB/CD/OD/CC-Account Information")
        ) {
            operativeAccountCheckBox.isChecked = true
        } else {
            operativeAccountCheckBox.isChecked = false
        }
        // Each box pairs its own storage key with its own label. Here the "RD" value must contain
        // "Recurring Deposit" for the box to be checked.
        if (setupFavouriteCheckbox(recurringDepositCheckBox, this, 11, UserInfoData, "RD").orEmpty().contains("Recurring Deposit")) {
            recurringDepositCheckBox.isChecked = true
        } else {
            recurringDepositCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(fixedDepositCheckBox, this, 22, UserInfoData, "FD").orEmpty().contains("Fixed Deposit")) {
            fixedDepositCheckBox.isChecked = true
        } else {
            fixedDepositCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(loanAccountCheckBox, this, 26, UserInfoData, "LOAN").orEmpty().contains("Loan Account")) {
            loanAccountCheckBox.isChecked = true
        } else {
            loanAccountCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(ppfAccountCheckBox, this, 27, UserInfoData, "PPF").orEmpty().contains("PPF Account")) {
            ppfAccountCheckBox.isChecked = true
        } else {
            ppfAccountCheckBox.isChecked = false
        }
        // myAccountCheckBox uses the last of the six account-group calls; its label "My Accounts"
        // must appear exactly, including the plural and capital A.
        if (setupFavouriteCheckbox(myAccountCheckBox, this, 28, UserInfoData, "MYACC").orEmpty().contains("My Accounts")) {
            myAccountCheckBox.isChecked = true
        } else {
            myAccountCheckBox.isChecked = false
        }
        // These four boxes (Other CBI, NEFT, IMPS and beneficiary management) do not go through
        // setupFavouriteCheckbox. Each one gets a listener written inline, and its stored value is
        // read below with readDecryptedString.
        otherCbiAccountCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {}
        })
        // `instance!!` throws NullPointerException if UserInfoData has no instance yet. A null
        // stored value becomes "" through orEmpty, so the box is left unchecked.
        if (UserInfoData.instance!!.readDecryptedString("OTHERCBIACC").orEmpty().contains("Other CBI Accounts")) {
            otherCbiAccountCheckBox.isChecked = true
        } else {
            otherCbiAccountCheckBox.isChecked = false
        }
        otherNeftAccountCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    // TODO: Add to Favourites
                } else {
                    // TODO: Remove from Favourites
                }
            }
        })

        // The label includes the spaced hyphen, so a stored value must contain "Other Bank
        // Accounts - NEFT" exactly. For example, "Other Bank Accounts-NEFT" would not match.
        if (UserInfoData.instance!!.readDecryptedString("OTHERNEFTACC").orEmpty().contains("Other Bank Accounts - NEFT")) {
            otherNeftAccountCheckBox.isChecked = true
        } else {
            otherNeftAccountCheckBox.isChecked = false
        }
        otherImpsAccountCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    // TODO: Add to Favourites
                } else {
                    // TODO: Remove from Favourites
                }
            }
        })
        // This test uses the same prefix as the NEFT box and differs only in the suffix; a stored
        // value containing only the NEFT text leaves this box unchecked.
        if (UserInfoData.instance!!.readDecryptedString("OTHERIMPSACC").orEmpty().contains("Other Bank Accounts - IMPS")) {
            otherImpsAccountCheckBox.isChecked = true
        } else {
            otherImpsAccountCheckBox.isChecked = false
        }
        manageBeneCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    // TODO: Add to Favourites
                } else {
                    // TODO: Remove from Favourites
                }
            }
        })
        if (UserInfoData.instance!!.readDecryptedString("MANAGEBENE").orEmpty().contains("Manage Beneficiary")) {
            manageBeneCheckBox.isChecked = true
        } else {
            manageBeneCheckBox.isChecked = false
        }
        // From here to the end of the method, every box again goes through setupFavouriteCheckbox.
        // Across the 29 calls in this method, the integer argument takes each value from 0 to 28
        // exactly once.
        if (setupFavouriteCheckbox(chequeBookRequestCheckBox, this, 1, UserInfoData, "REQUESTCHEQUE").orEmpty().contains("Request for Cheque Book")) {
            chequeBookRequestCheckBox.isChecked = true
        } else {
            chequeBookRequestCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(stopPaymentRequestCheckBox, this, 2, UserInfoData, "REQUESTSTOPCHEQUE").orEmpty().contains("Request for Stop Payment")) {
            stopPaymentRequestCheckBox.isChecked = true
        } else {
            stopPaymentRequestCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(revokeStopPaymentCheckBox, this, 3, UserInfoData, "REVOKESTOPPAYMENT").orEmpty().contains("Revoke Stop Payment")) {
            revokeStopPaymentCheckBox.isChecked = true
        } else {
            revokeStopPaymentCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(chequeStatusEnquiryCheckBox, this, 4, UserInfoData, "CHEQUESTATUSEINQ").orEmpty().contains("Cheque Status Enquiry")) {
            chequeStatusEnquiryCheckBox.isChecked = true
        } else {
            chequeStatusEnquiryCheckBox.isChecked = false
        }
        // The multi-line form only wraps the long label; the test is the same substring check as
        // on the one-line calls.
        if (setupFavouriteCheckbox(emailStatementCheckBox, this, 5, UserInfoData, "STATEMENTVIAEMAIL")
                .orEmpty().contains("Register for Statement through Email")
        ) {
            emailStatementCheckBox.isChecked = true
        } else {
            emailStatementCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(openTermDepositCheckBox, this, 6, UserInfoData, "OPENNEWTD").orEmpty().contains("Open New Term Deposit Account")) {
            openTermDepositCheckBox.isChecked = true
        } else {
            openTermDepositCheckBox.isChecked = false
        }
        // contains matches plain text, not a pattern, so the parentheses in "(MPIN)" must appear
        // literally in the stored value.
        if (setupFavouriteCheckbox(changeLoginPasswordCheckBox, this, 7, UserInfoData, "CHANGEPASSWORD").orEmpty().contains("Change Login Password(MPIN)")) {
            changeLoginPasswordCheckBox.isChecked = true
        } else {
            changeLoginPasswordCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(changeTxnPasswordCheckBox, this, 8, UserInfoData, "CHANGETXNPASSWORD")
                .orEmpty().contains("Change Transaction Password(TPIN)")
        ) {
            changeTxnPasswordCheckBox.isChecked = true
        } else {
            changeTxnPasswordCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(neftEnquiryCheckBox, this, 9, UserInfoData, "NEFTENQUIRY").orEmpty().contains("NEFT Enquiry")) {
            neftEnquiryCheckBox.isChecked = true
        } else {
            neftEnquiryCheckBox.isChecked = false
        }
        // The match is case-sensitive and this label has a lowercase "enquiry", so a stored value
        // reading "IMPS Enquiry" leaves the box unchecked.
        if (setupFavouriteCheckbox(impsEnquiryCheckBox, this, 10, UserInfoData, "IMPSENQUIRY").orEmpty().contains("IMPS enquiry")) {
            impsEnquiryCheckBox.isChecked = true
        } else {
            impsEnquiryCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(submitFeedbackCheckBox, this, 12, UserInfoData, "SUBMIT_FEEDBACK").orEmpty().contains("Submit Feedback")) {
            submitFeedbackCheckBox.isChecked = true
        } else {
            submitFeedbackCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(applyNewAccountCheckBox, this, 13, UserInfoData, "APPLYNEWACC").orEmpty().contains("Apply for New Account")) {
            applyNewAccountCheckBox.isChecked = true
        } else {
            applyNewAccountCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(requestAtmCheckBox, this, 14, UserInfoData, "REQUESTATM").orEmpty().contains("Request for ATM/Debit Card")) {
            requestAtmCheckBox.isChecked = true
        } else {
            requestAtmCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(linkAadhaarCheckBox, this, 15, UserInfoData, "LINKAADHAARTOACC").orEmpty().contains("Link Aadhar Number to Account")) {
            linkAadhaarCheckBox.isChecked = true
        } else {
            linkAadhaarCheckBox.isChecked = false
        }
        // A short label such as "Donation" is still checked against the "DONATION" key's value
        // only, so text stored under other keys has no effect on it.
        if (setupFavouriteCheckbox(donationCheckBox, this, 16, UserInfoData, "DONATION").orEmpty().contains("Donation")) {
            donationCheckBox.isChecked = true
        } else {
            donationCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(viewBillerCheckBox, this, 17, UserInfoData, "VIEWBILLER").orEmpty().contains("View Bill/Biller")) {
            viewBillerCheckBox.isChecked = true
        } else {
            viewBillerCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(addBillerCheckBox, this, 18, UserInfoData, "ADDBILLER").orEmpty().contains("Add Biller")) {
            addBillerCheckBox.isChecked = true
        } else {
            addBillerCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(deleteBillerCheckBox, this, 19, UserInfoData, "DELETEBILLER").orEmpty().contains("Delete Biller")) {
            deleteBillerCheckBox.isChecked = true
        } else {
            deleteBillerCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(creditCardServicesCheckBox, this, 20, UserInfoData, "CCSERVICES").orEmpty().contains("Credit Card Services")) {
            creditCardServicesCheckBox.isChecked = true
        } else {
            creditCardServicesCheckBox.isChecked = false
        }
        // The test reads only the "CC" key's value; the separate "CCSERVICES" key controls the box
        // set up just above.
        if (setupFavouriteCheckbox(creditCardCheckBox, this, 21, UserInfoData, "CC").orEmpty().contains("Credit Card")) {
            creditCardCheckBox.isChecked = true
        } else {
            creditCardCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(debitCardCheckBox, this, 23, UserInfoData, "DC").orEmpty().contains("Debit Card")) {
            debitCardCheckBox.isChecked = true
        } else {
            debitCardCheckBox.isChecked = false
        }
        if (setupFavouriteCheckbox(ncmcCardCheckBox, this, 24, UserInfoData, "NCMC").orEmpty().contains("NCMC/Prepaid Card")) {
            ncmcCardCheckBox.isChecked = true
        } else {
            ncmcCardCheckBox.isChecked = false
        }
        // This box is the last of the state loop. By this point, every lateinit checkbox field has
        // been assigned and has a listener attached.
        if (setupFavouriteCheckbox(hotlistCardCheckBox, this, 25, UserInfoData, "HLC").orEmpty().contains("Hotlist Card")) {
            hotlistCardCheckBox.isChecked = true
        } else {
            hotlistCardCheckBox.isChecked = false
        }
        // Returns the view inflated at the top of this method, with the toolbar installed and each
        // box's state already set.
        return rootView
    }

    /**
     * Receives clicks forwarded from the BtnViewFav listener and dispatches on the clicked view's
     * id.
     */
    override fun onClick(view: View) {
        when (view.id) {
        }
    }

    override fun onErrorResponse(error: VolleyError) {}
    /**
     * `respJSONObject!!` throws NullPointerException for a null reply, and only JSONException is
     * caught below, so a null reply is not logged by this method.
     */
    override fun onResponse(respJSONObject: JSONObject?) {
        try {
            var output = respJSONObject

            // Replies may wrap their fields in a "data" object; when it is present, all later
            // checks read from that inner object instead of the outer one.
            if (output!!.has("data")) {
                output = output.getJSONObject("data")
            }
            // The branch depends on which request is current when the reply arrives, not on the
            // reply's content. The URL test ignores case, so "viewbeneficiarylistservice" also
            // selects the first branch. `getCurrentRequest()!!` throws if the queue reports no
            // current request.
            if ((VolleyRequestQueue.getCurrentRequest()!!.getUrl().toString()
                    .contains("ViewBeneficiaryListService", true)
                )
            ) {
                // On the beneficiary-list branch, nothing is logged or shown, whatever the status.
                if (output!!.has("status")) {
                    if (output.getString("status") == "00") {

                    }
                }
            } else {
                // Worked example: {"data":{"status":"01","msg":"Done"}} is unwrapped to the inner
                // object, its status matches, and "Done" is shown. {"status":"00"} on another URL
                // skips the inner block and is logged.
                if (output!!.has("status")) {
                    // Status is compared as a string with ==, so "1" or " 01" does not match "01".
                    if (output.getString("status") == "01") {
                        // If "msg" is missing, getString throws JSONException, so no message is
                        // shown and the catch below logs the exception instead.
                        val response_text = output.getString("msg")
                        // The early return is what keeps a status "01" reply from reaching the
                        // log after this block.
                        Utilities.showMessage(activity, response_text)
                        return
                    }
                }
                // only responses with status "01" are handled; anything else is logged here
                Log.e("CENT", "Unhandled response status")
            }
        } catch (e: JSONException) {
            // Every JSONException raised in the try block, from getJSONObject, getString or a
            // missing key, ends here and is only logged under the "CENT" tag.
            Log.e("CENT", "" + e)
        }
    }

    /**
     * Called with true when the fragment becomes visible to the user; a false value passes through
     * with no action.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            activity
        }
    }

    /**
     * The negative button needs no action for any dialog tag.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}
    /**
     * Only NetworkError finishes the host activity; a positive click on a dialog with any other
     * tag, or a null tag, leaves the screen open. `activity!!` throws if the fragment has already
     * been detached.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag === Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    /**
     * Holds the key under which onCreate looks up a string in the fragment's arguments bundle.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
    }
}
