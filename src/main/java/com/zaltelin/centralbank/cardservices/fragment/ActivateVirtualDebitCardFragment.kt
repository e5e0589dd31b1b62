/*
 * Lets the user pick a virtual debit card that is not yet active and activate it after an OTP
 * check. When the view is created, the fragment requests the card list. onResponse unwraps each
 * reply and routes it by the tag of VolleyRequestQueue.currentRequest, so the tag given to
 * sendRequest decides which branch handles it. setCardData fills the spinner, whose listener
 * writes selectedCard. Submit then opens the OTP screen, and onOtpValidated sends the activation
 * request. Dialog outcomes return through the CustomDialogClick and SuccessDialogCallBack methods,
 * which close the screen after list failures, network errors and a successful activation.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.fragment.CommonOTPValidationFragment
import com.zaltelin.centralbank.common.interfaces.OTPValidationCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentActivateVirtualDebitCardBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as its own Volley listener and error listener, OTP callback and dialog callback, so every
 * network reply and dialog click for this screen arrives in the methods below.
 */
class ActivateVirtualDebitCardFragment :
    Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    OTPValidationCallBack, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Holds a placeholder entry at index 0 followed by the cards that can be activated. It stays
     * null until a card list reply with a non-empty cardList arrives.
     */
    private var cardList: ArrayList<CardModel>? = null
    var binding: FragmentActivateVirtualDebitCardBinding? = null
    /**
     * Null before any list has loaded and while the spinner sits on the placeholder. Submit checks
     * this before it opens the OTP screen.
     */
    var selectedCard: CardModel? = null
    /**
     * All three hosts point at this fragment once onCreate runs. They are dereferenced with !!, so
     * dialogs and the OTP screen must not be opened before then.
     */
    private var errorDialogHost: ActivateVirtualDebitCardFragment? = null
    private var successDialogHost: ActivateVirtualDebitCardFragment? = null
    private var otpHost: ActivateVirtualDebitCardFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorDialogHost = this
        successDialogHost = this
        otpHost = this
    }

    /**
     * Makes this fragment's toolbar the activity's action bar, wires Submit and starts the card
     * list fetch at once, so the spinner stays empty until that reply is processed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActivateVirtualDebitCardBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(resources.getString(R.string.str_activate_virtual_debit_card))
        // With no card chosen, only a snackbar is shown and no request is made.
        binding!!.btnSubmit.setOnClickListener(View.OnClickListener {
            if (selectedCard != null) {
                openOtpValidation()
            } else {
                Utilities.showSnackBar(binding!!.root, activity, getString(R.string.select_debit_card_number))
            }
        })
        // onResponse matches the tag "VirtualDebitCardList" to route this reply into setCardData.
        sendRequest(
            activity, CardServicesInnerJson(
                activity!!, BaseRequest.SubAction.ListOfCardService, BaseRequest.Action.ListOfCardService
            ).buildCardVerifyRequest()!!, getString(R.string.please_wait), "VirtualDebitCardList"
        )
        return binding!!.root
    }

    /**
     * Every transport failure, whichever request it belongs to, shows the same dialog. The current
     * time in dd-MM-yyyy HH:mm:ss is passed as a format argument to the message string.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showErrorDialog(
            activity!!, errorDialogHost!!,
            resources.getString(R.string.str_something_went_wrong,
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date())),
            Constants.ErrorDialogTag.NetworkError, "OK", ""
        )
    }

    /**
     * Adds the OTP fragment in R.id.container and hides this one. It passes the module name
     * "VirtualActivate" and otpHost as the OTPValidationCallBack.
     */
    private fun openOtpValidation() {
        val bundle = Bundle()
        bundle.putString("Module", "VirtualActivate")
        MyFragmentManager.addAndHideFragment(
            activity!!.supportFragmentManager,
            this,
            CommonOTPValidationFragment(otpHost), R.id.container, bundle
        )
    }

    /**
     * Sends the activation request with the selected card number, the device id and "V". Its tag
     * makes onResponse show the success dialog when the status is "00".
     */
    override fun onOtpValidated() {
        // Submit only opens the OTP flow once a card is chosen, so selectedCard is set here.
        sendRequest(
            activity,
            CardServicesInnerJson(
                activity!!, BaseRequest.SubAction.VirtualCardActivation, BaseRequest.Action.VirtualCardActivation
            ).buildCardDetailsRequest(
                selectedCard?.card_number,
                DeviceInfo.getDeviceId(requireContext()), "V"
            )!!,
            getString(R.string.please_wait), "VirtualCardActivationService"
        )
    }

    /**
     * Replies and errors both come back to this fragment, and the tag is how onResponse tells them
     * apart. context must be non-null or the !! throws.
     */
    fun sendRequest(
        context: Context?,
        requestJson: JSONObject,
        message: String,
        tag: String
    ) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val requestQueue = VolleyRequestQueue.getInstance(context)
            requestQueue?.sendRequest(
                activity,
                binding!!.root,
                this,
                this,
                tag,
                message,
                requestJson
            )
        } else {
            // When offline, no request is queued. The dialog uses the NetworkError tag, so its
            // negative button leaves the screen through onNegativeClick.
            Utilities.showErrorDialog(
                this.context!!,
                errorDialogHost!!,
                this.resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    /**
     * Compares the enum tags by identity. Only list failures and network errors close the screen;
     * a CommonError dialog just closes and leaves the user here.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
        if (tag === Constants.ErrorDialogTag.FailedToFetchVirtualCardList || tag === Constants.ErrorDialogTag.NetworkError) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * No tag triggers an action on the positive button, including the Retry button of the offline
     * dialog.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
    /**
     * Runs after the success dialog, so a finished activation returns the user to the previous
     * screen.
     */
    override fun onDialogDismissed() {
        requireActivity().onBackPressed()
    }

    /**
     * The reply may carry its payload under "data". That object then replaces response before
     * status and msg are read.
     */
    override fun onResponse(response: JSONObject?) {
        var response: JSONObject? = response
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            // "00" is the success status. A missing status counts as a failure and goes to the
            // error branch.
            if (response!!.has("status") && response.getString("status") == "00") {
                // The tag is compared, ignoring case, against the request currently recorded by
                // the queue, not against anything in the reply itself.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("VirtualDebitCardList", true)
                ) {
                    setCardData(response)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("ValidateTPIN", true)
                ) {
                    openOtpValidation()
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("VirtualCardActivationService", true)
                ) {
                    Utilities.showSuccessDialog(
                        activity!!, successDialogHost!!,
                        response.optString(
                            "msg",
                            resources.getString(R.string.str_virtual_debit_was_successfully_activated)
                        ),
                        "OK"
                    )
                }
            } else {
                // A failed list fetch uses FailedToFetchVirtualCardList, so closing the dialog
                // leaves the screen. Failures of other requests use CommonError and keep the user
                // here.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("VirtualDebitCardList", true)
                ) {
                    Utilities.showErrorDialog(
                        activity!!, errorDialogHost!!, response.optString(
                            "msg", resources.getString(R.string.something_went_wrong)
                        ), Constants.ErrorDialogTag.FailedToFetchVirtualCardList, "OK", ""
                    )
                } else {
                    Utilities.showErrorDialog(
                        activity!!, errorDialogHost!!, response.optString(
                            "msg", resources.getString(R.string.something_went_wrong)
                        ), Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                }
            }
        } catch (e: Exception) {
            // A malformed reply is logged and an error dialog is shown.
            Log.e("CENT", "" + e.message)
            // activity is checked with let here, so a malformed reply that arrives after the
            // fragment is detached shows nothing.
            activity?.let {
                Utilities.showErrorDialog(
                    it, errorDialogHost!!, it.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }
        }
    }

    /**
     * A reply without responseParameter is ignored silently. A reply without a usable cardList
     * leads to the "no card" dialog below.
     */
    private fun setCardData(response: JSONObject) {
        if (response.has("responseParameter")) {
            val responseParm: JSONObject = response.getJSONObject("responseParameter")
            if (responseParm.has("cardList")) {
                val jsonArray: JSONArray = responseParm.getJSONArray("cardList")
                if (jsonArray.length() > 0) {
                    cardList = null
                    cardList = ArrayList<CardModel>()
                    cardList!!.clear()
                    val cardModel = CardModel()
                    // The placeholder keeps spinner positions offset by one from the filtered
                    // cards, so position 0 never maps to a real card.
                    cardModel.masked_card_number = "- Select Card -"
                    cardList!!.add(cardModel)
                    for (i in 0 until jsonArray.length()) {
                        val cardObj: JSONObject = jsonArray.getJSONObject(i)
                        val gson: Gson = GsonBuilder().serializeNulls().create()
                        val cardModel2: CardModel =
                            gson.fromJson(cardObj.toString(), CardModel::class.java)
                        // Only cards with flag "0" can be activated
                        if (cardModel2.card_flag.equals("0", true)) {
                            cardList!!.add(cardModel2)
                        }
                    }
                }
            }
            // A size greater than one means at least one card can be activated besides the
            // placeholder. For example, three cards with flags "0", "1" and "0" give a list of
            // three: the placeholder and two cards.
            if (cardList != null && !cardList!!.isEmpty() && cardList!!.size > 1) {
                val cards = cardList!!
                // The adapter and the selection listener below share the same list object, so a
                // spinner position indexes straight into cards.
                val adapter = ArrayAdapter<CardModel>(
                    context!!, R.layout.spinner_item, cards
                )
                adapter.setDropDownViewResource(R.layout.spinner_item_inside)
                binding!!.spnCardNo.adapter = adapter
                // Writes selectedCard on every selection change. In the example above, position 2
                // selects the second card flagged "0".
                binding!!.spnCardNo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 is the "- Select Card -" placeholder
                        val cardModel3: CardModel?
                        if (position == DEFAULT_INDEX) {
                            cardModel3 = null
                        } else {
                            cardModel3 = cards[position]
                        }
                        selectedCard = cardModel3
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {}
                }
            } else {
                // Also reached when every card is filtered out, leaving only the placeholder, or
                // when the reply had no cardList.
                Utilities.showErrorDialog(
                    activity!!,
                    errorDialogHost!!,
                    resources.getString(R.string.str_no_card_for_activation),
                    Constants.ErrorDialogTag.FailedToFetchVirtualCardList,
                    "OK",
                    ""
                )
            }
        }
    }

    /**
     * DEFAULT_INDEX is the spinner position of the placeholder entry.
     */
    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
