/*
 * Lets the user pick one of the accounts in UserModel's CASA account list and a debit card on it,
 * shows that card's channel flags and limits from the server, and submits new per-channel limits
 * for domestic and international use. Control runs through a chain of Volley calls: choosing an
 * account requests its card numbers, choosing a card requests the card details, and Proceed opens
 * a confirmation screen that is given this fragment as its ConfirmationProceed, with
 * onProceed(true) sending the update. All three replies arrive at the single onResponse, which
 * branches on the current request's tag and writes into the shared view fields, flag strings and
 * limit strings. The seek bar labels also hold the values that are sent, so every path in this
 * class that moves a bar also writes its label.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.CardLimitToggleListener
import app.ui.CardLimitToggleListener2
import app.ui.getPinText
import app.ui.requireActionBar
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
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.utils.AutoCompleteDropDown
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.CustomRadionButtonGroup
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.utils.pinview.PinView
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Acts as its own click listener, Volley success listener and Volley error listener, so every
 * request sent through webServiceCall reports back to this same instance. Most fields below are
 * nullable view references filled in onCreateView, and the methods that use them dereference them
 * with !!, so they need onCreateView to have run first.
 */
class ManageCardLimitsFragment : Fragment(), ConfirmationProceed, View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * Both drop-downs show a prompt entry at index 0, so drop-down positions are one ahead of the
     * matching indexes into accountList and cardList.
     */
    var accountSpinner: AutoCompleteDropDown? = null
    var cardSpinner: AutoCompleteDropDown? = null
    /**
     * Set only when a non-prompt account is picked; onClick, onProceed and buildSuccessData all
     * read it, so they rely on an account having been chosen first.
     */
    var selectedAccount: AccountModel? = null
    /**
     * Raw card number of the picked card, or an empty string after the prompt entry is picked; the
     * drop-down itself shows the form built by Utilities.formatCardNumber.
     */
    var selectedCardNumber: String? = null
    /**
     * Cards of the selected account in the order of the FetchDebitCardNumber reply, so cardList[i]
     * matches drop-down position i + 1.
     */
    var cardList: ArrayList<CardModel>? = null
    /**
     * Filled from UserModel in onCreateView; the account drop-down entries are built from it in
     * the same order.
     */
    var accountList: ArrayList<AccountModel>? = null
    var rootView: View? = null
    var domesticRadio: RadioButton? = null
    var internationalRadio: RadioButton? = null
    var linDomestic: LinearLayout? = null
    var linInternational: LinearLayout? = null
    /**
     * Last FetchCardDetails object from a DebitCardDetails reply; its flag strings drive both the
     * checkboxes and the *Enabled fields.
     */
    var cardDetailsJson: JSONObject? = null
    /**
     * Last maxLimits object; its eight strings become the seek bar maxima and the max labels.
     */
    var maxLimitsJson: JSONObject? = null
    var tpinView: PinView? = null
    /**
     * Shown on the confirmation and success screens, and used by buildSuccessData to choose
     * domestic or international rows; onCreateView starts it as "Domestic".
     */
    var usageType: String? = null
    /**
     * The eight limit labels hold "₹ " followed by a number; onProceed drops the first two
     * characters to get the value it sends, so the prefix has to stay exactly two characters long.
     */
    var domAtmText: TextView? = null
    var domPosText: TextView? = null
    var domEcomText: TextView? = null
    var domContactlessText: TextView? = null
    /**
     * Seek bar ranges come from maxLimits, and progress comes from linkedLimits or
     * cardProductLimits, or from the user through SeekBarListener.
     */
    var domAtmSeekBar: SeekBar? = null
    var domPosSeekBar: SeekBar? = null
    var domEcomSeekBar: SeekBar? = null
    var domContactlessSeekBar: SeekBar? = null
    var intlAtmSeekBar: SeekBar? = null
    var intlPosSeekBar: SeekBar? = null
    var intlEcomSeekBar: SeekBar? = null
    var intlContactlessSeekBar: SeekBar? = null
    var intlAtmText: TextView? = null
    var intlPosText: TextView? = null
    var intlEcomText: TextView? = null
    var intlContactlessText: TextView? = null
    var proceedButton: Button? = null
    /**
     * These labels show the raw maximum strings from the maxLimits reply, without the currency
     * prefix.
     */
    var maxDomAtmText: TextView? = null
    var maxDomPosText: TextView? = null
    var maxDomEcomText: TextView? = null
    var maxDomContactlessText: TextView? = null
    var maxIntlAtmText: TextView? = null
    var maxIntlPosText: TextView? = null
    var maxIntlEcomText: TextView? = null
    var maxIntlContactlessText: TextView? = null
    /**
     * Registered in onCreateView with CardLimitToggleListener2 indices 0 to 3 for domestic and 4
     * to 7 for international, each in the order ATM, POS, e-commerce, contactless.
     */
    var cbAtmDom: CheckBox? = null
    var cbPosDom: CheckBox? = null
    var cbEcomDom: CheckBox? = null
    var cbContactlessDom: CheckBox? = null
    var cbAtmIntl: CheckBox? = null
    var cbPosIntl: CheckBox? = null
    var cbEcomIntl: CheckBox? = null
    var cbContactlessIntl: CheckBox? = null
    /**
     * Channel flags as the server sent them in FetchCardDetails; onProceed sends them back as they
     * are, and buildSuccessData adds a channel's row only when its flag is exactly "Y".
     */
    var domAtmEnabled: String? = null
    var domPosEnabled: String? = null
    var domEcomEnabled: String? = null
    var domContactlessEnabled: String? = null
    var intlAtmEnabled: String? = null
    var intlPosEnabled: String? = null
    var intlEcomEnabled: String? = null
    var intlContactlessEnabled: String? = null

    /**
     * Maximum limit strings from maxLimits; an empty string leaves the bar's previous max in
     * place, and "0" disables the bar.
     */
    private var maxDomAtm: String? = null
    private var maxDomPos: String? = null
    private var maxDomEcom: String? = null
    private var maxDomConless: String? = null
    private var maxIntlAtm: String? = null
    private var maxIntlPos: String? = null
    private var maxIntlEcom: String? = null
    private var maxIntlConless: String? = null

    /**
     * Current limit strings from linkedLimits and then cardProductLimits; both arrays write the
     * same fields, so the values of whichever array is read last stand.
     */
    private var linkedDomAtmLimit: String? = null
    private var linkedDomPosLimit: String? = null
    private var linkedDomEcomLimit: String? = null
    private var linkedDomConlessLimit: String? = null
    private var linkedIntlAtmLimit: String? = null
    private var linkedIntlPosLimit: String? = null
    private var linkedIntlEcomLimit: String? = null
    private var linkedIntlConlessLimit: String? = null
    /**
     * Set to this in onCreateView and handed to ConfirmationFragment.newInstance, so onClick
     * depends on onCreateView having run.
     */
    var selfFragment: ManageCardLimitsFragment? = null

    companion object {
        /**
         * Position of the "Select Account" and "Select Card" prompts in both drop-downs; picking
         * it sends no request.
         */
        private const val PROMPT_POSITION = 0
    }

    // ---------- Override from interface ----------
    override fun onProceed(proceed: Boolean) {
        // Builds the CardLimitAndChannelAccessUpdate request from the current screen state only
        // when proceed is true. Every limit of both sections is sent, not only the visible one,
        // each taken from its label, e.g. "₹ 15000" becomes "15000".
        if (proceed) {
            // getAccNumOrThrow and selectedCardNumber!! both need an account and a card already
            // chosen, which onClick checks through the drop-down texts before the confirmation
            // screen opens.
            val accountNumber = UiHelpers.getAccNumOrThrow(selectedAccount)
            val cardNumber = selectedCardNumber!!
            // context may be null and is passed on to webServiceCall, while mContext is the
            // non-null activity that the request builder needs.
            val context = this.activity
            val mContext = activity!!
            // A new CardServicesInnerJson is made for each request with matching action and
            // sub-action; its baseRequest is the outer JSON filled below.
            val cardDetailsServiceClass = CardServicesInnerJson(mContext, BaseRequest.SubAction.CardLimitAndChannelAccessUpdate, BaseRequest.Action.CardLimitAndChannelAccessUpdate)
            // Limit texts carry a two-character currency prefix
            val domAtmLimit = domAtmText!!.text.toString().drop(2)
            val domPosLimit = domPosText!!.text.toString().drop(2)
            val domEcomLimit = domEcomText!!.text.toString().drop(2)
            val domConlessLimit = domContactlessText!!.text.toString().drop(2)
            val intlAtmLimit = intlAtmText!!.text.toString().drop(2)
            val intlPosLimit = intlPosText!!.text.toString().drop(2)
            val intlEcomLimit = intlEcomText!!.text.toString().drop(2)
            val intlConlessLimit = intlContactlessText!!.text.toString().drop(2)
            // Flags are sent as stored, so they hold the strings from the last DebitCardDetails
            // reply unless these public fields have been reassigned since.
            val domAtm = domAtmEnabled
            val domPos = domPosEnabled
            val domEcom = domEcomEnabled
            val domConless = domContactlessEnabled
            val intlAtm = intlAtmEnabled
            val intlPos = intlPosEnabled
            val intlEcom = intlEcomEnabled
            val intlConless = intlContactlessEnabled
            // The TPIN is read from the pin view here, and only the output of
            // EncryptionUtils.encrypt is placed in the request.
            val tpin = getPinText(tpinView)
            val jsonData = cardDetailsServiceClass.baseRequest
            val inputData = JSONObject()
            cardDetailsServiceClass.inputParam = inputData
            // A JSONException is only logged, so the request below is still sent with whatever
            // keys were added before the failure.
            try {
                // customerId and mobileNo come from the stored user data, and idToken, accessToken
                // and sessionKey from the UserModel auth session, so a logged-in session must
                // exist.
                inputData.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                inputData.put("entityId", "CBI")
                inputData.put("language", "en_US")
                inputData.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                inputData.put("accountno", accountNumber)
                inputData.put("cardNumber", cardNumber)
                inputData.put("idToken", UserModel.getInstance()!!.authman.idToken)
                inputData.put("accessToken", UserModel.getInstance()!!.authman.accessToken)
                inputData.put("sessionKey", UserModel.getInstance()!!.authman.sessionKey)
                inputData.put("domAtmLimit", domAtmLimit)
                inputData.put("domPosLimit", domPosLimit)
                inputData.put("domEcomLimit", domEcomLimit)
                inputData.put("domConlessLimit", domConlessLimit)
                inputData.put("intlAtmLimit", intlAtmLimit)
                inputData.put("intlPosLimit", intlPosLimit)
                inputData.put("intlEcomLimit", intlEcomLimit)
                inputData.put("intlConlessLimit", intlConlessLimit)
                inputData.put("domAtm", domAtm)
                inputData.put("domPos", domPos)
                inputData.put("domEcom", domEcom)
                inputData.put("domConless", domConless)
                inputData.put("intlAtm", intlAtm)
                inputData.put("intlPos", intlPos)
                inputData.put("intlEcom", intlEcom)
                inputData.put("intlConless", intlConless)
                inputData.put("credData", EncryptionUtils.encrypt(tpin))
                inputData.put("channelName", "MBANKING")
                // The outer request repeats entityId and language and wraps inputData under
                // inputParam, next to the device description.
                jsonData!!.put("entityId", "CBI")
                jsonData.put("language", "en_US")
                jsonData.put("device", DeviceInfo.getDeviceInfo(mContext))
                jsonData.put("inputParam", inputData)
            } catch (e: JSONException) {
                UiHelpers.logException(e, StringBuilder(""), "CENT")
            }
            // The action name "CardLimitAndChannelAccessUpdate" routes the reply to the
            // success-screen branch of onResponse.
            val loading = getString(R.string.please_wait)
            webServiceCall(context, jsonData, loading, "CardLimitAndChannelAccessUpdate")
        }
    }

    // ---------- End interface override ----------

    // ---------- Start View override ----------
    override fun onClick(v: View?) {
        // Only btnProceed is handled here; the radio buttons first get this listener in
        // onCreateView, but CardLimitToggleListener replaces it there, since a View keeps a single
        // click listener.
        val id = v?.id
        when (id) {
            R.id.btnProceed -> {
                // The checks go by the drop-down texts, which populateSpinner resets to the prompt
                // strings; the account prompt is checked first, then the card prompt, then the
                // TPIN.
                if (accountSpinner!!.text.toString().equals("Select Account")) {
                    Utilities.showErrorPopUp(rootView, this.context, getString(R.string.select_account_number))
                } else if (!cardSpinner!!.text.toString().equals("Select Card")) {
                    val tpin = getPinText(tpinView)
                    // Whitespace is trimmed before counting, so "12  " counts as 2 characters and
                    // is rejected; any length of 4 or more passes here.
                    if (tpin.trim { it <= ' ' }.length < 4) {
                        Utilities.showErrorPopUp(rootView, this.context, getString(R.string.str_invalid_4digit_tpin))
                        return
                    }
                    val fragmentBundle = Bundle()
                    val list = ArrayList<ConfirmationModel>()
                    // The confirmation shows the formatted card number, while buildSuccessData
                    // adds the raw one.
                    list.add(ConfirmationModel("Account Number", selectedAccount!!.accNum))
                    list.add(ConfirmationModel("Debit Card Number", Utilities.formatCardNumber(selectedCardNumber)))
                    list.add(ConfirmationModel("Usage Type", usageType))
                    // Only the section whose layout is visible is listed, and only channels whose
                    // checkbox is ticked, so these rows follow the checkboxes rather than the
                    // stored *Enabled flags.
                    if (linDomestic!!.visibility == View.VISIBLE) {
                        if (cbAtmDom?.isChecked!!) list.add(ConfirmationModel("ATM", domAtmText!!.text.toString()))
                        if (cbPosDom?.isChecked!!) list.add(ConfirmationModel("POS", domPosText!!.text.toString()))
                        if (cbEcomDom?.isChecked!!) list.add(ConfirmationModel("E-Commerce", domEcomText!!.text.toString()))
                        if (cbContactlessDom?.isChecked!!) list.add(ConfirmationModel("Contactless", domContactlessText!!.text.toString()))
                    } else {
                        if (cbAtmIntl?.isChecked!!) list.add(ConfirmationModel("ATM", intlAtmText!!.text.toString()))
                        if (cbPosIntl?.isChecked!!) list.add(ConfirmationModel("POS", intlPosText!!.text.toString()))
                        if (cbEcomIntl?.isChecked!!) list.add(ConfirmationModel("E-Commerce", intlEcomText!!.text.toString()))
                        if (cbContactlessIntl?.isChecked!!) list.add(ConfirmationModel("Contactless", intlContactlessText!!.text.toString()))
                    }
                    // The rows travel under the key "ConfirmationList" to the ConfirmationFragment
                    // built around selfFragment.
                    fragmentBundle.putParcelableArrayList("ConfirmationList", list)
                    val ft = activity!!.supportFragmentManager
                    MyFragmentManager.addAndHideFragment(ft, this, ConfirmationFragment.newInstance(selfFragment!!), R.id.container, fragmentBundle)
                } else {
                    Utilities.showErrorPopUp(rootView, this.context, getString(R.string.select_debit_card_number))
                }
            }

            else -> {}
        }
    }
// ---------- End View override ----------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView, so the list outlives a recreated view; the
        // account listener and the card reply clear and refill it.
        cardList = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_manage_card_limit_layout, container, false)

        val list = ArrayList<String>()
        selfFragment = this
        // The layout's own toolbar becomes the activity's action bar, with the up arrow shown and
        // the screen title set, which needs the host to be an AppCompatActivity.
        val toolbar: Toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity?).title = getString(R.string.manage_card_limits)

        // Default usage type; the domestic and international radios are wired to
        // CardLimitToggleListener further down.
        usageType = "Domestic"
        proceedButton = rootView?.findViewById(R.id.btnProceed)
        val txtAccount: TextView? = rootView?.findViewById(R.id.tvAccNumVal)
        val txtCard: TextView? = rootView?.findViewById(R.id.tvCardNumVal)

        accountSpinner = rootView!!.findViewById(R.id.spn_accounts)
        cardSpinner = rootView!!.findViewById(R.id.spn_cards)
        domesticRadio = rootView?.findViewById(R.id.domestic_rb)
        domesticRadio!!.setOnClickListener(this)
        internationalRadio = rootView?.findViewById(R.id.international_rb)
        internationalRadio!!.setOnClickListener(this)
        val payeeTypeGroup: CustomRadionButtonGroup? =
            rootView?.findViewById(R.id.payeeTypeGroup)

        linDomestic = rootView?.findViewById(R.id.linDomestic)
        linInternational = rootView?.findViewById(R.id.linInternational)

        cbAtmDom = rootView?.findViewById(R.id.cb_atm)
        cbPosDom = rootView?.findViewById(R.id.cb_pos)
        cbEcomDom = rootView?.findViewById(R.id.cb_ecom)
        cbContactlessDom = rootView?.findViewById(R.id.cb_contactless)

        cbAtmIntl = rootView?.findViewById(R.id.cb_atm_International)
        cbPosIntl = rootView?.findViewById(R.id.cb_pos_International)
        cbEcomIntl = rootView?.findViewById(R.id.cb_ecom_International)
        cbContactlessIntl = rootView?.findViewById(R.id.cb_contactless_International)

        domAtmText = rootView?.findViewById(R.id.tv_atm_seekbar_val)
        domPosText = rootView?.findViewById(R.id.tv_pos_seekbar_val)
        domEcomText = rootView?.findViewById(R.id.tv_ecom_seekbar_val)
        domContactlessText = rootView?.findViewById(R.id.tv_contactless_seekbar_val)

        domAtmSeekBar = rootView?.findViewById(R.id.seekbar_atm)
        domPosSeekBar = rootView?.findViewById(R.id.seekbar_pos)
        domEcomSeekBar = rootView?.findViewById(R.id.seekbar_ecom)
        domContactlessSeekBar = rootView?.findViewById(R.id.seekbar_contactless)

        intlAtmSeekBar = rootView?.findViewById(R.id.seekbar_atm_International)
        intlPosSeekBar = rootView?.findViewById(R.id.seekbar_pos_International)
        intlEcomSeekBar = rootView?.findViewById(R.id.seekbar_ecom_International)
        intlContactlessSeekBar = rootView?.findViewById(R.id.seekbar_contactless_International)

        intlAtmText = rootView?.findViewById(R.id.tv_atm_seekbar_val_International)
        intlPosText = rootView?.findViewById(R.id.tv_pos_seekbar_val_International)
        intlEcomText = rootView?.findViewById(R.id.tv_ecom_seekbar_val_International)
        intlContactlessText = rootView?.findViewById(R.id.tv_contactless_seekbar_val_International)

        maxDomAtmText = rootView?.findViewById(R.id.tv_atm_max_val)
        maxDomPosText = rootView?.findViewById(R.id.tv_pos_max_val)
        maxDomEcomText = rootView?.findViewById(R.id.tv_ecom_max_val)
        maxDomContactlessText = rootView?.findViewById(R.id.tv_contactless_max_val)

        maxIntlAtmText = rootView?.findViewById(R.id.tv_atm_max_val_International)
        maxIntlPosText = rootView?.findViewById(R.id.tv_pos_max_val_International)
        maxIntlEcomText = rootView?.findViewById(R.id.tv_ecom_max_val_International)
        maxIntlContactlessText = rootView?.findViewById(R.id.tv_contactless_max_val_International)


        // Pin entry read by both onClick, for the length check, and onProceed, where it is
        // encrypted and sent.
        tpinView = rootView!!.findViewById(R.id.et_atm_pin)
        tpinView!!.setAnimationEnable(true)

        // Accounts offered for selection; an empty list leaves only the prompt entry.
        accountList = UserModel.getInstance()!!.getCASAAccountList()
        // The indices tell the shared listener class which checkbox fired. Setting isChecked in
        // code, as onResponse does, also calls these listeners whenever the state actually
        // changes.
        cbAtmDom!!.setOnCheckedChangeListener(CardLimitToggleListener2(this, 0))
        cbPosDom!!.setOnCheckedChangeListener(CardLimitToggleListener2(this, 1))
        cbEcomDom!!.setOnCheckedChangeListener(CardLimitToggleListener2(this, 2))
        cbContactlessDom!!.setOnCheckedChangeListener(CardLimitToggleListener2(this, 3))

        cbAtmIntl!!.setOnCheckedChangeListener(CardLimitToggleListener2(this, 4))
        cbPosIntl!!.setOnCheckedChangeListener(CardLimitToggleListener2(this, 5))
        cbEcomIntl!!.setOnCheckedChangeListener(CardLimitToggleListener2(this, 6))
        cbContactlessIntl!!.setOnCheckedChangeListener(CardLimitToggleListener2(this, 7))

        // Each bar gets its own SeekBarListener, which tells the bars apart by view id.
        domAtmSeekBar!!.setOnSeekBarChangeListener(SeekBarListener())
        domPosSeekBar!!.setOnSeekBarChangeListener(SeekBarListener())
        domEcomSeekBar!!.setOnSeekBarChangeListener(SeekBarListener())
        domContactlessSeekBar!!.setOnSeekBarChangeListener(SeekBarListener())

        intlAtmSeekBar!!.setOnSeekBarChangeListener(SeekBarListener())
        intlPosSeekBar!!.setOnSeekBarChangeListener(SeekBarListener())
        intlEcomSeekBar!!.setOnSeekBarChangeListener(SeekBarListener())
        intlContactlessSeekBar!!.setOnSeekBarChangeListener(SeekBarListener())

        proceedButton!!.setOnClickListener(this)
        // Each drop-down gets a listener that holds on to its view, so onItemClick can branch on
        // that view's id.
        accountSpinner?.let { it.setOnItemClickListener(CustomSpinnerListener(it)) }
        cardSpinner?.let { it.setOnItemClickListener(CustomSpinnerListener(it)) }
        // These replace the click listeners set on the same radio buttons above; index 0 goes to
        // the international button and 1 to the domestic one.
        internationalRadio?.setOnClickListener(CardLimitToggleListener(this, 0))
        domesticRadio?.setOnClickListener(CardLimitToggleListener(this, 1))


        // Position 0 is the prompt, so account i of accountList lands at position i + 1.
        list.add("Select Account")
        for (acc in accountList!!) {
            list.add(acc.accNum!!)
        }
        populateSpinner(accountSpinner, list)

        val cardAccountList = ArrayList<String>()
        cardAccountList.add("Select Card")
        // The card drop-down starts with only its prompt until a FetchDebitCardNumber reply fills
        // it.
        populateSpinner(cardSpinner, cardAccountList)
        return rootView
    }

    /**
     * Handles picks from both drop-downs; the view is kept as a plain View because only its id is
     * read.
     */
    private inner class CustomSpinnerListener(autoCompleteDropDown: AutoCompleteDropDown)
        : AdapterView.OnItemClickListener {
        val spinner: View = autoCompleteDropDown
        override fun onItemClick(parent: AdapterView<*>?, v: View, position: Int, id: Long) {
            when (spinner.id) {
                // Picking the prompt account does nothing, so the previously selected account and
                // its card list stay in place.
                R.id.spn_accounts -> if (position == PROMPT_POSITION) {
                } else {
                    // Picking an account drops the previous account's cards and requests its own.
                    // The card spinner is rebuilt when the FetchDebitCardNumber reply arrives.
                    selectedAccount = accountList!![position - 1]
                    selectedAccount!!.accNum
                    cardList!!.clear()
                    populateSpinner(cardSpinner, arrayListOf("Select Card"))
                    val context = activity
                    val mContext = activity!!
                    val cardNumberServiceClass = CardServicesInnerJson(mContext, BaseRequest.SubAction.FetchCardNumber, BaseRequest.Action.FetchCardNumber)
                    // Example: picking position 2 selects accountList[1] and sends FetchCardNumber
                    // for its account number under the name "FetchDebitCardNumber".
                    val requestJson = cardNumberServiceClass.buildAccountRequest(selectedAccount!!.accNum)
                    val loading = getString(R.string.please_wait)
                    webServiceCall(context, requestJson, loading, "FetchDebitCardNumber")
                }

                // Picking the prompt card sets selectedCardNumber to an empty string but leaves
                // the limits and flags of the last card on screen.
                R.id.spn_cards -> if (position == PROMPT_POSITION) {
                    selectedCardNumber = ""
                } else {
                    // position - 1 maps the drop-down position to cardList, e.g. position 1 is
                    // cardList[0].
                    selectedCardNumber = cardList!![position - 1].cardNum
                    // A card pick needs a selected account; the request carries both numbers, and
                    // its reply is handled under "DebitCardDetails".
                    val accNum = UiHelpers.getAccNumOrThrow(selectedAccount)
                    val cardNum = selectedCardNumber!!

                    val context = activity
                    val mContext = activity!!
                    val cardDetailsServiceClass = CardServicesInnerJson(mContext, BaseRequest.SubAction.FetchCardDetails, BaseRequest.Action.FetchCardDetails)
                    val requestJson = cardDetailsServiceClass.buildAccountCardRequest(accNum, cardNum)
                    val loading = getString(R.string.please_wait)
                    webServiceCall(context, requestJson, loading, "DebitCardDetails")
                }

                else -> {}
            }
        }
    }
    // ----------populate values -----------
    private fun populateSpinner(spinner: AutoCompleteDropDown?, list: ArrayList<String>) {
        // The adapter shows the given list, whose first item is always a prompt in this class.
        val accountArrayAdapter = ArrayAdapter(activity!!, R.layout.spinner_item, list)
        accountArrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        spinner!!.setAdapter(accountArrayAdapter)
        // The first item is also written into the text field with filtering off, so after every
        // call the drop-down shows its prompt and the prompt-text checks in onClick see it.
        spinner.setText(accountArrayAdapter.getItem(0).toString(), false)
    }

    /**
     * Returns true only for the exact string "Y". A missing key gives "" from optString, a JSON
     * null gives "null", and lower-case "y" or any other value is also false, as is a null json
     * through the caught exception.
     */
    fun isFlagYes(json: JSONObject?, key: String): Boolean {
        try {
            val v = json!!.optString(key)
            if (v.isNullOrEmpty() || "null" == v) return false
            if ("Y" == v) return true
            if ("N" == v) return false
            // else treat as false for safety
            return false
        } catch (e: Exception) {
            return false
        }
    }

    // ---------- populate end ----------
    // ----------volley calls -----------
    private fun webServiceCall(context: Context?, requestJson: JSONObject?, loading: String, action: String) {
        // The network check comes before queuing; with no connection a dialog is shown and the
        // request is not sent.
        if (Utilities.isNetworkAvailable(
                context!!
            )) {
            val queueInstance = VolleyRequestQueue.getInstance(context)
            // The fragment is passed as both success and error listener; action is the name that
            // onResponse later compares with the current request's tag.
            queueInstance?.sendRequest(this.activity, this.view, this, this, action, loading, requestJson)
        } else {
            Utilities.showCustomDialog(
                this.context!!,
                object : CustomDialogClick {
                    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                    }

                    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                    }
                },
                resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    @android.annotation.SuppressLint("SetTextI18n")
    override fun onResponse(r: JSONObject?) {
        // response starts as the whole reply and is replaced by its "data" object when there is
        // one, so the branches below accept both wrapped and unwrapped replies.
        var response: JSONObject? = r
        Utilities.printLog("CENT", "" + r)
        try {
            if (r!!.has("data")) {
                response = r.getJSONObject("data")
            }

            // Branches are chosen by the current request's tag, compared ignoring case with the
            // action names this fragment passes to webServiceCall; any other tag falls through
            // with nothing done.
            if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString().equals("FetchDebitCardNumber", ignoreCase = true)) {
                // Status "00" is the only success code here; any other status, or none at all,
                // goes to the msg popup branch, where a missing msg throws into the catch block.
                if (response!!.has("status")
                    && response.getString("status") == "00"
                ) {
                    if (response.has("responseParameter")) {
                        val responseParameter = response.getJSONObject("responseParameter")
                        if (responseParameter.length() > 0) {
                            if (responseParameter.has("cardList")) {
                                val cardListObject = responseParameter.getJSONArray("cardList")
                                val cardSpinnerList = ArrayList<String>()
                                cardSpinnerList.add("Select Card")
                                // With an empty cardList array, neither the card spinner nor
                                // cardList is rebuilt, so both stay as emptied when the account
                                // was picked.
                                if (cardListObject.length() > 0) {
                                    cardList!!.clear() // if donot clear duplicate entry comes
                                    // Each card keeps its raw cardNo in cardList and its formatted
                                    // form in the drop-down, at positions i and i + 1.
                                    for (i in 0 until cardListObject.length()) {
                                        val cardRealObject = cardListObject.getJSONObject(i)
                                        val cardModel = CardModel()
                                        cardModel.cardNum = cardRealObject.optString("cardNo")
                                        cardList!!.add(cardModel)

                                        cardSpinnerList.add(Utilities.formatCardNumber(cardModel.cardNum!!)!!)
                                    }
                                    populateSpinner(cardSpinner, cardSpinnerList)
                                }
                            }
                        }
                    }
                } else {
                    val msg = response.getString("msg")
                    Utilities.showErrorPopUp(view, this.context, msg)
                }
            }
            else if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString().equals("CardLimitAndChannelAccessUpdate", ignoreCase = true)) {
                // A success reply without responseParameter does nothing at all: no success screen
                // and no popup.
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val resParam = response.getJSONObject("responseParameter")
                        val msg = response.getString("msg")
                        val requestReferenceNumber: String?
                        val transactionTime: String
                        // An empty responseParameter yields an empty transaction time and an empty
                        // reference number, which the success screen leaves out.
                        if (resParam.length() > 0) {
                            // getString throws if rrn or transactionTime is missing from a
                            // non-empty responseParameter, which ends in the error dialog of the
                            // catch block.
                            requestReferenceNumber = resParam.getString("rrn")
                            transactionTime = resParam.getString("transactionTime")
                        } else {
                            transactionTime = ""
                            requestReferenceNumber = ""
                        }
                        // The success model takes the server msg, the reference number and the
                        // rows from buildSuccessData, which reads the selection and the *Enabled
                        // flags still held by this fragment.
                        val model = SuccessModelWrapper.instance!!.createSuccessCaseModel(msg, requestReferenceNumber!!, true, false, false,
                        buildSuccessData(transactionTime = transactionTime, otherTag = ""))
                        val resultBundle = Bundle()
                        resultBundle.putParcelable("keySuccessData", model)
                        val ft = activity!!.supportFragmentManager

                        // The model is passed under the key "keySuccessData" to a new
                        // CommonSuccessFragment placed in R.id.container.
                        MyFragmentManager.replaceFragmentWithBackStack(
                            ft, CommonSuccessFragment(), R.id.container, resultBundle)
                    }
                } else {
                    val msg = response.getString("msg")
                    Utilities.showErrorPopUp(view, this.context, msg)
                }
            }
            else if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString().equals("DebitCardDetails", ignoreCase = true)) {
                if (response!!.has("status")
                    && response.getString("status") == "00"
                ) {
                    if (response.has("responseParameter")) {
                        val responseParameter = response.getJSONObject("responseParameter")
                        if (responseParameter.length() > 0) {
                            if (responseParameter.has("FetchCardDetails")) {
                                // Kept in cardDetailsJson and read below for the eight channel
                                // flags.
                                cardDetailsJson = responseParameter.getJSONObject("FetchCardDetails")
                                Utilities.printLog("CENT", "carddetails: $cardDetailsJson")
                                // Set initial toggle states based on 'Y'/'N' flags
                                if (domesticRadio != null) {
                                    // The domestic radio is checked on every card-details reply,
                                    // whatever was selected before.
                                    domesticRadio!!.isChecked = true
                                }

                                // len is non-null here because cardDetailsJson was just assigned;
                                // an empty object skips the checkbox updates.
                                val len = if (cardDetailsJson != null) cardDetailsJson?.length() else null
                                if (len!! > 0) {
                                    // Domestic
                                     cbAtmDom!!.isChecked = isFlagYes(cardDetailsJson, "domAtm")
                                     cbPosDom!!.isChecked = isFlagYes(cardDetailsJson, "domPos")
                                    cbEcomDom!!.isChecked = isFlagYes(cardDetailsJson, "domEcom")
                                    cbContactlessDom!!.isChecked = isFlagYes(cardDetailsJson, "domConless")

                                    // International
                                    cbAtmIntl!!.isChecked = isFlagYes(cardDetailsJson, "intlAtm")
                                    cbPosIntl!!.isChecked = isFlagYes(cardDetailsJson, "intlPos")
                                    cbEcomIntl!!.isChecked = isFlagYes(cardDetailsJson, "intlEcom")
                                    cbContactlessIntl!!.isChecked = isFlagYes(cardDetailsJson, "intlConless")

                                }


                                // These are assigned after the checkboxes, so whatever the
                                // checkbox listeners did, the fields end with the raw server
                                // strings. getString needs every key, so a missing one, including
                                // an empty FetchCardDetails, ends in the catch block.
                                domAtmEnabled = cardDetailsJson!!.getString("domAtm")
                                domPosEnabled = cardDetailsJson!!.getString("domPos")
                                domEcomEnabled = cardDetailsJson!!.getString("domEcom")
                                domContactlessEnabled = cardDetailsJson!!.getString("domConless")
                                intlAtmEnabled = cardDetailsJson!!.getString("intlAtm")
                                intlPosEnabled = cardDetailsJson!!.getString("intlPos")
                                intlEcomEnabled = cardDetailsJson!!.getString("intlEcom")
                                intlContactlessEnabled = cardDetailsJson!!.getString("intlConless")
                            }

                            if (responseParameter.has("maxLimits")) {
                                maxLimitsJson = responseParameter.getJSONObject("maxLimits")
                                // Each maximum is read as a string, and getString throws if a key
                                // is absent.
                                maxDomAtm = maxLimitsJson!!.getString("domAtm")
                                maxDomPos = maxLimitsJson!!.getString("domPos")
                                maxDomEcom = maxLimitsJson!!.getString("domEcom")
                                maxDomConless = maxLimitsJson!!.getString("domConless")
                                maxIntlAtm = maxLimitsJson!!.getString("intlAtm")
                                maxIntlPos = maxLimitsJson!!.getString("intlPos")
                                maxIntlEcom = maxLimitsJson!!.getString("intlEcom")
                                maxIntlConless = maxLimitsJson!!.getString("intlConless")

                                maxDomAtmText!!.setText(maxDomAtm)
                                maxDomPosText!!.setText(maxDomPos)
                                maxDomEcomText!!.setText(maxDomEcom)
                                maxDomContactlessText!!.setText(maxDomConless)

                                maxIntlAtmText!!.setText(maxIntlAtm)
                                maxIntlPosText!!.setText(maxIntlPos)
                                maxIntlEcomText!!.setText(maxIntlEcom)
                                maxIntlContactlessText!!.setText(maxIntlConless)
                                // Empty strings skip the max update; otherwise toInt needs a plain
                                // integer, e.g. "20000" sets max 20000, while "20000.00" throws
                                // NumberFormatException into the catch block.
                                if (maxDomAtm != null && !maxDomAtm.equals("")) domAtmSeekBar!!.max = maxDomAtm!!.toInt()
                                if (maxDomPos != null && !maxDomPos.equals("")) domPosSeekBar!!.max = maxDomPos!!.toInt()
                                if (maxDomEcom != null && !maxDomEcom.equals("")) domEcomSeekBar!!.max = maxDomEcom!!.toInt()
                                if (maxDomConless != null && !maxDomConless.equals("")) domContactlessSeekBar!!.max = maxDomConless!!.toInt()

                                if (maxIntlAtm != null && !maxIntlAtm.equals("")) intlAtmSeekBar!!.max = maxIntlAtm!!.toInt()
                                if (maxIntlPos != null && !maxIntlPos.equals("")) intlPosSeekBar!!.max = maxIntlPos!!.toInt()
                                if (maxIntlEcom != null && !maxIntlEcom.equals("")) intlEcomSeekBar!!.max = maxIntlEcom!!.toInt()
                                if (maxIntlConless != null && !maxIntlConless.equals("")) intlContactlessSeekBar!!.max = maxIntlConless!!.toInt()
                                // Disable seekbars whose maximum limit is zero
                                if (maxDomAtm.equals("0")) domAtmSeekBar!!.isEnabled = false
                                if (maxDomPos.equals("0")) domPosSeekBar!!.isEnabled = false
                                if (maxDomEcom.equals("0")) domEcomSeekBar!!.isEnabled = false
                                if (maxDomConless.equals("0")) domContactlessSeekBar!!.isEnabled = false
                                if (maxIntlAtm.equals("0")) intlAtmSeekBar!!.isEnabled = false
                                if (maxIntlPos.equals("0")) intlPosSeekBar!!.isEnabled = false
                                if (maxIntlEcom.equals("0")) intlEcomSeekBar!!.isEnabled = false
                                if (maxIntlConless.equals("0")) intlContactlessSeekBar!!.isEnabled = false
                            }

                            // maxLimits is handled before this block, so the setProgress calls
                            // below are measured against the new maxima; SeekBar clamps progress
                            // to its range.
                            if (responseParameter.has("linkedLimits")) {
                                val linkedLimits = responseParameter.getJSONArray("linkedLimits")
                                if (linkedLimits.length() > 0) {
                                    // Every entry overwrites the same eight fields, so with
                                    // several entries only the last one is applied.
                                    for (i in 0 until linkedLimits.length()) {
                                        val limits = linkedLimits.getJSONObject(i)
                                        linkedDomAtmLimit = limits.getString("domAtmLimit")
                                        linkedDomPosLimit = limits.getString("domPosLimit")
                                        linkedDomEcomLimit = limits.getString("domEcomLimit")
                                        linkedDomConlessLimit = limits.getString("domConlessLimit")
                                        linkedIntlAtmLimit = limits.getString("intlAtmLimit")
                                        linkedIntlPosLimit = limits.getString("intlPosLimit")
                                        linkedIntlEcomLimit = limits.getString("intlEcomLimit")
                                        linkedIntlConlessLimit = limits.getString("intlConlessLimit")
                                    }

                                    // Assign values to UI elements
                                    if (linkedDomAtmLimit != null && !linkedDomAtmLimit.equals("")) domAtmSeekBar!!.setProgress(linkedDomAtmLimit!!.toInt())
                                    // Programmatic setProgress reaches SeekBarListener with
                                    // fromUser false, which it ignores, so each label is written
                                    // here; an empty limit writes just "₹ " and leaves the bar
                                    // where it was.
                                    domAtmText!!.setText("₹ " + linkedDomAtmLimit)

                                    if (linkedDomPosLimit != null && !linkedDomPosLimit.equals("")) domPosSeekBar!!.setProgress(linkedDomPosLimit!!.toInt())
                                    domPosText!!.setText("₹ " + linkedDomPosLimit)

                                    if (linkedDomEcomLimit != null && !linkedDomEcomLimit.equals("")) domEcomSeekBar!!.setProgress(linkedDomEcomLimit!!.toInt())
                                    domEcomText!!.setText("₹ " + linkedDomEcomLimit)

                                    if (linkedDomConlessLimit != null && !linkedDomConlessLimit.equals("")) domContactlessSeekBar!!.setProgress(linkedDomConlessLimit!!.toInt())
                                    domContactlessText!!.setText("₹ " + linkedDomConlessLimit)

                                    if (linkedIntlAtmLimit != null && !linkedIntlAtmLimit.equals("")) intlAtmSeekBar!!.setProgress(linkedIntlAtmLimit!!.toInt())
                                    intlAtmText!!.setText("₹ " + linkedIntlAtmLimit)

                                    if (linkedIntlPosLimit != null && !linkedIntlPosLimit.equals("")) intlPosSeekBar!!.setProgress(linkedIntlPosLimit!!.toInt())
                                    intlPosText!!.setText("₹ " + linkedIntlPosLimit)

                                    if (linkedIntlEcomLimit != null && !linkedIntlEcomLimit.equals("")) intlEcomSeekBar!!.setProgress(linkedIntlEcomLimit!!.toInt())
                                    intlEcomText!!.setText("₹ " + linkedIntlEcomLimit)

                                    if (linkedIntlConlessLimit != null && !linkedIntlConlessLimit.equals("")) intlContactlessSeekBar!!.setProgress(linkedIntlConlessLimit!!.toInt())
                                    intlContactlessText!!.setText("₹ " + linkedIntlConlessLimit)
                                }
                            }

                            // Read after linkedLimits and writing the same fields, bars and
                            // labels, so when both arrays are present the cardProductLimits values
                            // are what the screen shows and onProceed sends.
                            if (responseParameter.has("cardProductLimits")) {
                                val cardProdLimits = responseParameter.getJSONArray("cardProductLimits")
                                if (cardProdLimits.length() > 0) {
                                    for (i in 0 until cardProdLimits.length()) {
                                        val limits = cardProdLimits.getJSONObject(i)
                                        linkedDomAtmLimit = limits.getString("domAtmLimit")
                                        linkedDomPosLimit = limits.getString("domPosLimit")
                                        linkedDomEcomLimit = limits.getString("domEcomLimit")
                                        linkedDomConlessLimit = limits.getString("domConlessLimit")
                                        linkedIntlAtmLimit = limits.getString("intlAtmLimit")
                                        linkedIntlPosLimit = limits.getString("intlPosLimit")
                                        linkedIntlEcomLimit = limits.getString("intlEcomLimit")
                                        linkedIntlConlessLimit = limits.getString("intlConlessLimit")
                                    }

                                    // Assign values to UI elements
                                    if (linkedDomAtmLimit != null && !linkedDomAtmLimit.equals("")) domAtmSeekBar!!.setProgress(linkedDomAtmLimit!!.toInt())
                                    domAtmText!!.setText("₹ " + linkedDomAtmLimit)

                                    if (linkedDomPosLimit != null && !linkedDomPosLimit.equals("")) domPosSeekBar!!.setProgress(linkedDomPosLimit!!.toInt())
                                    domPosText!!.setText("₹ " + linkedDomPosLimit)

                                    if (linkedDomEcomLimit != null && !linkedDomEcomLimit.equals("")) domEcomSeekBar!!.setProgress(linkedDomEcomLimit!!.toInt())
                                    domEcomText!!.setText("₹ " + linkedDomEcomLimit)

                                    if (linkedDomConlessLimit != null && !linkedDomConlessLimit.equals("")) domContactlessSeekBar!!.setProgress(linkedDomConlessLimit!!.toInt())
                                    domContactlessText!!.setText("₹ " + linkedDomConlessLimit)

                                    if (linkedIntlAtmLimit != null && !linkedIntlAtmLimit.equals("")) intlAtmSeekBar!!.setProgress(linkedIntlAtmLimit!!.toInt())
                                    intlAtmText!!.setText("₹ " + linkedIntlAtmLimit)

                                    if (linkedIntlPosLimit != null && !linkedIntlPosLimit.equals("")) intlPosSeekBar!!.setProgress(linkedIntlPosLimit!!.toInt())
                                    intlPosText!!.setText("₹ " + linkedIntlPosLimit)

                                    if (linkedIntlEcomLimit != null && !linkedIntlEcomLimit.equals("")) intlEcomSeekBar!!.setProgress(linkedIntlEcomLimit!!.toInt())
                                    intlEcomText!!.setText("₹ " + linkedIntlEcomLimit)

                                    if (linkedIntlConlessLimit != null && !linkedIntlConlessLimit.equals("")) intlContactlessSeekBar!!.setProgress(linkedIntlConlessLimit!!.toInt())
                                    intlContactlessText!!.setText("₹ " + linkedIntlConlessLimit)
                                }
                            }
                        }
                    }
                }
                else {
                    val msg = response.getString("msg")
                    Utilities.showErrorPopUp(view, this.context, msg)
                }
            }
        } catch (je: Exception) {
            val errMessage = getString(R.string.debitcard_err)
            Utilities.showCustomDialog(
                this.context!!,
                object : CustomDialogClick {
                    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                    }

                    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                        activity!!.finish()
                    }
                }, errMessage, Constants.ErrorDialogTag.CommonError, getString(R.string.btn_ok), ""
            )
        }
    }

    override fun onErrorResponse(error: VolleyError) {
    }

    /**
     * Keeps each limit label in step with its bar while the user drags; bars are matched by view
     * id, so one class serves all eight.
     */
    private inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // This method is called when the progress of SeekBar changes
            if (fromUser) {
                when (seekBar.id) {
                    R.id.seekbar_atm -> domAtmText!!.setText("₹ " + progress)

                    R.id.seekbar_pos -> domPosText!!.setText("₹ " + progress)

                    R.id.seekbar_ecom -> domEcomText!!.setText("₹ " + progress)

                    R.id.seekbar_contactless -> domContactlessText!!.setText("₹ " + progress)

                    R.id.seekbar_atm_International -> intlAtmText!!.text =
                        "₹ "  + progress

                    R.id.seekbar_pos_International -> intlPosText!!.text =
                        "₹ " + progress

                    R.id.seekbar_ecom_International -> intlEcomText!!.text =
                        "₹ "  + progress

                    R.id.seekbar_contactless_International -> intlContactlessText!!.text =
                        "₹ " + progress
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // This method is called when user starts moving the SeekBar
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // This method is called when user stops moving the SeekBar
        }
    }

    /**
     * Builds the success screen rows: account, raw card number, usage type, one row per channel
     * whose stored flag is exactly "Y" in the section named by usageType, then the transaction
     * time. Any usageType other than exactly "Domestic" selects the international rows.
     */
    fun buildSuccessData(transactionTime: String?, otherTag: String?): ArrayList<SuccessModel.Data> {
        val list = ArrayList<SuccessModel.Data>()
        list.add(
            SuccessModel.Data(
                SuccessModel.Fields.ACCOUNT_NUMBER,
                UiHelpers.getAccNumOrThrow(selectedAccount)
            )
        )
        // selectedCardNumber!! needs a card to have been picked; the prompt's empty string would
        // pass through as an empty row value.
        list.add(SuccessModel.Data(SuccessModel.Fields.DEBIT_CARD_NUMBER, selectedCardNumber!!))
        list.add(SuccessModel.Data(SuccessModel.Fields.USAGE_TYPE, usageType!!))
        if (usageType.equals("Domestic", ignoreCase = false)) {
            if (domAtmEnabled.equals("Y", ignoreCase = false)) list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.ATM, domAtmText!!.text.toString()
                )
            )
            if (domPosEnabled.equals("Y", ignoreCase = false)) list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.POS, domPosText!!.text.toString()
                )
            )
            if (domEcomEnabled.equals("Y", ignoreCase = false)) list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.ECOMMERCE, domEcomText!!.text.toString()
                )
            )
            if (domContactlessEnabled.equals("Y", ignoreCase = false)) list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.CONTACTLESS, domContactlessText!!.text.toString()
                )
            )
        } else {
            if (intlAtmEnabled.equals("Y", ignoreCase = false)) list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.ATM, intlAtmText!!.text.toString()
                )
            )
            if (intlPosEnabled.equals("Y", ignoreCase = false)) list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.POS, intlPosText!!.text.toString()
                )
            )
            if (intlEcomEnabled.equals("Y", ignoreCase = false)) list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.ECOMMERCE, intlEcomText!!.text.toString()
                )
            )
            if (intlContactlessEnabled.equals("Y", ignoreCase = false)) list.add(
                SuccessModel.Data(
                    SuccessModel.Fields.CONTACTLESS, intlContactlessText!!.text.toString()
                )
            )
        }
        // transactionTime!! needs a non-null value; the update branch of onResponse passes either
        // the server time or an empty string.
        list.add(
            SuccessModel.Data(
                SuccessModel.Fields.DATE_AND_TIME, transactionTime!!
            )
        )
        return list
    }
}
