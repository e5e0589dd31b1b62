/*
 * Lets the user pick one of the accounts from getCASAAccountList and one of its cards, loads that
 * card's domestic and international channel flags into eight checkboxes, and submits a channel
 * access update with an encrypted ATM PIN. Three requests run in a fixed order through
 * callWebService: picking an account fetches its cards, picking a card fetches its flags, and
 * onProceed sends the update. Every reply arrives in the single onResponse, which tells them apart
 * by the tag of VolleyRequestQueue.currentRequest. selectedAccount, selectedCardNumber, cardList
 * and the eight stored flag strings carry state from one step to the next, so each step relies on
 * the earlier ones having run.
 */
package com.zaltelin.centralbank.cardservices.fragment

import app.ui.ViewInflater
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.fragment.CommonSuccessFragment
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.utils.AutoCompleteDropDown
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.utils.pinview.PinView
import app.ui.ManageUsageCheckedListener
import unnamed.ViewClickListener
import unnamed.UiHelpers
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar

/**
 * The fragment is its own Volley success and error listener and its own dialog callback, so
 * replies to all three requests share the same handlers.
 */
class ManageUsageFragment : Fragment(), ConfirmationProceed, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick {
    var rootView: View? = null
    /**
     * Set to this in onCreate and passed as the callback of the server error dialogs in
     * onResponse, whose click handlers below do nothing.
     */
    var listenerFragment: ManageUsageFragment? = null
    var proceedButton: Button? = null
    var domesticAtmCheckBox: CheckBox? = null
    var domesticPosCheckBox: CheckBox? = null
    var domesticEcomCheckBox: CheckBox? = null
    var domesticContactlessCheckBox: CheckBox? = null
    var internationalAtmCheckBox: CheckBox? = null
    var internationalPosCheckBox: CheckBox? = null
    var internationalEcomCheckBox: CheckBox? = null
    var internationalContactlessCheckBox: CheckBox? = null
    var accountsDropDown: AutoCompleteDropDown? = null
    var cardsDropDown: AutoCompleteDropDown? = null
    var atmPinView: PinView? = null
    var instance: ManageUsageFragment? = null
    /**
     * Set only when a real account row is picked; choosing the placeholder row keeps the previous
     * value. onProceed and buildSuccessData read it through getAccNumOrThrow.
     */
    var selectedAccount: AccountModel? = null
    /**
     * Holds the unmasked card number taken from cardList, never the masked text shown in the
     * drop-down. It is null until a card is first chosen and becomes "" when the placeholder row
     * is picked.
     */
    var selectedCardNumber: String? = null
    /**
     * Created empty in onCreate and then cleared and refilled from the card-list reply. Index n
     * here matches drop-down position n + 1, because position 0 is the placeholder.
     */
    var cardList: ArrayList<CardModel>? = null
    /**
     * These eight strings hold each flag exactly as the card-details reply sent it, for example
     * "Y" or "N". onProceed sends them back unchanged, so they stay null if no card details were
     * ever loaded.
     */
    var domesticAtmValue: String? = null
    var domesticPosValue: String? = null
    var domesticEcomValue: String? = null
    var domesticContactlessValue: String? = null
    var internationalAtmValue: String? = null
    var internationalPosValue: String? = null
    var internationalEcomValue: String? = null
    var internationalContactlessValue: String? = null
    /**
     * Read from UserModel in onCreateView. Drop-down position n maps to index n - 1 here, because
     * position 0 is the placeholder row.
     */
    var accountList: ArrayList<AccountModel>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        listenerFragment = this
        val cardArrayList = ArrayList<CardModel>()
        // Created here, before any view or click exists, so the !! uses of cardList in the
        // listener and in onResponse do not hit null.
        cardList = cardArrayList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The views looked up below depend on this layout; each !! on a lookup throws if the id is
        // missing from it.
        rootView = inflater.inflate(R.layout.fragment_manage_uses_layout, container, false)

        proceedButton = rootView?.findViewById<Button>(R.id.btnProceed)
        rootView?.findViewById<TextView>(R.id.tvAccNumVal)
        rootView?.findViewById<TextView>(R.id.tvCardNumVal)
        domesticAtmCheckBox = rootView?.findViewById<CheckBox>(R.id.ATMCB)
        domesticPosCheckBox = rootView?.findViewById<CheckBox>(R.id.POSCB)
        domesticEcomCheckBox = rootView?.findViewById<CheckBox>(R.id.EcomCB)
        domesticContactlessCheckBox = rootView?.findViewById<CheckBox>(R.id.ContactlessCB)
        internationalAtmCheckBox = rootView?.findViewById<CheckBox>(R.id.ATMCBInternational)
        internationalPosCheckBox = rootView?.findViewById<CheckBox>(R.id.POSCBInternational)
        internationalEcomCheckBox = rootView?.findViewById<CheckBox>(R.id.EcomCBInternational)
        internationalContactlessCheckBox = rootView?.findViewById<CheckBox>(R.id.ContactlessCBInternational)
        // The PIN view is read only in onProceed, where getPinText supplies the text to be
        // encrypted.
        atmPinView = rootView!!.findViewById(R.id.et_atm_pin)
        atmPinView!!.setAnimationEnable(true)
        accountsDropDown = rootView!!.findViewById(R.id.spn_accounts)
        cardsDropDown = rootView!!.findViewById(R.id.spn_cards)
        val userModel = UserModel.getInstance()
        // The account list is read once per view creation; accounts added to UserModel later show
        // up only when the view is built again.
        accountList = userModel!!.getCASAAccountList()
        // Each checkbox gets its own index, 0 to 3 for the domestic boxes and 4 to 7 for the
        // international ones, in the same order as the flag fields.
        domesticAtmCheckBox!!.setOnCheckedChangeListener(
            ManageUsageCheckedListener(
                this,
                0
            )
        )
        domesticPosCheckBox!!.setOnCheckedChangeListener(
            ManageUsageCheckedListener(
                this,
                1
            )
        )
        domesticEcomCheckBox!!.setOnCheckedChangeListener(
            ManageUsageCheckedListener(
                this,
                2
            )
        )
        domesticContactlessCheckBox!!.setOnCheckedChangeListener(
            ManageUsageCheckedListener(
                this,
                3
            )
        )
        internationalAtmCheckBox!!.setOnCheckedChangeListener(
            ManageUsageCheckedListener(
                this,
                4
            )
        )
        internationalPosCheckBox!!.setOnCheckedChangeListener(
            ManageUsageCheckedListener(
                this,
                5
            )
        )
        internationalEcomCheckBox!!.setOnCheckedChangeListener(
            ManageUsageCheckedListener(
                this,
                6
            )
        )
        internationalContactlessCheckBox!!.setOnCheckedChangeListener(
            ManageUsageCheckedListener(
                this,
                7
            )
        )
        // The toolbar becomes the activity's action bar so the up arrow and the title below can be
        // set on it. The casts throw if the host is not an AppCompatActivity.
        val toolbar =
            UiHelpers.findViewOrThrow(
                rootView,
                R.id.toolbar,
                "findViewById(...)"
            ) as Toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).title = getString(R.string.manage_channel_usages)
        // The proceed button's click goes through ViewClickListener with index 9; the request
        // itself is built only in onProceed.
        proceedButton!!.setOnClickListener(ViewClickListener(this, 9))
        // One listener class serves both drop-downs and tells them apart by view id inside
        // onItemClick.
        if (accountsDropDown != null) {
            accountsDropDown!!.onItemClickListener = CustomSpinnerListener(accountsDropDown!!)
        }
        if (cardsDropDown != null) {
            cardsDropDown!!.onItemClickListener = CustomSpinnerListener(cardsDropDown!!)
        }
        // The placeholder goes first so that account i lands at position i + 1, matching the
        // position - 1 lookup in CustomSpinnerListener. For example, with two accounts the rows
        // are "Select Account", first account number, second account number. An account with a
        // null accNum throws on the !! below.
        val accountStringList = ArrayList<String>()
        accountStringList.add("Select Account")
        for (i in accountList!!) {
            accountStringList.add(i.accNum!!)
        }
        setupDropDown(accountsDropDown, accountStringList)
        val cardStringList = ArrayList<String>()
        cardStringList.add("Select Card")
        // The card drop-down starts with only its placeholder; real cards arrive with the reply to
        // the FetchDebitCardNumber request.
        setupDropDown(cardsDropDown, cardStringList)
        return rootView!!
    }

    /**
     * Builds the success-screen text for the domestic channels from the labels of the checked
     * boxes, always in the order ATM, POS, Ecom, Contactless. The ", " separator is passed only
     * when list_items already has text, so there is no leading comma. For example, if only the ATM
     * and Ecom boxes are checked and their labels are A and C, the result is "A, C". It returns ""
     * when no box is checked.
     */
    fun getDomesticChannels(): String {
        var list_items: String = if (domesticAtmCheckBox!!.isChecked) {
            domesticAtmCheckBox!!.text.toString()
        } else {
            ""
        }
        if (domesticPosCheckBox!!.isChecked) {
            list_items = ViewInflater.newConcat(list_items, if (list_items.isEmpty()) "" else ", ")
                .append(domesticPosCheckBox!!.text).toString()
        }
        if (domesticEcomCheckBox!!.isChecked) {
            list_items = ViewInflater.newConcat(list_items, if (list_items.isEmpty()) "" else ", ")
                .append(domesticEcomCheckBox!!.text).toString()
        }
        if (domesticContactlessCheckBox!!.isChecked) {
            list_items = ViewInflater.newConcat(list_items, if (list_items.isEmpty()) "" else ", ")
                .append(domesticContactlessCheckBox!!.text).toString()
        }
        return list_items
    }

    /**
     * Builds the same kind of text as getDomesticChannels, but from the four international
     * checkboxes in the same fixed order.
     */
    fun getInternationalChannels(): String {
        var list_items: String = if (internationalAtmCheckBox!!.isChecked) {
            internationalAtmCheckBox!!.text.toString()
        } else {
            ""
        }
        if (internationalPosCheckBox!!.isChecked) {
            list_items = ViewInflater.newConcat(list_items, if (list_items.isEmpty()) "" else ", ")
                .append(internationalPosCheckBox!!.text).toString()
        }
        if (internationalEcomCheckBox!!.isChecked) {
            list_items = ViewInflater.newConcat(list_items, if (list_items.isEmpty()) "" else ", ")
                .append(internationalEcomCheckBox!!.text).toString()
        }
        if (internationalContactlessCheckBox!!.isChecked) {
            list_items = ViewInflater.newConcat(list_items, if (list_items.isEmpty()) "" else ", ")
                .append(internationalContactlessCheckBox!!.text).toString()
        }
        return list_items
    }

    /**
     * Produces the five rows of the success screen in display order: account, masked card number,
     * domestic channels, international channels, and date and time. The channel text comes from
     * the checkbox states at the moment the update reply arrives, not from the stored flag strings
     * that were sent.
     */
    fun buildSuccessData(dateAndTime: String?): List<SuccessModel.Data> {
        val details: MutableList<SuccessModel.Data> = ArrayList()
        details.add(
            SuccessModel.Data(
                SuccessModel.Fields.ACCOUNT_NUMBER,
                UiHelpers.getAccNumOrThrow(selectedAccount)
            )
        )
        details.add(
            SuccessModel.Data(
                SuccessModel.Fields.CARD_NUMBER,
                "" + Utilities.maskCardNumber(selectedCardNumber)
            )
        )
        details.add(
            SuccessModel.Data(
                SuccessModel.Fields.DOMESTIC_PAYMENT_CHANNEL,
                getDomesticChannels()
            )
        )
        details.add(
            SuccessModel.Data(
                SuccessModel.Fields.INTERNATIONAL_PAYMENT_CHANNEL,
                getInternationalChannels()
            )
        )
        // dateAndTime must not be null here. The ChannelAccessUpdate branch passes "" when the
        // reply carries no responseParameter values.
        details.add(
            SuccessModel.Data(
                SuccessModel.Fields.DATE_AND_TIME,
                dateAndTime!!
            )
        )
        return details
    }

    /**
     * Turns one reply flag into a checkbox state. Only the exact string "Y" gives true; "N", "",
     * the text "null", a lowercase "y" or any other value give false. A null json throws on the
     * !!, and that exception is caught, so it also yields false.
     */
    fun isYes(json: JSONObject?, key: String): Boolean {
        try {
            val `val` = json!!.optString(key)
            if (`val`.length == 0 || `val` == "null") {
                return false
            }
            if (`val` == "Y") {
                return true
            }
            if (`val` == "N") {
                return false
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Replaces the drop-down's whole adapter with stringList and shows row 0 as the current text,
     * which is the placeholder in every call here. activity!! throws if the fragment is not
     * attached. The false argument keeps the new text from starting a filter.
     */
    fun setupDropDown(spinner: AutoCompleteDropDown?, stringList: ArrayList<String>) {
        val arrayAdapter: ArrayAdapter<String> =
            ArrayAdapter<String>(activity!!, R.layout.spinner_item, stringList)
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        spinner!!.setAdapter(arrayAdapter)
        spinner.setText(arrayAdapter.getItem(0).toString(), false)
    }

    /**
     * Routes a pick to the account or the card branch by the view id of the drop-down it was
     * attached to in onCreateView.
     */
    inner class CustomSpinnerListener(val spinner: AutoCompleteDropDown) :
        AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            if (spinner.id == R.id.spn_accounts) {
                // Picking the placeholder row sends no request and keeps selectedAccount as it
                // was.
                if (position == Companion.DEFAULT_POSITION) {
                } else {
                    // The position - 1 offset skips the placeholder; for example, position 1 picks
                    // accountList[0].
                    selectedAccount = accountList!!.get(position - 1)
                    // The previous account's cards go; the reply below brings this account's.
                    cardList!!.clear()
                    // The card drop-down is reset at once, so a card from the previous account
                    // cannot be chosen while the request is in flight.
                    setupDropDown(cardsDropDown, arrayListOf("Select Card"))
                    val accountNumber = selectedAccount!!.accNum
                    val activity = activity
                    // The request is built from the chosen account number alone. The tag
                    // "FetchDebitCardNumber" is what onResponse later matches to parse the card
                    // list.
                    val object1 = CardServicesInnerJson(
                        activity!!,
                        BaseRequest.SubAction.FetchCardNumber,
                        BaseRequest.Action.FetchCardNumber
                    )
                        .buildAccountRequest(selectedAccount!!.accNum)
                    val progressMessage = getString(R.string.please_wait)
                    val tag = "FetchDebitCardNumber"
                    callWebService(activity, object1, progressMessage, tag)
                }
            } else if (spinner.id == R.id.spn_cards) {
                // Picking the placeholder clears the card number, so a later onProceed sends "" as
                // cardNumber rather than failing on the !!.
                if (position == Companion.DEFAULT_POSITION) {
                    selectedCardNumber = ""
                } else {
                    // The drop-down shows masked numbers while cardList keeps the full ones, so
                    // the same position - 1 offset is what recovers the real number.
                    selectedCardNumber = cardList!!.get(position - 1).cardNum
                    // This throws through getAccNumOrThrow if no account was ever chosen.
                    val accNum = UiHelpers.getAccNumOrThrow(selectedAccount)
                    val cardNo = selectedCardNumber!!
                    val activity = activity
                    val object1 = CardServicesInnerJson(
                        activity!!,
                        BaseRequest.SubAction.FetchCardDetails,
                        BaseRequest.Action.FetchCardDetails
                    )
                        .buildAccountCardRequest(accNum, cardNo)
                    val progressMessage = getString(R.string.please_wait)
                    val tag = "DebitCardDetails"
                    // Runs under the tag "DebitCardDetails", which onResponse uses to fill the
                    // checkboxes and the stored flag strings.
                    callWebService(activity, object1, progressMessage, tag)
                }
            }
        }
    }

    /**
     * Sends request_json only when a network is available, handing this fragment to the queue as
     * both success and error listener. The tag is what onResponse matches later, and message is
     * the progress text shown while the request runs.
     */
    fun callWebService(
        context: Context?,
        request_json: JSONObject?,
        message: String?,
        tag: String?,
    ) {
        if (Utilities.isNetworkAvailable(context!!)) {
            val mRequestQueue = VolleyRequestQueue.getInstance(context)
            mRequestQueue?.addToRequestQueue(
                activity,
                this.view,
                this,
                this,
                tag,
                message,
                request_json
            )
        } else {
            // With no network, nothing is queued and a dialog with Retry and Cancel buttons is
            // shown; neither button's handler here takes any action.
            Utilities.showCustomDialog(
                this.context!!, object : CustomDialogClick {
                    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                    }

                    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                    }
                },
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Any Volley failure, for any of the three requests, ends up as a single snackbar whose text
     * includes the current time.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(
            rootView, activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    // Sends the stored channel flags together with the encrypted ATM PIN.
    override fun onProceed(isAccepted: Boolean) {
        // Only an accepted confirmation builds and sends the update; false does nothing.
        // selectedAccount and selectedCardNumber must already be set, or the next two lines throw.
        if (isAccepted) {
            val accNum = UiHelpers.getAccNumOrThrow(selectedAccount)
            val cardNo = selectedCardNumber!!
            val activity = activity
            val innerJson = CardServicesInnerJson(
                activity!!,
                BaseRequest.SubAction.ChannelAccessUpdate,
                BaseRequest.Action.ChannelAccessUpdate
            )
            val pin = ViewInflater.getPinText(atmPinView)
            val requestObject = innerJson.requestObject
            // A new params object is attached to innerJson before it is filled, so the puts below
            // through innerJson.inputParams and through inputParams write into the same object.
            val inputParams = JSONObject()
            innerJson.inputParams = inputParams
            // A JSONException is logged, and the code then goes on to send requestObject with
            // whatever fields were put before the failure.
            try {
                inputParams.put("customerId", UserInfoData.getInstance()!!.getValue("THMD"))
                innerJson.inputParams!!.put("entityId", "CBI")
                innerJson.inputParams!!.put("language", "en_US")
                innerJson.inputParams!!.put("mobileNo", UserInfoData.getInstance()!!.getValue("FKDC"))
                innerJson.inputParams!!.put("accountno", accNum)
                innerJson.inputParams!!.put("cardNumber", cardNo)
                innerJson.inputParams!!.put("idToken", UserModel.getInstance()!!.authman.idToken)
                innerJson.inputParams!!.put("accessToken", UserModel.getInstance()!!.authman.accessToken)
                innerJson.inputParams!!.put("sessionKey", UserModel.getInstance()!!.authman.sessionKey)
                // The eight flags are the strings stored from the card-details reply, not values
                // read back from the checkboxes at this point.
                innerJson.inputParams!!.put("domAtm", domesticAtmValue)
                innerJson.inputParams!!.put("domPos", domesticPosValue)
                innerJson.inputParams!!.put("domEcom", domesticEcomValue)
                innerJson.inputParams!!.put("domConless", domesticContactlessValue)
                innerJson.inputParams!!.put("intlAtm", internationalAtmValue)
                innerJson.inputParams!!.put("intlPos", internationalPosValue)
                innerJson.inputParams!!.put("intlEcom", internationalEcomValue)
                innerJson.inputParams!!.put("intlConless", internationalContactlessValue)
                // The PIN text is encrypted before it is put into the request; the plain PIN is
                // not placed in the JSON.
                innerJson.inputParams!!.put("credData", EncryptionUtils.encrypt(pin))
                innerJson.inputParams!!.put("channelName", "MBANKING")
                // The outer object repeats entityId and language, adds device info, and then nests
                // the filled params under "inputParam".
                requestObject!!.put("entityId", "CBI")
                requestObject.put("language", "en_US")
                requestObject.put("device", DeviceInfo.getDeviceInfo(activity))
                requestObject.put("inputParam", innerJson.inputParams)
            } catch (e: JSONException) {
                UiHelpers.logException(e, StringBuilder(""), "CENT")
            }
            val progressMessage = getString(R.string.please_wait)
            val tag = "ChannelAccessUpdate"
            // The tag "ChannelAccessUpdate" steers the reply into the success-screen branch of
            // onResponse.
            callWebService(activity, requestObject, progressMessage, tag)
        }
    }

    /**
     * These two callbacks serve the server error dialogs shown in onResponse, since
     * listenerFragment is this fragment; both do nothing.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }



    /**
     * Handles the reply of every request. It unwraps "data" when present, then picks a branch by a
     * case-insensitive match of the current request's tag. Status "00" means success. Otherwise
     * the reply's "msg" is shown, or a generic message with the current time if "msg" is absent.
     * Any exception thrown inside, from a missing key or a null, falls through to the catch at the
     * end.
     */
    override fun onResponse(response: JSONObject?) {
        Utilities.printLog("CENT", "" + response)
        try {
            var response: JSONObject? = response
            // Some replies nest their body under "data" and others do not; after this step both
            // are read the same way.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            // The branch is chosen from VolleyRequestQueue.currentRequest, not from anything in
            // the reply itself, so it relies on that field pointing at the request this reply
            // belongs to.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("FetchDebitCardNumber", true)) {
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val responseParameter = response.getJSONObject("responseParameter")
                        if (responseParameter.length() > 0) {
                            if (responseParameter.has("cardList")) {
                                // This local cardList is the JSON array and shadows the field,
                                // which is why the field is reached through this.cardList below.
                                val cardList = responseParameter.getJSONArray("cardList")
                                val cardStringList = ArrayList<String>()
                                cardStringList.add("Select Card")
                                // cardList and the dropdown are replaced only when at least one
                                // card comes back. An empty or missing list leaves both as
                                // emptied when the account was picked.
                                if (cardList.length() > 0) {
                                    // The clear here is needed on top of the one made when the
                                    // account was picked, because it removes entries from any
                                    // earlier reply before the new cards are added.
                                    this.cardList!!.clear()
                                    for (i in 0 until cardList.length()) {
                                        val jcm = cardList.getJSONObject(i)
                                        val cm = CardModel()
                                        // A card entry without a "cardNo" key gets "" from
                                        // optString rather than throwing.
                                        cm.cardNum = jcm.optString("cardNo")
                                        this.cardList!!.add(cm)
                                        // The drop-down text is masked, while this.cardList keeps
                                        // the full number at the same index minus one.
                                        cardStringList.add(Utilities.maskCardNumber(cm.cardNum!!)!!)
                                    }
                                    setupDropDown(cardsDropDown, cardStringList)
                                }
                            }
                        }
                    }
                } else {
                    // On a non-"00" status the reply's own "msg" is preferred; the fallback text
                    // carries the current time formatted as dd-MM-yyyy HH:mm:ss.
                    val error_msg = response.optString(
                        "msg", getString(
                            R.string.str_something_went_wrong, Utilities.formatDate(
                                Calendar.getInstance().timeInMillis,
                                "dd-MM-yyyy HH:mm:ss"
                            )
                        )
                    )
                    // The dialog gets an empty negative label, and its callbacks are this
                    // fragment's no-op handlers.
                    Utilities.showCustomDialog(
                        context!!, listenerFragment!!, error_msg, Constants.ErrorDialogTag.CommonError,
                        getString(R.string.btn_ok), ""
                    )
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("DebitCardDetails", true)) {
                // Sets each checkbox from its flag with isYes and keeps the raw flag string for
                // onProceed. A checkbox is checked only for "Y", while the stored string keeps
                // whatever value the reply sent.
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val responseParameter = response.getJSONObject("responseParameter")
                        if (responseParameter.length() > 0) {
                            if (responseParameter.has("FetchCardDetails")) {
                                val item = responseParameter.getJSONObject("FetchCardDetails")
                                if (item.length() > 0) {
                                    // setChecked here may trigger the ManageUsageCheckedListener
                                    // attached in onCreateView, so the checkbox state and the
                                    // stored value are set one right after the other for each of
                                    // the eight channels.
                                    domesticAtmCheckBox!!.setChecked(isYes(item, "domAtm"))
                                    domesticAtmValue = item.optString("domAtm")
                                    domesticPosCheckBox!!.setChecked(isYes(item, "domPos"))
                                    domesticPosValue = item.optString("domPos")
                                    domesticEcomCheckBox!!.setChecked(isYes(item, "domEcom"))
                                    domesticEcomValue = item.optString("domEcom")
                                    domesticContactlessCheckBox!!.setChecked(
                                        isYes(
                                            item,
                                            "domConless"
                                        )
                                    )
                                    domesticContactlessValue = item.optString("domConless")
                                    internationalAtmCheckBox!!.setChecked(isYes(item, "intlAtm"))
                                    internationalAtmValue = item.optString("intlAtm")
                                    internationalPosCheckBox!!.setChecked(isYes(item, "intlPos"))
                                    internationalPosValue = item.optString("intlPos")
                                    internationalEcomCheckBox!!.setChecked(isYes(item, "intlEcom"))
                                    internationalEcomValue = item.optString("intlEcom")
                                    internationalContactlessCheckBox!!.setChecked(
                                        isYes(
                                            item,
                                            "intlConless"
                                        )
                                    )
                                    internationalContactlessValue = item.optString("intlConless")
                                }
                            }
                        }
                    }
                } else {
                    val error_msg = response.optString(
                        "msg", getString(
                            R.string.str_something_went_wrong, Utilities.formatDate(
                                Calendar.getInstance().timeInMillis,
                                "dd-MM-yyyy HH:mm:ss"
                            )
                        )
                    )
                    Utilities.showCustomDialog(
                        context!!, listenerFragment!!, error_msg, Constants.ErrorDialogTag.CommonError,
                        getString(R.string.btn_ok), ""
                    )
                }
            } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                    .contains("ChannelAccessUpdate", true)
            ) {
                // On success a "responseParameter" object is required; if it is missing,
                // getJSONObject throws and the catch dialog is shown instead of the success
                // screen.
                if (response!!.has("status") && response.getString("status") == "00") {
                    val responseParameter = response.getJSONObject("responseParameter")
                    val msg = response.getString("msg")
                    // When responseParameter is empty, rrn stays null and the success screen's
                    // date row gets "". When it has values, both "rrn" and "transactionTime" must
                    // be present or getString throws.
                    var rrn: String? = null
                    var datetime: String? = ""
                    if (responseParameter.length() > 0) {
                        rrn = responseParameter.getString("rrn")
                        datetime = responseParameter.getString("transactionTime")
                    }
                    // The success model combines the server message, the rrn and the rows from
                    // buildSuccessData, which reads the checkboxes as they are now.
                    val requestSuccessModel = SuccessModelWrapper.instance
                        .createSuccessCaseModel(msg, rrn, true, false, false, buildSuccessData(
                            datetime))
                    val bundle = Bundle()
                    bundle.putParcelable("keySuccessData", requestSuccessModel)
                    val supportFragmentManager = activity!!.supportFragmentManager
                    // The success screen replaces this fragment in R.id.container and receives its
                    // data under the key "keySuccessData".
                    MyFragmentManager.showFragment(
                        supportFragmentManager, CommonSuccessFragment(),
                        R.id.container, bundle
                    )
                } else {
                    val error_msg = response.optString(
                        "msg", getString(
                            R.string.str_something_went_wrong, Utilities.formatDate(
                                Calendar.getInstance().timeInMillis,
                                "dd-MM-yyyy HH:mm:ss"
                            )
                        )
                    )
                    Utilities.showCustomDialog(
                        context!!, listenerFragment!!, error_msg, Constants.ErrorDialogTag.CommonError,
                        getString(R.string.btn_ok), ""
                    )
                }
            } else {
                // A reply whose tag matches none of the three requests still shows its "msg" or
                // the generic text. Here the negative button is wired to back out of the screen.
                val error_msg = response!!.optString(
                    "msg", getString(
                        R.string.str_something_went_wrong, Utilities.formatDate(
                            Calendar.getInstance().timeInMillis,
                            "dd-MM-yyyy HH:mm:ss"
                        )
                    )
                )
                Utilities.showCustomDialog(context!!, object : CustomDialogClick {
                    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                    }

                    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                        activity!!.onBackPressed()
                    }
                }, error_msg, null, getString(R.string.btn_ok), "")
            }
        } catch (e: Exception) {
            // Reached for any exception raised while reading a reply, including a null
            // currentRequest or a missing key. The generic message carries the current time.
            val error_msg = getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )

            Utilities.showCustomDialog(
                context!!, object : CustomDialogClick {
                    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                    }

                    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                        // Unlike the unknown-tag dialog, this one closes the whole activity
                        // instead of just going back.
                        activity!!.finish()
                    }
                }, error_msg, Constants.ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
            )
        }
    }
    /**
     * Position 0 of both drop-downs is the placeholder row, and it is never mapped to a list
     * entry.
     */
    companion object {
        const val DEFAULT_POSITION = 0
    }
}
