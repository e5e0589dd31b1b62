/*
 * Drives the form for applying for a new debit card. It fills an account spinner from the user's
 * filtered account lists, attaches shared listeners to its controls, and sends JSON requests
 * through VolleyRequestQueue with itself as the response and error listener. Every reply reaches
 * onResponse, which branches on whether the current request's tag contains one of the service
 * names passed to sendRequest. A FetchAddress reply fills the address field and then requests the
 * card types, whose reply fills the card-type spinner and charges table, so selectedCardType stays
 * null until then. onProceed(true) builds and sends the apply request from those selections and
 * the form fields.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.adapter.CardChargesTableRowAdapter
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentApplyNewDebitCardBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import com.zaltelin.centralbank.cardservices.model.DebitCardTypeResponseModel
import app.ui.ApplyNewDebitCardCheckListener
import app.ui.DebitCardClickListener
import app.ui.RadioCheckedListener
import app.ui.requireActionBar
import unnamed.UiHelpers
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class ApplyNewDebitCardFragment : Fragment(), SuccessDialogCallBack, ConfirmationProceed,
    SuccessFragmentButtonClick, Response.ErrorListener, Response.Listener<JSONObject?>, CustomDialogClick {
    /**
     * Set in onCreateView and not cleared in this class. Every use asserts it with !!, so any
     * method here that touches views throws if it is called before the view is created.
     */
    var binding: FragmentApplyNewDebitCardBinding?=null
    /**
     * Written by AccountNumberSpinnerListener: a real account for positions above zero and an
     * empty AccountModel for the placeholder row, so it is non-null once the spinner has reported
     * a selection. onProceed passes it to UiHelpers.getAccNumOrThrow.
     */
    var selectedAccount: AccountModel? = null
    /**
     * Written only by CardTypeSpinnerListener, so it stays null until the card-type spinner is
     * filled from a GetDebitCardTypeService reply. onProceed asserts that it is non-null.
     */
    var selectedCardType: String? = null
    /**
     * These callback fields hold this fragment and are passed with !! to the dialog helpers.
     * onCreate runs before onCreateView and before any request, so they are already set when a
     * dialog is shown.
     */
    var errorDialogCallback: ApplyNewDebitCardFragment? = null
    var successDialogCallback: ApplyNewDebitCardFragment? = null
    var pendingFlag: Boolean = false
    var confirmationCallback: ApplyNewDebitCardFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as the respective callback
        errorDialogCallback = this
        successDialogCallback = this
        confirmationCallback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. The binding is then bound to that inflated view.
        val view: View = inflater.inflate(R.layout.fragment_apply_new_debit_card, container, false)
        binding= FragmentApplyNewDebitCardBinding.bind(view)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity?).title =
            resources.getString(R.string.str_apply_new_Debit_card)
        // For account dropdown
        val accountList = arrayListOf<Any>()
        //adding dummy object index zero
        accountList.add(AccountModel().apply { accNum = "Select"})
        // Order matters because spinner positions index this list: position 0 is the placeholder,
        // then all "HSS" accounts, then "CAA", then "OD". With two "HSS" accounts and one "CAA"
        // account, position 3 is the "CAA" account.
        accountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
        accountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
        accountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("OD"))

        // This adapter and the listener set below share the same accountList instance, which keeps
        // each spinner position pointing at the same entry in both.
        val adapterAcc = ArrayAdapter(
            context!!,
            R.layout.spinner_item,
            accountList
        )
        adapterAcc.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnAccountNumber.adapter = adapterAcc

        binding!!.spnAccountNumber.onItemSelectedListener = AccountNumberSpinnerListener(this, accountList)

        // The integer picks the action inside the shared DebitCardClickListener. This screen uses
        // 0 for tvViewDeatDebcardCharge, 1 and 2 for the same-name radio buttons, and 3 for
        // submit.
        binding!!.tvViewDeatDebcardCharge.setOnClickListener(DebitCardClickListener(this, 0))

        binding!!.rbCU.setOnCheckedChangeListener(ApplyNewDebitCardCheckListener(this, 0))
        binding!!.rbBR.setOnCheckedChangeListener(ApplyNewDebitCardCheckListener(this, 1))
        // performClick checks rbCU when it starts unchecked, which runs the index-0 check listener
        // for the default choice before the user touches anything.
        binding!!.rbCU.performClick()

        binding!!.rbSameNameOncardYes.setOnClickListener(DebitCardClickListener(this, 1))
        binding!!.rbSameNameOncardNo.setOnClickListener(DebitCardClickListener(this, 2))
        // callOnClick runs the No button's click listener directly; unlike performClick, it does
        // not toggle the radio button's checked state.
        binding!!.rbSameNameOncardNo.callOnClick()


        binding!!.rgDelAddres.setOnCheckedChangeListener(RadioCheckedListener(this, 1))

        binding!!.btnSubmit.setOnClickListener(DebitCardClickListener(this, 3))

        return binding!!.root
    }

    /**
     * Unlike the account spinner, this list has no placeholder, so position 0 is the first card
     * type. A Spinner reports its initial selection once laid out, which normally sets
     * selectedCardType to that first entry without user action. The listener gets the same list
     * instance as the adapter, so positions line up.
     */
    fun initfromCardTypeSpinner(cardList: ArrayList<DebitCardTypeResponseModel>) {
        val adapterCardType = ArrayAdapter(
            context!!,
            R.layout.spinner_item,
            cardList
        )
        adapterCardType.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnCardType.adapter = adapterCardType
        binding!!.spnCardType.onItemSelectedListener = CardTypeSpinnerListener(this, cardList)
    }

    /**
     * Handles every successful reply from VolleyRequestQueue for this fragment. Status "00" is the
     * only value treated as success in each branch, and any exception thrown in a branch is caught
     * at the end and reported through UiHelpers.
     */
    override fun onResponse(obj: JSONObject?) {
        try {
            // A null reply throws here and goes straight to the catch block.
            var serviceResponse: JSONObject = obj!!
            // Unwraps an optional "data" envelope, so {"data":{"status":"00"}} becomes
            // {"status":"00"}. A reply without "data" is read as it is.
            if (serviceResponse.has("data")) {
                serviceResponse = serviceResponse.getJSONObject("data")
            }
            // The branch is chosen from the queue's current request, not from the reply, so this
            // relies on currentRequest being the request this reply answers.
            val currentRequest = VolleyRequestQueue.currentRequest!!
            // The first matching case wins, and each test is a case-insensitive substring check,
            // so a tag such as "fetchaddress" still reaches the FetchAddress branch.
            when{
                (currentRequest.tag.toString().contains("CardEnquiryService", ignoreCase = true))->{
                    if (serviceResponse.has("status") && serviceResponse.getString("status") == "00") {
                        if (serviceResponse.has("responseParameter")) {
                            val responseParameter = serviceResponse.getJSONObject("responseParameter")
                            if (responseParameter.has("cardList")) {
                                val cardList = responseParameter.getJSONObject("cardList")
                                cardList.optString("maskedCardNumber")
                                cardList.optString("cardNumber")
                            }
                        }
                    } else if (serviceResponse.has("msg")) {
                        Utilities.showErrorDialog(
                            activity!!,
                            errorDialogCallback!!,
                            serviceResponse.getString("msg"),
                            Constants.ErrorDialogTag.CommonError,
                            "OK",
                            ""
                        )
                    }

                    // Clicks rbCU again after every enquiry reply, whatever its status.
                    binding!!.rbCU.performClick()
                }

                currentRequest.tag.toString().contains("FetchAddress", ignoreCase = true)->{
                    if (serviceResponse.has("status") &&  serviceResponse.getString("status")=="00") {
                        if (serviceResponse.has("responseParameter")) {
                            val responseParameter = serviceResponse.getJSONObject("responseParameter")
                            // Missing keys read as empty strings and every part is trimmed, so the
                            // emptiness test below treats blank values as empty.
                            val kycAddress: String = responseParameter.optString("Address", "").trim()

                            val kycAddress1: String = responseParameter.optString("Address1", "").trim()
                            val kycAddress2: String = responseParameter.optString("Address2", "").trim()

                            val kycAddress3: String = responseParameter.optString("Address3", "").trim()

                            val postalCode: String = responseParameter.optString("postalCode", "").trim()
                            // Parts are joined even when some are empty: Address "12 Main St",
                            // postalCode "400001" and the rest empty give "12 Main St, , , ,
                            // 400001".
                            val fullAddress = "$kycAddress, $kycAddress1, $kycAddress2, $kycAddress3, $postalCode"
                            binding!!.etComments.setText(fullAddress)
                            // Only when all five parts are empty is the text cleared again after
                            // the error dialog; otherwise ", , , , " would stay in the field.
                            if (kycAddress.isEmpty() && kycAddress1.isEmpty() && kycAddress2.isEmpty() && kycAddress3.isEmpty() && postalCode.isEmpty()) {
                                // show error dialog if all fields are empty
                                Utilities.showErrorDialog(
                                    activity!!,
                                    errorDialogCallback!!,
                                    resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                                    Constants.ErrorDialogTag.CommonError,
                                    "OK",
                                    "",
                                )
                                binding!!.etComments.setText("")
                            }
                        } else {
                            Utilities.showErrorDialog(
                                activity!!,
                                errorDialogCallback!!,
                                resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                                Constants.ErrorDialogTag.CommonError,
                                "OK",
                                "",
                            )
                            binding!!.etComments.setText("")
                        }
                    } else {
                        Utilities.showErrorDialog(
                            activity!!,
                            errorDialogCallback!!,
                            resources.getString(R.string.str_address_details_not_available_cannot_proceed),
                            Constants.ErrorDialogTag.CommonError,
                            "OK",
                            "",
                        )
                        binding!!.etComments.setText("")
                    }

                    // Whatever the address outcome, the card-type request follows under the tag
                    // "GetDebitCardTypeService", provided the activity is attached and
                    // buildAccountTypeRequest returns a request.
                    getActivity()?.let { activity->
                        VASInnerJson(
                            activity,
                            BaseRequest.SubAction.GetCardType,
                            BaseRequest.Action.GetCardType)
                                .buildAccountTypeRequest()?.let { request->
                            sendRequest(getActivity(), request, getString(R.string.please_wait), "GetDebitCardTypeService")
                        }
                    }

                }
                currentRequest.tag.toString().contains("GetDebitCardTypeService", ignoreCase = true)->{
                    if (serviceResponse.has("status") &&  serviceResponse.getString("status")=="00") {
                        if (serviceResponse.has("responseParameter")) {
                            // optJSONObject and optJSONArray return null instead of throwing when
                            // a key is missing or has another type, so a malformed reply takes the
                            // error path below.
                            var cardTypeArray=serviceResponse
                                    .optJSONObject("responseParameter")
                                    ?.optJSONArray("GetCardType")
                            if (cardTypeArray!=null){
                                // CardMainListType supplies the full generic list type, which Gson
                                // needs to build DebitCardTypeResponseModel elements rather than
                                // untyped maps.
                                var  cardTypeList= Gson()
                                                    .fromJson<ArrayList<DebitCardTypeResponseModel>>(cardTypeArray.toString(),
                                                                                                    CardMainListType().type)

                               // An empty list hides the charges card and tax note and leaves the
                               // card-type spinner unfilled, so selectedCardType stays null.
                               if (cardTypeList.isNotEmpty()) {
                                   initfromCardTypeSpinner(cardTypeList)
                                   showCardCharges(cardTypeList)
                               }else{
                                   binding!!.cvCardCharges.visibility=View.GONE
                                   binding!!.tvTaxnote.visibility=View.GONE
                               }
                            }else{
                                Utilities.showErrorDialog(
                                    activity!!,
                                    errorDialogCallback!!,
                                    serviceResponse.optString("msg",
                                         resources.getString(R.string.str_address_details_not_available_cannot_proceed)
                                    ),
                                    Constants.ErrorDialogTag.CommonError,
                                    "OK",
                                    "",
                                )
                            }
                        } else {
                            Utilities.showErrorDialog(
                                activity!!,
                                errorDialogCallback!!,
                                serviceResponse.optString("msg",
                                    resources.getString(R.string.str_address_details_not_available_cannot_proceed)
                                ),
                                Constants.ErrorDialogTag.CommonError,
                                "OK",
                                "",
                            )

                        }
                    } else {
                        Utilities.showErrorDialog(
                            activity!!,
                            errorDialogCallback!!,
                            serviceResponse.optString("msg",
                                resources.getString(R.string.something_went_wrong)
                            ),
                            Constants.ErrorDialogTag.CommonError,
                            "OK",
                            "",
                        )
                    }
                }

                else->{
                    // Reached for ApplyDebitCardService and for any tag not matched above. A "00"
                    // status shows the success dialog only when the tag contains
                    // ApplyDebitCardService and a responseParameter is present; otherwise it does
                    // nothing.
                    if (serviceResponse.has("status") && serviceResponse.getString("status") == "00") {
                        if (currentRequest.tag.toString().contains("ApplyDebitCardService", ignoreCase = true)
                            && serviceResponse.has("responseParameter")) {
                            // getJSONObject throws if responseParameter is not a JSON object. In
                            // that case the success dialog is skipped and the exception is
                            // reported by the catch below.
                            serviceResponse.getJSONObject("responseParameter")
                            Utilities.showSuccessDialog(
                                activity!!,
                                successDialogCallback!!,
                                resources.getString(R.string.applied_for_debit_card),
                                "OK")
                        }
                    } else if (serviceResponse.has("msg")) {
                        Utilities.showErrorDialog(
                            activity!!,
                            errorDialogCallback!!,
                            serviceResponse.getString("msg"),
                            Constants.ErrorDialogTag.CommonError,
                            "OK",
                            ""
                        )
                    } else {
                        Utilities.showErrorDialog(
                            activity!!,
                            errorDialogCallback!!,
                            resources.getString(R.string.something_went_wrong),
                            Constants.ErrorDialogTag.CommonError,
                            "OK",
                            ""
                        )
                    }
                }
            }


        } catch (ex: Exception) {
            UiHelpers.appendExceptionAndReport(ex, StringBuilder(""), "CENT")
        }

    }

    /**
     * Volley failures for any request end here as a snackbar whose message includes the current
     * time in the pattern dd-MM-yyyy HH:mm:ss. Nothing is retried.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackbar(
            binding!!.root,
            activity,
            resources.getString(R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        )
    }

    /**
     * Pops the back stack immediately through the host's support fragment manager. context must be
     * an AppCompatActivity, or the cast throws.
     */
    override fun onDialogDismissed() {
       MyFragmentManager.popBackStackImmediately((context as AppCompatActivity).supportFragmentManager)
    }

    /**
     * Only the HOME action navigates, to the home screen; any other action, or null, is ignored.
     */
    override fun onButtonClick(action: Constants.SuccessActionTag?) {
        when (action) {
            Constants.SuccessActionTag.HOME   -> {
                val homeActivity = activity!!
                binding!!
                Utilities.navigateHome(homeActivity, "")
            }

            else -> {
            }
        }
    }

    /**
     * Acts only when confirmFlag is true and the fragment is attached to an activity; a false flag
     * sends nothing.
     */
    override fun onProceed(confirmFlag: Boolean) {
        if (confirmFlag) {
            activity?.let {  validatedActivity->
                val customRequest = VASInnerJson(
                    validatedActivity,
                    BaseRequest.SubAction.DebitCardRequest,
                    BaseRequest.Action.DebitCardRequest)

                // Retrieve fields from UI
                val accountNumber = UiHelpers.getAccNumOrThrow(selectedAccount)
                // Throws if no card type was ever selected, which is the case until the card-type
                // spinner has been filled.
                val cardType = selectedCardType!!
                val nameOnCard = binding!!.edtNameOnCard.text.toString()
                // The transaction password is read as plain text here and enters the request only
                // after EncryptionUtils.encrypt, as credData.
                val trPassword = binding!!.edtTransPass.text.toString()

                // The fields go into inputParam first, which is then nested inside the base JSON
                // together with a top-level entityId.
                val base = customRequest.baseJson
                customRequest.inputParam = JSONObject()
                try {
                    val accountList: ArrayList<Any> = arrayListOf()
                    accountList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))


                    // Fill request parameters
                    customRequest.inputParam!!.put("entityId", "CBI")
                    customRequest.inputParam!!.put("language", "en_US")
                    // Values stored in UserInfoData under "FKDC" and "THMD" are decrypted and sent
                    // as mobileNo and customerId, the same pairing that fetchAddress uses.
                    customRequest.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                    customRequest.inputParam!!.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                    customRequest.inputParam!!.put("accountno", accountNumber)
                    customRequest.inputParam!!.put("cardType", cardType)
                    customRequest.inputParam!!.put("embossName", nameOnCard)
                    customRequest.inputParam!!.put("credData", EncryptionUtils.encrypt(trPassword))
                    customRequest.inputParam!!.put("channelName", "MBANKING")




                    base!!.put("entityId", "CBI")
                    base.put("inputParam", customRequest.inputParam)
                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }
                // Sent under the name "ApplyDebitCardService", which onResponse's last branch
                // checks before showing the success dialog.
                if (base != null) {
                    sendRequest(
                        activity,
                        base,
                        getString(R.string.please_wait),
                        "ApplyDebitCardService"
                    )
                }
            }
        }
    }

    /**
     * Makes the charges card and tax note visible, undoing the hiding done for an empty card-type
     * list. It then gives the whole card-type list to CardChargesTableRowAdapter in a vertical
     * RecyclerView.
     */
    fun showCardCharges(cardList: ArrayList<DebitCardTypeResponseModel>) {
        binding!!.cvCardCharges.visibility=View.VISIBLE
        binding!!.tvTaxnote.visibility=View.VISIBLE
        val linearLayoutManager= LinearLayoutManager(context!!,RecyclerView.VERTICAL,false)
        binding!!.rvCardCharges.layoutManager=linearLayoutManager
        binding!!.rvCardCharges.adapter=CardChargesTableRowAdapter(cardList)
    }

    /**
     * Neither dialog button handler acts on any tag.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }
    /**
     * Requires a non-null context. The request is sent with this fragment as both listener and
     * error listener, using the fragment's activity and root view rather than the passed context.
     * If VolleyRequestQueue.getInstance returns null, nothing is sent and nothing is shown.
     */
    fun sendRequest(context: Context?, jsonRequest: JSONObject?, dialogMsg: String, serviceName: String) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val requestQueue = VolleyRequestQueue.getInstance(context)
            if (requestQueue != null) {
                requestQueue.sendRequest(
                    activity,
                    binding!!.root,
                    this,
                    this,
                    serviceName,
                    dialogMsg,
                    jsonRequest
                )
            }
        } else {
            // Without a network the request is dropped, not queued, and a NetworkError dialog with
            // Retry and Cancel buttons is shown instead.
            Utilities.showErrorDialog(
                getContext()!!,
                errorDialogCallback!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }
 /**
  * Builds a FetchAddressService request carrying the caller's address identifier and a fixed
  * tran_identifire value, and sends it as "FetchAddress". The reply fills etComments and then
  * starts the card-type request.
  */
 fun fetchAddress(addressIdentifier:String){
     val requestActivity = activity
     val fetchKycaddrReq = CardServicesInnerJson(
         activity!!, BaseRequest.SubAction.FetchAddressService,
         BaseRequest.Action.FetchAddressService
     )
     var base = fetchKycaddrReq.baseJson
     fetchKycaddrReq.inputParam = JSONObject()
     try {
         fetchKycaddrReq.inputParam!!.put("language", "en_US")
         fetchKycaddrReq.inputParam!!.put(
             "mobileNo",
             UserInfoData.getInstance()!!.readDecryptedString("FKDC")
         )
         fetchKycaddrReq.inputParam!!.put(
             "customerId",
             UserInfoData.getInstance()!!.readDecryptedString("THMD")
         )
         fetchKycaddrReq.inputParam!!.put("tran_identifire", "006CHK")
         fetchKycaddrReq.inputParam!!.put("address_identifire", addressIdentifier)

         base!!.put("entityId", "CBI")
         base.put("inputParam", fetchKycaddrReq.inputParam)
     } catch (e: JSONException) {
         UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
     }
     sendRequest(
         requestActivity,
         base,
         getString(R.string.please_wait),
         "FetchAddress"
     )
 }
}
