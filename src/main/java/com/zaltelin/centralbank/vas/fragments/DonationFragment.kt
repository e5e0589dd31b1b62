/*
 * Runs a donation form screen with three spinners (institute, donation type and debit account), an
 * amount field and click targets that hand off to DonationClickListener. Each spinner's list
 * starts with a placeholder at DEFAULT_INDEX, and its listener writes the chosen value into a
 * field of the fragment. The fragment is also the Volley listener: sendRequest routes replies to
 * onResponse, which tells balance enquiries from donation requests by the tag of
 * VolleyRequestQueue.currentRequest. Error and success dialogs report back through the dialog
 * callbacks, and any dismissal pops this fragment off the back stack.
 */
package com.zaltelin.centralbank.vas.fragments

import app.ui.ViewInflater
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.ui.DonationClickListener
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentDonationBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.DonationRequestModel
import com.zaltelin.centralbank.vas.models.KeyValueModel
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Holds the form state in mutable fields that the spinner listeners, the text watcher and the
 * network callbacks all share.
 */
class DonationFragment : Fragment(),SuccessDialogCallBack,
    Response.ErrorListener, Response.Listener<JSONObject>,
    CustomDialogClick {
    /**
     * Set in onCreateView and read with !! everywhere, so every callback below needs the view to
     * exist when it runs.
     */
    var binding: FragmentDonationBinding? = null
    /**
     * Null until the account spinner fires, then either the picked account or an empty
     * AccountModel for the placeholder.
     */
    var selectedAccount:AccountModel? = null

    /**
     * Null before the first selection event, "" while the placeholder is selected, otherwise the
     * id of the chosen entry.
     */
    var instituteId: String? = null
    var donationTypeId: String? = null
    /**
     * Both point at this fragment once onCreate has run and serve as the callbacks for the error
     * and success dialogs.
     */
    var errorDialogListener:DonationFragment?=null
    var successDialogListener: DonationFragment?=null
    var request:DonationRequestModel?= null
    /**
     * Filled only by the "AddressDetails" fragment result registered in onCreateView.
     */
    var resultRequest: DonationRequestModel? = null

    var instituteItems: ArrayList<KeyValueModel>? = null
    var donationTypeItems: ArrayList<KeyValueModel>? = null
    var accountItems: ArrayList<AccountModel>? = null

    var remarks:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, before any view or network callback can run, so their !! uses in
        // onResponse and sendRequest find them set.
        errorDialogListener = this
        successDialogListener = this
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_donation, container, false)
        binding = FragmentDonationBinding.bind(view)

        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The casts assume the host is an AppCompatActivity and the layout contains a Toolbar with
        // id toolbar.
        ViewInflater.requireActionBar(activity as AppCompatActivity?).title = resources.getString(R.string.str_donation)

        //Spinner Data
        instituteItems = ArrayList()
        // The placeholder goes in first so it sits at index 0, the position that DEFAULT_INDEX
        // marks as "no choice".
        ViewInflater.addKeyValue("", "- Select -", instituteItems!!)
        // The id and the label are the same string, so the selected id is the visible text.
        instituteItems?.let { ViewInflater.addKeyValue("Sai Baba Trust", "Sai Baba Trust", it) }

        val adapter = ArrayAdapter(context!!, R.layout.spinner_item, instituteItems!!)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnInstitute.adapter = adapter
        //Item Slected Listener
        binding!!.spnInstitute.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                // Position 0 is the placeholder and clears the id to ""; position 1 yields "Sai
                // Baba Trust".
                if (position > DEFAULT_INDEX){
                    instituteId = instituteItems!![position].id
                }else{
                    instituteId = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) { }
        }

        // Same layout as the institute list: the placeholder at 0, then four funds at positions 1
        // to 4.
        donationTypeItems = ArrayList()
        ViewInflater.addKeyValue("", "- Select -", donationTypeItems!!)
        donationTypeItems?.let { ViewInflater.addKeyValue("Annadan Fund", "Annadan Fund", it) }
        donationTypeItems?.let { ViewInflater.addKeyValue("Education Fund", "Education Fund", it) }
        donationTypeItems?.let { ViewInflater.addKeyValue("General Fund", "General Fund", it) }
        donationTypeItems?.let { ViewInflater.addKeyValue("Medical Fund", "Medical Fund", it) }

        val adapter1 = ArrayAdapter(context!!, R.layout.spinner_item, donationTypeItems!!)
        adapter1.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnDonation.adapter = adapter1
        //Item Slected Listener
        binding!!.spnDonation.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position > DEFAULT_INDEX){
                    donationTypeId = donationTypeItems!![position].id
                }else{
                    donationTypeId = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) { }
        }


        //Spinner Data
        accountItems = ArrayList()
        // The placeholder account is added first to keep it at index 0.
        accountItems?.add(UiHelpers.accountWithNumber("Select"))
        // Only accounts that match "HSS" are appended, then those that match "CAA", so the list
        // keeps that order after the placeholder.
        accountItems?.let { UiHelpers.addFilteredAccounts(it, UserModel.getInstance()!!, "HSS") }
        accountItems?.let { UiHelpers.addFilteredAccounts(it, UserModel.getInstance()!!, "CAA") }

        val spinnerAdapter = ArrayAdapter(context!!, R.layout.spinner_item, accountItems!!)
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnDebAcc.adapter = spinnerAdapter
        //Item Slected Listener
        binding!!.spnDebAcc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, selectedItemView: View?, position: Int, id: Long
            ) {
                if (position > DEFAULT_INDEX){
                    selectedAccount = accountItems!![position]
                    val formattedAmount = Utilities.toDecimalFormat(selectedAccount!!.balance!!.toDouble())
                    binding!!.tvBal.text =formattedAmount
                }else{
                    binding!!.tvBal.text =""
                    // A blank AccountModel is used instead of null, so later reads of
                    // selectedAccount see an object with no data.
                    selectedAccount = AccountModel()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) { }
        }

        // One listener class serves three views; the integer (0 for address details, 1 for balance
        // refresh, 2 for submit) tells it which view was clicked.
        binding!!.imgRefAccBal.setOnClickListener(DonationClickListener(this, 1))
        binding!!.btnSubmit.setOnClickListener(DonationClickListener(this, 2))

        binding!!.edtAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
                // Overwritten with the whole current text on each change, so it always matches the
                // field's latest contents.
                remarks = s.toString()
            }
            override fun afterTextChanged(s: Editable?) {
            }
        }
        )

        binding!!.tvAddAdresDetails.setOnClickListener(
            DonationClickListener(
                this,
                0
            )
        )

        // When another screen posts a result under "AddressDetails", its "data" parcelable
        // replaces resultRequest, or sets it to null if that key is missing.
        setFragmentResultListener("AddressDetails") { _, bundle ->
            resultRequest = bundle.getParcelable("data")
        }

        return binding!!.root
    }

    /**
     * Any Volley failure shows one toast whose text includes the current time formatted as
     * dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showToast(
            binding!!.root, activity, resources.getString(
                R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    override fun onResponse(response: JSONObject?) {
        try {
            // Takes the nested "data" object when present, otherwise the top level;
            // {"data":{"status":"00"}} and {"status":"00"} both give a status of "00".
            val mObj = response!!.takeIf { it.has("data") }?.getJSONObject("data") ?: response
            // Only the string "00" counts as success; a missing status goes to the error branch.
            if (mObj.has("status") && mObj.getString("status") == "00") {
                // Depends on currentRequest still being the request that produced this reply; the
                // tag match ignores case.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("BalanceEnquiryService", true)) {
                    if (mObj.has("responseParameter")){
                        val parameters = mObj.getJSONObject("responseParameter")
                        if (parameters.has("availableBalance")){
                            val availableBalance = parameters.getString("availableBalance")
                            val formattedAmount =
                                Utilities.toDecimalFormat(availableBalance!!.toDouble())
                            // The refreshed balance overwrites the value the account spinner wrote
                            // into tvBal.
                            binding!!.tvBal.text = formattedAmount
                        }
                    }

                }else if(VolleyRequestQueue.currentRequest!!.tag.toString().contains("DonationRequest", true)){
                    handleDonationResponse(mObj)
                }
            } else {
                // Shows the server's message when there is one, otherwise the generic resource
                // text; both use CommonError with a single OK button.
                if (mObj.has("msg")) {
                    Utilities.showErrorDialog(activity!!, errorDialogListener!!, mObj.getString("msg"),
                        Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                } else {
                    Utilities.showErrorDialog(activity!!,
                        errorDialogListener!!, resources
                            .getString(R.string.something_went_wrong), Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions from JSON parsing and from the !! dereferences end up here and are
            // reported with tag "CENT" instead of reaching the user.
            val sb = StringBuilder("")
            UiHelpers.appendExceptionAndReport(e, sb, "CENT")
        }
    }

    /**
     * A dialog appears only when both responseParameter and bankRefNo are present; otherwise a
     * successful donation reply shows nothing.
     */
    fun handleDonationResponse(mObj: JSONObject) {
        val message: String?
        if (mObj.has("responseParameter")) {
            val parameters = mObj.getJSONObject("responseParameter")
            if (parameters.has("bankRefNo")) {
                // bankRefNo "12345" gives "Transaction completed Successfully" followed by a new
                // line and "Ref No. 12345".
                message = "Transaction completed Successfully" + "\nRef No. " + parameters
                    .getString("bankRefNo")
                Utilities.showSuccessDialog(activity!!, successDialogListener!!, message, "OK")
            }
        }
    }

    /**
     * Checks connectivity first, then passes this fragment as both the error and the response
     * listener, so the reply comes back to onErrorResponse or onResponse.
     */
    fun sendRequest(
        mContext: Context?,
        requestData: JSONObject,
        url: String,
        method: String,
    ) {
        if (Utilities.isNetworkAvailable(mContext!!)) {
            val requestQueue = VolleyRequestQueue.getInstance(mContext) //Call VolleyRequest Queue
            requestQueue?.sendRequest(
                activity,
                binding!!.root,
                this,
                this@DonationFragment,
                method,
                url,
                requestData
            )
        } else {
            // With no network, nothing is queued and a dialog tagged NetworkError offers Retry and
            // Cancel.
            Utilities.showErrorDialog(
                context!!,
                errorDialogListener!!, resources
                    .getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError,
                "Retry", "Cancel"
            )
        }
    }

    /**
     * Both button callbacks are empty, so the dialog tag has no further effect here.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onDialogDismissed() {
        // Every dismissal, whether from success or error, leaves the screen at once; the cast
        // assumes the context is an AppCompatActivity.
        MyFragmentManager.popBackStackImmediately((context as AppCompatActivity).supportFragmentManager)

    }

    companion object {
        /**
         * The index of the placeholder entry in all three spinner lists; only positions above it
         * are real choices.
         */
        const val DEFAULT_INDEX = 0
    }
}
