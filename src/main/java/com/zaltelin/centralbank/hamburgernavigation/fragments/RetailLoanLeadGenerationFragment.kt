/*
 * Lets the user pick a retail loan category and enter an amount, then submits them as a lead
 * request and shows the result. The spinner and amount watchers both call updateSubmitButton, so
 * the submit button is enabled only while a real category is chosen and the amount field is
 * non-empty. onProceed builds the JSON body from those inputs and the stored user values, then
 * sends it through VolleyRequestQueue with this fragment as both listeners. onResponse unwraps and
 * checks the reply before passing a successful submission to handleSubmitResponse, which opens the
 * success screen. selectedLoanCategory and binding are the state shared by all these steps.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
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
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentRetailLoanLeadGenerationBinding
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import app.ui.ClickRouter
import unnamed.UiHelpers
import org.json.JSONException
import org.json.JSONObject

class RetailLoanLeadGenerationFragment : Fragment(), SuccessDialogCallBack,
    Response.ErrorListener, Response.Listener<JSONObject>,
    CustomDialogClick, SuccessFragmentButtonClick, ConfirmationProceed {

    /**
     * Set in onCreateView and dereferenced with !! everywhere else, so every method assumes the
     * view has been created.
     */
    var binding: FragmentRetailLoanLeadGenerationBinding? = null
    /**
     * Set to this fragment in onCreate and passed to addAndHideFragment as the fragment to hide.
     */
    var sourceFragment: RetailLoanLeadGenerationFragment? = null
    /**
     * Passed as the callback to the error dialogs, so dismissals arrive in onDialogDismissed
     * below.
     */
    private var dialogCallback: RetailLoanLeadGenerationFragment? = null
    /**
     * Registered as the success screen's button listener, so its clicks reach onButtonClick.
     */
    private var successCallback: RetailLoanLeadGenerationFragment? = null

    /**
     * Null while the placeholder row is selected; read by updateSubmitButton, onProceed and
     * handleSubmitResponse.
     */
    var selectedLoanCategory: KeyValueModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, before the view exists, so they are in place before any request or dialog
        // can need them.
        dialogCallback = this
        sourceFragment = this
        successCallback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = FragmentRetailLoanLeadGenerationBinding.inflate(inflater, container, false)

        (activity as AppCompatActivity).setSupportActionBar(binding!!.root.findViewById<Toolbar?>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar((activity as AppCompatActivity?))
            .setTitle(getResources().getString(R.string.str_new_loan))

        // List order fixes the spinner positions: position 0 is the placeholder and positions 1 to
        // 5 are the categories.
        val categoryList: MutableList<KeyValueModel?> = ArrayList<KeyValueModel?>()
        // The placeholder has the non-empty id "00", so it is excluded by its position in the
        // listener and not by its id.
        categoryList.add(KeyValueModel("00", "- Select -"))
        categoryList.add(KeyValueModel("01", "Home Loan"))
        categoryList.add(KeyValueModel("02", "Vehicle Loan"))
        categoryList.add(KeyValueModel("03", "Education Loan"))
        categoryList.add(KeyValueModel("04", "Personal Loan"))
        categoryList.add(KeyValueModel("05", "Gold Loan"))

        val adapter: ArrayAdapter<KeyValueModel?> = ArrayAdapter<KeyValueModel?>(getContext()!!, R.layout.spinner_item, categoryList)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnLoanCatg.setAdapter(adapter)

        binding!!.spnLoanCatg.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // For example, position 2 stores the "02" Vehicle Loan entry; position 0 stores
                // null, which disables submit.
                selectedLoanCategory = if (position > INITIAL_INDEX) categoryList.get(position) else null
                this@RetailLoanLeadGenerationFragment.updateSubmitButton()
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        })

        // Re-checks the button on every edit, so clearing the amount disables submit at once.
        binding!!.edtLoanAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Submit clicks go through the shared click handler
        binding!!.btnSubmit.setOnClickListener(ClickRouter(this, 7))

        return binding!!.root
    }

    /**
     * Example: category "04" with amount "5000" enables the button; the same category with an
     * empty field disables it and greys it out.
     */
    private fun updateSubmitButton() {
        // A missing selection becomes "" so one isNullOrEmpty check covers both cases.
        val catg = if (selectedLoanCategory == null) "" else selectedLoanCategory!!.id
        if ((catg.isNullOrEmpty()) || ViewInflater.getTextLength(binding!!.edtLoanAmount) == 0) {
            binding!!.btnSubmit.setEnabled(false)
            binding!!.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
            binding!!.btnSubmit.setTextColor(resources.getColor(R.color.dark_grey))
        } else {
            binding!!.btnSubmit.setEnabled(true)
            binding!!.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
            binding!!.btnSubmit.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Any network or server error only shows a message built with the current time; nothing is
     * retried.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showMessage(
            binding!!.root, getActivity(),
            getResources().getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        )
    }

    /**
     * A reply may carry its payload inside "data"; only status "00" counts as success, and any
     * other reply shows its "msg", or a default text, in an error dialog.
     */
    override fun onResponse(response: JSONObject?) {
        var resp = response
        try {
            if (resp!!.has("data")) {
                resp = resp.getJSONObject("data")
            }
            if (resp!!.has("status")
                && (resp.getString("status") == "00")
            ) {
                // Reads the tag of the queue's current request, so only replies tagged
                // "SubmitRetailLoanLead", the tag set in onProceed, reach handleSubmitResponse.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("SubmitRetailLoanLead", ignoreCase = true)
                ) {
                    handleSubmitResponse(resp)
                }
            } else {
                Utilities.showErrorDialog(
                    getActivity()!!, dialogCallback!!,
                    resp.optString("msg",
                        getResources().getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (e: Exception) {
            // Any exception while parsing, including those from the !! assertions, ends here and
            // is reported instead of being shown to the user.
            UiHelpers.appendExceptionAndReport(e, java.lang.StringBuilder(""), "APPLOG")
        }
    }

    /**
     * Shows nothing unless the reply has responseParameter with an rrn; once rrn exists, a missing
     * transactionTime makes getString throw, which onResponse catches.
     */
    private fun handleSubmitResponse(resp: JSONObject) {
        if (resp.has("responseParameter")) {
            val rp = resp.getJSONObject("responseParameter")
            if (rp.has("rrn")) {
                val rrn = rp.getString("rrn")
                val time = rp.getString("transactionTime")
                val message = resp.optString("msg", "")
                val smw: SuccessModelWrapper = SuccessModelWrapper.instance
                val successData = ArrayList<SuccessModel.Data>()
                // The success screen lists three rows: category name, formatted amount and the
                // server's transaction time.
                successData.add(SuccessModel.Data(SuccessModel.Fields.RETAIL_LOAN_CATEGORY, selectedLoanCategory!!.displayvalue!!))
                successData.add(SuccessModel.Data(SuccessModel.Fields.LOAN_AMOUNT, Utilities.formatAmount(binding!!.edtLoanAmount.getText().toString())!!))
                successData.add(SuccessModel.Data(SuccessModel.Fields.DATE_AND_TIME, time!!))
                val args = UiHelpers.successBundle(
                    "keySuccessData",
                    smw.createSuccessCaseModel(message, rrn, true, false, false, successData),
                    "header", "Successful"
                )
                // Turns off sharing on the success screen.
                args.putBoolean("SHOW_SHARE", false)
                val successFragment: NewCommonSuccessFragment = NewCommonSuccessFragment()
                successFragment.buttonClickListener = successCallback!!
                // Adds the success screen in accountsContainer and hides this fragment instead of
                // removing it.
                MyFragmentManager.addAndHideFragment(
                    getActivity()!!.getSupportFragmentManager(), sourceFragment!!, successFragment,
                    R.id.accountsContainer, args
                )
            }
        }
    }

    /**
     * Only the HOME tag is acted on; other tags are ignored.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag == Constants.SuccessActionTag.HOME) {
            Utilities.navigateToHome(getActivity()!!, "")
        }
    }

    /**
     * Both dialog buttons are no-ops, so any action after a dialog happens only in
     * onDialogDismissed.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}

    /**
     * Dismissing a dialog that uses this fragment as its callback returns the user to the home
     * screen.
     */
    override fun onDialogDismissed() {
        Utilities.navigateToHome(getActivity()!!, "")
    }

    /**
     * Does nothing if not confirmed or if the fragment is no longer attached to an activity.
     */
    override fun onProceed(isConfirmed: Boolean) {
        if (isConfirmed) {
            val currentActivity = getActivity()
            if (currentActivity != null) {
                val hamugerInnerJson = HambugerInnerJson(
                    currentActivity,
                    BaseRequest.SubAction.ApplyForNewLoanService,
                    BaseRequest.Action.ApplyForNewLoanService
                )
                // The !! relies on a category being selected, which the enabled submit button
                // requires.
                val categoryId = selectedLoanCategory!!.id
                val amount = UiHelpers.getTrimmedText(binding!!.edtLoanAmount)

                val jsonObject = hamugerInnerJson.requestObject
                val inputParams = UiHelpers.newJsonObject(amount, "amount")
                hamugerInnerJson.inputParam = inputParams
                try {
                    inputParams.put("entityId", "EXB")
                    hamugerInnerJson.inputParam!!.put("language", "en_US")
                    // The user's contact, identity and branch details are read from UserInfoData
                    // under the keys given here.
                    hamugerInnerJson.inputParam!!.put("mobileNo", UserInfoData.getInstance()!!.getValue("FKDC"))
                    hamugerInnerJson.inputParam!!.put("customerName", UserInfoData.getInstance()!!.getValue("VFKS"))
                    hamugerInnerJson.inputParam!!.put("customerId", UserInfoData.getInstance()!!.getValue("THMD"))
                    hamugerInnerJson.inputParam!!.put("branchCode", UserInfoData.getInstance()!!.getValue("Branch"))
                    hamugerInnerJson.inputParam!!.put("ifsc", UserInfoData.getInstance()!!.getValue("IFSC"))
                    hamugerInnerJson.inputParam!!.put("emailId", UserInfoData.getInstance()!!.getValue("MAIL"))
                    hamugerInnerJson.inputParam!!.put("category", categoryId)
                    hamugerInnerJson.inputParam!!.put("amount", amount)
                    // Adds a device description built from the current activity.
                    hamugerInnerJson.inputParam!!.put("device", InnerJsonHandler.buildDeviceJson(currentActivity))
                    // The fields go into inputParam, which is nested inside the request object
                    // alongside entityId.
                    jsonObject!!.put("inputParam", hamugerInnerJson.inputParam)
                    jsonObject.put("entityId", "EXB")
                } catch (e: JSONException) {
                    try {
                        e.printStackTrace()
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
                if (jsonObject != null) {
                    val context = getActivity()
                    val progress = getString(R.string.please_wait)
                    // Without a connection nothing is sent and a NetworkError dialog offering
                    // Retry and Cancel is shown instead.
                    if (Utilities.isInternetAvailable(context!!)) {
                        val rq = VolleyRequestQueue.getInstance(context)
                        // The safe call means nothing is sent if no queue is returned; the tag
                        // given here is the one onResponse checks.
                        rq?.sendRequest(
                            getActivity(),
                            binding!!.root,
                            this@RetailLoanLeadGenerationFragment,
                            this@RetailLoanLeadGenerationFragment,
                            "SubmitRetailLoanLead",
                            progress,
                            jsonObject
                        )
                    }
                    else {
                        Utilities.showErrorDialog(
                            getContext()!!, dialogCallback!!,
                            resources.getString(R.string.str_connection_failed),
                            Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Spinner position of the "- Select -" placeholder; only positions above it count as a
         * choice.
         */
        private const val INITIAL_INDEX = 0
    }
}
