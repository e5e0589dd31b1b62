/*
 * Runs the nominee and guardian step of an insurance enrollment. onCreateView fills two
 * relationship spinners, hooks the buttons and checkbox to shared listener objects, and asks the
 * server for a state list. The state reply fills two state spinners, and picking a state rebuilds
 * the matching district spinner. Both requests go out through sendVolleyRequest with this fragment
 * as listener, and onResponse routes each reply by the tag of the current queue request. An
 * authorized onProceed sends the enrollment, and a "00" reply opens a success screen whose buttons
 * return to onButtonClick; onCreate must run first, since it sets kycInfo and the fields later
 * callbacks read with !!.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.fragments

import app.ui.ViewInflater
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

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
import com.zaltelin.centralbank.databinding.FragmentJansurakshaNomineeBinding
import com.zaltelin.centralbank.insuranceAndinvestment.models.JansurakshaEnrollmentRequestModel
import com.zaltelin.centralbank.insuranceAndinvestment.models.JansurakshaKYCInfoModel
import com.zaltelin.centralbank.insuranceAndinvestment.models.JansurakshaStateList
import com.zaltelin.centralbank.insuranceAndinvestment.services.InsuranceAndInvestmentInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel

import app.ui.PermissionResultCallback
import app.ui.CheckedChangeHandler
import app.ui.NomineeClickListener

import unnamed.UiHelpers

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * kycInfo is kept in the arguments, so a fragment the system re-creates with the no-argument
 * constructor reads it back in onCreate.
 */
class JansurakshaNomineeFragment() :
    Fragment(), SuccessDialogCallBack, SuccessFragmentButtonClick,
    Response.ErrorListener, ConfirmationProceed,

    Response.Listener<JSONObject>, CustomDialogClick {
    companion object {
        /** The code CheckedChangeHandler reads for this screen. */
        const val xValue = 0
    }

    /**
     * Set in onCreateView and read with !! in every callback that touches views, so those
     * callbacks assume the view has been created.
     */
    var binding: FragmentJansurakshaNomineeBinding? = null
    /**
     * Set to this in onCreate and passed as the click target of the error dialogs opened in
     * onResponse and sendVolleyRequest.
     */
    var dialogTarget: JansurakshaNomineeFragment? = null
    var isProcessing = false
    var pendingValue: String? = null
    /**
     * The entry picked in the nominee relationship spinner, or null while index 0 is selected.
     */
    var nomineeRelation: KeyValueModel? = null
    /**
     * The entry picked in the guardian relationship spinner, or null while index 0 is selected.
     */
    var guardianRelation: KeyValueModel? = null
    var selectedPosition: Int? = null
    var pendingTag: String? = null
    /**
     * Serialized by Gson in onProceed and dereferenced with !! there. Nothing in this class
     * assigns it, so it must be set from outside before an authorized proceed.
     */
    var enrollmentRequest: JansurakshaEnrollmentRequestModel? = null
    var self: JansurakshaNomineeFragment? = null
    /**
     * Holds the whole "00" enrollment reply. The DOWNLOAD branch of onButtonClick reads coi from
     * it, so a download click before any enrollment reply throws on the !!.
     */
    var enrollmentResponse: JSONObject? = null

    /**
     * Rows parsed from the state-list reply, each carrying a state and a district. Both state
     * listeners filter it by state name to build their district lists.
     */
    var stateList: ArrayList<JansurakshaStateList>? = null
    /**
     * Name of the state chosen in the nominee state spinner, or null while the "Select State"
     * entry at index 0 is selected.
     */
    var nomineeState: String? = null
    /**
     * Name of the state chosen in the guardian state spinner, or null while index 0 is selected.
     */
    var guardianState: String? = null
    /**
     * The district row picked for the nominee, or null while the district placeholder is selected.
     */
    var nomineeDistrict: JansurakshaStateList? = null
    /**
     * The district row picked for the guardian, or null while the district placeholder is
     * selected.
     */
    var guardianDistrict: JansurakshaStateList? = null

    /**
     * Set to this in onCreate and given to the success fragment as its button listener, so clicks
     * on the success screen arrive in onButtonClick here.
     */
    private var parentFragment: JansurakshaNomineeFragment? = null

    /**
     * Registered in onCreate and launched with a document-tree picker when no download folder is
     * stored. Its result goes to PermissionResultCallback with index 3.
     */
    var folderPickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Filled from the enrollment reply's coi field when the download button is pressed, then
     * passed to Utilities.downloadFile.
     */
    var certificateUrl: String? = null
    /**
     * Restored from the arguments in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var kycInfo: JansurakshaKYCInfoModel

    /**
     * Only writes the model into the arguments bundle under "kycInfo". The property itself is
     * assigned in onCreate, so both constructors end up on the same path.
     */
    constructor(kycInfo: JansurakshaKYCInfoModel) : this() {
        arguments = Bundle().apply { putParcelable("kycInfo", kycInfo) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. The root is returned at the end of this
        // method.
        binding = FragmentJansurakshaNomineeBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)
        // The title depends on schemeType. "pmsby" in any letter case gets the PMSBY title, and
        // every other value, such as "PMJJBY", gets the PMJJBY title.
        if (kycInfo.schemeType.equals("PMSBY", ignoreCase = true)) {
            ViewInflater.requireActionBar(activity as AppCompatActivity?).title = resources.getString(R.string.str_pmsby_enroll_title)
        } else {
            ViewInflater.requireActionBar(activity as AppCompatActivity?).title =  resources.getString(R.string.str_pmjjby_enroll_title)
        }

        // The listener below treats index 0 of this list as "nothing chosen", so real
        // relationships start at index 1.
        val data = Constants.getRelationships()

        val adapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item, data
        )
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnNomineeRelation.adapter = adapter
        binding!!.spnNomineeRelation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 clears the choice. For example, picking the fourth row (position 3)
                // stores data[3].
                if (position > 0)
                    nomineeRelation = data[position]
                else
                    nomineeRelation = null
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }


        // The guardian spinner gets its own list from getRelationships, and its listener indexes
        // that list rather than the nominee one.
        val guardianList = Constants.getRelationships()

        val guardianRelationAdapter =
            ArrayAdapter(
                context!!,
                R.layout.spinner_item,
                guardianList
            )
        guardianRelationAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnGuardianRelation.adapter = guardianRelationAdapter

        binding!!.spnGuardianRelation.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position > 0)
                        guardianRelation = guardianList[position]
                    else
                        guardianRelation = null
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        // The shared listener classes pick their action by the index passed in.
        binding!!.rbNomiMinorYes.setOnClickListener(NomineeClickListener(this, 0))
        binding!!.rbNomiMinorNo.setOnClickListener(NomineeClickListener(this, 1))
        binding!!.tvNomineeDob.setOnClickListener(NomineeClickListener(this, 2))
        binding!!.tvGuardianDob.setOnClickListener(NomineeClickListener(this, 3))
        binding!!.cbConfirmDetails.setOnCheckedChangeListener(CheckedChangeHandler(this, 15))
        binding!!.btnSubmit.setOnClickListener(NomineeClickListener(this, 4))

        // The state request is only built while the fragment is attached to an activity. Otherwise
        // no states load and the state spinners stay without adapters.
        if (activity != null) {
            val request =
                InsuranceAndInvestmentInnerJson(
                    activity!!,
                    BaseRequest.SubAction.jansurakshaStateList,
                    BaseRequest.Action.jansurakshaStateList
                )
            var jRequest = request.requestJson
            val inputParams = JSONObject()
            // request.inputParams and inputParams point to the same object, so puts through either
            // reference fill one map.
            request.inputParams = inputParams

            try {
                inputParams.put("language", "en_US")
                // The customer id and mobile number come from UserInfoData through
                // readDecryptedString under the keys shown.
                request.inputParams!!.put(
                    "customerId", UserInfoData.getInstance()!!.readDecryptedString(
                        "THMD"
                    )
                )
                request.inputParams!!.put(
                    "mobileNo", UserInfoData.getInstance()!!.readDecryptedString(
                        "FKDC"
                    )
                )
                jRequest!!.put("inputParam", request.inputParams)
                jRequest.put("entityId", "CBI")

            } catch (e: JSONException) {
                // A JSONException is only reported. The request is still sent below with whatever
                // fields were put before the failure.
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")

            }
            if (jRequest != null) {
                // The tag "JansurakshaStateList" is the value onResponse compares against to send
                // the reply to onStateListResponseReceived.
                sendVolleyRequest(activity, jRequest, getString(R.string.please_wait) ,"JansurakshaStateList")
            }
        }

        return binding!!.root
    }

    override fun onErrorResponse(error: VolleyError?) {
        // Every Volley failure, for either request, shows this one snackbar with the current time
        // in dd-MM-yyyy HH:mm:ss inside the message. Nothing is retried.
        Utilities.showSnackbar(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime(
                    "dd-MM-yyyy HH:mm:ss"
                )
            )
        )
    }

    /**
     * Clicks on error dialogs opened with dialogTarget arrive here and in onNegativeClick. Both
     * bodies are empty, so this class takes no further action on either button.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * Only authorize == true sends the enrollment. A false value returns without doing anything.
     */
    override fun onProceed(authorize: Boolean) {
        if (authorize) {
            if (activity != null) {
                val request =
                    InsuranceAndInvestmentInnerJson(
                        activity!!,
                        BaseRequest.SubAction.janSurakshaEnroll,
                        BaseRequest.Action.janSurakshaEnroll
                    )
                var jRequest = request.requestJson
                // enrollmentRequest is turned into JSON text and parsed back into a JSONObject, so
                // extra keys can be added to it. A null enrollmentRequest throws here, outside the
                // try.
                val data = Gson().toJson(enrollmentRequest!!)
                val jObject = JSONObject(data)
                request.inputParams = jObject
                try {
                    // The remarks field text is encrypted with EncryptionUtils and sent as
                    // credData next to a fixed channelName.
                    request.inputParams!!.put(
                        "credData",
                        EncryptionUtils.encrypt(binding!!.nomineeRemarksEdit.text.toString())
                    )
                    request.inputParams!!.put(
                        "channelName",
                        "MBANKING"
                    )
                    jRequest!!.put("inputParam", request.inputParams)
                    jRequest.put("entityId", "CBI")
                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }

                if (jRequest != null) {
                    // The tag "JansurakshaEnrollment" sends the success reply to
                    // onEnrollmentResponse.
                    sendVolleyRequest(activity, jRequest, getString(R.string.please_wait) ,"JansurakshaEnrollment")
                }

            }
        }
    }

    override fun onResponse(response: JSONObject?) {
        try {
            var jsonResponse = response
            // Some replies wrap their payload in "data". Unwrapping it first lets both shapes be
            // read the same way below.
            if (jsonResponse!!.has("data")) {
                jsonResponse = jsonResponse.getJSONObject("data")
            }
            // Only a status of exactly "00" counts as success. A missing or other status shows an
            // error dialog with the reply's msg, or with the fallback string when msg is absent.
            if (jsonResponse!!.has("status") && jsonResponse.getString("status") == "00") {
                // The branch is chosen from the tag of VolleyRequestQueue.currentRequest, not from
                // the reply itself. Other tags, such as "PMJBYEnquiry", are ignored.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("JansurakshaEnrollment", ignoreCase = true)
                ) {
                    onEnrollmentResponse(jsonResponse)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("JansurakshaStateList", ignoreCase = true)
                ) {
                    onStateListResponseReceived(jsonResponse)
                } else if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("PMJBYEnquiry", ignoreCase = true)
                ) {

                }
            } else {
                Utilities.showErrorDialog(
                    activity!!, dialogTarget!!, jsonResponse.optString("msg",
                        resources.getString(R.string.something_went_wrong)
                    ), Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (e: Exception) {
            // Any exception is reported and swallowed. This covers a null response, a null
            // dialogTarget and missing keys in the helpers below, and the screen is left as it
            // was.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    private fun onEnrollmentResponse(jsonResponse: JSONObject) {

        // The reply is stored before its shape is checked. That way onButtonClick can read it even
        // if no success screen is shown.
        enrollmentResponse = jsonResponse
        if (jsonResponse.has("responseParameter")) {
            val jsonObject: JSONObject = jsonResponse.getJSONObject("responseParameter")
            // The success screen only opens when responseParameter holds rrn. If rrn is present
            // but urn is missing, getString throws and onResponse catches the error.
            if (jsonObject.has("rrn")) {
                val rrn = jsonObject.getString("rrn")
                val urn = jsonObject.getString("urn")

                val successListModel: MutableList<SuccessModel.Data> = ArrayList()
                successListModel.add(
                    SuccessModel.Data(SuccessModel.Fields.RRN_DETAILS, rrn)
                )
                successListModel.add(
                    SuccessModel.Data(SuccessModel.Fields.URN_DETAILS, urn)
                )
                // The success model carries two detail rows, RRN and URN, taken from the reply.
                val model = SuccessModelWrapper.instance.createSuccessCaseModel("Enrollment Successful", "", true, true, false, successListModel)

                val bundle = UiHelpers.successBundle("keySuccessData", model, "header", "Enrollment Successful")
                bundle.putBoolean("SHOW_SHARE", false)
                val newCommonSuccessFragment = NewCommonSuccessFragment()
                // Relies on onCreate having set parentFragment. Otherwise the !! throws and
                // onResponse swallows the error.
                newCommonSuccessFragment.buttonClickListener = parentFragment!!
                // The success fragment goes into R.id.container with the bundle built above.
                MyFragmentManager.addAndHideFragment(
                    activity!!.supportFragmentManager,
                    this, newCommonSuccessFragment,
                    R.id.container, bundle
                )
            }
        }
    }

    /**
     * Builds the state spinner list. For example, rows (Goa, North Goa), (Bihar, Patna), (Goa,
     * South Goa) give the names [Goa, Bihar, Goa], then the set {Goa, Bihar}, sorted to [Bihar,
     * Goa], and finally [Select State, Bihar, Goa].
     */
    private fun onStateListResponseReceived(jsonResponse: JSONObject) {

        if (jsonResponse.has("responseParameter")) {
            val jsonObject: JSONObject = jsonResponse.getJSONObject("responseParameter")
            if (jsonObject.has("jansurakshaStateList")) {
                val stateJsonArray: JSONArray = jsonObject.getJSONArray("jansurakshaStateList")
                stateList = ArrayList()
                stateList = Gson()
                    .fromJson(
                        stateJsonArray.toString(),
                        object : TypeToken<ArrayList<JansurakshaStateList>>() {}.type
                    )
                if (stateList != null && stateList!!.isNotEmpty()) {
                    val tempList = ArrayList<String>()
                    for (stateList: JansurakshaStateList? in stateList!!) {
                        // A row with a null state throws here. onResponse catches it, and the
                        // state spinners are left unfilled.
                        tempList.add(stateList!!.state!!)
                    }
                    // The set drops repeated state names. Its insertion order does not matter,
                    // because the names are sorted next.
                    val allStates: MutableSet<String> = LinkedHashSet()
                    for (element: String? in tempList) {
                        allStates.add(element!!)
                    }
                    // Uses natural String order, which is case-sensitive, so any name starting
                    // with a lowercase letter sorts after all names starting with an uppercase
                    // letter.
                    val sortedStates = allStates.sortedBy { it }

                    // tempList is reused. After clearing it holds "Select State" followed by the
                    // sorted names, and both state adapters and both state listeners index into
                    // this same list.
                    tempList.clear()
                    tempList.add("Select State")
                    for (item: String? in sortedStates) {
                        tempList.add(item!!)
                    }

                    val adapter = ArrayAdapter(
                        context!!,
                        R.layout.spinner_item,
                        tempList
                    )
                    adapter.setDropDownViewResource(R.layout.spinner_item_inside)
                    binding!!.spnNomineeState.adapter = adapter

                    binding!!.spnNomineeState.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Maps the chosen position back to its name in the outer tempList.
                                // Position 0, the "Select State" entry, gives null.
                                if (position > 0) {
                                    nomineeState = tempList[position]
                                } else
                                    nomineeState = null

                                val temp = nomineeState
                                val filterList = ArrayList<JansurakshaStateList>()
                                // The placeholder row has only its district set and always sits at
                                // index 0, so real districts start at position 1.
                                val selectItem = JansurakshaStateList()
                                selectItem.district = "Select District"
                                filterList.add(selectItem)
                                // This local list shadows the outer tempList. It holds only the
                                // rows of the chosen state.
                                val tempList = ArrayList<JansurakshaStateList>()
                                // With no state chosen, nothing is added, and the district spinner
                                // shows just the placeholder.
                                if (temp != null && temp.isNotEmpty()) {
                                    for (item: JansurakshaStateList? in stateList!!) {
                                        if (item!!.state == temp) {
                                            tempList.add(item)
                                        }
                                    }
                                }

                                // Sorts by district name. Rows whose district is null come first,
                                // because sortedBy places null keys before non-null ones.
                                val sortedDistricts = tempList.sortedBy { it.district }
                                filterList.addAll(sortedDistricts)

                                val adapter = ArrayAdapter(
                                    context!!,
                                    R.layout.spinner_item,
                                    filterList
                                )
                                adapter.setDropDownViewResource(R.layout.spinner_item_inside)
                                // A new adapter and listener replace the old ones each time the
                                // nominee state changes.
                                binding!!.spnNomineeDistrict.adapter = adapter
                                binding!!.spnNomineeDistrict.onItemSelectedListener =
                                    object : AdapterView.OnItemSelectedListener {
                                        override fun onItemSelected(
                                            parent: AdapterView<*>,
                                            view: View?,
                                            position: Int,
                                            id: Long
                                        ) {
                                            if (position > 0)
                                                nomineeDistrict = filterList[position]
                                            else {
                                                // A size of 1 means the list holds only the
                                                // placeholder, either because no state is chosen or
                                                // because the state has no rows. In that case the
                                                // toast asks the user to pick a state.
                                                if (filterList.size <= 1) {
                                                    Utilities.showToast(
                                                        requireContext(),
                                                        getString(R.string.str_pls_select_state)
                                                    )
                                                }
                                                nomineeDistrict = null
                                            }

                                        }

                                        override fun onNothingSelected(parent: AdapterView<*>) {
                                        }

                                    }


                            }

                            override fun onNothingSelected(parent: AdapterView<*>) {
                            }

                        }

                    // The guardian state spinner shows the same outer tempList object as the
                    // nominee state spinner, so both offer identical positions.
                    val adapter2 = ArrayAdapter(
                        context!!,
                        R.layout.spinner_item,
                        tempList
                    )
                    adapter2.setDropDownViewResource(R.layout.spinner_item_inside)
                    binding!!.spnGaurdianState.adapter = adapter2
                    binding!!.spnGaurdianState.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                if (position > 0)
                                    // Reads the same list the adapter shows. Position 0 gives
                                    // null.
                                    guardianState = tempList[position]
                                else
                                    guardianState = null

                                val temp = guardianState
                                val filterList = ArrayList<JansurakshaStateList>()
                                val selectItem = JansurakshaStateList()
                                selectItem.district = "Select District"
                                filterList.add(selectItem)
                                // Again shadows the outer list. It collects only the rows whose
                                // state matches the chosen guardian state.
                                val tempList = ArrayList<JansurakshaStateList>()
                                if (temp != null && temp.isNotEmpty()) {
                                    for (item: JansurakshaStateList? in stateList!!) {
                                        if (item!!.state == temp) {
                                            tempList.add(item)
                                        }
                                    }
                                }

                                val sortedDistricts = tempList.sortedBy { it.district }
                                filterList.addAll(sortedDistricts)

                                val adapter = ArrayAdapter(
                                    context!!,
                                    R.layout.spinner_item,
                                    filterList
                                )
                                adapter.setDropDownViewResource(R.layout.spinner_item_inside)
                                binding!!.spnGaurdianDistrict.adapter = adapter
                                binding!!.spnGaurdianDistrict.onItemSelectedListener =
                                    object : AdapterView.OnItemSelectedListener {
                                        override fun onItemSelected(
                                            parent: AdapterView<*>,
                                            view: View?,
                                            position: Int,
                                            id: Long
                                        ) {
                                            if (position > 0)
                                                // filterList is the list this district adapter was
                                                // built from, so the positions line up, with 0 being
                                                // the placeholder.
                                                guardianDistrict = filterList[position]
                                            else {
                                                // Same rule as for the nominee: a placeholder-only
                                                // list triggers the select-state toast.
                                                if (filterList.size <= 1) {
                                                    Utilities.showToast(
                                                        requireContext(),
                                                        getString(R.string.str_pls_select_state)
                                                    )
                                                }
                                                guardianDistrict = null
                                            }

                                        }

                                        override fun onNothingSelected(parent: AdapterView<*>) {
                                        }

                                    }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>) {
                            }

                        }

                } else {
                    // Shown when the array is present but parses to an empty list. If the array
                    // key is missing, nothing is shown at all.
                    Utilities.showToast(requireContext(), getString(R.string.str_state_details_not_found))
                }
            }
        }
    }

    override fun onDialogDismissed() {
        // Closing the success dialog opens the home screen with an empty extra.
        Utilities.openHome(activity!!, "")

    }

    private fun sendVolleyRequest(
        context: Context?,
        requestObject: JSONObject,
        message: String,
        tag: String
    ) {

        // The context passed in is the activity, and the !! assumes it is still attached. When
        // offline, no request is queued.
        if (Utilities.isNetworkAvailable(context!!)) {
            val volleyInstance: VolleyRequestQueue? = VolleyRequestQueue.getInstance(context)
            // This fragment is passed as both the success and the error listener. The tag marks
            // the request so onResponse can route its reply.
            volleyInstance?.sendRequest(
                activity,
                binding!!.root,
                this,
                this,
                tag,
                message,
                requestObject
            )
        } else {
            // The offline dialog uses dialogTarget and the NetworkError tag. Its button clicks
            // arrive in this class's empty onPositiveClick and onNegativeClick.
            Utilities.showErrorDialog(
                this.context!!,
                dialogTarget!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments or without the "kycInfo" entry.
        // onCreateView reads kycInfo right after this.
        kycInfo = requireArguments().getParcelable("kycInfo")!!
        // These three fields all point at this instance. dialogTarget and parentFragment must be
        // set before any network reply arrives, because both are dereferenced with !!.
        dialogTarget = this
        self = this
        parentFragment = this

        // Each result from the folder picker is handed to a new PermissionResultCallback with
        // index 3.
        folderPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PermissionResultCallback(this, 3).onActivityResult(it) }

    }

    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        // HOME opens the home screen, DOWNLOAD fetches the certificate, and any other tag,
        // including null, is ignored.
        when (tag) {
            Constants.SuccessActionTag.HOME -> {
                Utilities.openHome(activity!!, "")
            }

            Constants.SuccessActionTag.DOWNLOAD -> {
                // The !! assumes an enrollment reply has been stored. Without responseParameter,
                // the click does nothing.
                if (enrollmentResponse!!.has("responseParameter")) {
                    // Uses the reply's coi value, or the text "No Data Found" when the key is
                    // absent.
                    certificateUrl = enrollmentResponse!!.getJSONObject("responseParameter").optString("coi","No Data Found")
                // A non-empty stored value under "FSUP" is taken as the target folder Uri.
                // Otherwise the user is asked to choose a folder first.
                if (!UiHelpers.getUserInfoValue(UserInfoData, "FSUP").isNullOrEmpty()) {
                    Utilities.downloadFile(
                        activity!!,
                        "${kycInfo.schemeType}_enrollment_certificate",
                        certificateUrl,
                        Uri.parse(UserInfoData.getInstance()!!.readDecryptedString("FSUP"))
                    )
                } else {
                    // Only the negative click does anything: it opens the system folder picker
                    // through folderPickerLauncher. The positive click has an empty body.
                    Utilities.showConfirmDialog(
                        context,
                        object : CustomDialogClick {
                            override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
                            override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                                val intent =
                                    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                                folderPickerLauncher?.launch(intent)
                            }
                        },
                        Constants.ErrorDialogTag.DownloadSS,
                        getString(R.string.str_choose_folder_to_download_pdf),
                        getString(R.string.btn_choose_folder),
                        ""
                    )
                }
                }
            }
            else -> {}
        }
    }
}
