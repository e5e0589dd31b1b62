/*
 * Builds a form for an SCSS deposit: the user picks an account from a spinner, the holder's name
 * is split into title, first name and last name fields, and an address lookup is sent whose reply
 * fills the two address fields. The fragment is its own Volley listener, so replies arrive in
 * onResponse and onErrorResponse. onResponse routes each reply by the tag of the current request,
 * here "FetchAddress". selectedAccount, isAddressValid and searchText hold the form state, and
 * binding must be set in onCreateView before any callback uses it. The fragment is also the dialog
 * click target, while DobDialogClick pops the back stack and ScssNotEligibleListener does nothing.
 */
package com.zaltelin.centralbank.vas.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentScssVasBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson

import app.ui.ScssVasClickListener
import app.ui.requireActionBar
import unnamed.UiHelpers

import org.json.JSONObject

class SCSSVASFragment : Fragment(), Response.ErrorListener, Response.Listener<JSONObject>,
    CustomDialogClick {
    /**
     * Null until onCreateView inflates it; every method below dereferences it with !!, so none of
     * them may run before the view exists.
     */
    var binding: FragmentScssVasBinding? = null
    var selectedAccount: AccountModel? = null
    /**
     * Set to this in onCreate and passed to every Utilities.M call. onCreate runs before
     * onCreateView, so it is non-null by the time any spinner or network callback reads it.
     */
    var fragment: SCSSVASFragment? = null
    var title: String? = null
    /**
     * Starts true before any lookup. It turns false when the address reply is missing, a failure,
     * or all five parts are empty, and true again only when showAddressDetails gets a
     * responseParameter.
     */
    var isAddressValid = true
    var searchText: String = ""  // entered deposit amount

    override fun onErrorResponse(error: VolleyError) {
        // The error text is formatted with the current time as dd-MM-yyyy HH:mm:ss, so each
        // failure message carries its own timestamp.
        Utilities.S(
            binding!!.root, activity, resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScssVasBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).requireActionBar().setTitle(resources.getString(R.string.str_scss_title))

        // The list order is the placeholder at index 0, then the "HSS" filtered accounts, then the
        // "CAA" list. Spinner positions map one-to-one onto this list.
        val hssCAList = ArrayList<AccountModel?>()
        val selectHint = UiHelpers.accountWithNumber("Select")
        hssCAList.add(selectHint)
        UiHelpers.addFilteredAccounts(hssCAList, UserModel.getInstance()!!, "HSS")
        hssCAList.addAll((UserModel.getInstance()!!.getFilteredAccTypeList("CAA")))
        val spinnerAdapter: ArrayAdapter<AccountModel> =
            ArrayAdapter<AccountModel>(context!!, R.layout.spinner_item, hssCAList)
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnAccountNumber.setAdapter(spinnerAdapter)
        binding!!.spnAccountNumber
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, pos: Int, l: Long
            ) {
                // Position 0 is the "Select" placeholder, so only positions above 0 stand for a
                // real account.
                if (pos > 0) {
                    selectedAccount = hssCAList[pos]
                    val fullName = selectedAccount!!.customerName!!
                    // The name is split on single spaces. For example, "Mr. John A Smith" gives 4
                    // parts: title "Mr" (dots removed), first name "John", last name "Smith". Part
                    // 2 is skipped, and any parts after index 3 are ignored.
                    val split: List<String> = fullName.split(" ")
                    if (split.size > 3) {
                        val title = split[0].replace(".", "").trim()
                        binding!!.edtTitle.setText(title)
                        val fName = split[1].trim()
                        binding!!.edtFirstName.setText(fName)
                        val lName = split[3].trim()
                        binding!!.edtLastName.setText(lName)
                    } else if (split.size == 3) {
                        val title = split[0].replace(".", "").trim()
                        binding!!.edtTitle.setText(title)
                        val fName = split[1].trim()
                        binding!!.edtFirstName.setText(fName)
                        val lName = split[2].trim()
                        binding!!.edtLastName.setText(lName)
                    } else {
                        // With fewer than three parts the name fields are left as they were, but
                        // the address lookup below still runs.
                        Utilities.V(
                            context, getString(R.string.user_details_not_found)
                        )
                    }
                    activity?.let { activity: FragmentActivity ->
                        val fetchAddressJson: JSONObject? =
                            VASInnerJson(
                                activity,
                                BaseRequest.SubAction.FetchAddressService,
                                BaseRequest.Action.FetchAddressService
                            ).buildCheckRequest()
                        // If buildCheckRequest returns null, no request is sent and nothing on
                        // screen changes.
                        if (fetchAddressJson != null) {
                            val context: FragmentActivity? = this@SCSSVASFragment.activity
                            val progressDialogMessage: String = getString(R.string.please_wait)
                            if (Utilities.A(context!!)) {
                                val requestQueue: VolleyRequestQueue? =
                                    VolleyRequestQueue.getInstance(context)
                                // The tag "FetchAddress" is what onResponse later matches,
                                // case-insensitively, to route the reply to showAddressDetails.
                                requestQueue?.sendRequest(
                                    this@SCSSVASFragment.activity, binding!!.root,
                                    this@SCSSVASFragment, this@SCSSVASFragment, "FetchAddress",
                                    progressDialogMessage, fetchAddressJson
                                )
                            } else {
                                // When the Utilities.A check fails, no request is sent. The
                                // connection-failed text goes out with the NetworkError tag and
                                // the labels "Retry" and "Cancel".
                                Utilities.M(
                                    this@SCSSVASFragment.context!!,
                                    fragment!!,
                                    resources.getString(R.string.str_connection_failed),
                                    Constants.ErrorDialogTag.NetworkError,
                                    "Retry",
                                    "Cancel"
                                )
                            }
                        }
                    }
                } else {
                    // Choosing the placeholder again drops the account and blanks the name and
                    // address fields. isAddressValid is left unchanged.
                    selectedAccount = null
                    clearFields()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }


        // Runs once on creation so the form starts empty before any account is chosen.
        clearFields()
        binding!!
            .tvDob.setOnClickListener(ScssVasClickListener(this, 0))
        // keep the entered deposit amount
        binding!!.edtDepAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Runs on every edit, so searchText always mirrors the full current field text. A
                // null charSequence becomes the text "null" through Kotlin's nullable toString.
                searchText = charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })


        binding!!
            .btnProceed
            .setOnClickListener(
                ScssVasClickListener(
                    this, 1
                )
            )

        return binding!!.root
    }

    /**
     * Clears only the name and address fields. The deposit amount, searchText and isAddressValid
     * are untouched.
     */
    fun clearFields() {
        binding!!.edtTitle.setText("")
        binding!!.edtFirstName.setText("")
        binding!!.edtLastName.setText("")
        binding!!.edtAddress1.setText("")
        binding!!.edtAddress2.setText("")
    }

    fun showAddressDetails(data: JSONObject) {
        if (data.has("responseParameter")) {
            val pData = data.getJSONObject("responseParameter")
            // Each part defaults to "" and is trimmed, so a missing key never makes the
            // isNullOrEmpty checks below false.
            val address1: String = UiHelpers.optTrimmedString(pData, "Address", "", "optString(...)")
            val address2 = UiHelpers.optTrimmedString(pData, "Address1", "", "optString(...)")
            val address3 = UiHelpers.optTrimmedString(pData, "Address2", "", "optString(...)")
            val address4 = UiHelpers.optTrimmedString(pData, "Address3", "", "optString(...)")
            val postalCode = UiHelpers.optTrimmedString(pData, "postalCode", "", "optString(...)")

            // Parts are joined with ", " even when empty. For example, Address "12 Main St" with
            // an empty Address1 shows "12 Main St, ", and all-empty parts show ", " and ", , ".
            binding!!
                .edtAddress1.setText("$address1, $address2")
            binding!!.edtAddress2.setText("$address3, $address4, $postalCode")
            isAddressValid = true
            // The address counts as missing only when all five parts are empty. A single non-empty
            // part, even only a postal code, keeps isAddressValid true.
            if (address1.isNullOrEmpty() && address2.isNullOrEmpty() && address3.isNullOrEmpty() && address4.isNullOrEmpty() && postalCode.isNullOrEmpty()) {
                isAddressValid = false
                Utilities.M(
                    activity!!,
                    fragment!!,
                    resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } else {
            isAddressValid = false
            Utilities.M(
                activity!!,
                fragment!!,
                resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                Constants.ErrorDialogTag.CommonError,
                "OK",
                ""
            )
        }
    }


    override fun onResponse(response: JSONObject?) {
        var data = response
        try {
            // Replies may wrap their fields in a "data" object. That object is unwrapped first so
            // that status and responseParameter are read from the inner level.
            if (data!!.has("data")) {
                data = data.getJSONObject("data")
            }
            // Only status "00" counts as success. A missing status goes down the failure path.
            if (data!!.has("status") && data
                    .getString("status") == "00"
            ) {
                // The route comes from the request queue's current request, not from the reply
                // itself, so it relies on that request still matching this reply.
                val apiName: String =
                    VolleyRequestQueue
                        .getCurrentRequest()!!.tag.toString()
                if (apiName.contains("FetchAddress", ignoreCase = true)) {
                    showAddressDetails(data)
                }
            } else {
                val apiName: String =
                    VolleyRequestQueue
                        .getCurrentRequest()!!.tag.toString()
                if (apiName.contains("FetchAddress", ignoreCase = true)) {
                    isAddressValid = false
                    Utilities.M(
                        activity!!,
                        fragment!!,
                        resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                } else {
                    // For other requests, the server's "msg" is passed on, with the generic
                    // something-went-wrong string as the fallback.
                    Utilities.M(
                        activity!!, fragment!!, data.optString(
                            "msg", resources
                                .getString(R.string.something_went_wrong)
                        ), Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                }
            }
        } catch (e: Exception) {
            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Empty, so a positive choice on any dialog that targets this fragment leaves the form as it
     * is.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // A negative choice backs out of the screen through the activity.
        activity!!.onBackPressed()
    }

    /**
     * Both buttons pop the back stack immediately. The cast requires the fragment's context to be
     * an AppCompatActivity when a button is pressed.
     */
    class DobDialogClick(val fragment: SCSSVASFragment) : CustomDialogClick {
        override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
            MyFragmentManager.popBackStackImmediately(
                (fragment.context as AppCompatActivity).getSupportFragmentManager()
            )
        }

        override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
            MyFragmentManager.popBackStackImmediately(
                (fragment.context as AppCompatActivity).getSupportFragmentManager()
            )
        }
    }

    companion object {
        /**
         * Equals the spinner position of the "Select" placeholder.
         */
        const val DEFAULT_INDEX = 0
    }
}

/** The "not eligible for SCSS" alert (depositor younger than 60): OK only closes it, so another date can be picked. */
class ScssNotEligibleListener(val fragment: SCSSVASFragment) : CustomDialogClick {
    /**
     * Neither handler touches the fragment, so the form's fields, selectedAccount and searchText
     * keep their values after the alert closes.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}
}
