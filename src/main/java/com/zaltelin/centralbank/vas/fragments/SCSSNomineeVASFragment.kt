/*
 * Hosts the nominee form for an SCSS account-opening request and drives its network calls through
 * one shared Volley listener. onCreateView fills the title and relation spinners and wires every
 * control, while onProceed builds the request JSON and sends it tagged "TDAccOpeningRequest".
 * onResponse reads the tag of the queue's current request and either opens the success screen or
 * parses a "GetNominees" reply into a pick-list dialog. With no network, sendRequest stores the
 * JSON, message and tag so the NetworkError dialog can resend them. requestModel and the
 * self-referencing listener fields are set in onCreate, and binding in onCreateView, so the code
 * that uses them with !! must run after those.
 */
package com.zaltelin.centralbank.vas.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentScssNomineeVasBinding
import com.zaltelin.centralbank.databinding.RegisteredNomineeListDialogBinding
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.SelectNomineeAdapter
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.models.ManageNomineeListModel
import com.zaltelin.centralbank.vas.models.PPFAndSCSSAccountDetailsRequestModel
import com.zaltelin.centralbank.vas.services.VASInnerJson

import app.ui.CheckedChangeHandler
import app.ui.DialogDismissClickListener
import app.ui.ScssNomineeClickListener
import app.ui.NomineeSelectListener
import app.ui.NomineeTouchListener
import app.ui.requireActionBar

import org.json.JSONObject

import unnamed.UiHelpers

import java.util.ArrayList

/**
 * The request model is kept in the arguments, so a fragment the system re-creates with the
 * no-argument constructor reads it back in onCreate.
 */
class SCSSNomineeVASFragment() :
    Fragment(),
    SuccessDialogCallBack,
    SuccessFragmentButtonClick, ConfirmationProceed, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Read from the arguments in onCreate, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestModel: PPFAndSCSSAccountDetailsRequestModel
    /**
     * Set in onCreateView; the many binding!! uses throw NullPointerException if they run before
     * the view exists.
     */
    var binding: FragmentScssNomineeVasBinding? = null


    var selectedTitleIndex: Int? = null
    /**
     * Filled by the relation spinner; null while its first entry, position 0, is showing.
     */
    var selectedRelation: KeyValueModel? = null



    /**
     * Filled by the title spinner; position 0 resets it to null, so the first entry never counts
     * as a choice.
     */
    var selectedTitle: KeyValueModel? = null
    var tncAccepted: Boolean = false
    /**
     * These three point back at this fragment once onCreate runs; the error dialogs and the
     * success screen use them with !!, so they must be set before any request goes out.
     */
    var dialogListener: SCSSNomineeVASFragment? = null
    var errorListener: SCSSNomineeVASFragment? = null
    var successCallback: SCSSNomineeVASFragment? = null
    /**
     * Reset to null each time the nominee dialog opens, then updated by the adapter's selection
     * callback.
     */
    var selectedNominee: ManageNomineeListModel? = null
    var nomineeList: ArrayList<ManageNomineeListModel>? = null
    var responseTag: String = ""
    /**
     * These three hold the last request that failed the network check, so a retry can resend the
     * same JSON, message and tag.
     */
    private var pendingJson: JSONObject? = null
    private var pendingMessage: String? = null
    private var pendingTag: String = ""

    /**
     * Any Volley failure gets the same generic message, with the current time formatted as
     * dd-MM-yyyy HH:mm:ss and inserted into the string resource.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showMessage(binding!!.root, activity, resources.getString(R.string.str_something_went_wrong,
            UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    /**
     * Does nothing unless the reply holds responseParameter.rrn. Each summary row reads a
     * requestModel field with !!, so a null field throws here, and onResponse's catch reports it.
     */
    private fun showSuccessScreen(jsonResponse: JSONObject) {
        if (jsonResponse.has("responseParameter")) {
            val responseParameter = jsonResponse.getJSONObject("responseParameter")
            if (responseParameter.has("rrn")) {
                val rrn = responseParameter.getString("rrn")
                val successModelWrapper = SuccessModelWrapper.instance
                val successModelData: MutableList<SuccessModel.Data> =
                    ArrayList<SuccessModel.Data>()
                successModelData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.ACCOUNT_NUMBER,
                        requestModel.accountno!!
                    )
                )
                successModelData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.ACCOUNT_HOLDER_NAME,
                        requestModel.customerfullName!!
                    )
                )
                successModelData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.ACCOUNT_TYPE,
                        requestModel.accountType!!
                    )
                )
                successModelData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.NOMINEE_NAME,
                        requestModel.nomineeName!!
                    )
                )
                // txn_amount must parse as a number: "1500" becomes 1500.0 before INR formatting,
                // while a non-numeric value throws NumberFormatException, which the caller's catch
                // handles.
                successModelData.add(
                    SuccessModel.Data(
                        SuccessModel.Fields.DEPOSIT_AMOUNT,
                        Utilities.getINRFormat(requestModel.txn_amount!!.toDouble())
                    )
                )
                val successModel = successModelWrapper.createSuccessCaseModel(
                    "Successful",
                    rrn,
                    true,
                    false,
                    false,
                    successModelData
                )
                val argument = UiHelpers.successBundle(
                    "keySuccessData",
                    successModel,
                    "header",
                    "Successful"
                )
                val fragment = NewCommonSuccessFragment()
                // This fragment becomes the success screen's button listener, so its Home button
                // reaches onButtonClick below.
                fragment.buttonClickListener = successCallback!!
                MyFragmentManager.addAndHideFragment(
                    activity!!.supportFragmentManager,
                    this,
                    fragment,
                    R.id.container,
                    argument
                )
            }
        }
    }

    /**
     * Success means status "00". The branch depends on the tag of
     * VolleyRequestQueue.currentRequest, matched case-insensitively, not on anything in the reply.
     * Any other status shows the reply's "msg", or a fallback string, in a CommonError dialog.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            // A null response throws here, and the catch at the end reports it rather than letting
            // it crash.
            if (response!!.has("status") && response.getString("status") == "00") {
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("TDAccOpeningRequest", ignoreCase = true)
                ) {
                    showSuccessScreen(response)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("GetNominees", ignoreCase = true)
                ) {
                    if (response.has("responseParameter")) {
                        val responseParameter = response.getJSONObject("responseParameter")
                        if (responseParameter.has("nomineedetails")) {
                            // This empty list is replaced straight away by the parsed result on
                            // the next statement.
                            nomineeList = ArrayList<ManageNomineeListModel>()
                            val nomineeArray = responseParameter.getJSONArray("nomineedetails")
                            // The anonymous TypeToken keeps the generic list type at runtime so
                            // Gson builds ManageNomineeListModel items rather than maps.
                            nomineeList = Gson()
                                .fromJson(
                                    nomineeArray.toString(),
                                    object :
                                        TypeToken<ArrayList<ManageNomineeListModel?>?>() {}.getType()
                                )
                            // The dialog opens even when nomineedetails is an empty array.
                            showCustomAddNominationDialog(activity, nomineeList!!)
                        }
                    }
                }
            } else {
                // The two click callbacks only react to NetworkError, so closing this CommonError
                // dialog triggers neither the retry nor the finish.
                Utilities.showErrorDialog(
                    activity!!, dialogListener!!,
                    response.optString(
                        "msg",
                        resources.getString(R.string.something_went_wrong)
                    ), Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (ex: Exception) {
            // Any exception thrown while handling the reply, including the !! failures in
            // showSuccessScreen, ends here and is reported with the "CENT" label.
            UiHelpers.appendExceptionAndReport(ex, StringBuilder(""), "CENT")
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Runs only after a positive confirmation while the fragment is attached. If
     * buildPpfScssRequest returns null, nothing is sent and nothing is shown.
     */
    override fun onProceed(isConfirmed: Boolean) {
        if (isConfirmed) {
            val context: Context? = activity
            if (context != null) {
                val json: JSONObject? =
                    VASInnerJson(
                        context,
                        BaseRequest.SubAction.AccountOpeningRequestService,
                        BaseRequest.Action.AccountOpeningRequestService
                    ).buildPpfScssRequest(
                        requestModel
                    )
                if (json != null) {
                    // This tag must keep containing "TDAccOpeningRequest", or onResponse will not
                    // route the reply to the success screen.
                    sendRequest(activity, json, getString(R.string.please_wait),"TDAccOpeningRequest")
                }
            }
        }
    }

    /**
     * Only the HOME tag is handled; any other tag leaves the success screen in place.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag == Constants.SuccessActionTag.HOME) {
            val currentActivity = activity!!
            binding!!
            Utilities.navigateToHome(currentActivity, "")
        }
    }

    /**
     * The layout is inflated with the application's inflater, while the Dialog itself needs the
     * activity, so a detached fragment throws at activity!!.
     */
    private fun showCustomAddNominationDialog(activity: Activity?, nomineeList: ArrayList<ManageNomineeListModel>) {
        val dialog = Dialog(activity!!)
        val inflater =
            APP.getInstanceOrThrow().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding: RegisteredNomineeListDialogBinding =
            RegisteredNomineeListDialogBinding.inflate(inflater)
        dialog.setContentView(dialogBinding.root)
        // A transparent window background lets the layout's own background show. The window then
        // spans the full width and takes the height of its content.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.getWindow()!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialogBinding.tvTitle.setText(getString(R.string.str_registered_nominee))

        val layoutManager = LinearLayoutManager(APP.getInstanceOrThrow(), LinearLayoutManager.VERTICAL, false)
        dialogBinding.rvNomineeList.setLayoutManager(layoutManager)
        dialogBinding.rvNomineeList.addItemDecoration(
            DividerItemDecoration(APP.getInstanceOrThrow(), layoutManager.getOrientation())
        )

        // Clears any earlier pick so a nominee from a previous dialog is not carried into this
        // one.
        selectedNominee = null
        val adapter: SelectNomineeAdapter
        adapter = SelectNomineeAdapter(APP.getInstanceOrThrow(), nomineeList)
        adapter.listener = object : SelectNomineeAdapter.AccountSelectListener {
            // Picks the first item with isselected == true. If none is marked, selectedNominee
            // ends as a fresh empty ManageNomineeListModel rather than null. For example, with
            // three items where only the second is marked, the second is kept.
            override fun onAccountsSelected(acclist: ArrayList<ManageNomineeListModel>) {
                selectedNominee = null
                selectedNominee = ManageNomineeListModel()
                for (obj in acclist) {
                    if (obj.isselected == true) {
                        selectedNominee = obj
                        break
                    }
                }
                // Hands the updated list back to the adapter so the rows redraw with the new
                // selection state.
                adapter.setAccounts(acclist)
            }
        }

        dialogBinding.rvNomineeList.setAdapter(adapter)

        dialogBinding.btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 16))
        // Submit passes this fragment and the dialog to NomineeSelectListener, which decides what
        // happens to the chosen nominee.
        dialogBinding.btnSubmit.setOnClickListener(NomineeSelectListener(this, dialog, 0))

        // With this set, neither the back key nor a touch outside closes the dialog, so only the
        // two buttons do.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * With a network, the queue sends the JSON with this fragment as both the success and error
     * listener, using activity rather than the context argument. If getInstance returns null, the
     * ?. call sends nothing. Without a network, the request is stored and a NetworkError dialog
     * with "Retry" and "Cancel" appears.
     */
    fun sendRequest(
        context: Context?, json: JSONObject,
        message: String?, requestTag: String
    ) {
        if (Utilities.isNetworkAvailable(context!!)) {
            VolleyRequestQueue.getInstance(context)
                ?.sendRequest(
                    activity, binding!!.getRoot(),
                    this, this, requestTag, message,
                    json
                )
        } else {
            pendingJson = json
            pendingMessage = message
            pendingTag = requestTag
            Utilities.showErrorDialog(
                getContext()!!, dialogListener!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }

    /**
     * For a NetworkError dialog, this button closes the whole activity rather than only the
     * fragment.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    // Retry, the first button of the NetworkError dialog, sends the request again.
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // Copying the field into a local lets the null check smart-cast it. The pending fields are
        // never cleared, so each retry resends the same request, and a retry without a network
        // stores it again.
        val json = pendingJson
        if (tag == Constants.ErrorDialogTag.NetworkError && json != null) {
            sendRequest(activity, json, pendingMessage, pendingTag)
        }
    }

    /**
     * Closing the dialog acts like a back press on the host activity.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }

    /**
     * The "requestModel" key must match the one onCreate reads back.
     */
    constructor(requestModelAndSCSS: PPFAndSCSSAccountDetailsRequestModel) : this() {
        arguments = Bundle().apply { putParcelable("requestModel", requestModelAndSCSS) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, and !! throws if
        // the model is absent.
        requestModel = requireArguments().getParcelable("requestModel")!!

        // All three point back at this fragment; they are set before any dialog or success path
        // can dereference them with !!.
        dialogListener=this
        errorListener=this
        successCallback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentScssNomineeVasBinding.inflate(inflater, container, false)
        // Assigning dialogListener again here leaves the value set in onCreate unchanged, since
        // both are this fragment.
        dialogListener=this
        (activity as AppCompatActivity?)!!.setSupportActionBar(
            binding!!.root.findViewById<View?>(
                R.id.toolbar
            ) as Toolbar?
        )
        (activity as AppCompatActivity?)!!.getSupportActionBar()!!
            .setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity?).setTitle(resources.getString(R.string.str_scss_title))


        // The percentage field starts filled with "100%".
        binding!!.edtNomiPerc.setText("100%")


        // titles!! below throws if getTitles returns null.
        val titles: MutableList<KeyValueModel>? = Constants.getTitles()

        val titleAdapter = ArrayAdapter<KeyValueModel?>(
            context!!,
            R.layout.spinner_item,
            titles!!
        )
        titleAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnNomineeTitle.setAdapter(titleAdapter)
        binding!!.spnNomineeTitle.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    selectedTitle = titles!!.get(position)
                } else {
                    selectedTitle = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })

        // Relation spinner: position 0 clears selectedRelation, and any later position stores that
        // entry.
        val relationCodes = Constants.getFamilyRelationCodes()

        val relationAdapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item,
            relationCodes
        )
        relationAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnNomineeRelation.setAdapter(relationAdapter)
        binding!!.spnNomineeRelation.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    selectedRelation = relationCodes.get(position)
                } else {
                    selectedRelation =
                        null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

        binding!!.edtNomiAddress.setOnTouchListener(
            NomineeTouchListener(12)
        )
        binding!!.edtGuardName.setOnTouchListener(
            NomineeTouchListener(13)
        )
        // The radio buttons, nominee links, date field, terms labels and Proceed button all pass
        // this fragment to ScssNomineeClickListener, each with its own integer code.
        binding!!.rbYes.setOnClickListener(
            ScssNomineeClickListener(this, 1)
        )
        binding!!.rbNo.setOnClickListener(
            ScssNomineeClickListener(this, 2)
        )
        binding!!.tvSelecteRegNominee.setOnClickListener(
            ScssNomineeClickListener(this, 3)
        )
        binding!!.tvRemoveNominee.setOnClickListener(
            ScssNomineeClickListener(this, 4)
        )
        binding!!.tvNomineeDob.setOnClickListener(
            ScssNomineeClickListener(this, 5)
        )
        // Check changes on the terms box go to CheckedChangeHandler with this fragment and code
        // 21.
        binding!!.cbAcceptTNC.setOnCheckedChangeListener(
            CheckedChangeHandler(this, 21)
        )
        binding!!.tvTNCLabl.setOnClickListener(
            ScssNomineeClickListener(this, 6)
        )
        binding!!.tvTNC.setOnClickListener(
            ScssNomineeClickListener(this, 7)
        )
        binding!!.btnProceed.setOnClickListener(
            ScssNomineeClickListener(this, 0)
        )

        return binding!!.getRoot()
    }
}
