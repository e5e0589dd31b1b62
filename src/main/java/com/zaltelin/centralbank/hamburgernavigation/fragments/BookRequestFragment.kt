/*
 * Collects an account, a delivery mode and a TPIN from the user and sends a cheque book request to
 * the server through Volley. Building the view fills two spinners: accounts from three filtered
 * lists of the user model, headed by a "Select" placeholder, and a fixed list of delivery modes.
 * Picking a real delivery mode sends an address fetch whose reply fills the address field, and the
 * proceed button checks the choices and the TPIN before sending the cheque book request. Both
 * requests go through sendRequest, and both replies come back to onResponse or onErrorResponse,
 * which tell them apart by the tag of VolleyRequestQueue.currentRequest.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One instance is at once the click listener, the Volley success and error listener, and the
 * dialog callback, so every reply and dialog action comes back into this same fragment and its
 * fields.
 */
class BookRequestFragment : Fragment(), View.OnClickListener, CustomDialogClick,
    Response.ErrorListener, Response.Listener<JSONObject>, SuccessDialogCallBack {
    private lateinit var tpinField: EditText
    /**
     * Stays null until a non-placeholder account is picked; onClick will not send anything while
     * it is null.
     */
    private var selectedAccount: AccountModel? = null
    /**
     * Set as soon as a real delivery mode is picked, before the address reply arrives. It goes
     * back to null when the placeholder is picked, when the fetch fails, or when the reply has no
     * address.
     */
    private var selectedDelivery: KeyValueModel? = null
    private lateinit var selectedSpinnerAccount: Spinner
    private lateinit var selectedSpinnerDelivery: Spinner
    private lateinit var addressField: EditText

    /**
     * Both fields hold this same instance once onCreate has run. The !! uses of them in the dialog
     * calls rely on that.
     */
    private var callbackFragment: BookRequestFragment? = null
    private var successFragment: BookRequestFragment? = null

    /**
     * Assigned in onCreateView. Snackbars and sendRequest use it, so they can only run after the
     * view exists.
     */
    lateinit var rootView: View

    companion object {
        /**
         * Index 0 in both spinners is the placeholder entry, so only positions above it count as
         * real choices.
         */
        const val DEFAULT_CODE = 0

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackFragment = this
        successFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_book_request, container, false)

        selectedSpinnerAccount = rootView.findViewById(R.id.spn_acc)
        selectedSpinnerDelivery = rootView.findViewById(R.id.spn_mode_of_delivery)
        tpinField = rootView.findViewById(R.id.et_mtpin)
        addressField = rootView.findViewById(R.id.et_address)
        val proceed: Button = rootView.findViewById(R.id.btn_proceed)

        var accUserInfo = UserModel.getInstance()!!

        accUserInfo.getWithinBeneList()

        // This layout's toolbar becomes the activity's action bar. The casts need the host to be
        // an AppCompatActivity; any other host makes them throw ClassCastException.
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(getString(R.string.cheque_book_request))

        proceed.setOnClickListener(this)

        // The placeholder AccountModel with accNum "Select" sits at index 0, followed by the three
        // filtered lists in order. A spinner position is therefore the same as an index into
        // accounts.
        val accounts = run {
            arrayListOf<AccountModel>().apply {
                add(AccountModel().apply { accNum = "Select" })
                addAll(UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
                addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
                addAll(accUserInfo.getFilteredAccTypeList("OD"))
            }
        }.toTypedArray()

        // ArrayAdapter shows each element through its toString, so the text on screen comes from
        // AccountModel's toString.
        val adapterAccount = ArrayAdapter(requireContext(), R.layout.spinner_item, accounts)
        adapterAccount.setDropDownViewResource(R.layout.spinner_item_inside)
        selectedSpinnerAccount.adapter = adapterAccount

        selectedSpinnerAccount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A new account resets the delivery spinner to its placeholder. When this moves
                // the selection, the delivery listener's else branch clears selectedDelivery and
                // the address, so the address has to be fetched again for the new account.
                selectedSpinnerDelivery.setSelection(DEFAULT_CODE)

                // Picking the placeholder clears the account, so onClick will ask for one again.
                if (position > DEFAULT_CODE) {
                    selectedAccount = accounts[position]
                } else {
                    selectedAccount = null
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // The id of the chosen entry is sent as address_identifire in both requests. For example,
        // picking "Home Branch" at position 2 sends "BR".
        val delivery = ArrayList<KeyValueModel>().apply {
            add(KeyValueModel(id = "00", "- Select -"))
            add(KeyValueModel(id = "CU", "Customer Residence"))
            add(KeyValueModel(id = "BR", "Home Branch"))
        }.toTypedArray()

        val adapterDelivery = ArrayAdapter(requireContext(), R.layout.spinner_item, delivery)
        adapterDelivery.setDropDownViewResource(R.layout.spinner_item_inside)
        selectedSpinnerDelivery.adapter = adapterDelivery

        selectedSpinnerDelivery.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                // Only a real mode starts an address fetch. Re-selecting the placeholder takes the
                // else branch below instead.
                if (position > DEFAULT_CODE) {
                    selectedDelivery =
                        delivery[position]

                    // If the fragment is no longer attached, activity is null and no fetch is
                    // sent.
                    activity?.let {
                        var action = BaseRequest.SubAction.FetchAddressService
                        var json = VASInnerJson(
                            it,
                            action,
                            BaseRequest.Action.FetchAddressService
                        )

                        // Non-null here, because selectedDelivery was assigned a few lines above.
                        val addressId = selectedDelivery!!.id
                        val requestJson = json.requestJson
                        val inputJson = JSONObject()
                        json.inputJson = inputJson
                        // A JSONException is only logged. The request is still sent below as long
                        // as requestJson is non-null.
                        try {
                            inputJson.put("language", "en_US")
                            inputJson.put("mobileNo", UserInfoData.instance!!.readDecryptedString("FKDC"))
                            inputJson.put("customerId", UserInfoData.instance!!.readDecryptedString("THMD"))
                            inputJson.put("tran_identifire", "006CHK")
                            inputJson.put("address_identifire", addressId)
                            requestJson!!.put("entityId", "CBI")
                            requestJson.put("inputParam", json.inputJson)
                        } catch (e: JSONException) {
                            Log.e("CENT", "" + e.message)
                        }
                        if (requestJson != null) {
                            // The "FetchAddress" action name is what onResponse and
                            // onErrorResponse later look for in the current request's tag to pick
                            // the address handling.
                            sendRequest(
                                activity,
                                requestJson,
                                getString(R.string.please_wait),
                                "FetchAddress"
                            )
                        }
                    }
                } else {
                    // Going back to the placeholder also empties the address field, so no address
                    // from an earlier mode is left on screen.
                    selectedDelivery = null
                    addressField.setText("")
                }
            }


            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        return rootView
    }

    /**
     * The checks run in order: account, delivery, TPIN not empty, TPIN at least 8 characters. The
     * first one that fails shows a snackbar, and nothing is sent.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_proceed -> {
                if (null != selectedAccount && null != selectedAccount!!.accNum) {
                    if (null != selectedDelivery) {
                        if (tpinField.text.length != 0) {
                            // Example: a 6-character TPIN passes the empty check but fails this
                            // one, and gets the same empty_tpin message as an empty field.
                            if (tpinField.text.length >= 8) {

                                activity?.let {
                                    var action = BaseRequest.SubAction.ChequeBookRequestService
                                    var json = HambugerInnerJson(
                                        it,
                                        action,
                                        BaseRequest.Action.ChequeBookRequestService
                                    )

                                    // accNum was checked for null just above. The "Select"
                                    // placeholder cannot get here, because picking it sets
                                    // selectedAccount to null.
                                    val accNum = selectedAccount!!.accNum
                                    val tpin = tpinField.text.toString()
                                    val addressId = selectedDelivery!!.id
                                    val requestJson = json.requestJson
                                    val inputJson = JSONObject()
                                    json.inputJson = inputJson
                                    try {
                                        inputJson.put("language", "en_US")
                                        inputJson.put(
                                            "customerId",
                                            UserInfoData.instance!!.readDecryptedString("THMD")
                                        )
                                        inputJson.put(
                                            "customerType",
                                            UserInfoData.instance!!.readDecryptedString("customerType")
                                        )
                                        inputJson.put(
                                            "mobileNo",
                                            UserInfoData.instance!!.readDecryptedString("FKDC")
                                        )
                                        inputJson.put("accNum", accNum)
                                        // The leaf count "25" and the flag "Y" are fixed and
                                        // cannot be changed from this screen.
                                        inputJson.put("noOfLeaves", "25")
                                        inputJson.put("flag", "Y")
                                        inputJson.put("address_identifire", addressId)
                                        inputJson.put("tran_identifire", "006CHK")
                                        inputJson.put("channelName", "MBANKING")
                                        // The TPIN is only sent in encrypted form
                                        inputJson.put("credData", EncryptionUtils.encrypt(tpin))
                                        requestJson!!.put("entityId", "CBI")
                                        requestJson.put("inputParam", json.inputJson)
                                    } catch (e: JSONException) {
                                        Log.e("CENT", "" + e.message)
                                    }
                                    // The "ChequeBookRequest" action name is what onResponse
                                    // matches to show the success dialog.
                                    if (requestJson != null)
                                        sendRequest(
                                            activity,
                                            requestJson,
                                            getString(R.string.please_wait),
                                            "ChequeBookRequest"
                                        )

                                }
                            } else
                                Utilities.showSnackbar(
                                    rootView,
                                    context,
                                    getString(R.string.empty_tpin)
                                )

                        } else {
                            Utilities.showSnackbar(
                                rootView,
                                context,
                                getString(R.string.empty_tpin)
                            )
                        }


                    } else {
                        Utilities.showSnackbar(
                            rootView,
                            context,
                            getString(R.string.please_select_mode_of_delivery)
                        )
                    }
                } else {
                    Utilities.showSnackbar(
                        rootView,
                        context,
                        getString(R.string.select_account_num)
                    )
                }
            }
        }

    }

    /**
     * A reply wrapped in "data" is unwrapped first, and status "00" means success. Example:
     * {"data":{"status":"00","msg":"Done","responseParameter":{}}} under a ChequeBookRequest tag
     * shows a success dialog with "Done". Any other status, or no status, goes to the error
     * branch.
     */
    override fun onResponse(response: JSONObject?) {
        try {

            var response = response
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }

            if (response!!.has("status") && response.getString("status") == "00") {
                // Routing only works if VolleyRequestQueue.currentRequest is still the request
                // this reply belongs to. The tag match ignores case.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("ChequeBookRequest", true)
                ) {

                    if (response.has("responseParameter")) {
                        response.getJSONObject("responseParameter")
                        // successFragment is passed as the dialog callback, so closing the dialog
                        // reaches onDialogDismissed and leaves the screen.
                        Utilities.showSuccessDialog(
                            activity!!,
                            successFragment!!,
                            response.getString("msg"),
                            "OK"

                        )
                    }

                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("FetchAddress", true)
                ) {
                    // Only the address reply on the success path fills the address field.
                    handleAddressResponse(response)
                }
            } else {
                // A failed address fetch clears the delivery choice, so it must be chosen again.
                if (VolleyRequestQueue.currentRequest?.tag.toString().contains("FetchAddress", true)) {
                    selectedDelivery = null
                    selectedSpinnerDelivery.setSelection(DEFAULT_CODE)
                }
                // The server's own "msg" is shown when there is one. Otherwise the generic
                // something_went_wrong text is used.
                if (response.has("msg")) {
                    Utilities.showErrorDialog(
                        activity!!,
                        callbackFragment!!,
                        response.getString("msg"),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""

                    )
                } else {
                    Utilities.showErrorDialog(
                        activity!!,
                        callbackFragment!!,
                        resources.getString(R.string.something_went_wrong),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""

                    )
                }
            }

        } catch (e: Exception) {
            // Any failure while reading a reply is printed and a generic error dialog is shown.
            // This includes a null reply, a missing "msg" or a non-object "responseParameter".
            var TAG = Utilities.TAG
            try {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The dialog is only shown if the fragment is still attached to an activity.
            activity?.let {
                Utilities.showErrorDialog(
                    it,
                    callbackFragment!!,
                    getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }

        }

    }

    /**
     * Reads five optional fields, turning missing ones into "", and joins them with ", ". Example:
     * Address "12 Main St", Address1 "Block A", postalCode "400001" and the rest empty give "12
     * Main St, Block A, , , 400001".
     */
    fun handleAddressResponse(response: JSONObject) {
        if (response.has("responseParameter")) {
            // Fetch data from the "responseParameter" object in the response JSON.
            val responseParameter = response.getJSONObject("responseParameter")

            // Extract various address components from the responseParameter object.
            val address = responseParameter.optString("Address", "")
            val address1 = responseParameter.optString("Address1", "")
            val address2 = responseParameter.optString("Address2", "")
            val address3 = responseParameter.optString("Address3", "")
            val postalCode = responseParameter.optString("postalCode", "")

            // Construct the full address by combining the individual components.
            val formattedAddress = "$address, $address1, $address2, $address3, $postalCode"
            // The field is filled before the emptiness check, so it is set even when the check
            // below then resets the delivery choice.
            addressField.setText(formattedAddress)

            // Check if all address components are empty strings.
            if (address.isNullOrEmpty() && address1.isNullOrEmpty() && address2.isNullOrEmpty() && address3.isNullOrEmpty() && postalCode.isNullOrEmpty()) {
                // Clearing the delivery choice makes onClick stop at the delivery check until a
                // mode is picked again and an address comes back.
                selectedDelivery = null
                selectedSpinnerDelivery.setSelection(DEFAULT_CODE)
                // Show an error dialog using Utilities and the 'this' fragment as the dialog callback.
                Utilities.showErrorDialog(
                    activity!!, callbackFragment!!,
                    resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } else {
            // If the "responseParameter" is not found in the response JSON, show an error dialog.
            selectedDelivery = null
            // Resetting the spinner to the placeholder runs the delivery listener's else branch
            // whenever the selection changes. That also empties the address field.
            selectedSpinnerDelivery.setSelection(DEFAULT_CODE)
            Utilities.showErrorDialog(
                activity!!, callbackFragment!!,
                resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                Constants.ErrorDialogTag.CommonError,
                "OK",
                ""
            )
        }
    }

    /**
     * Called for request-level failures rather than server replies. A failed address fetch resets
     * the delivery choice just as in onResponse. Every failure shows a snackbar whose message gets
     * the current device time formatted as dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError) {
        if (VolleyRequestQueue.currentRequest?.tag.toString().contains("FetchAddress", true)) {
            selectedDelivery = null
            selectedSpinnerDelivery.setSelection(DEFAULT_CODE)
        }
        Utilities.showSnackbar(
            rootView, activity, resources.getString(
                R.string.str_something_went_wrong,
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Date())
            )
        )
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

        // The negative action of an error dialog from this fragment clears the typed TPIN, so it
        // has to be entered again before proceeding.
        tpinField.setText("")

    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * context must be non-null because of the !! below. With a network, this fragment is passed as
     * both the success and the error listener. The action string is the name onResponse and
     * onErrorResponse later look for in the current request's tag.
     */
    fun sendRequest(
        context: Context?,
        requestJson: JSONObject?,
        message: String?,
        action: String?
    ) {

        if (Utilities.isNetworkAvailable(context!!)) {
            val volleyService = VolleyRequestQueue.getInstance(context)!!
            volleyService.sendRequest(activity, rootView, this, this, action, message, requestJson)
        } else {
            // With no network, no request is queued. A NetworkError dialog with "Retry" and
            // "Cancel" comes back to this fragment's dialog callbacks.
            Utilities.showErrorDialog(
                requireContext(),
                callbackFragment!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry", "Cancel"
            )
        }
    }

    override fun onDialogDismissed() {
        // Runs when the success dialog that was given this fragment as its callback is closed, and
        // leaves the screen with a back press. activity must still be attached here because of the
        // !!.
        activity!!.onBackPressed()
    }
}
