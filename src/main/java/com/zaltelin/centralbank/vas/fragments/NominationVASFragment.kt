/*
 * Runs a nominee screen for the user's accounts: picking an account fetches that account's nominee
 * details, which are shown locked, and a blank form can be filled and submitted as a new nominee.
 * Each network call goes through sendNomineeRequest with a request name. onResponse and
 * onErrorResponse read VolleyRequestQueue.currentRequest's tag to decide what to do:
 * "FetchNomineeDetails" goes to parseNomineeDetails and then populateNomineeDetails, "GetNominees"
 * opens the registered-nominee picker dialog, and "NomineeFacilityService" shows a success dialog.
 * Every response or error first calls resetForm, so the form always starts from its blank editable
 * state before new data is drawn. Spinner picks, the date of birth and age, and the picked
 * registered nominee are kept in fields that the click listeners and the submit path share.
 */
package com.zaltelin.centralbank.vas.fragments

import app.ui.ViewInflater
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.ActionClickListener
import app.ui.DialogDismissClickListener
import app.ui.NomineeActionListener
import app.ui.NomineeTouchListener

import unnamed.UiHelpers

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentNominationVasBinding
import com.zaltelin.centralbank.databinding.RegisteredNomineeListDialogBinding
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.SelectNomineeAdapter
import com.zaltelin.centralbank.vas.models.AddNomineeRequestModel
import com.zaltelin.centralbank.vas.models.KeyValueModel
import com.zaltelin.centralbank.vas.models.ManageNomineeListModel
import com.zaltelin.centralbank.vas.models.NomineeAccListModel
import com.zaltelin.centralbank.vas.models.RegisteredNomineeDetailsResponseModel
import com.zaltelin.centralbank.vas.services.VASInnerJson

import org.json.JSONObject

class NominationVASFragment: Fragment(), SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Assigned in onCreateView; it is lateinit, so every form method throws if it runs before the
     * view is created.
     */
    lateinit var binding: FragmentNominationVasBinding
    /**
     * Starts from the "Account Number" argument, then follows the account spinner; it is set back
     * to null when the "Select" placeholder is picked.
     */
    var accountNumber: String? = null
    /**
     * Only the value "FromAddViewNomineeFragment" changes behaviour: the account spinner is
     * preselected and locked.
     */
    var flowIdentifier: String? = null
    /**
     * Set by the title spinner listener; null while the placeholder at position 0 is shown.
     */
    var selectedTitle: KeyValueModel?=null
    /**
     * Set by the relation spinner listener; null while the placeholder at position 0 is shown.
     */
    var selectedRelation: KeyValueModel?=null
    /**
     * Cleared each time the registered-nominee dialog opens, then filled by the adapter's
     * selection callback in that dialog.
     */
    var selectedNominee : ManageNomineeListModel?=null
    /**
     * Read from the "addViewNomineeModel" argument; its accType decides whether the age label and
     * field are hidden.
     */
    var nomineeAccount: NomineeAccListModel? = null
    /**
     * Either computed from nomineeDob with the pattern "dd/MM/yyyy" or parsed from the response's
     * nomineeAge; resetForm sets it back to null.
     */
    var nomineeAge: Int?=null
    var isMinor: Boolean?=null
    /**
     * Both callback fields point at this fragment once onCreate has run; the dialog calls unwrap
     * them with !!, so they must not be used before onCreate.
     */
    var successDialogCallback: NominationVASFragment? = null
    var dialogCallback: NominationVASFragment? = null
    /**
     * Filled from the "nomineedetails" array of a "GetNominees" response and handed to the picker
     * dialog.
     */
    var nomineeList: ArrayList<ManageNomineeListModel>? = null
    /**
     * Must be assigned before submitAddNominee runs, because that method unwraps it with !!.
     */
    var addNomineeRequest: AddNomineeRequestModel? = null
    /**
     * An empty string means there is no date of birth; that is the value after resetForm and when
     * a response has no DOB.
     */
    var nomineeDob: String? = ""
    /**
     * Stores self references so that dialog helpers can call back into this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.dialogCallback = this
        this.successDialogCallback = this
    }

    /**
     * Reads the arguments, sets up the toolbar and then wires the three spinners and the click and
     * touch listeners onto the inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_nomination_vas, container, false)
        this.binding =      FragmentNominationVasBinding.bind(view)
        if (arguments != null) {
            flowIdentifier = arguments!!.getString("flowIdentifier")
            accountNumber = arguments!!.getString("Account Number")
            // The non-null cast requires this argument whenever arguments exist; without it the
            // cast throws.
            nomineeAccount = arguments!!.getSerializable("addViewNomineeModel") as NomineeAccListModel
        }

        (activity as AppCompatActivity?)!!.let { appCompatActivity ->
            appCompatActivity.setSupportActionBar(binding.root.findViewById(R.id.toolbar))
            appCompatActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            ViewInflater.requireActionBar(appCompatActivity).title = resources.getString(R.string.str_nomination)
            // Account number spinner
            val accountsList: ArrayList<AccountModel> = ArrayList()
            // A placeholder sits at index 0, so each listener treats only position > 0 as a real
            // account; the user's accounts start at index 1.
            accountsList.add(0, UiHelpers.accountWithNumber("Select"))
            // Requires the UserModel singleton and its account list to be non-null.
            accountsList += UserModel.getInstance()!!.accounts!!.toList()
            val accountsAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, accountsList)
            accountsAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
            binding.spnAccountNumber.setAdapter(accountsAdapter)
            binding.spnAccountNumber.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // For example, picking the first real account (position 1) sends a detail
                    // request for accountsList[1].accNum with its sub type.
                    if (position > 0) {
                        accountNumber = accountsList[position].accNum
                        val an = accountNumber!!
                        val accSubType = (accountsList[position].accSubType)!!
                        (activity)?.let { fragmentActivity ->
                            val innerJson = VASInnerJson(fragmentActivity, BaseRequest.SubAction.NominationFacilityEnqService, BaseRequest.Action.NominationFacilityEnqService).buildAccountDetailsRequest(an,accSubType)
                            // The request is named "FetchNomineeDetails", so its response is
                            // routed to parseNomineeDetails; if the builder returns null, nothing
                            // is sent.
                            innerJson?.let { sendNomineeRequest(activity!!, it, getString(R.string.please_wait),"FetchNomineeDetails") }
                        }
                    } else {
                        accountNumber = null
                        // Going back to the placeholder clears the form so no details from the
                        // earlier account stay on screen.
                        resetForm()
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
            // Matching is exact and case-sensitive; a null flowIdentifier never matches.
            if (flowIdentifier.equals("FromAddViewNomineeFragment", false)) {
                if (!accountNumber.isNullOrEmpty()) {
                    for (i in 0..<accountsList.size) {
                        if (accountNumber.equals(accountsList[i].accNum, false)) {
                            // Selecting the matching row fires the listener above, which fetches
                            // that account's nominee; disabling the spinner then keeps the user on
                            // this account.
                            binding.spnAccountNumber.setSelection(i)
                            binding.spnAccountNumber.isEnabled = false
                            break
                        }
                    }
                }
            }
            // Title Spinner
            val titles = Constants.getTitles()
            val titlesAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, titles)
            titlesAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
            binding.spnNominee.setAdapter(titlesAdapter)
            binding.spnNominee.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Index 0 of the titles list is treated as the placeholder, the same as for
                    // the account spinner.
                    if (position > 0) {
                        selectedTitle = titles[position]
                    } else {
                        selectedTitle = null
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
            // Relation with account holder Spinner
            val familyRelation = Constants.getFamilyRelationCodes()
            val relationalAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, familyRelation)
            relationalAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
            binding.spnRelWithAccHol.setAdapter(relationalAdapter)
            binding.spnRelWithAccHol.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Index 0 of the relation codes is treated as the placeholder.
                    if (position > 0) {
                        selectedRelation = familyRelation[position]
                    } else {
                        selectedRelation = null
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
            // Nominee address / guardian name and address edits
            this.binding.edtNomineeAdd.setOnTouchListener(NomineeTouchListener(8))
            this.binding.edtGuardNameAdd.setOnTouchListener(NomineeTouchListener(9))
            // Nominee DOB
            this.binding.tvNomineeDob.setOnClickListener(NomineeActionListener(this, 0))
            // Select registered nominee
            this.binding.tvSelecteRegNominee.setOnClickListener(NomineeActionListener(this, 1))
            // Remove nominee
            this.binding.tvRemoveNominee.setOnClickListener(NomineeActionListener(this, 2))
            // Minor Yes
            this.binding.rbNomiMinorYes.setOnClickListener(NomineeActionListener(this, 3))
            // Minor No
            this.binding.rbNomiMinorNo.setOnClickListener(NomineeActionListener(this, 4))
            // Submit
            this.binding.btnSubmit.setOnClickListener(NomineeActionListener(this, 5))
            // For that one account type no age is shown, so both the age label and its field are
            // removed from the layout.
            if (nomineeAccount!!.accType.equals("Mahila Samman Saving Certificate")) {
                binding.tvNomineeAgeLabl.visibility = View.GONE
                binding.edtNomineeAge.visibility = View.GONE
            }
        }
        return view
    }
 /**
  * Fills the form from a fetched nominee and locks it; isEditable only decides whether the
  * password, submit and remove controls are shown. Spinners are matched by code: if the relation
  * code equals relations[3].id, the relation spinner moves to position 3. If no code matches, that
  * spinner keeps its current position.
  */
 fun populateNomineeDetails(model: RegisteredNomineeDetailsResponseModel, isEditable: Boolean) {
     val relations = Constants.getFamilyRelationCodes()
     for(i in 0..<relations.size){
         if(!model.nomineeRelationCode.isNullOrEmpty() && i < relations.size) {
             if (relations[i].id == model.nomineeRelationCode) {
                 binding.spnRelWithAccHol.setSelection(i)
                 break }
         }
     }

     val titles = Constants.getTitles()
     for(i in 0..<titles.size){
         if(!model.titleCode.isNullOrEmpty() && i < titles.size) {
             if (titles[i].id == model.titleCode) {
                 binding.spnNominee.setSelection(i)
                 break }
         }
     }

     binding.edtNomineeName.setText(model.nomineeName.toString())


     binding.edtNomineeAdd.setText(model.nomineeAddress.toString())

     // The date of birth wins over the age field: a date such as "15/08/2010" is shown and the age
     // is computed from it. Only when the date is blank is the response's age used.
     if (!model.nomineeDOB.isNullOrEmpty() && model.nomineeDOB!!.trim().toString().isNotEmpty()) {
         nomineeDob = model.nomineeDOB
         nomineeAge = Utilities.calculateAge(nomineeDob!!, "dd/MM/yyyy")
         binding.tvNomineeDob.text = nomineeDob
     } else {
         nomineeDob = ""
         if(!model.nomineeAge.isNullOrBlank()){
             // A non-numeric age makes toInt throw; when this runs from onResponse, that exception
             // ends up in its catch block.
             nomineeAge = model.nomineeAge!!.toInt()
             binding.edtNomineeAge.setText(nomineeAge .toString())
         }else{
             nomineeAge = null
         }

         binding.tvNomineeDob.text = ""
     }

     // Minor radio
     if (!model.nomineeFlagRes.isNullOrEmpty() && model.nomineeFlagRes == "Y") {
         binding.rbNomiMinorYes.performClick()
         binding.edtGuardNameAdd.setText(model.gurdianNameAndAddress.toString())
     } else {
         binding.rbNomiMinorNo.performClick()
     }

     // Edit mode shows the password, submit and remove controls; the only call shown here passes
     // false.
     if (isEditable) { // Edit mode
         binding.tvTransPassLabl.visibility = View.VISIBLE
         binding.edtTransPass.visibility = View.VISIBLE
         binding.btnSubmit.visibility = View.VISIBLE
         binding.tvRemoveNominee.visibility = View.VISIBLE
         binding.edtTransPass.isEnabled = true
         binding.btnSubmit.isEnabled = true
         binding.tvSelecteRegNominee.visibility = View.VISIBLE
     } else {  // View mode
         binding.tvTransPassLabl.visibility = View.GONE
         binding.edtTransPass.visibility = View.GONE
         binding.btnSubmit.visibility = View.GONE
         binding.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
         binding.btnSubmit.setTextColor(resources.getColor(R.color.dark_grey))
         binding.edtTransPass.isEnabled = false
         binding.btnSubmit.isEnabled = false
         binding.tvSelecteRegNominee.visibility = View.GONE
         binding.tvRemoveNominee.visibility = View.GONE
     }
     // In both modes the nominee fields stay read-only; the address fields are locked by taking
     // away focus and the cursor and greying their text, instead of disabling them.
     binding.spnNominee.isEnabled = false
     binding.spnRelWithAccHol.isEnabled = false
     binding.edtNomineeName.isEnabled = false
     binding.edtNomineeAdd.isFocusableInTouchMode = false
     binding.edtNomineeAdd.clearFocus()
     binding.edtNomineeAdd.isCursorVisible = false
     binding.edtNomineeAdd.setTextColor(resources.getColor(R.color.color_gray))
     binding.tvNomineeDob.isEnabled = false
     binding.edtNomineeAge.isEnabled = false
     binding.rbNomiMinorNo.isEnabled = false
     binding.rbNomiMinorYes.isEnabled = false
     binding.edtGuardNameAdd.isFocusableInTouchMode = false
     binding.edtGuardNameAdd.clearFocus()
     binding.edtGuardNameAdd.isCursorVisible = false
     binding.edtGuardNameAdd.setTextColor(resources.getColor(R.color.color_gray))
 }

/**
 * Restores the blank editable form, undoing every lock that populateNomineeDetails applies. It is
 * called when the placeholder account is picked and at the start of every response and error. The
 * account spinner is left alone, so an account locked by flowIdentifier stays locked.
 */
fun resetForm() {
    // Moving the spinners to position 0 makes their listeners set selectedTitle and
    // selectedRelation back to null.
    binding.spnNominee.setSelection(0)
    binding.spnRelWithAccHol.setSelection(0)
    binding.edtNomineeName.setText("")
    binding.edtNomineeAdd.setText("")
    binding.edtNomineeAge.setText("")
    binding.edtGuardNameAdd.setText("")
    binding.edtTransPass.setText("")
    // The click runs the "No" radio's listener, so the minor and guardian state is reset through
    // the same path a user tap takes.
    binding.rbNomiMinorNo.performClick()
    nomineeDob = ""
    nomineeAge = null
    binding.tvNomineeDob.text = ""

    binding.tvTransPassLabl.visibility = View.VISIBLE
    binding.edtTransPass.visibility = View.VISIBLE
    binding.btnSubmit.visibility = View.VISIBLE
    binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
    binding.btnSubmit.setTextColor(resources.getColor(R.color.white))
    binding.tvSelecteRegNominee.visibility = View.VISIBLE
    // A blank form has no nominee to remove, so only this control is hidden while the others are
    // shown.
    binding.tvRemoveNominee.visibility = View.GONE
    binding.spnNominee.isEnabled = true
    binding.spnRelWithAccHol.isEnabled = true
    binding.edtNomineeName.isEnabled = true
    binding.edtNomineeAdd.isEnabled = true
    binding.edtNomineeAdd.isFocusableInTouchMode = true
    binding.edtNomineeAdd.clearFocus()
    binding.edtNomineeAdd.isCursorVisible = true
    binding.edtNomineeAdd.setTextColor(resources.getColor(R.color.black))
    binding.edtTransPass.isEnabled = true
    binding.tvNomineeDob.isEnabled = true
    binding.edtNomineeAge.isEnabled = true
    binding.btnSubmit.isEnabled = true
    binding.rbNomiMinorNo.isEnabled = true
    binding.rbNomiMinorYes.isEnabled = true
    binding.edtGuardNameAdd.isEnabled = true
    binding.edtGuardNameAdd.isFocusableInTouchMode = true
    binding.edtGuardNameAdd.clearFocus()
    binding.edtGuardNameAdd.isCursorVisible = true
    binding.edtGuardNameAdd.setTextColor(resources.getColor(R.color.black))
}
 // Reg Nominee Details Dialog Display
fun showCustomAddNominationDialog(activity: Activity?, regNomList: ArrayList<ManageNomineeListModel>) {
    val selectNomineeDialog = Dialog(activity!!)
    val dialogBinding = RegisteredNomineeListDialogBinding.inflate(
        APP.getInstanceOrThrow().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )
    selectNomineeDialog.setContentView(dialogBinding.root)
    selectNomineeDialog.window!!.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
    dialogBinding.tvTitle.text = getString(R.string.str_registered_nominee)
    val recyclerView = dialogBinding.rvNomineeList
    val layoutManager = LinearLayoutManager(
        APP.getInstanceOrThrow(),
        RecyclerView.VERTICAL, false
    )
    recyclerView.layoutManager = layoutManager
    recyclerView.addItemDecoration(DividerItemDecoration(APP.getInstanceOrThrow(), layoutManager.orientation))
    // Cleared so that a nominee picked in an earlier dialog does not carry over into this one.
    selectedNominee = null
    val adapter = SelectNomineeAdapter(
        APP.getInstanceOrThrow(),
        regNomList
    )
    adapter.androidListener = object : SelectNomineeAdapter.AccountSelectListener {
        // The adapter reports its whole list, and the first item flagged isselected wins. If no
        // item is flagged, selectedNominee becomes an empty model rather than null. The updated
        // list is then pushed back so the rows redraw.
        override fun onAccountsSelected(acclist: ArrayList<ManageNomineeListModel>) {
            selectedNominee = null
            selectedNominee = ManageNomineeListModel()
            for (i in acclist.indices) {
                if (acclist[i].isselected) {
                    selectedNominee = acclist[i]
                    break
                }
            }
            adapter.setAccounts(acclist)
        }
    }
    recyclerView.adapter = adapter
    dialogBinding.btnCancel.setOnClickListener( DialogDismissClickListener(selectNomineeDialog, 14))
    // Submit hands this fragment and the dialog to ActionClickListener, which acts on
    // selectedNominee.
    dialogBinding.btnSubmit.setOnClickListener(ActionClickListener(28, this, selectNomineeDialog))
    selectNomineeDialog.setCancelable(false)
    selectNomineeDialog.show()
}
/**
 * A failed detail fetch is shown with the CloseScreen tag, and any other failed request with
 * CommonError. Both messages include the current time in "dd-MM-yyyy HH:mm:ss".
 */
override fun onErrorResponse(error: VolleyError) {
    resetForm()
    // The tag is read from the queue's current request, so this assumes that request is still the
    // one that failed.
    if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("FetchNomineeDetails", true)) {
        Utilities.showAlertDialog(requireActivity(), dialogCallback!!,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")),
            Constants.ErrorDialogTag.CloseScreen, "OK", ""
        )
    } else {
        Utilities.showAlertDialog(requireActivity(), dialogCallback!!,
            resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")),
            Constants.ErrorDialogTag.CommonError, "OK", ""
        )
    }
}

override fun onResponse(response: JSONObject?) {
    try {
        // A reply may wrap its payload in "data"; if it does not, the reply itself is read.
        val json =
            if (response!!.has("data")) response.getJSONObject("data")
            else response
        resetForm()
        // A "status" of "00" is the only success; any other status or a missing status takes the
        // error branches below.
        if (json.has("status") && json.getString("status") == "00") {
            if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("FetchNomineeDetails", true)) {
                parseNomineeDetails(json) // Populate details of above selected account
            }
            else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("GetNominees", true)) {
                if (json.has("responseParameter")) {
                    val jsonResParam = json.getJSONObject("responseParameter")
                    if (jsonResParam.has("nomineedetails")) {
                        nomineeList = ArrayList()
                        val nomineeJsonArray = jsonResParam.getJSONArray("nomineedetails")
                        // Gson needs a TypeToken because the element type of a generic list is not
                        // available at runtime.
                        nomineeList = Gson().fromJson<ArrayList<ManageNomineeListModel>>(nomineeJsonArray.toString(),
                            object : TypeToken<ArrayList<ManageNomineeListModel>>() {}.type)
                        showCustomAddNominationDialog(activity, nomineeList!!) // Display Nominee Details
                    }
                }
            }
            else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("NomineeFacilityService", true)) {
                Utilities.showSuccessDialog(requireContext(), successDialogCallback!!, json.optString("msg", "Success"),
                    getString(R.string.btn_ok)
                )
            }
        } else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("FetchNomineeDetails", true)) {
            // A failed detail fetch with either of these two response codes shows no dialog; any
            // other code shows the server's msg and closes the screen.
            if (json.optString("responseCode", "") != "666" && json.optString("responseCode", "") != "995") {
                Utilities.showAlertDialog(requireActivity(), dialogCallback!!,
                    json.optString("msg", getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CloseScreen, "OK", ""
                )
            }
        } else {
            Utilities.showAlertDialog(requireActivity(), dialogCallback!!,
                json.optString("msg", getString(R.string.something_went_wrong)),
                Constants.ErrorDialogTag.CommonError, "OK", ""
            )}
    } catch (error: Exception) {
        UiHelpers.appendExceptionAndReport(error, StringBuilder(""), "CENT")
    }
}
/**
 * Without "responseParameter" nothing is shown. An empty or missing nomineeName is treated as "no
 * nominee" and shows the reply's msg; otherwise the details are drawn in view mode.
 */
fun parseNomineeDetails(response: JSONObject) {
    if (response.has("responseParameter")) {
        val resParam = response.getJSONObject("responseParameter")
        val nomineeDetailsModel: RegisteredNomineeDetailsResponseModel? =
            Gson().fromJson<RegisteredNomineeDetailsResponseModel>(resParam.toString(), RegisteredNomineeDetailsResponseModel::class.java)
        if (nomineeDetailsModel?.nomineeName.isNullOrEmpty()) {
            Utilities.showAlertDialog(requireActivity(), dialogCallback!!,
                response.optString("msg", resources.getString(R.string.something_went_wrong)),
                Constants.ErrorDialogTag.CommonError, "OK", ""
            )
        } else {
            populateNomineeDetails(nomineeDetailsModel!!, false)
        }
    }
}

/**
 * reqName is the string that onResponse and onErrorResponse later compare against the current
 * request's tag. This fragment is passed as both the success and the error listener. When there is
 * no network, nothing is sent and a NetworkError dialog with Retry and Cancel is shown.
 */
fun sendNomineeRequest(context: Context?, jsonObject: JSONObject, loaderMessage: String, reqName: String) {
    if (Utilities.isNetworkAvailable(context!!)) {
        VolleyRequestQueue.getInstance(context)?.sendRequest(
            activity, binding.root, this@NominationVASFragment,
            this@NominationVASFragment, reqName, loaderMessage, jsonObject
        )
    }
    else {
        Utilities.showAlertDialog(requireContext(), dialogCallback!!, resources.getString(R.string.str_connection_failed),
            Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
    }
}

/**
 * The positive button on a NetworkError dialog finishes the hosting activity; the positive button
 * does nothing for any other tag.
 */
override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    if (tag == Constants.ErrorDialogTag.NetworkError) {
        requireActivity().finish()
    }
}

override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    // The tag is unwrapped with !!, so it must not be null; only CloseScreen leads to a back
    // press.
    if (tag!! == Constants.ErrorDialogTag.CloseScreen) {
        requireActivity().onBackPressed()
    }
}

override fun onDialogDismissed() {
    // Closing the success dialog, shown after a "NomineeFacilityService" reply, always takes the
    // user to the home screen.
    Utilities.navigateToHome(requireActivity(), "")
}

/**
 * Builds the add-nominee request from addNomineeRequest and sends it named
 * "NomineeFacilityService", so a "00" reply shows the success dialog. If the fragment has no
 * activity, nothing is sent.
 */
fun submitAddNominee() {
    val fragmentActivity = activity
    if (fragmentActivity != null) {
        val innerJson = VASInnerJson(fragmentActivity, BaseRequest.SubAction.AddNomineeService, BaseRequest.Action.AddNomineeService)
        val jsonObject = innerJson.buildAddNomineeRequest(addNomineeRequest!!)

        jsonObject?.let { sendNomineeRequest(activity, it, getString(R.string.please_wait),"NomineeFacilityService") }
    }
}
}
