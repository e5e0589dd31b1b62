/*
 * Shows the PPF application form. onCreateView inflates the binding, sets up the toolbar and fills
 * the account spinner, whose listener fills the name fields and posts a FetchAddress request.
 * Replies come back to this fragment, which unwraps them and checks the status. For FetchAddress
 * it then writes the two address lines and sets canProceed, which goes false when address details
 * are missing or the request fails. Dialogs call back through callbackFragment, which onCreate
 * sets to this fragment, so onCreate must run before any dialog is raised.
 */
package com.zaltelin.centralbank.vas.fragments

import app.ui.ViewInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.AplyPpfClickListener
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentAplyPpfBinding
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import unnamed.UiHelpers

class AplyPPFVASFragment : Fragment(), Response.ErrorListener, Response.Listener<JSONObject>,
    CustomDialogClick {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView and read with !! here and in AccountSpinnerListener, so it must not be
     * used before the view exists.
     */
    var binding: FragmentAplyPpfBinding? = null
    var selectedAccount: AccountModel? = null
    var callbackFragment: AplyPPFVASFragment?= null
    var pendingAddress: String? = null
    var canProceed = true  // Cleared when the address details cannot be fetched

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAplyPpfBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).setTitle(resources.getString(R.string.str_ppf_acc))
        initAccountSpinner()
        clearAddressFields()
        // Both views use the AplyPpfClickListener class and differ only by the index passed: 0 for
        // tvDob, 1 for btnProceed.
        binding!!.tvDob.setOnClickListener(AplyPpfClickListener(this, DEFAULT_INDEX))
        binding!!.btnProceed.setOnClickListener(AplyPpfClickListener(this, 1))
        return binding!!.root
    }


    override fun onErrorResponse(error: VolleyError?) {
        // The current time is inserted into the message. The form and canProceed are left as they
        // were.
        val errorMessage: String = resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        Utilities.showSnackbar(binding!!.root, activity, errorMessage)
    }

    override fun onPositiveClick(tag: ErrorDialogTag?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackFragment=this
    }

    /**
     * Handles replies to every request posted with this fragment. Which request replied is read
     * from the tag of VolleyRequestQueue.currentRequest, not from the response itself.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            // A null response throws and ends in the catch below. When a "data" object is present,
            // the checks run on it rather than on the top level.
            var jsonResponse = response!!
            if (jsonResponse.has("data")) {
                jsonResponse = jsonResponse.getJSONObject("data")
            }

            // Success check for FetchAddress and other services
            if (jsonResponse.has("status") && jsonResponse.getString("status") == "00") {
                val id = VolleyRequestQueue.currentRequest!!.tag.toString()
                if (id.contains("FetchAddress", ignoreCase = true)) {
                    handleAddressResponse(jsonResponse)
                }
            } else {
                // FetchAddress failed: show the address error dialog
                val id = VolleyRequestQueue.currentRequest!!.tag.toString()
                if (id.contains("FetchAddress", ignoreCase = true)) {
                    canProceed = false
                    Utilities.showCustomDialog(activity!!, callbackFragment!!,
                        resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                        ErrorDialogTag.CommonError, "OK", "")
                } else {
                    // Other service error (generic)
                    Utilities.showCustomDialog(activity!!, callbackFragment!!, jsonResponse.optString("msg", resources.getString(R.string.something_went_wrong)),
                        ErrorDialogTag.CommonError, "OK", "")
                }
            }
        } catch (e: Exception) {
            // Any exception thrown above, including from the !! checks, is reported rather than
            // shown to the user.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    // Fills the address fields from the FetchAddress response; blocks when no address details came back
    fun handleAddressResponse(jsonResponse: JSONObject) {
        // Missing keys read as empty strings. For example, Address "12 Main St", Address1 "",
        // Address2 "Area", Address3 "City" and postalCode "400001" give "12 Main St, " and "Area,
        // City, 400001".
        if (jsonResponse.has("responseParameter")) {
            val params = jsonResponse.getJSONObject("responseParameter")
            val address = params.optString("Address", "")
            val address1 = params.optString("Address1", "")
            val address2 = params.optString("Address2", "")
            val address3 = params.optString("Address3", "")
            val pincode = params.optString("postalCode", "")

            // Set fields
            binding!!.edtAddress1.setText("$address, $address1")
            binding!!.edtAddress2.setText("$address2, $address3, $pincode")
            // canProceed is set before the emptiness check, so any earlier block is lifted. When
            // every part is empty, the fields still show the bare separators ", " and ", , ".
            canProceed = true

            // If ALL fields are empty, block further action and show error dialog
            if (address.isEmpty() && address1.isEmpty() && address2.isEmpty() && address3.isEmpty() && pincode.isEmpty()) {
                // Proceeding is blocked only when every part is empty, until another account's
                // address comes back.
                canProceed = false
                Utilities.showCustomDialog(activity!!, callbackFragment!!,
                    resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                    ErrorDialogTag.CommonError, "OK", "")
            }
        } else {
            // "responseParameter" missing
            canProceed = false
            Utilities.showCustomDialog(activity!!, callbackFragment!!,
                resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                ErrorDialogTag.CommonError, "OK", "")
        }
    }


    override fun onNegativeClick(tag: ErrorDialogTag?) {
        // Negative buttons, such as "Cancel" on the offline dialog, leave the screen through the
        // activity's back handling.
        activity!!.onBackPressed()
    }


    private fun initAccountSpinner() {
        val accountList = ArrayList<AccountModel>()
        // Index 0 is the placeholder that AccountSpinnerListener treats as no account. Accounts
        // filtered by "HSS" follow, then the "CAA" accounts.
        accountList.add(UiHelpers.accountWithNumber("Select"))
        UiHelpers.addFilteredAccounts(accountList, UserModel.getInstance()!!, "HSS")
        accountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
        val adapter = ArrayAdapter(context!!, R.layout.spinner_item, accountList)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnAccountNumber.adapter = adapter
        // The listener gets this same list instance, so spinner positions match list indices.
        binding!!.spnAccountNumber.onItemSelectedListener = AccountSpinnerListener(this, accountList)
    }


    /**
     * Called at start and when the placeholder is chosen. It does not change canProceed or
     * selectedAccount.
     */
    fun clearAddressFields() {
        binding!!.edtTitle.setText("")
        binding!!.edtFirstName.setText("")
        binding!!.edtLastName.setText("")
        binding!!.edtAddress1.setText("")
        binding!!.edtAddress2.setText("")
    }
}
