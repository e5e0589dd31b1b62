/*
 * Shows a card's ATM cash, POS, e-commerce, MOTO and contactless limits for the usage picked in a
 * Domestic/International spinner, lets each limit be changed by text field or seek bar, and sends
 * the limits as a SetCCLimitService request. The card comes from the "cardModel" argument.
 * onViewCreated finds the views, fills the spinner and calls bindCardLimits, which loads the limit
 * texts, sets each switch from the usage's enable string or from the limits, and wires the toggle,
 * text and seek-bar listeners. refreshLimitViews redoes each channel with seek bar maxima and grey
 * or coloured styling. Replies arrive in onResponse or onErrorResponse and end in a dialog or a
 * snackbar.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.widget.AdapterView
import app.ui.ViewInflater
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities

import app.ui.CardLimitClickListener
import app.ui.CardLimitToggleListener3
import app.ui.DispatchRunnable

import org.json.JSONObject

import unnamed.UiHelpers

/**
 * Serves as its own Volley success and error listener and as a CustomDialogClick. The views are
 * lateinit and exist only once onViewCreated has run, so every method that touches them needs the
 * view to be created first.
 */
class FragmentManageCardLimitNew : Fragment(), Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {
    var selfFragment: FragmentManageCardLimitNew? = null

    var rootView: View? = null
    var toolbar: Toolbar? = null
    lateinit var txnTypeSpinner: Spinner

    /**
     * Read from the "cardModel" argument in onViewCreated. Most methods dereference it with !!, so
     * that argument must be present.
     */
    var cardModel: CardModel? = null
    lateinit var cancelButton: Button
    lateinit var confirmButton: Button

    lateinit var atmWithdrawalEdit: EditText
    lateinit var posLimitEdit: EditText
    lateinit var ecomLimitEdit: EditText
    lateinit var motoLimitEdit: EditText
    lateinit var contactlessLimitEdit: EditText

    lateinit var errorMessageView: TextView
    /**
     * Labels that show each channel's product limit, which is also its seek bar's maximum; only
     * refreshLimitViews fills them.
     */
    lateinit var atmMaxValView: TextView
    lateinit var posMaxValView: TextView
    lateinit var contactlessMaxValView: TextView
    lateinit var ecomMaxValView: TextView
    lateinit var motoMaxValView: TextView

    /**
     * A seek bar's max is set only by refreshLimitViews; until then it keeps whatever max the
     * layout gives.
     */
    lateinit var atmSeekBar: SeekBar
    lateinit var posSeekBar: SeekBar
    lateinit var ecomSeekBar: SeekBar
    lateinit var motoSeekBar: SeekBar
    lateinit var contactlessSeekBar: SeekBar
    lateinit var atmCashLayout: ConstraintLayout
    lateinit var posLayout: ConstraintLayout
    lateinit var ecomLayout: ConstraintLayout
    lateinit var motoLayout: ConstraintLayout
    lateinit var contactlessTxnLayout: ConstraintLayout
    /**
     * Per-channel switches. Their states feed buildSwitchCode and decide whether each limit field
     * can be edited.
     */
    lateinit var switchCash: SwitchCompat
    lateinit var switchPos: SwitchCompat
    lateinit var switchEcom: SwitchCompat
    lateinit var switchMoto: SwitchCompat
    lateinit var switchContactless: SwitchCompat

    /**
     * These watchers are built with the fragment, before any view exists. Their lambdas fetch the
     * seek bar only inside a callback, so building them never reads a lateinit view. Keeping one
     * instance per field lets bindCardLimits remove and re-add the same object.
     */
    private val ecomTextWatcher = SeekBarChangeListener1(this)
    private val motoTextWatcher = SeekBarChangeListener3(this)
    private val atmTextWatcher = SeekBarChangeListener5(this)
    private val posTextWatcher = SeekBarChangeListener7(this)
    private val contactlessTextWatcher = SeekBarChangeListener9(this)

    /**
     * Shared by all five limit fields. Any text change, including setText from code, clears the
     * error line.
     */
    val textChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            errorMessageView.text = ""
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Shows the same generic snackbar for every Volley error and ignores the error's details. The
     * result of UiHelpers.formatWithCurrentTime with the given pattern fills the message's format
     * argument.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackBar(
            rootView, getActivity(),
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Builds a code from the switches in the order C, P, F, E, W, M, each letter followed by 1
     * when its switch is on and 0 when it is off. F always gets 0. Example: with only cash and
     * contactless on, the parts are C1, P0, F0, E0, W1, M0, joined by ViewInflater.concatStrings.
     */
    fun buildSwitchCode(): String {
        var switchString = if (switchCash.isChecked) "C1" else "C0"
        switchString = if (switchPos.isChecked) {
            ViewInflater.concatStrings(switchString, "P1")
        } else {
            ViewInflater.concatStrings(switchString, "P0")
        }
        switchString = ViewInflater.concatStrings(switchString, "F0")
        switchString = if (switchEcom.isChecked) {
            ViewInflater.concatStrings(switchString, "E1")
        } else {
            ViewInflater.concatStrings(switchString, "E0")
        }
        switchString = if (switchContactless.isChecked) {
            ViewInflater.concatStrings(switchString, "W1")
        } else {
            ViewInflater.concatStrings(switchString, "W0")
        }
        switchString = if (switchMoto.isChecked) {
            ViewInflater.concatStrings(switchString, "M1")
        } else {
            ViewInflater.concatStrings(switchString, "M0")
        }
        return switchString
    }

    /**
     * Greys a field and its seek bar and stops drags. The EditText itself is not disabled here:
     * its isEnabled is set separately from the switch states. A missing progress drawable or thumb
     * is skipped.
     */
    fun disableLimitInput(editText: EditText, seekBar: SeekBar) {
        editText.background = ContextCompat.getDrawable(requireContext(),R.drawable.disable_button_background)
        editText.setTextColor(ContextCompat.getColor(requireContext(),R.color.Gray))
        seekBar.isEnabled = false
        // Set progress bar color to grey
        seekBar.progressDrawable?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(requireContext(), android.R.color.darker_gray),
            PorterDuff.Mode.SRC_IN
        )

        // Set thumb color to grey
        seekBar.thumb?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(requireContext(), android.R.color.darker_gray),
            PorterDuff.Mode.SRC_IN
        )
    }
    /**
     * Gives the field a primary-coloured look and enables and tints its seek bar. SRC_IN keeps
     * each drawable's shape and replaces its colour.
     */
    fun enableLimitInput(editText: EditText, seekBar: SeekBar) {
        editText.background = ContextCompat.getDrawable(requireContext(),R.drawable.red_strock_curve)
        editText.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
        seekBar.isEnabled = true
        // Set progress bar color to the primary color
        seekBar.progressDrawable?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )

        // Set thumb color to the primary color
        seekBar.thumb?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Loads the fields and switches for the usage the spinner shows, then attaches every listener
     * again. It runs from onViewCreated and again on each reported spinner selection. Any item
     * whose text is not "Domestic" (case ignored) uses the international fields. Seek bar maxima
     * and the grey or coloured styling are not set here.
     */
    fun bindCardLimits() {
        if (txnTypeSpinner.selectedItem.toString().equals("Domestic", ignoreCase = true)) {
            // MOTO is hidden for domestic usage, yet its field and switch are still filled below.
            motoLayout.visibility = View.GONE
            // Each setText fires textChangeListener. On calls after the first, it also fires the
            // seek-bar text watchers that the previous call attached.
            atmWithdrawalEdit.setText(cardModel!!.domesticCashLimit)
            posLimitEdit.setText(cardModel!!.domesticPurchaseLimit)
            ecomLimitEdit.setText(cardModel!!.domesticEcomFundTransferLimit)
            motoLimitEdit.setText(cardModel!!.domesticMOTOLimit)
            contactlessLimitEdit.setText(cardModel!!.domesticContactLessFundTransferLimit)
            val TxnList: String? = cardModel!!.domesticEnable

            // A null, blank or short enable string falls back to the limits, and a switch is on
            // when its limit is above zero. In this branch each limit but MOTO must be a non-null
            // integer string, because toIntOrNull()!! throws otherwise; MOTO counts as 0 then.
            if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                // fallback based on limits
                switchCash.isChecked = cardModel!!.domesticCashLimit!!.toIntOrNull()!! > 0
                switchPos.isChecked = cardModel!!.domesticPurchaseLimit!!.toIntOrNull()!! > 0
                switchEcom.isChecked = cardModel!!.domesticEcomFundTransferLimit!!.toIntOrNull()!! > 0
                switchMoto.isChecked = (cardModel!!.domesticMOTOLimit!!.toIntOrNull() ?: 0) > 0
                switchContactless.isChecked = cardModel!!.domesticContactLessFundTransferLimit!!.toIntOrNull()!! > 0
            } else {
                // TxnList based
                switchCash.isChecked = TxnList[1].equals('C', ignoreCase = true) && TxnList[2] == '1'
                // Enable string layout: index 1-2 is the cash pair, 3-4 POS, 7-8 e-commerce, 9-10
                // contactless and 11-12 MOTO; indexes 0, 5 and 6 are not read. A pair is on only
                // when its letter matches (any case) and the next character is '1'. Example: if
                // index 1..12 read C1P1F0E0W1M0, cash, POS and contactless are on. Reaching this
                // branch needs length 11 or more, so index 10 exists. MOTO uses getOrNull, so an
                // 11- or 12-character string leaves MOTO off.
                switchPos.isChecked = TxnList[3].equals('P', ignoreCase = true) && TxnList[4] == '1'
                switchEcom.isChecked = TxnList[7].equals('E', ignoreCase = true) && TxnList[8] == '1'
                switchMoto.isChecked = TxnList.getOrNull(11)?.equals('M', ignoreCase = true) == true && TxnList.getOrNull(12) == '1'
                switchContactless.isChecked = TxnList[9].equals('W', ignoreCase = true) && TxnList[10] == '1'
            }

            // The fields follow their switches. Seek bars keep their enabled state until
            // enableLimitInput or disableLimitInput runs.
            atmWithdrawalEdit.isEnabled = switchCash.isChecked
            posLimitEdit.isEnabled = switchPos.isChecked
            ecomLimitEdit.isEnabled = switchEcom.isChecked
            motoLimitEdit.isEnabled = switchMoto.isChecked
            contactlessLimitEdit.isEnabled = switchContactless.isChecked
        }
        else {
            // International usage shows the MOTO row again, since a domestic bind may have hidden
            // it. internationalEnable is read with the same index layout and fallback as the
            // domestic branch.
            motoLayout.visibility = View.VISIBLE
            atmWithdrawalEdit.setText(cardModel!!.internationalCashLimit)
            posLimitEdit.setText(cardModel!!.internationalPurchaseLimit)
            ecomLimitEdit.setText(cardModel!!.internationalEcomFundTransferLimit)
            motoLimitEdit.setText(cardModel!!.internationalMOTOLimit)
            contactlessLimitEdit.setText(cardModel!!.internationalContactLessFundTransferLimit)
            val TxnList = cardModel!!.internationalEnable

            if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                // fallback based on limits
                switchCash.isChecked = cardModel!!.internationalCashLimit!!.toIntOrNull()!! > 0
                switchPos.isChecked = cardModel!!.internationalPurchaseLimit!!.toIntOrNull()!! > 0
                switchEcom.isChecked = cardModel!!.internationalEcomFundTransferLimit!!.toIntOrNull()!! > 0
                switchMoto.isChecked = (cardModel!!.internationalMOTOLimit!!.toIntOrNull() ?: 0) > 0
                switchContactless.isChecked = cardModel!!.internationalContactLessFundTransferLimit!!.toIntOrNull()!! > 0
            } else {
                // TxnList based
                switchCash.isChecked = TxnList[1].equals('C', ignoreCase = true) && TxnList[2] == '1'
                switchPos.isChecked = TxnList[3].equals('P', ignoreCase = true) && TxnList[4] == '1'
                switchEcom.isChecked = TxnList[7].equals('E', ignoreCase = true) && TxnList[8] == '1'
                switchMoto.isChecked = TxnList.getOrNull(11)?.equals('M', ignoreCase = true) == true && TxnList.getOrNull(12) == '1'
                switchContactless.isChecked = TxnList[9].equals('W', ignoreCase = true) && TxnList[10] == '1'
            }
            atmWithdrawalEdit.isEnabled = switchCash.isChecked
            posLimitEdit.isEnabled = switchPos.isChecked
            ecomLimitEdit.isEnabled = switchEcom.isChecked
            motoLimitEdit.isEnabled = switchMoto.isChecked
            contactlessLimitEdit.isEnabled = switchContactless.isChecked
        }
        // The toggles are wired after the switches are set. On the first call none is attached
        // yet, so the isChecked writes above fire nothing. On later calls the listeners from the
        // previous call are still attached and do fire. The number tells the shared listener class
        // which switch it serves: 0 cash, 1 POS, 2 e-commerce, 3 MOTO, 4 contactless.
        switchCash.setOnCheckedChangeListener(CardLimitToggleListener3(this,0))
        switchPos.setOnCheckedChangeListener(CardLimitToggleListener3(this,1))
        switchEcom.setOnCheckedChangeListener(CardLimitToggleListener3(this,2))
        switchMoto.setOnCheckedChangeListener(CardLimitToggleListener3(this,3))
        switchContactless.setOnCheckedChangeListener(CardLimitToggleListener3(this,4))

        // Removing first keeps a field from collecting a second copy of the same watcher, since
        // this method runs once per spinner selection. Removing a watcher that was never added
        // does nothing.
        ecomLimitEdit.removeTextChangedListener(ecomTextWatcher)
        ecomLimitEdit.addTextChangedListener(ecomTextWatcher)
        // setOnSeekBarChangeListener replaces the previous listener, so a fresh instance on each
        // call does not pile up.
        ecomSeekBar.setOnSeekBarChangeListener(SeekBarChangeListener2(this))
        motoLimitEdit.removeTextChangedListener(motoTextWatcher)
        motoLimitEdit.addTextChangedListener(motoTextWatcher)
        motoSeekBar.setOnSeekBarChangeListener(SeekBarChangeListener4(this))
        atmWithdrawalEdit.removeTextChangedListener(atmTextWatcher)
        atmWithdrawalEdit.addTextChangedListener(atmTextWatcher)
        atmSeekBar.setOnSeekBarChangeListener(SeekBarChangeListener6(this))
        posLimitEdit.removeTextChangedListener(posTextWatcher)
        posLimitEdit.addTextChangedListener(posTextWatcher)
        posSeekBar.setOnSeekBarChangeListener(SeekBarChangeListener8(this))
        contactlessLimitEdit.removeTextChangedListener(contactlessTextWatcher)
        contactlessLimitEdit.addTextChangedListener(contactlessTextWatcher)
        contactlessSeekBar.setOnSeekBarChangeListener(SeekBarChangeListener10(this))
        // Posts DispatchRunnable with index 8 to run about 100 ms later on the calling thread's
        // looper, after the bindings above are in place. Handler() with no looper argument needs a
        // thread that has a looper, which the main thread does.
        Handler().postDelayed(DispatchRunnable(this,8), 100)
    }

    /**
     * Builds the limit request and sends it through the shared Volley queue under the tag
     * SetCCLimitService, which onResponse checks. Arguments are taken by position: submitLimits
     * passes its first field as limitEdit, its second as cashLimit, third as posLimit, fourth as
     * contactLess, fifth as moto, and its usage as ATMcash. Needs an attached activity, a loaded
     * cardModel and a non-null TxnList, each dereferenced with !!.
     */
    fun webServiceCall(
        limitEdit: EditText, cashLimit: EditText, posLimit: EditText, contactLess: EditText, moto: EditText, ATMcash: String?, TxnList: String?
    ) {
        val ctx = getActivity()
        // The builder gets, in order: card number, limitEdit text, moto text, cashLimit text,
        // posLimit text, contactLess text, usage, the model and the enable code. The request is
        // built before the network check, so it is built even when nothing is sent.
        val request = CardServicesInnerJson(getActivity()!!, BaseRequest.SubAction.SetCCLimitService, BaseRequest.Action.SetCCLimitService)
            .buildCardLimitsRequest(
                cardModel!!.card_number,
                limitEdit.text.toString(),
                moto.text.toString(),
                cashLimit.text.toString(),
                posLimit.text.toString(),
                contactLess.text.toString(),
                ATMcash,
                cardModel!!, TxnList!!
            )
        val progressMsg = getString(R.string.please_wait)
        // When offline, nothing is queued and the connection-failed dialog is shown instead.
        if (Utilities.isNetworkAvailable(ctx!!)) {
            // The fragment is passed twice, as success listener and as error listener. If
            // getInstance returns null, the safe call skips sending without any message.
            VolleyRequestQueue.getInstance(ctx)?.sendRequest(
                getActivity(),
                rootView,
                this,
                this,
                "SetCCLimitService",
                progressMsg,
                request
            )
        } else {
            Utilities.showDialog(
                context!!,
                WebServiceCall1(),
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Turns MOTO off when a dialog that has this fragment as its listener gets a positive click.
     * Once bindCardLimits has attached the toggles, that change also reaches the MOTO toggle
     * listener.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        switchMoto.isChecked = false
    }

    /**
     * Only inflates the layout, without attaching it to the container. View lookups wait for
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.card_limit, container, false)
        selfFragment = this
        return rootView
    }

    /**
     * Every lateinit view and cardModel must be set before any listener is attached or
     * bindCardLimits runs, because those read them at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        txnTypeSpinner = view.findViewById(R.id.spnTxnType)
        cancelButton = view.findViewById(R.id.cancel_button)
        confirmButton = view.findViewById(R.id.confirmBTN)

        atmWithdrawalEdit = view.findViewById(R.id.edt_atmwdl)
        posLimitEdit = view.findViewById(R.id.edt_poslimit)
        ecomLimitEdit = view.findViewById(R.id.edt_ecomLimit)
        motoLimitEdit = view.findViewById(R.id.edt_motoLimit)
        contactlessLimitEdit = view.findViewById(R.id.edt_cont_less)

        errorMessageView = view.findViewById(R.id.tv_error_msg)
        atmCashLayout = view.findViewById(R.id.cl_atm)

        posLayout = view.findViewById(R.id.cl_pos)
        ecomLayout = view.findViewById(R.id.cl_Ecom)
        motoLayout = view.findViewById(R.id.cl_Moto)
        contactlessTxnLayout = view.findViewById(R.id.cl_contactless_txn)
        switchCash = view.findViewById(R.id.lockSwitchCash)
        switchPos = view.findViewById(R.id.lockSwitchPOS)
        switchEcom = view.findViewById(R.id.lockSwitchEcom)
        switchMoto = view.findViewById(R.id.lockSwitchMoto)
        atmMaxValView = view.findViewById(R.id.tv_atm_max_val)
        switchContactless = view.findViewById(R.id.lockSwitchContactLess)
        posMaxValView = view.findViewById(R.id.tv_pos_max_val)
        contactlessMaxValView = view.findViewById(R.id.tv_contactless_max_val)
        ecomMaxValView = view.findViewById(R.id.tv_ecom_max_val)
        motoMaxValView = view.findViewById(R.id.tv_moto_max_val)

        atmSeekBar = view.findViewById(R.id.seekbar_atm)
        posSeekBar = view.findViewById(R.id.seekbar_pos)
        ecomSeekBar = view.findViewById(R.id.seekbar_ecom)
        motoSeekBar = view.findViewById(R.id.seekbar_moto)
        contactlessSeekBar = view.findViewById(R.id.seekbar_contactless)
        // cardModel stays null when the argument is missing, and the !! in the spinner setup below
        // then throws.
        cardModel = arguments?.getParcelable("cardModel")

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = resources.getString(R.string.str_set_card_limit)
        // The host must be an AppCompatActivity with a support action bar, or the casts and !!
        // above throw.
        toolbar!!.elevation = 0f

        // Domestic (key "00") is always offered. International (key "01") is offered only when
        // card_bin is not "652324", case ignored. bindCardLimits compares the selected item's
        // toString() text, so the domestic item must read Domestic.
        val list = ArrayList<Any>().apply {
            ViewInflater.addKeyValue("00", "Domestic", this)
            if (!cardModel!!.card_bin.equals("652324", ignoreCase = true)) {
                ViewInflater.addKeyValue("01", "International", this)
            }
        }

        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, list)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        txnTypeSpinner.adapter = adapter
        // For that same card_bin only the contactless row is shown, while every other card shows
        // all five rows. bindCardLimits later sets MOTO visibility again by usage.
        if (cardModel!!.card_bin.equals("652324", ignoreCase = true)) {
            atmCashLayout.visibility = View.GONE
            posLayout.visibility = View.GONE
            ecomLayout.visibility = View.GONE
            motoLayout.visibility = View.GONE
            contactlessTxnLayout.visibility = View.VISIBLE
        } else {
            atmCashLayout.visibility = View.VISIBLE
            posLayout.visibility = View.VISIBLE
            ecomLayout.visibility = View.VISIBLE
            motoLayout.visibility = View.VISIBLE
            contactlessTxnLayout.visibility = View.VISIBLE

        }

        // Added once here, unlike the per-field seek-bar watchers that bindCardLimits re-adds.
        atmWithdrawalEdit.addTextChangedListener(textChangeListener)
        posLimitEdit.addTextChangedListener(textChangeListener)
        ecomLimitEdit.addTextChangedListener(textChangeListener)
        motoLimitEdit.addTextChangedListener(textChangeListener)
        contactlessLimitEdit.addTextChangedListener(textChangeListener)

        cancelButton.setOnClickListener(CardLimitClickListener(this,0))
        confirmButton.setOnClickListener(CardLimitClickListener(this,1))
        // A spinner given an adapter reports its first selection after layout, so bindCardLimits
        // typically runs once at the end of this method and once more through this listener.
        txnTypeSpinner.onItemSelectedListener = InitializeDialog3(this)

        // Item 0, Domestic, is selected at this point, so the first bind always uses the domestic
        // fields.
        bindCardLimits()
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}

    /**
     * Handles every successful Volley reply and unwraps the payload from "data" when present. A
     * dialog is shown only while the queue's current request is tagged SetCCLimitService; other
     * tags are dropped. Status "00" shows the server's msg through OnResponse1; any other or
     * missing status shows msg through OnResponse2.
     */
    override fun onResponse(response: JSONObject?) {
        Utilities.logDebug("CENT", response.toString())
        var respJson = response
        // Any exception lands in the catch and shows the fixed DebitCardError text. Examples are a
        // null response, a null current request, or a missing msg key, which makes getString throw
        // JSONException.
        try {
            if (respJson!!.has("data")) {
                respJson = respJson.getJSONObject("data")
            }
            if (VolleyRequestQueue.currentRequest!!.tag.toString().equals(
                    "SetCCLimitService", true)) {
                if (respJson!!.has("status") && respJson.getString("status") == "00") {
                    val message = respJson.getString("msg")
                    // Each dialog gets an OK label and an empty second label.
                    Utilities.showDialog(context!!, OnResponse1(this), message, Constants.ErrorDialogTag.CommonError, getString(R.string.btn_ok), "")
                } else {
                    val errorMessage = respJson.getString("msg")
                    Utilities.showDialog(context!!, OnResponse2(this), errorMessage, Constants.ErrorDialogTag.CommonError, getString(R.string.btn_ok), "")
                }
            }
        } catch (ex: Exception) {
            Utilities.showDialog(context!!, OnResponse3(this), "DebitCardError", Constants.ErrorDialogTag.CommonError, getString(R.string.btn_ok), "")
        }
    }

    /**
     * The callers' name for [webServiceCall], with its arguments in the same places: the ATM, POS,
     * e-commerce, MOTO and contactless limit fields, the usage type ("D"/"I") and the enable code.
     */
    fun submitLimits(cashLimit: EditText, posLimit: EditText, ecomLimit: EditText, moto: EditText, contactLess: EditText,
                     usage: String?, txnList: String?) =
        webServiceCall(cashLimit, posLimit, ecomLimit, moto, contactLess, usage, txnList)

    /** A limit typed in a field moves its seek bar (an empty or non-number text leaves it at 0). */
    open class LimitTextWatcher(private val seekBar: () -> SeekBar) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Runs after every change to the field, whether typed or set from code. Example: with max
        // 500, "750" moves the bar to 500, and "abc" or "" moves it to 0, while the text stays as
        // it is. The bar's onProgressChanged then gets fromUser false, so the paired
        // LimitSeekBarListener does not write back and no loop forms.
        override fun afterTextChanged(s: Editable?) {
            val bar = seekBar()
            val value = s?.toString()?.trim()?.toIntOrNull() ?: 0
            // The check compares the unclamped number. Text above max therefore sets the bar to
            // max again on each change, which leaves its value the same.
            if (bar.progress != value) bar.progress = value.coerceIn(0, bar.max)
        }
    }

    /** A drag on a seek bar writes its value into the limit field. */
    open class LimitSeekBarListener(private val edit: () -> EditText) : SeekBar.OnSeekBarChangeListener {
        /**
         * Only user drags write text, and progress set from code is ignored. The written text then
         * reaches LimitTextWatcher, whose parsed value already equals the progress, so the bar is
         * not touched again.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) edit().setText(progress.toString())
        }
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Each pair ties one field to one seek bar: odd-numbered classes move a bar from its field,
     * even-numbered ones write a field from its bar.
     */
    class SeekBarChangeListener1(f: FragmentManageCardLimitNew) : LimitTextWatcher({ f.ecomSeekBar })
    class SeekBarChangeListener2(f: FragmentManageCardLimitNew) : LimitSeekBarListener({ f.ecomLimitEdit })
    class SeekBarChangeListener3(f: FragmentManageCardLimitNew) : LimitTextWatcher({ f.motoSeekBar })
    class SeekBarChangeListener4(f: FragmentManageCardLimitNew) : LimitSeekBarListener({ f.motoLimitEdit })
    class SeekBarChangeListener5(f: FragmentManageCardLimitNew) : LimitTextWatcher({ f.atmSeekBar })
    class SeekBarChangeListener6(f: FragmentManageCardLimitNew) : LimitSeekBarListener({ f.atmWithdrawalEdit })
    class SeekBarChangeListener7(f: FragmentManageCardLimitNew) : LimitTextWatcher({ f.posSeekBar })
    class SeekBarChangeListener8(f: FragmentManageCardLimitNew) : LimitSeekBarListener({ f.posLimitEdit })
    class SeekBarChangeListener9(f: FragmentManageCardLimitNew) : LimitTextWatcher({ f.contactlessSeekBar })
    class SeekBarChangeListener10(f: FragmentManageCardLimitNew) : LimitSeekBarListener({ f.contactlessLimitEdit })

    /** The no-network dialog: both buttons only close it. */
    class WebServiceCall1 : CustomDialogClick {
        override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
        override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}
    }

    /** The limits were set: OK leaves the screen. */
    class OnResponse1(private val f: FragmentManageCardLimitNew) : CustomDialogClick {
        override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
        /**
         * Only the negative click leaves the screen. activity is null-checked, so a detached
         * fragment does nothing.
         */
        override fun onNegativeClick(tag: Constants.ErrorDialogTag?) { f.activity?.onBackPressed() }
    }

    /** The server refused the limits: OK stays on the form. */
    class OnResponse2(private val f: FragmentManageCardLimitNew) : CustomDialogClick {
        override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
        override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}
    }

    /** The reply could not be read: OK leaves the screen. */
    class OnResponse3(private val f: FragmentManageCardLimitNew) : CustomDialogClick {
        override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
        override fun onNegativeClick(tag: Constants.ErrorDialogTag?) { f.activity?.onBackPressed() }
    }

    /** Domestic/International picked: the limits of that usage are shown. */
    class InitializeDialog3(private val f: FragmentManageCardLimitNew) : AdapterView.OnItemSelectedListener {
        /**
         * Each reported selection rebinds all fields and listeners. A cleared selection does
         * nothing.
         */
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = f.bindCardLimits()
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * For the usage the spinner shows, redoes each channel in turn: seek bar max from the
         * product limit, field text from the current limit, the max label, the switch from the
         * enable string or its fallback, then grey or coloured styling. It ends by matching each
         * field's enabled state to its switch. Every product limit of that usage must be a
         * whole-number string: a null one throws at !!, and other text makes Integer.parseInt
         * throw NumberFormatException.
         */
        @JvmStatic
        fun refreshLimitViews(f: FragmentManageCardLimitNew) {
            if (f.txnTypeSpinner.selectedItem.toString().equals("Domestic", ignoreCase = true)) {
                // The max is set before the text so that, with LimitTextWatcher attached, the new
                // progress is clamped to the new max. Example: old max 100, product limit 10000
                // and limit 5000 give progress 5000. The other order would first pin the bar at
                // 100, and raising the max later would not restore it.
                f.atmSeekBar.max=Integer.parseInt(f.cardModel?.domesticCashProductLimit!!)
                f.atmWithdrawalEdit.setText(f.cardModel?.domesticCashLimit?:"0")
                f.atmMaxValView.setText(f.cardModel?.domesticCashProductLimit!!)
                var TxnList: String? = f.cardModel?.domesticEnable
                // Uses the same enable-string layout as bindCardLimits. Here the cash fallback
                // tests the product limit and treats a null or non-number value as 0.
                if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                    // fallback based on limits
                    f.switchCash.isChecked = (f.cardModel?.domesticCashProductLimit?.toIntOrNull() ?: 0) > 0
                } else {
                    // TxnList based
                    f.switchCash.isChecked =TxnList[1].equals('C',true) && TxnList[2] == '1'
                }
                if(!f.switchCash.isChecked){
                    f.disableLimitInput(f.atmWithdrawalEdit,f.atmSeekBar)
                }else{
                    f.enableLimitInput(f.atmWithdrawalEdit,f.atmSeekBar)
                }

                f.posSeekBar.max=Integer.parseInt(f.cardModel?.domesticPurchaseProductLimit!!)
                f.posLimitEdit.setText(f.cardModel?.domesticPurchaseLimit?:"0")
                f.posMaxValView.setText(f.cardModel?.domesticPurchaseProductLimit!!)
                TxnList = f.cardModel?.domesticEnable
                if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                    // fallback based on limits
                    f.switchPos.isChecked = (f.cardModel?.domesticPurchaseProductLimit?.toIntOrNull() ?: 0) > 0
                } else {
                    // TxnList based
                    f.switchPos.isChecked =TxnList[3].equals('P',ignoreCase = true) && TxnList[4] == '1'
                }
                if(!f.switchPos.isChecked){
                    f.disableLimitInput(f.posLimitEdit,f.posSeekBar)
                }else{
                    f.enableLimitInput(f.posLimitEdit,f.posSeekBar)
                }

                f.contactlessSeekBar.max=Integer.parseInt(f.cardModel?.domesticContactLessFundTransferProductLimit!!)
                f.contactlessLimitEdit.setText(f.cardModel?.domesticContactLessFundTransferLimit?:"0")
                f.contactlessMaxValView.setText(f.cardModel?.domesticContactLessFundTransferProductLimit!!)
                TxnList = f.cardModel?.domesticEnable
                if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                    // fallback based on limits
                    f.switchContactless.isChecked = (f.cardModel?.domesticContactLessFundTransferProductLimit?.toIntOrNull() ?: 0) > 0
                } else {
                    // TxnList based
                    f.switchContactless.isChecked =TxnList[9].equals('W',ignoreCase = true) && TxnList[10] == '1'
                }
                if(!f.switchContactless.isChecked){
                    f.disableLimitInput(f.contactlessLimitEdit,f.contactlessSeekBar)
                }else{
                    f.enableLimitInput(f.contactlessLimitEdit,f.contactlessSeekBar)
                }

                f.ecomSeekBar.max=Integer.parseInt(f.cardModel?.domesticEcomFundTransferProductLimit!!)
                f.ecomLimitEdit.setText(f.cardModel?.domesticEcomFundTransferLimit?:"0")
                f.ecomMaxValView.setText(f.cardModel?.domesticEcomFundTransferProductLimit!!)
                TxnList = f.cardModel?.domesticEnable
                // The e-commerce fallback tests the current limit, while cash, POS and contactless
                // test the product limit.
                if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                    // fallback based on limits
                    f.switchEcom.isChecked = (f.cardModel?.domesticEcomFundTransferLimit?.toIntOrNull() ?: 0) > 0
                } else {
                    // TxnList based
                    f.switchEcom.isChecked =TxnList[7].equals('E',ignoreCase = true) && TxnList[8] == '1'
                }
                if(!f.switchEcom.isChecked){
                    f.disableLimitInput(f.ecomLimitEdit,f.ecomSeekBar)
                }else{
                    f.enableLimitInput(f.ecomLimitEdit,f.ecomSeekBar)
                }

                f.motoSeekBar.max=Integer.parseInt(f.cardModel?.domesticMOTOProductLimit!!)
                // Unlike the other fields, MOTO has no "0" default. Its fallback needs a present
                // limit; text that is not a whole number counts as 0.
                f.motoLimitEdit.setText(f.cardModel!!.domesticMOTOLimit)
                f.motoMaxValView.setText(f.cardModel?.domesticMOTOProductLimit!!)
                TxnList = f.cardModel!!.domesticEnable
                if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                    // fallback based on limits
                    f.switchMoto.isChecked = (f.cardModel!!.domesticMOTOLimit!!.toIntOrNull() ?: 0) > 0
                } else {
                    // TxnList based
                    f.switchMoto.isChecked =TxnList.getOrNull(11)?.equals('M',ignoreCase = true) == true && TxnList.getOrNull(12) == '1'
                }
                if(!f.switchMoto.isChecked){
                    f.disableLimitInput(f.motoLimitEdit,f.motoSeekBar)
                }else{
                    f.enableLimitInput(f.motoLimitEdit,f.motoSeekBar)
                }
            } else {
                // The international branch goes through e-commerce, MOTO, cash, POS and
                // contactless, and leaves MOTO visibility as it is. Each channel follows the same
                // steps as in the domestic branch.
                f.ecomSeekBar.max=Integer.parseInt(f.cardModel?.internationalEcomFundTransferProductLimit!!)
                f.ecomLimitEdit.setText(f.cardModel?.internationalEcomFundTransferLimit?:"0")
                f.ecomMaxValView.setText(f.cardModel?.internationalEcomFundTransferProductLimit!!)
                var TxnList: String? = f.cardModel?.internationalEnable
                if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                    // fallback based on limits
                    f.switchEcom.isChecked = (f.cardModel?.internationalEcomFundTransferLimit?.toIntOrNull() ?: 0) > 0
                } else {
                    // TxnList based
                    f.switchEcom.isChecked =TxnList[7].equals('E',ignoreCase = true) && TxnList[8] == '1'
                }
                if(!f.switchEcom.isChecked){
                    f.disableLimitInput(f.ecomLimitEdit,f.ecomSeekBar)
                }else{
                    f.enableLimitInput(f.ecomLimitEdit,f.ecomSeekBar)
                }

                f.motoSeekBar.max=Integer.parseInt(f.cardModel?.internationalMOTOProductLimit!!)
                f.motoLimitEdit.setText(f.cardModel!!.internationalMOTOLimit)
                f.motoMaxValView.setText(f.cardModel?.internationalMOTOProductLimit!!)
                TxnList = f.cardModel!!.internationalEnable
                if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                    // fallback based on limits
                    f.switchMoto.isChecked = (f.cardModel!!.internationalMOTOLimit!!.toIntOrNull() ?: 0) > 0
                } else {
                    // TxnList based
                    f.switchMoto.isChecked =TxnList.getOrNull(11)?.equals('M',ignoreCase = true) == true && TxnList.getOrNull(12) == '1'
                }
                if(!f.switchMoto.isChecked){
                    f.disableLimitInput(f.motoLimitEdit,f.motoSeekBar)
                }else{
                    f.enableLimitInput(f.motoLimitEdit,f.motoSeekBar)
                }

                // As in the domestic branch, the cash, POS and contactless fallbacks below test
                // the product limit.
                f.atmSeekBar.max=Integer.parseInt(f.cardModel?.internationalCashProductLimit!!)
                f.atmWithdrawalEdit.setText(f.cardModel?.internationalCashLimit?:"0")
                f.atmMaxValView.setText(f.cardModel?.internationalCashProductLimit!!)
                TxnList = f.cardModel?.internationalEnable
                if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                    // fallback based on limits
                    f.switchCash.isChecked = (f.cardModel?.internationalCashProductLimit?.toIntOrNull() ?: 0) > 0
                } else {
                    // TxnList based
                    f.switchCash.isChecked =TxnList[1].equals('C',ignoreCase = true) && TxnList[2] == '1'
                }
                if(!f.switchCash.isChecked){
                    f.disableLimitInput(f.atmWithdrawalEdit,f.atmSeekBar)
                }else{
                    f.enableLimitInput(f.atmWithdrawalEdit,f.atmSeekBar)
                }

                f.posSeekBar.max=Integer.parseInt(f.cardModel?.internationalPurchaseProductLimit!!)
                f.posLimitEdit.setText(f.cardModel?.internationalPurchaseLimit?:"0")
                f.posMaxValView.setText(f.cardModel?.internationalPurchaseProductLimit!!)
                TxnList = f.cardModel?.internationalEnable
                if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                    // fallback based on limits
                    f.switchPos.isChecked = (f.cardModel?.internationalPurchaseProductLimit?.toIntOrNull() ?: 0) > 0
                } else {
                    // TxnList based
                    f.switchPos.isChecked =TxnList[3].equals('P',ignoreCase = true) && TxnList[4] == '1'
                }
                if(!f.switchPos.isChecked){
                    f.disableLimitInput(f.posLimitEdit,f.posSeekBar)
                }else{
                    f.enableLimitInput(f.posLimitEdit,f.posSeekBar)
                }

                f.contactlessSeekBar.max=Integer.parseInt(f.cardModel?.internationalContactLessFundTransferProductLimit!!)
                f.contactlessLimitEdit.setText(f.cardModel?.internationalContactLessFundTransferLimit?:"0")
                f.contactlessMaxValView.setText(f.cardModel?.internationalContactLessFundTransferProductLimit!!)
                TxnList = f.cardModel?.internationalEnable
                if (TxnList == null || TxnList.isBlank() || TxnList.length <= 10) {
                    // fallback based on limits
                    f.switchContactless.isChecked = (f.cardModel?.internationalContactLessFundTransferProductLimit?.toIntOrNull() ?: 0) > 0
                } else {
                    // TxnList based
                    f.switchContactless.isChecked =TxnList[9].equals('W',ignoreCase = true) && TxnList[10] == '1'
                }
                if(!f.switchContactless.isChecked){
                    f.disableLimitInput(f.contactlessLimitEdit,f.contactlessSeekBar)
                }else{
                    f.enableLimitInput(f.contactlessLimitEdit,f.contactlessSeekBar)
                }

            }
            // enableLimitInput and disableLimitInput never change the EditTexts' enabled state, so
            // this final step makes each field editable only when its switch is on.
            f.ecomLimitEdit.isEnabled = f.switchEcom.isChecked
            f.motoLimitEdit.isEnabled = f.switchMoto.isChecked
            f.atmWithdrawalEdit.isEnabled = f.switchCash.isChecked
            f.posLimitEdit.isEnabled = f.switchPos.isChecked
            f.contactlessLimitEdit.isEnabled = f.switchContactless.isChecked
        }
    }
}
