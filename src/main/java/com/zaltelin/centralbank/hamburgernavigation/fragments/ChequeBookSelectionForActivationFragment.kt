/*
 * Shows the cheque books handed in through the fragment arguments and activates the one the user
 * picks. onCreateView reads the account, the list, the customer name and the branch, then fills
 * the RecyclerView. A pick reaches chequeBookRequest through selectedChequeBook. The submit button
 * is enabled only while the terms checkbox is ticked, and it opens a confirmation dialog whose
 * answer arrives in onProceed. onProceed sends the activation JSON through VolleyRequestQueue, and
 * onResponse unwraps the reply and hands a successful one to showSuccessScreen. chequeBookRequest
 * must be set before onProceed or showSuccessScreen read it, since an unset lateinit throws.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentChequeBookSelectionForActivationBinding
import com.zaltelin.centralbank.hamburgernavigation.adapters.ChequeBookSelectionAdapter
import com.zaltelin.centralbank.hamburgernavigation.model.FetchChequeBookReqListModel
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import app.ui.requireActionBar
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * The fragment is its own dialog callback, confirmation listener, Volley success and error
 * listener, and success-button listener; onCreate stores it into the matching fields.
 */
class ChequeBookSelectionForActivationFragment : Fragment(), SuccessDialogCallBack,
    CustomDialogClick,
    ConfirmationProceed, Response.ErrorListener,
    Response.Listener<JSONObject?>, SuccessFragmentButtonClick {
    companion object {
        /** The code CheckedChangeHandler reads for this screen. */
        const val getresult = 0
    }
    lateinit var binding: FragmentChequeBookSelectionForActivationBinding
    private lateinit var dialogCallback: SuccessDialogCallBack
    var chequeBookAdapter: ChequeBookSelectionAdapter? = null
    var chequeBooks: ArrayList<FetchChequeBookReqListModel>? = null
    /**
     * Written only through selectedChequeBook. Its getter returns null until a pick arrives, and
     * its setter ignores null, so a later null never clears an earlier pick.
     */
    private lateinit var chequeBookRequest: FetchChequeBookReqListModel

    /** ItemClickListener's name for the cheque book picked. */
    var selectedChequeBook: FetchChequeBookReqListModel?
        get() = if (this::chequeBookRequest.isInitialized) chequeBookRequest else null
        set(value) { if (value != null) chequeBookRequest = value }
    var account: AccountModel? = null
    private var custName: String? = null
    private var branchCode: String? = null
    lateinit var listener: ConfirmationProceed
    private lateinit var buttonClickListener: SuccessFragmentButtonClick
    /**
     * The current time, formatted as day-month-year hours:minutes:seconds, is passed as the format
     * argument of the generic error text.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackBar(
            binding.root, activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Builds the success screen only when the reply has both "responseParameter" and "msg";
     * otherwise it does nothing. The `!!` reads and the getString of "rrn" can throw; the
     * exception then rises to onResponse, whose catch reports it.
     */
    @Throws(JSONException::class)
    private fun showSuccessScreen(obj: JSONObject) {
        if (obj.has("responseParameter")) {
            val responseParameter = obj.getJSONObject("responseParameter")
            if (obj.has("msg")) {
                val rrno = responseParameter.getString("rrn")
                // The model carries the reference number from "rrn" and five rows: account number,
                // order date, start number, account type and number of books, taken from the
                // current account and chequeBookRequest.
                val model: SuccessModel =
                    SuccessModelWrapper.instance.createSuccessCaseModel(
                        obj.getString("msg"),
                        rrno, true, false, false,
                        arrayListOf(
                            SuccessModel.Data(
                                SuccessModel.Fields.ACCOUNT_NUMBER,
                                UiHelpers.getAccNumOrThrow(account)
                            ),
                            SuccessModel.Data(
                                SuccessModel.Fields.CHEQUE_BOOK_ORDER_DATE,
                                chequeBookRequest.Cheque_Oder_date!!
                            ),
                            SuccessModel.Data(
                                SuccessModel.Fields.CHEQUE_BOOK_START_NO,
                                chequeBookRequest.ChequeStartNo!!
                            ),
                            SuccessModel.Data(
                                SuccessModel.Fields.ACCOUNT_TYPE,
                                account!!.accType!!
                            ),
                            SuccessModel.Data(
                                SuccessModel.Fields.KEY_NO_OF_CHEQUE_LEAVES,
                                chequeBookRequest.NoOfChequeBook!!
                            )
                        )
                    )
                // NewCommonSuccessFragment reads these two keys: the parcelled model and the
                // server message as its header.
                val bundle = Bundle()
                bundle.putParcelable("keySuccessData", model)
                bundle.putString("header", obj.getString("msg"))
                val fragment = NewCommonSuccessFragment()
                fragment.buttonClickListener = buttonClickListener
                // The success fragment goes into R.id.container, and this fragment is passed along
                // with it.
                MyFragmentManager.addAndHideFragment(
                    activity!!.supportFragmentManager,
                    this,
                    fragment, R.id.container, bundle
                )
                // The same server message is also shown in an OK dialog, with dialogCallback
                // receiving its events.
                Utilities.showErrorDialog(
                    activity!!, dialogCallback, obj.getString("msg"),
                    Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }
        }
    }

    /**
     * A cancelled confirmation (ok false) or a detached fragment (null activity) sends nothing.
     */
    override fun onProceed(ok: Boolean) {
        if (ok) {
            val activity: FragmentActivity? = activity
            if(activity != null) {
                val service = HambugerInnerJson(
                    activity,
                    BaseRequest.SubAction.ChequeBookActivation, BaseRequest.Action.ChequeBookActivation
                )
                val accNo = account!!.accNum
                val chequeDate = chequeBookRequest.Cheque_Oder_date
                val chequeType = chequeBookRequest.ChequeType
                val chequePrefix = chequeBookRequest.Chequeprefix
                val chequeStartNo = chequeBookRequest.ChequeStartNo
                val totalLeaves = chequeBookRequest.LeavesPerBook
                val noofChequeBooks = chequeBookRequest.NoOfChequeBook
                // This local shadows the field of the same name and holds the same value.
                val branchCode = branchCode
                // The transaction password is read at send time from the text box; it goes out
                // twice, once through newJsonObject and once encrypted as credData.
                val tpin = binding.edtTransPass.text.toString()
                val mainObject = service.requestJson
                val inputParams = UiHelpers.newJsonObject(tpin, "Tpin")
                service.inputParam = inputParams
                try {
                    // The customer name sent is looked up from UserModel by account number, not
                    // taken from the custName argument shown on screen.
                    inputParams.put("custName", UserModel.getInstance()!!.getCustomerNameBasedOnAccountNo(accNo))
                    inputParams.put("accNum", accNo)
                    inputParams.put("cheque_order_date", chequeDate)
                    inputParams.put("cheque_type", chequeType)
                    inputParams.put("cheque_prefix", chequePrefix)
                    inputParams.put("cheque_start_no", chequeStartNo)
                    inputParams.put("leaves_per_book", totalLeaves)
                    inputParams.put("number_of_cheque_book", noofChequeBooks)
                    inputParams.put("branchCode", branchCode)
                    inputParams.put("credData", EncryptionUtils.encrypt(tpin))
                    inputParams.put("channelName", "MBANKING")
                    mainObject!!.put("entityId", "CBI")
                    mainObject.put("inputParam", service.inputParam)
                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }
                if (mainObject != null) {
                    val key = getString(R.string.please_wait)
                    // When offline, nothing is sent; a NetworkError dialog with Retry and Cancel
                    // is shown instead.
                    if (Utilities.isNetworkAvailable(activity)) {
                        // The fragment is passed as both the success and the error listener.
                        // onResponse matches the tag "ChequeBookActivationRequest" without regard
                        // to case, so the tag must stay in step with that check.
                        VolleyRequestQueue.getInstance(activity)?.sendRequest(
                            activity,
                            binding.root,
                            this, this,
                            "ChequeBookActivationRequest",
                            key, mainObject
                        )
                    } else {
                        Utilities.showErrorDialog(
                            context!!,
                            dialogCallback,
                            resources.getString(R.string.str_connection_failed),
                            Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                        )
                    }
                }
            }
        }
    }


    /**
     * Any dismissed success or error dialog sends the user back to the dashboard.
     */
    override fun onDialogDismissed() {
        Utilities.navigateToDashboard(activity, "")
    }

    /**
     * These self-assignments fill lateinit fields that the click handlers, onProceed and
     * showSuccessScreen read later, so they must run before any of those.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogCallback = this
        listener = this
        buttonClickListener = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceSate: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_cheque_book_selection_for_activation,
            container, false
        )
        (activity as AppCompatActivity?)!!.setSupportActionBar(
            binding.root.findViewById(
                R.id.toolbar
            )
        )
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // requireActionBar takes the activity that the previous lines just gave its support action
        // bar.
        requireActionBar(activity as AppCompatActivity?).title =
            resources.getString(R.string.str_cheque_bok_activation_title)
        // The submit button's enabled state follows the terms checkbox on every change, so no
        // request can be started without accepting the terms.
        binding.cbAcceptTNC.setOnCheckedChangeListener { buttonView, isChecked ->
            when (buttonView.id) {
                R.id.cb_acceptTNC -> {
                    binding.btnSubmit.isEnabled = isChecked
                }
            }
        }
        // Submit checks the adapter's listSelectedItem, not chequeBookRequest. A confirmed dialog
        // calls onProceed through listener; with no pick, an error dialog asks the user to select
        // a cheque book.
        binding.btnSubmit.setOnClickListener { view ->
            when (view?.id) {
                R.id.btn_submit -> {
                    if (chequeBookAdapter!!.listSelectedItem != null) {
                        Utilities.showConfirmationDialog(
                            requireActivity(), "Confirmation",
                            resources.getString(R.string.str_confirmation_cheque_deposit),
                            listener, "Confirm", "Cancel"
                        )
                    } else {
                        Utilities.showErrorDialog(
                            requireActivity(), dialogCallback,
                            resources.getString(R.string.str_select_cheque),
                            Constants.ErrorDialogTag.CommonError, "OK", ""
                        )
                    }
                }
            }
        }
        // Reads the argument keys "accModel", "chequeBookList", "custname" and "branchcode"; an
        // empty or missing bundle leaves every field null.
        val bundle = arguments
        if (bundle != null && !bundle.isEmpty) {
            account = bundle.getParcelable("accModel")
            chequeBooks = bundle.getParcelableArrayList("chequeBookList")
            custName = bundle.getString("custname")
            branchCode = bundle.getString("branchcode")
        }
        binding.tvCustName.text = custName
        binding.tvBranch.text = branchCode
        // The adapter is built only for a non-empty list; account must also be present here, or
        // the `!!` throws.
        if (chequeBooks != null && !chequeBooks!!.isEmpty()) {
            binding.rvChequeBook.layoutManager =
                LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
            chequeBookAdapter = ChequeBookSelectionAdapter(
                context!!, account!!,
                chequeBooks!!
            )
            // The adapter reports picks through a ChequeBookListListener that wraps this fragment.
            chequeBookAdapter!!.selectListener = ChequeBookListListener(this@ChequeBookSelectionForActivationFragment)
            binding.rvChequeBook.adapter = chequeBookAdapter
        } else {
            // Nothing to activate, leave the screen
            (context as AppCompatActivity).supportFragmentManager.popBackStack()
        }
        return binding.root
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {}
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {}

    /**
     * Replies may be wrapped, for example {"data":{"status":"00","msg":"Done"}} is read from its
     * inner object. A status of "00" reaches showSuccessScreen only for the activation tag.
     * {"status":"05","msg":"x"} shows "x", and a reply with neither shows a generic error. Any
     * exception, including a null response, is only reported.
     */
    override fun onResponse(response: JSONObject?) {
        var obj: JSONObject
        try {
            obj = if (response!!.has("data")) {
                response.getJSONObject("data")
            } else {
                response
            }
            // "00" marks a successful response
            if(obj.has("status") && obj.getString("status") == "00") {
                val currentRequest = VolleyRequestQueue.currentRequest!!
                if (currentRequest.tag.toString().contains("ChequeBookActivationRequest", true)) {
                    showSuccessScreen(obj)
                }
            }else if (obj.has("msg")) {
                Utilities.showErrorDialog(activity!!, dialogCallback, obj.getString("msg"),
                    Constants.ErrorDialogTag.CommonError, "OK", "")
            }else{
                Utilities.showErrorDialog(activity!!, dialogCallback,resources.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError, "OK", "")
            }
        } catch (e: Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }

    }

    /**
     * Only the HOME action leads to the dashboard; any other tag, or null, is ignored.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if(tag ==  Constants.SuccessActionTag.HOME) {
            Utilities.navigateToDashboard(activity!!, "")
        }
    }

}

/** The adapter's listener as the dispatchers know it: the screen whose rows ItemClickListener acts on. */
class ChequeBookListListener(val fragment: ChequeBookSelectionForActivationFragment) : ChequeBookSelectionAdapter.ChequeBookSelectListener
