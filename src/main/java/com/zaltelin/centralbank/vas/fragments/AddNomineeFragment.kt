/*
 * Collects one nominee's details for a single bank account, or for a set of accounts at once, and
 * validates the form. It then asks for confirmation and an OTP before it sends the nominee
 * request. onCreate reads the pending account list and the single-nominee flag from the arguments,
 * and onCreateView builds either the account spinner or a read-only account list. The submit
 * button runs onConfirmAddNominee, which stores requestModel and opens the confirmation dialog.
 * onProceed then pushes the OTP screen, and onOtpValidated sends requestModel through Volley with
 * this fragment as listener. onResponse shows a success dialog, and its dismissal either opens a
 * fresh instance for the next pending account or navigates back.
 */
package com.zaltelin.centralbank.vas.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.CommonOTPValidationFragment
import com.zaltelin.centralbank.common.interfaces.OTPValidationCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.adapter.SelectedAccountForNomineeDisplayAdapter
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.dashboard.model.FetchAccountForNomineeResponseModel
import com.zaltelin.centralbank.databinding.FragmentAddNomineeBinding
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.AddNomineeRequestModel
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONObject
import unnamed.UiHelpers
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the callback for every stage of the flow (confirmation, OTP, Volley success and error,
 * success dialog, error dialog), so each stage hands control back to this same instance.
 */
class AddNomineeFragment : Fragment(), SuccessDialogCallBack,ConfirmationProceed,
    OTPValidationCallBack, Response.ErrorListener, Response.Listener<JSONObject>,CustomDialogClick {

    /**
     * Set in onCreateView; every later binding!! access assumes the view has been created and not
     * yet destroyed.
     */
    var binding: FragmentAddNomineeBinding? = null
    var lastSavedValue: String? = null
    /**
     * Set to this in onCreate and passed to the success dialog so that its dismissal reaches
     * onDialogDismissed.
     */
    private var callbackFragment: AddNomineeFragment? = null
    var selectedAccount: AccountModel? = null
    var selectedRelation: KeyValueModel? = null
    var selectedTitle: KeyValueModel? = null
    var selectedIndex: Int? = null
    /**
     * Toggled only by the Yes/No radio buttons; decides whether the guardian name and address are
     * required and which minor flag is sent.
     */
    var isMinorNominee = false
    /**
     * When true, the form covers every account in nomineeList, no account spinner is shown and
     * selectedAccount stays null, so the request carries a null account number.
     */
    var isSingleNomineeForAll =false
    var fragmentRef: AddNomineeFragment? = null
    /**
     * Handed to the OTP fragment in onProceed so that a successful OTP check calls onOtpValidated
     * here.
     */
    private var otpCallback: AddNomineeFragment? = null
    /**
     * Queue of accounts still waiting for a nominee; in per-account mode the first entry picks the
     * account and onDialogDismissed removes it after each save.
     */
    var nomineeList: ArrayList<FetchAccountForNomineeResponseModel>? = null
    /**
     * Built by onConfirmAddNominee and read only by onOtpValidated, so the OTP step must come
     * after a successful submit.
     */
    var requestModel: AddNomineeRequestModel? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        otpCallback = this
        fragmentRef = this
        callbackFragment = this
        // Without arguments, nomineeList stays null and the fragment runs in per-account mode with
        // a freely chosen account.
        if (arguments != null) {
            nomineeList = arguments!!.getParcelableArrayList("list")
            isSingleNomineeForAll = arguments!!.getBoolean("isSingleNomineeForAll", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentAddNomineeBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(
            getResources().getString(R.string.str_nomination)
        )

        //region===========Diplay single Nominee list ================
        if (isSingleNomineeForAll) {
            // Single-nominee mode swaps the spinner for a list of the accounts the nominee will
            // cover.
            binding!!.clShowAcc.setVisibility(View.VISIBLE)
            binding!!.clAccSpinner.setVisibility(View.GONE)

            val layoutManager =
                LinearLayoutManager(APP.instanceOrThrow, LinearLayoutManager.VERTICAL, false)
            binding!!.rvSelectedNomineeAcc.setLayoutManager(layoutManager)

            val adapter = SelectedAccountForNomineeDisplayAdapter(APP.instanceOrThrow, nomineeList!!)
            binding!!.rvSelectedNomineeAcc.setAdapter(adapter)

            // Keeps the account unset so that the account check in onConfirmAddNominee is skipped
            // in this mode.
            selectedAccount =null
        } else {
            binding!!.clShowAcc.setVisibility(View.GONE)
            binding!!.clAccSpinner.setVisibility(View.VISIBLE)

            //region==========Load Account drop ddown========
            val spinnerArray = ArrayList<Any?>()
            // The placeholder sits at DEFAULT_INDEX, so user accounts start at position 1 and
            // position 0 means nothing chosen.
            spinnerArray.add(UiHelpers.accountWithNumber("Select"))
            spinnerArray.addAll(UserModel.instance!!.accounts!!)


            val tAdapter: ArrayAdapter<Any?> = ArrayAdapter<Any?>(
                context!!,
                R.layout.spinner_item, spinnerArray
            )
            tAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
            binding!!.spnAccountNumber.setAdapter(tAdapter)
            binding!!.spnAccountNumber.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 clears the choice; for example, position 2 yields the second
                        // account from UserModel's list because of the placeholder offset.
                        selectedAccount = if (position > DEFAULT_INDEX) spinnerArray[position] as AccountModel else null
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
            //endregion==========Load Account drop ddown========

            if (!isSingleNomineeForAll)
            {
                if(nomineeList != null && !nomineeList!!.isEmpty()){
                    // Looks for the spinner item whose account number equals the first pending
                    // entry's, selects the first match and stops.
                    for (i in 0..<spinnerArray.size) {
                        if (nomineeList!![0].accountno != null && nomineeList!![0].accountno!!
                                .isNotEmpty() && nomineeList!![0].accountno!! == (spinnerArray[i] as AccountModel).accNum
                        ) {
                            binding!!.spnAccountNumber.setSelection(i)
                            break
                        }
                    }
                    // Locks the spinner so the account being processed from the queue cannot be
                    // changed.
                    binding!!.spnAccountNumber.setEnabled(false)
                }
            }
        }
        // endregion===========Diplay single Nominee list ====================


        //region===========Loading dropdowns =========
        val titles = Constants.getTitles()
        // Titles follow the same rule as the account spinner: position 0 maps to null and any
        // later position to the matching titles entry.
        val titleAdapter: ArrayAdapter<*> =
            ArrayAdapter(context!!, R.layout.spinner_item, titles)
        titleAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnNominee.setAdapter(titleAdapter)
        binding!!.spnNominee.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedTitle = if (position > DEFAULT_INDEX) titles[position] else null
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // Relation codes are handled the same way; selectedRelation!!.id later becomes
        // nomineeRelationCode.
        val relations = Constants.getFamilyRelationCodes()
        val relationAdapter: ArrayAdapter<*> =
            ArrayAdapter(context!!, R.layout.spinner_item, relations)
        relationAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnRelWithAccHol.setAdapter(relationAdapter)
        binding!!.spnRelWithAccHol.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    selectedRelation = if (position > DEFAULT_INDEX) relations[position] else null
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        //endreigon===========Closing Loading dropdowns =========

        //region ====Wiring Buttons===========
        binding!!.tvNomineeDob.setOnClickListener { showDatePicker() }
        // Shows the guardian section, which onConfirmAddNominee then requires to be filled.
        binding!!.rbNomiMinorYes.setOnClickListener {
            isMinorNominee = true
            binding!!.clNomineeMinor.setVisibility(View.VISIBLE)
        }
        // Hides the guardian section; the guardian fields are cleared at submit time, not here.
        binding!!.rbNomiMinorNo.setOnClickListener {
            isMinorNominee = false
            binding!!.clNomineeMinor.setVisibility(View.GONE)
        }
        // The submit button only validates and asks for confirmation; nothing is sent until the
        // OTP check succeeds.
        binding!!.btnSubmit.setOnClickListener { onConfirmAddNominee() }
        //endregion ====Wiring Buttons===========

        return binding!!.root
    }

    /**
     * Opens at today's date and writes the choice as day-month-year with zero padding; Calendar
     * months are zero-based, so day 5 of month index 2 becomes "05-03-" followed by the four-digit
     * year.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            context!!,
            { _, year, month, dayOfMonth ->
                binding!!.tvNomineeDob.setText(
                    String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year)
                )
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Checks fields in form order and stops at the first failure, showing its message and focusing
     * the field; spinner failures also reopen the dropdown through performClick.
     */
    private fun onConfirmAddNominee() {
        // The account is required only in per-account mode; a null account or an empty account
        // number both fail.
        if (!isSingleNomineeForAll && selectedAccount?.accNum.isNullOrEmpty()) {
            Utilities.showMessage(
                binding!!.root,
                activity,
                resources.getString(R.string.str_valid_acc_num_error)
            )
            binding!!.spnAccountNumber.requestFocus()
            binding!!.spnAccountNumber.performClick()
            return
        }

        if (selectedTitle == null) {
            Utilities.showMessage(
                binding!!.root,
                activity,
                resources.getString(R.string.validation_select_nominee)
            )
            binding!!.spnNominee.requestFocus()
            binding!!.spnNominee.performClick()
            return
        }

        if (binding!!.edtNomineeName.text.isNullOrBlank()) {
            Utilities.showMessage(
                binding!!.root,
                activity,
                resources.getString(R.string.str_valid_nominee_name_error)
            )
            binding!!.edtNomineeName.requestFocus()
            return
        }

        if (selectedRelation == null) {
            Utilities.showMessage(
                binding!!.root,
                activity,
                resources.getString(R.string.validation_select_relation)
            )
            binding!!.spnRelWithAccHol.requestFocus()
            binding!!.spnRelWithAccHol.performClick()
            return
        }

        if (binding!!.edtNomineeMobile.getText().isNullOrBlank()) {
            Utilities.showMessage(
                binding!!.root,
                activity,
                resources.getString(R.string.validation_enter_nominee_mobile_no)
            )
            binding!!.edtNomineeMobile.requestFocus()
            return
        }

        if (binding!!.tvNomineeDob.getText().isNullOrBlank()) {
            Utilities.showMessage(
                binding!!.root,
                activity,
                resources.getString(R.string.validation_select_dob)
            )
            binding!!.tvNomineeDob.performClick()
            binding!!.tvNomineeDob.requestFocus()
            return
        }

        // A missing transaction password only moves focus to the field; no message is shown.
        if (binding!!.edtTransPass.getText().isNullOrBlank()) {
            binding!!.edtTransPass.requestFocus()
            return
        }

        // -1 means neither Yes nor No is checked; clicking Yes both selects it and runs its
        // listener, which sets isMinorNominee and shows the guardian section.
        if (binding!!.rgNomiMinor.checkedRadioButtonId == -1) {
            Utilities.showMessage(
                binding!!.root,
                activity,
                resources.getString(R.string.validation_select_nominee_minor)
            )
            binding!!.rbNomiMinorYes.performClick()
            binding!!.rbNomiMinorYes.requestFocus()
            return
        }

        if (isMinorNominee) {
            if (binding!!.edtGuardName.getText().isNullOrBlank()) {
                Utilities.showMessage(
                    binding!!.root,
                    activity,
                    resources.getString(R.string.validation_enter_guard_name)
                )
                binding!!.edtGuardName.requestFocus()
                return
            }

            if (binding!!.edtGuardAdd.getText().isNullOrBlank()) {
                Utilities.showMessage(
                    binding!!.root,
                    activity,
                    resources.getString(R.string.validation_enter_guard_add)
                )
                binding!!.edtGuardAdd.requestFocus()
                return
            }
        } else {
            // Blanks the guardian fields for an adult nominee so that text left over from an
            // earlier Yes choice is not sent.
            binding!!.edtGuardName.setText("")
            binding!!.edtGuardAdd.setText("")
        }

        // The transaction password is given to the constructor; the other fields are assigned
        // afterwards.
        val model = AddNomineeRequestModel(binding!!.edtTransPass.text.toString());
        model.titleCode = selectedTitle!!.id
        model.nomineeName =binding!!.edtNomineeName.text.toString()
        model.nomineeDOB = binding!!.tvNomineeDob.text.toString()
        model.nomineeMobile =binding!!.edtNomineeMobile.text.toString()
        // Sends the localized yes or no string in upper case as the minor flag.
        model.minorFlag =
            if (isMinorNominee) resources.getString(R.string.str_yes).uppercase(Locale.getDefault()) else resources.getString(
                R.string.str_no
            ).uppercase(
                Locale.getDefault()
            )
        model.gurdianName = binding!!.edtGuardName.text.toString()
        model.gurdianAddress = binding!!.edtGuardAdd.text.toString()
        // Null in single-nominee mode, because selectedAccount is never set there.
        model.accountno = selectedAccount?.accNum
        model.nomineeRelationCode =selectedRelation!!.id


        // Kept on the fragment so that the request survives until the OTP callback arrives.
        requestModel = model

        // Shown with this fragment as handler; onProceed continues the flow when the terms are
        // accepted.
        Utilities.showConfirmationDialog(fragmentRef!!.requireActivity(), this@AddNomineeFragment)
    }

    /**
     * Pops the OTP screen first, then builds and sends the request from the stored requestModel.
     */
    override fun onOtpValidated() {
        //region==== call AddNominee request ===========
        activity!!.onBackPressed()
        val currentActivity = activity
        if (currentActivity != null) {
            val innerJson = VASInnerJson(
                currentActivity,
                BaseRequest.SubAction.AddNomineeService,
                BaseRequest.Action.AddNomineeService
            )
            // If the builder returns null, nothing is sent and no message is shown.
            val request: JSONObject? = innerJson.buildAddNomineeRequest(requestModel!!)
            if (request != null) {
                val requestActivity = activity
                val message = getString(R.string.please_wait)
                // Offline, nothing is sent and the user is told so.
                if (!Utilities.isNetworkAvailable(requestActivity!!)) {
                    // Offline, nothing is sent and the user is told so.
                    Utilities.showMessage(binding!!.root, activity, getString(R.string.no_network))
                    return
                }
                // The tag "AddNomineeService" is what onResponse checks before it shows the
                // success dialog.
                VolleyRequestQueue.getInstance(requestActivity)?.sendRequest(
                    activity,
                    binding!!.root,
                    this,
                    this,
                    "AddNomineeService",
                    message,
                    request
                )
            }
        }

        //endregion
    }

    /**
     * Runs after the success dialog closes. For example, with three pending accounts in
     * per-account mode, index 0 is removed and a new instance opens for the remaining two; once
     * the list is empty, or in single-nominee mode, it navigates back.
     */
    override fun onDialogDismissed() {
        if(nomineeList != null && !nomineeList!!.isEmpty()){
            // Drops the entry just saved, or every entry when one nominee was saved for all.
            if (isSingleNomineeForAll) nomineeList!!.clear() else nomineeList!!.removeAt(0)
            if(nomineeList != null && !nomineeList!!.isEmpty()){
                val args = Bundle()
                // The next instance always runs in per-account mode, so each remaining account
                // gets its own form with a locked spinner.
                args.putBoolean("isSingleNomineeForAll", false)
                args.putParcelableArrayList("list", nomineeList!!)

                MyFragmentManager.replaceFragmentAnimated(
                    activity?.supportFragmentManager!!,
                    AddNomineeFragment(),
                    args
                )
            }else{
                activity!!.onBackPressed()
            }
        }else{
            activity!!.onBackPressed()
        }
    }

    //region ======Success =================
    override fun onResponse(response: JSONObject?) {
        try {
            var root = response
            // Reads the payload from the nested "data" object when one is present, and otherwise
            // from the top-level object.
            if (root!!.has("data")) root = root.getJSONObject("data")

            // Status "00" counts as success, and the success dialog appears only when the current
            // Volley request carries the add-nominee tag.
            if (root!!.has("status") && root.getString("status").equals("00")) {
                if (VolleyRequestQueue.currentRequest!!
                        .tag
                        .toString()
                        .contains("AddNomineeService", ignoreCase = true)
                ) {
                    Utilities.showSuccessDialog(
                        context!!,
                        callbackFragment!!,
                        root.optString("msg", "Success"),
                        getString(R.string.btn_ok)
                    )
                }
            } else {
                // A failure status shows the server's message, or the generic one.
                Utilities.showMessage(
                    binding!!.root,
                    activity,
                    root.optString(
                        "msg",
                        resources.getString(
                            R.string.str_something_went_wrong,
                            UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // Parse or null errors are reported through UiHelpers instead of being shown to the
            // user.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }
    //endregion


    //region ======Dialog click ==========
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        // Only the network-error dialog closes the activity; any other tag does nothing.
        if (tag == Constants.ErrorDialogTag.NetworkError) activity!!.finish()
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    //region ======Volley Error =================
    override fun onErrorResponse(error: VolleyError) {
        // Any Volley failure shows the generic error message stamped with the current time.
        Utilities.showMessage(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Accepted terms add the OTP fragment over this one, hiding it, under module "BulkNomination";
     * declining leaves the form as it was.
     */
    override fun onProceed(acceptedTerms: Boolean) {
        if (acceptedTerms) {
            val args = UiHelpers.stringBundle("Module", "BulkNomination")
            MyFragmentManager.addAndHideFragment(
                activity!!.supportFragmentManager,
                this,
                CommonOTPValidationFragment(otpCallback),
                R.id.container,
                args
            )
        }
    }


    companion object {
        /**
         * Position of the placeholder item in each spinner; any selection at this index is treated
         * as no selection.
         */
        const val DEFAULT_INDEX = 0
    }
}
