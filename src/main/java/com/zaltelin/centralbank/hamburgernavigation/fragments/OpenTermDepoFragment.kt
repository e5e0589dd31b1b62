/*
 * Builds a form for opening a term deposit, with a debit account picker, a scheme picker, year,
 * month and day tenure pickers, an amount field echoed in words, and nominee and auto-renewal
 * controls handed to external listeners. Choosing a scheme rebuilds all three tenure pickers and
 * switches which sections are visible. Picked values land in public fields (schemeCode, yearValue,
 * monthValue, dayValue, selectedAccount, amountText) that the attached listeners can read. Saved
 * spinner positions plus nomineeScreenOpened let the form reselect earlier choices after the
 * "NomineeDetails" fragment result comes back. Requests go out through sendRequest, and replies
 * reach onResponse or onErrorResponse, which branch on the tag of the queue's current request.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentOpenTermDepoBinding
import com.zaltelin.centralbank.hamburgernavigation.model.TDAccountOpeningRequestModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.IndianCurrency
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel

import app.ui.DispatchingCallback
import app.ui.OpenTermDepoClickListener
import app.ui.RadioCheckedListener
import app.ui.addKeyValue

import org.json.JSONObject

import unnamed.UiHelpers

import java.util.Objects

/**
 * The fragment is its own Volley success and error listener and its own dialog callback, so every
 * reply and dialog click comes back into the methods below.
 */
class OpenTermDepoFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Found in the inflated layout and installed as the activity's support action bar in
     * onCreateView.
     */
    var toolbar: Toolbar? = null

    /**
     * Assigned this in onCreate and passed as the CustomDialogClick to error dialogs; a lateinit
     * read before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var selfRef: OpenTermDepoFragment
    /**
     * Also this; handed to showSuccessDialog when an account-opening reply succeeds.
     */
    private lateinit var successDialogCallback: OpenTermDepoFragment
    /**
     * Null while the placeholder row is selected, otherwise the account at the chosen spinner
     * position.
     */
    var selectedAccount: AccountModel? = null

    /**
     * Holds the chosen scheme's id, or "" for the placeholder, and selects list contents and
     * visibility in the init methods and the scheme listener.
     */
    var schemeCode: String? = null
    /**
     * Always receives the same value as schemeCode.
     */
    var schemeId: String? = null
    /**
     * Positions remembered by the spinner listeners, only for rows above 0; when
     * nomineeScreenOpened is true they are passed back to the init methods so the earlier tenure
     * is reselected.
     */
    var yearPosition = 0
    var monthPosition = 0
    var dayPosition = 0
    /**
     * Ids of the picked tenure rows; each init method resets its value to "" before attaching a
     * new adapter, and yearValue counts months, e.g. "36" for 3 years.
     */
    var yearValue: String? = null
    var monthValue: String?=null
    var dayValue: String?=null
    var defaultSchemeCode: String = "MM"

    val floatingSchemeName: String = "Floating"
    var autoRenewal: String = "N"
    private val defaultIndex = 0

    /**
     * While true, the scheme and year listeners reuse the saved positions instead of index 0; the
     * scheme listener clears it, and onResume reads it.
     */
    var nomineeScreenOpened: Boolean = false
    lateinit var binding: FragmentOpenTermDepoBinding
    var openingRequest: TDAccountOpeningRequestModel? = null
    /**
     * Filled from the "NomineeDetails" fragment result; onResume falls back to the no-nominee
     * radio while it is still null.
     */
    var nomineeDetails: TDAccountOpeningRequestModel? = null

    /**
     * Both strings are rewritten by the amount watcher on every text change.
     */
    var amountText: String = ""
    var amountInWords: String = ""


    /**CGD Staff or CG TD deposit value in array appended**/
    private fun initDaysSpinner(position: Int) {
        // Day rows depend on schemeCode: CS and CND get 444 and 555, CG gets three rows, CGD the
        // same three plus a staff row, and any other scheme leaves the list empty so dayValue
        // stays "". Row 0 is a placeholder with an empty id.
        var t: ArrayList<KeyValueModel>
        t = ArrayList<KeyValueModel>().apply {
            if (schemeCode.equals("CS", false) || schemeCode.equals("CND", false)) {
                addKeyValue("", "- Select Days -", this)
                addKeyValue("444", "444", this)
                addKeyValue("555", "555", this)

            }
            else {
                if (schemeCode.equals("CG", false)) {
                    addKeyValue("", "- Select -", this)
                    addKeyValue("1", "1111", this)
                    addKeyValue("2", "2222", this)
                    addKeyValue("3", "3333", this)

                }
                else if (schemeCode.equals("CGD", false)) {
                    addKeyValue("", "- Select -", this)
                    addKeyValue("1", "1111", this)
                    addKeyValue("2", "2222", this)
                    addKeyValue("3", "3333", this)
                    addKeyValue("4", "1111 (for Staff)", this)


                }
            }
        }

        // Cleared before the new adapter goes in so a value from an earlier scheme does not
        // survive a scheme change.
        dayValue = ""
        val daysAdapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item,
            t
        ).apply {
            setDropDownViewResource(R.layout.spinner_item_inside)
        }
        binding.daysSpinner.adapter = daysAdapter
        // The listener captures this list t, so each call replaces list and listener together;
        // choosing row 0 leaves dayValue and dayPosition untouched.
        binding.daysSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                if (position > 0) {
                    dayPosition = position
                    // CG stores the shown text while the others store the id: CG row 2 gives
                    // "2222", CGD row 2 gives "2", CS row 1 gives "444".
                    if (schemeCode.equals("CG", false)){
                        dayValue = t[position].displayvalue
                    }else{
                        dayValue = t[position].id
                    }

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // Selecting a row above 0 goes through the listener above, which fills dayValue and
        // dayPosition.
        binding.daysSpinner.setSelection(position)
    }

    /**
     * Month rows are quarterly (0, 3, 6, 9) for MM, RD, FD and FM and monthly 0 to 6 for every
     * other scheme, with two-digit ids; MM row 2 yields monthValue "03".
     */
    private fun initMonthSpinner(str: String?,position: Int) {
        val t: ArrayList<KeyValueModel>
        t = ArrayList<KeyValueModel>().apply {
            addKeyValue("", "- Select Months -", this)
            if (str.equals("MM", false) || str.equals("RD", false) ||
                str.equals("FD", false) ||
                str.equals("FM", false)){
                addKeyValue("00", "0", this)
                addKeyValue("03", "3", this)
                addKeyValue("06", "6", this)
                addKeyValue("09", "9", this)
            }else{
                addKeyValue("00", "0", this)
                addKeyValue("01", "1", this)
                addKeyValue("02", "2", this)
                addKeyValue("03", "3", this)
                addKeyValue("04", "4", this)
                addKeyValue("05", "5", this)
                addKeyValue("06", "6", this)
            }

        }



        // Reset so a month picked under another scheme or year is not kept after the list is
        // rebuilt.
        monthValue = ""
        val monthAdapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item,
            t
        ).apply {
            setDropDownViewResource(R.layout.spinner_item_inside)
        }
        binding.monthSpinner.adapter = monthAdapter
        binding.monthSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                // Unlike the day spinner, choosing the placeholder clears monthValue.
                if (position > 0)
                {
                    monthPosition = position
                    monthValue = t[position].id
                }
                else {
                    monthValue = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        binding.monthSpinner.setSelection(position)



        // CGD keeps months locked; the year listener may change isEnabled again after a year is
        // chosen.
        binding.monthSpinner.isEnabled = !str.equals("CGD", false)

    }

    /**
     * This method initialises the Years dropdown of term deposit.
     **/
    private fun initYearSpinner(str: String?, pos: Int) {
        // Year ids count months, so row 1 is "12" and row 10 is "120"; FM offers only 1 and 2
        // years, every other scheme 1 to 10.
        val t: ArrayList<KeyValueModel>

        t = ArrayList<KeyValueModel>().apply {
            addKeyValue("", "- Select Years -", this)

            if (str.equals("FM", false)) {
                addKeyValue("12", "1", this)
                addKeyValue("24", "2", this)

            }
            else{
                addKeyValue("12", "1", this)
                addKeyValue("24", "2", this)
                addKeyValue("36", "3", this)
                addKeyValue("48", "4", this)
                addKeyValue("60", "5", this)
                addKeyValue("72", "6", this)
                addKeyValue("84", "7", this)
                addKeyValue("96", "8", this)
                addKeyValue("108", "9", this)
                addKeyValue("120", "10", this)
            }
        }


        // Cleared before rebuilding so yearValue only holds a year chosen from this list.
        yearValue = ""
        val yearAdapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item,
            t
        ).apply {
            setDropDownViewResource(R.layout.spinner_item_inside)
        }
        binding.yearSpinner.adapter = yearAdapter
        binding.yearSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                // Choosing a year rebuilds the month spinner for the same scheme str, restoring
                // monthPosition only when returning from the nominee screen, so an earlier month
                // choice is otherwise dropped.
                if (position > 0) {
                    yearPosition = position
                    yearValue = t[position].id
                    if (nomineeScreenOpened) {
                        initMonthSpinner(str,monthPosition)
                    } else {
                        initMonthSpinner(str,defaultIndex)
                    }
                    // On the last row of a non-FM list, 10 years with id "120", the month is
                    // forced to row 1 ("00") and locked, capping the tenure at 120 months; FM's
                    // last row, 2 years, keeps months editable. Any other row re-enables months
                    // except for CGD.
                    if (position == t.size - 1) {

                        if(!str.equals("FM", false)){
                            binding.monthSpinner.setSelection(1)
                            binding.monthSpinner.isEnabled = false
                        }
                    } else {
                        binding.monthSpinner.isEnabled = !str.equals("CGD", false)
                    }
                } else {
                    // Choosing the placeholder clears yearValue but leaves the month spinner as it
                    // was.
                    yearValue = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        binding.yearSpinner.setSelection(pos)
        // Only MM, RD, FD and FM show the year section here; the scheme listener runs after this
        // call and can override it, e.g. an empty scheme hides it here and shows it again there.
        binding.yearLayout
            .visibility = if (str.equals("MM", false) || str.equals("RD", false) ||
            str.equals("FD", false) ||
            str.equals("FM", false)
        ) View.VISIBLE else View.GONE
    }

    /**
     * Every Volley failure, whatever the request, shows the same snackbar with the current time in
     * "dd-MM-yyyy HH:mm:ss"; the balance text is left as it was.
     */
    override fun onErrorResponse(volleyError: VolleyError?) {
        Utilities.showSnackbar(
            binding.root, activity, resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Shows availableBalance only when status is "00" and responseParameter holds that key; each
     * of the three failing branches clears the balance and shows the server "msg", or
     * failed_tofetch_balance when it is absent.
     */
    private fun handleBalanceResponse(responseData: JSONObject) {
        if (responseData.has("status") && responseData.getString("status") == "00") {
            if (responseData.has("responseParameter")) {
                val responseParamObj =
                    responseData.getJSONObject("responseParameter")
                if (responseParamObj.has("availableBalance")) {
                    val balanceStr =
                        responseParamObj.getString("availableBalance")
                    // A non-numeric balance throws NumberFormatException here; since this runs
                    // inside onResponse's try, the catch reports it and the balance text is not
                    // updated.
                    val balance = balanceStr.toDouble()
                    val formattedBalance =
                        Utilities.formatAmount(balance)
                    binding.balanceText.text =
                        formattedBalance
                } else {
                    binding.balanceText.text = ""
                    val balanceMSG = responseData.optString(
                        "msg",
                        getString(R.string.failed_tofetch_balance)
                    )
                    Utilities.showSnackbar(
                        binding.root,
                        context,
                        balanceMSG
                    )
                }
            } else {
                binding.balanceText.text = ""
                val balanceMSG = responseData.optString(
                    "msg",
                    getString(R.string.failed_tofetch_balance)
                )
                Utilities.showSnackbar(
                    binding.root,
                    context,
                    balanceMSG
                )
            }
        } else {
            binding.balanceText.text = ""
            val balanceMSG = responseData.optString(
                "msg",
                getString(R.string.failed_tofetch_balance)
            )
            Utilities.showSnackbar(
                binding.root,
                context,
                balanceMSG
            )
        }

    }

    fun sendRequest(
        context: Context?,
        requestBody: JSONObject?,
        jsonBody: String?,
        jsonTag: String?
    ) {
        // context must be non-null, since the double-bang throws otherwise.
        if (Utilities.isNetworkAvailable(context!!)) {
            // The fragment is given as both listener arguments, so the result returns to
            // onResponse or onErrorResponse, where the current request's tag decides the handling.
            VolleyRequestQueue.getInstance(context)?.sendRequest(
                activity,
                binding.root,
                this,
                this,
                jsonTag,
                jsonBody,
                requestBody
            )

        } else {
            // Offline, nothing is sent; an error dialog tagged NetworkError with "Retry" and
            // "Cancel" is shown with selfRef as its click callback.
            Utilities.showErrorDialog(
                this.context!!,
                selfRef,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )

        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onDialogDismissed() {
        // Passes the host activity and an empty string to Utilities.navigateToHome.
        Utilities.navigateToHome(activity,"")
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onCreate(savedInstanceStatem: Bundle?) {
        super.onCreate(savedInstanceStatem)
        // Both lateinit self references must be set here, before onCreateView and any request,
        // because dialogs and onResponse read them.
        selfRef = this
        successDialogCallback = this
    }

    override fun onResponse(response: JSONObject?) {
        try {
            // A null response throws on the double-bang and ends in the catch below.
            var mainResponse: JSONObject = response!!

            // Replies wrapped in a "data" object are unwrapped so both shapes are read the same
            // way.
            if(mainResponse.has("data")){
                mainResponse = mainResponse.getJSONObject("data")
            }

            if(mainResponse.has("status")&&mainResponse.getString(
                    "status"
                ) == "00") {

                // Routing reads the tag of the shared VolleyRequestQueue.currentRequest rather
                // than anything in the reply, so it assumes that field still refers to the request
                // being answered; tags match case-insensitively.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("TDAccOpeningRequest", true)
                ) {
                    // An opening reply without "msg" shows no dialog at all.
                    if (mainResponse.has("msg")) {
                        Utilities.showSuccessDialog(
                            activity!!, successDialogCallback,
                            mainResponse.getString("msg"), "OK"
                        )
                    }

                } else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals(
                        "BalanceEnquiryService", true
                    )) {
                    handleBalanceResponse(mainResponse)
                }
            }else{
                // On a non-"00" status, a balance enquiry clears the balance and shows a snackbar,
                // while any other request gets a CommonError dialog with the server "msg" or
                // something_went_wrong.
                if(VolleyRequestQueue.currentRequest!!.tag.toString().equals(
                        "BalanceEnquiryService", true
                    )){
                    binding.balanceText.text = ""
                    val balanceMSG = mainResponse.optString(
                        "msg",
                        getString(R.string.failed_tofetch_balance)
                    )
                    Utilities.showSnackbar(
                        binding.root,
                        context,
                        balanceMSG
                    )

                }else{
                    Utilities.showErrorDialog(
                        activity!!, selfRef, mainResponse.optString(
                            "msg",
                            resources.getString(R.string.something_went_wrong)
                        ), Constants.ErrorDialogTag.CommonError, "OK", ""
                    )
                }


            }

        } catch (e: Exception) {
            // Any exception, including JSON errors, parse failures and a null currentRequest, is
            // reported with the "CENT" tag and otherwise swallowed.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_open_term_depo, container, false)

        // The cast throws if the host is not an AppCompatActivity.
        toolbar = binding.root.findViewById(R.id.toolbar)
        (activity as AppCompatActivity)?.setSupportActionBar(
            toolbar
        )
        Objects.requireNonNull((activity as AppCompatActivity?)!!.supportActionBar)
            ?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title =
            resources.getString(R.string.open_term_depo)



        // Row 0 is a placeholder, followed by accounts filtered by "HSS", then "CAA", then "OD";
        // listener positions index this list in that order.
        val accounts = ArrayList<AccountModel>().apply {
            add(UiHelpers.accountWithNumber("Select Account"))


            UiHelpers.addFilteredAccounts(this, UserModel.getInstance()!!, "HSS")

            UiHelpers.addFilteredAccounts(this, UserModel.getInstance()!!, "CAA")

            addAll(UserModel.instance!!.getFilteredAccTypeList("OD"))
        }

        binding.debitAccountSpinner.apply {
            adapter = ArrayAdapter(this@OpenTermDepoFragment.context!!, R.layout.spinner_item, accounts).apply {

                setDropDownViewResource(R.layout.spinner_item_inside)
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                    if (position > 0) {
                        selectedAccount = accounts[position]
                        // Shows the balance held on the account model without sending a request; a
                        // null balance throws here.
                        val balance: Double = selectedAccount!!.balance!!.toDouble()

                        binding.balanceText.text = Utilities.formatAmount(balance)
                    } else selectedAccount = null.also {
                        binding.balanceText.text = ""
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }



        /*
        * This will populate all deposit types to spinner
        * */
        val depositList =
            ArrayList<KeyValueModel>()
                .apply {
                    // These ids are the scheme codes the init methods compare against; row 0's
                    // empty id marks the placeholder.
                    addKeyValue("", "- Select Deposit Scheme-", this)
                    addKeyValue("MM", "MMDC (Money Multiplier Deposit Certificate)", this)
                    addKeyValue("RD", "RDS (Recurring Deposit Scheme)", this)
                    addKeyValue("CGD", "Cent Green Deposit", this)
                    addKeyValue("CG", "Cent Green Deposit (Staff)", this)
                    addKeyValue("CS", "Cent Super Deposit", this)
                    addKeyValue("CND", "Cent Non-Callable Deposit", this)
                    add(KeyValueModel("FM", "Cent Floating Deposit"))

                }


        binding.depositSchemeSpinner.apply {
            adapter = ArrayAdapter(this@OpenTermDepoFragment.context!!, R.layout.spinner_item, depositList).apply {
                setDropDownViewResource(R.layout.spinner_item_inside)
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                    if (position > 0) {
                        // The placeholder sets both codes to "", which none of the scheme checks
                        // match.
                        schemeCode = depositList[position].id
                        schemeId = depositList[position].id
                    } else {
                        schemeCode = ""
                        schemeId = ""
                    }


                    Utilities.Debug_Log("iswentonAddNomineeScreen = $nomineeScreenOpened")
                    // After the nominee screen the saved positions are reused, otherwise all three
                    // tenure spinners restart at row 0; all three are rebuilt on every scheme
                    // change.
                    if (nomineeScreenOpened) {
                        initYearSpinner(schemeCode, yearPosition)
                        initMonthSpinner(schemeCode,monthPosition)
                        initDaysSpinner(dayPosition)
                    } else {
                        initYearSpinner(schemeCode, defaultIndex)
                        initMonthSpinner(schemeCode,defaultIndex)
                        initDaysSpinner(defaultIndex)
                    }




                    // CS and CND hide the tenure section and show the day picker with its info;
                    // the other non-CG, non-CGD schemes show the tenure section and hide days. CG
                    // and CGD hide tenure and show days, and only CG shows the day info.
                    if (!schemeCode.equals("CG", false) &&
                        !schemeCode.equals("CGD", false) &&
                        !schemeCode.equals("GARIMA", false)){

                        if(schemeCode.equals("CS", false)||
                            schemeCode.equals("CND", false)){
                            binding.tenureLayout.visibility = View.GONE
                            binding.daysLabel.visibility = View.VISIBLE
                            binding.daysSpinner.visibility = View.VISIBLE
                            binding.daysInfoLabel.visibility = View.VISIBLE
                            binding.daysInfoLayout.visibility = View.VISIBLE
                        }
                        else{
                            binding.tenureLayout.visibility = View.VISIBLE
                            if (schemeCode.equals("FD", false)) {
                                binding.yearLayout.visibility = View.VISIBLE
                                binding.monthLayout.visibility = View.GONE
                            }
                            binding.daysLabel.visibility = View.GONE
                            binding.daysSpinner.visibility = View.GONE
                            binding.daysInfoLabel.visibility = View.GONE
                            binding.daysInfoLayout.visibility = View.GONE
                        }

                    } else {
                        binding.tenureLayout.visibility = View.GONE
                        binding.daysLabel.visibility = View.VISIBLE
                        binding.daysSpinner.visibility = View.VISIBLE
                        if (schemeCode.equals("CG", false)) {
                            binding.daysInfoLabel.visibility = View.VISIBLE
                            binding.daysInfoLayout.visibility = View.VISIBLE
                        } else {
                            binding.daysInfoLabel.visibility = View.GONE
                            binding.daysInfoLayout.visibility = View.GONE
                        }
                    }

// FM shows the floating-rate section and the scheme note; every other matched code hides the rate
// section.
if(schemeCode.equals("FM", false)){
    binding.floatingRateLayout.visibility = View.VISIBLE
    binding.schemeNoteLabel.visibility = View.VISIBLE
    binding.schemeNoteText.visibility = View.VISIBLE
}else if(schemeCode.equals("GARIMA", false)){
    binding.floatingRateLayout.visibility = View.GONE
    binding.schemeNoteLabel.visibility = View.VISIBLE
    binding.schemeNoteText.visibility = View.VISIBLE
}else{
    binding.floatingRateLayout.visibility = View.GONE
    binding.schemeNoteLabel.visibility = View.GONE
    binding.schemeNoteText.visibility = View.GONE

}
                    // With no scheme chosen both year and month sections are shown again,
                    // overriding what initYearSpinner set.
                    if(schemeCode.isNullOrEmpty()){
                        binding.yearLayout.visibility = View.VISIBLE
                        binding.monthLayout.visibility = View.VISIBLE

                    }
                    // For RD the amount field is the monthly installment and the installment info
                    // is shown; every other scheme treats it as the principal.
                    if (schemeCode.equals("RD", false)
                    ) {
                        binding.amountLabel.text = resources.getString(R.string.monthly_install_amount)
                        binding.installmentInfoLayout.visibility = View.VISIBLE
                    } else {

                        binding.amountLabel.text = resources.getString(R.string.str_principal_amount)
                        binding.installmentInfoLayout.visibility = View.GONE
                    }
                    // The flag is cleared only when a row view accompanies the selection, so a
                    // callback with a null view keeps the restore positions in use.
                    if (v != null)
                        nomineeScreenOpened = false


                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        binding.nomineeRadioGroup.setOnCheckedChangeListener( RadioCheckedListener(this ,5))
        binding.nomineeDetailsButton.setOnClickListener(OpenTermDepoClickListener(this,0))
        // Checked after the listener is attached, so the listener also receives this initial
        // no-nominee state.
        binding.nomineeRadioGroup.check(binding.noNomineeRadio.id)
        binding.termsCheckText.setOnClickListener(OpenTermDepoClickListener(this,1))
        binding.termsLinkText.setOnClickListener(OpenTermDepoClickListener(this,2))
        binding.proceedButton.setOnClickListener(OpenTermDepoClickListener(this,3))
        // The auto-renewal toggle reports its state to DispatchingCallback (kind 28).
        binding.toggleButton.actionListener = DispatchingCallback(this,28)
        binding.clearButton.setOnClickListener(OpenTermDepoClickListener(this,4))
        binding.amountEditText.addTextChangedListener( object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
                val amt = s.toString()
                // Empty text and a lone "." skip conversion and give ""; anything else, e.g.
                // "1500", is passed as typed to IndianCurrency.convertToWords.
                amountInWords = if (s.toString().isNotEmpty() && !s.toString().equals(".",true)) IndianCurrency.convertToWords(s.toString()) else ""
                binding.amountInWordsText.text = amountInWords
                amountText = amt
            }

        })
        binding.backButton.setOnClickListener(OpenTermDepoClickListener(this,5))
        // The nominee screen returns its result under "NomineeDetails", and the parcelable under
        // "data" replaces any earlier nominee details.
        setFragmentResultListener(
            "NomineeDetails"
        ) { requestKey, bundle ->
            nomineeDetails = bundle.getParcelable("data")

        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Returning from the nominee screen with no result puts the radio group back on no
        // nominee.
        if (nomineeScreenOpened && nomineeDetails == null) {
            binding.nomineeRadioGroup.check(binding.noNomineeRadio.id)
        }
    }
}
