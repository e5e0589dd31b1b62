/*
 * Lets the user find ATM or branch locations either by a six-digit pincode or through three linked
 * spinners for state, district and center, with every list fetched from the server. Opening the
 * view requests the state list. Picking a state requests its districts, and picking a district
 * requests its centers; each pick clears the selections below it. Every request goes through
 * sendRequest with a string tag, and the single onResponse callback routes a successful reply to
 * the matching handler by that tag. Each handler rebuilds a spinner with a placeholder at position
 * 0, and a location reply opens a list fragment.
 */
package com.zaltelin.centralbank.nli.fragment

import app.ui.ViewInflater
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentLocateUsSearchByStateCityBinding
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel
import com.zaltelin.centralbank.nli.model.CentersModel
import com.zaltelin.centralbank.nli.model.DistrictsModel
import com.zaltelin.centralbank.nli.model.LocateUsStateDisCenModel
import com.zaltelin.centralbank.nli.services.NLIInnerJson
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities


import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers

/**
 * Searches locations by pincode or by a chain of state, district and center spinners. isAtm
 * chooses the location type sent, and useReplace chooses how the result list is shown. Both are
 * kept in the arguments, so a fragment the system re-creates with the no-argument constructor
 * reads them back in onCreate.
 */
class LocateUsSearchByStateCityFragment() : Fragment(), SuccessDialogCallBack,
    Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Chooses the sType sent by fetchAtmList: true sends "ATM", false sends "BRANCH", the
     * upper-cased "Branch". onCreate reloads it from the arguments, so a value set before then is
     * overwritten.
     */
    var isAtm = false
    /**
     * When true, the result list opens with replaceFragmentAnimated; when false, with
     * replaceFragmentWithBackStack into R.id.container. The flag is also passed on to the list
     * fragment.
     */
    var useReplace = false
    /**
     * Set in onCreateView and never cleared, so the many !! uses on it require that onCreateView
     * has already run.
     */
    var binding: FragmentLocateUsSearchByStateCityBinding? = null
    /**
     * Points at this fragment once onCreateView runs. Error dialogs get it as their callback
     * target, so a dialog shown before then would throw at the !!.
     */
    var fragmentCallback: LocateUsSearchByStateCityFragment? = null
    /**
     * Set only by the state spinner. Choosing a new state resets selectedDistrict and selectedCity
     * to null, so the Search check fails until both are chosen again.
     */
    var selectedState: String? = null
    /**
     * Holds the chosen center name, because the center spinner is the city level, and is sent as
     * "city" in a search by state.
     */
    var selectedCity: String? = null
    /**
     * Set by the district spinner and cleared when the state changes. It goes only into the
     * city-list request, not into the location search.
     */
    var selectedDistrict: String? = null

    /**
     * Writes the "isAtm" and "useReplace" keys that onCreate reads. The fields themselves are
     * filled in onCreate, not here.
     */
    constructor(isAtm: Boolean, useReplace: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isAtm", isAtm); putBoolean("useReplace", useReplace) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when no Bundle was set, so a fragment
        // built with the no-argument constructor must be given arguments. A missing key reads as
        // false.
        isAtm = requireArguments().getBoolean("isAtm")
        useReplace = requireArguments().getBoolean("useReplace")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLocateUsSearchByStateCityBinding.inflate(inflater, container, false)
        fragmentCallback = this
        val appCompatActivity = activity as AppCompatActivity
        // The toolbar is found inside the inflated layout and becomes the action bar, so the host
        // must be an AppCompatActivity or the cast throws.
        appCompatActivity.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        appCompatActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).setTitle(this.resources.getString(R.string.str_search_state_city_pincode))

        // Handle Search button
        binding!!.btnSearch.setOnClickListener ({
            // The search runs when the pincode field has any text, or when state, district and
            // city are all chosen and differ from entry 0 of the state array resource. A
            // four-digit pincode passes this check, yet fetchAtmList then searches by state.
            if (binding!!.edtPincode.text?.length!! > 0 ||
                (selectedState != null && selectedDistrict != null && selectedCity != null &&
                        selectedState != resources.getStringArray(R.array.arrays_state_list)[INITIAL_SELECTION] &&
                        selectedDistrict != resources.getStringArray(R.array.arrays_state_list)[INITIAL_SELECTION] &&
                        selectedCity != resources.getStringArray(R.array.arrays_state_list)[INITIAL_SELECTION])) {
                fetchAtmList()
            }
        })

        // Request the list of states
        val fragmentActivity = activity
        // Without an attached activity no request is built, and the state spinner stays empty.
        if (fragmentActivity != null) {
            val nLIInnerJson = NLIInnerJson(fragmentActivity, BaseRequest.SubAction.GetStateNameList,BaseRequest.Action.GetStateNameList)
            val requestJson = nLIInnerJson.baseRequestJson
            nLIInnerJson.inputParam = JSONObject()
            try {
                // entityId and language go into inputParam, and entityId is repeated at the top
                // level of the request; every request below follows the same pattern.
                nLIInnerJson.inputParam!!.put("entityId", "CBI")
                nLIInnerJson.inputParam!!.put("language", "en_US")
                requestJson!!.put("inputParam", nLIInnerJson.inputParam)
                requestJson.put("entityId", "CBI")
            } catch (e: JSONException) {
                // A JSONException is only reported. The request is still sent with whatever fields
                // were added before the failure.
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            // onResponse matches the tag "GetStateForATM" to send the reply to
            // handleStateResponse.
            sendRequest(activity, requestJson, getString(R.string.please_wait), "GetStateForATM")
        }

        return binding!!.root
    }

    /**
     * Builds the location search and sends it with tag "GetATMList"; onResponse routes the reply
     * to onATMBranchListReceived. Only the Search button calls this, after its check passes.
     */
    fun fetchAtmList(){
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val nLIInnerJson = NLIInnerJson(fragmentActivity, BaseRequest.SubAction.ATMLocatorGetLocationsService, BaseRequest.Action.ATMLocatorGetLocationsService)
            val state = selectedState
            val city = selectedCity
            // Reads the field's current text, so a six-character pincode typed after a spinner
            // choice still wins over the selection.
            val pincode = binding!!.edtPincode.text.toString()
            val requestJson = nLIInnerJson.baseRequestJson
            nLIInnerJson.inputParam = UiHelpers.newJsonObject(pincode, "pincode")
            try {
                nLIInnerJson.inputParam!!.put("entityId", "CBI")
                nLIInnerJson.inputParam!!.put("language", "en_US")
                // A complete pincode takes precedence over the state and city selection
                if (pincode.isNotEmpty() && pincode.length == 6) {
                    nLIInnerJson.inputParam!!.put("pinCode", pincode)
                    nLIInnerJson.inputParam!!.put("searchCriteria", "byPinCode")
                } else {
                    // A pincode that is not exactly six characters, such as "12345", falls here,
                    // and state and city are sent instead. org.json removes a key whose value is
                    // null, so an unset selection is left out rather than sent as null.
                    nLIInnerJson.inputParam!!.put("searchCriteria", "byState")
                    nLIInnerJson.inputParam!!.put("state", state)
                    nLIInnerJson.inputParam!!.put("city", city)
                }
                if (isAtm) {
                    nLIInnerJson.inputParam!!.put("sType", "ATM".uppercase())
                } else {
                    nLIInnerJson.inputParam!!.put("sType", "Branch".uppercase())
                }
                requestJson!!.put("inputParam", nLIInnerJson.inputParam)
                requestJson.put("entityId", "CBI")
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            sendRequest(activity, requestJson, getString(R.string.please_wait), "GetATMList")
        }
    }

    /**
     * Shows the center list, with the "Select Center" placeholder from handleCityResponse at
     * position 0. Choosing a center sends no request; it only sets selectedCity.
     */
    private fun initCenterSpinner(dataList: ArrayList<CentersModel>) {
        val adapter = ArrayAdapter(context!!, R.layout.spinner_item, dataList)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnCenter.adapter = adapter
        // Setting a new adapter makes the spinner report position 0. The position > 0 guard
        // ignores that, so installing the list alone never picks a center.
        binding!!.spnCenter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    selectedCity = dataList[position].centerName
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Installs the district list, with the placeholder from handleDistrictResponse at position 0.
     */
    private fun initDistrictSpinner(dataList: ArrayList<DistrictsModel>) {
        val adapter = ArrayAdapter(context!!, R.layout.spinner_item, dataList)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnDistrict.adapter = adapter
        binding!!.spnDistrict.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    // For example, picking position 2 sets selectedDistrict to
                    // dataList[2].districtName, clears the center and asks for the cities of that
                    // state and district with tag "GetCityForATM".
                    selectedDistrict = dataList[position].districtName
                    // The center spinner keeps showing the previous district's centers until the
                    // reply arrives. Clearing selectedCity here stops a stale center from passing
                    // the Search check.
                    selectedCity = null
                    val fragmentActivity = activity
                    if (fragmentActivity != null) {
                        val nLIInnerJson = NLIInnerJson(fragmentActivity, BaseRequest.SubAction.GetATMCityList,BaseRequest.Action.GetATMCityList)
                        val state = selectedState
                        val district = selectedDistrict
                        val requestJson = nLIInnerJson.baseRequestJson
                        nLIInnerJson.inputParam = JSONObject()
                        try {
                            nLIInnerJson.inputParam!!.put("state", state)
                            nLIInnerJson.inputParam!!.put("district", district)
                            nLIInnerJson.inputParam!!.put("entityId", "CBI")
                            nLIInnerJson.inputParam!!.put("language", "en_US")
                            requestJson!!.put("inputParam", nLIInnerJson.inputParam)
                            requestJson.put("entityId", "CBI")
                        } catch (e: JSONException) {
                            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                        }
                        sendRequest(activity, requestJson, getString(R.string.please_wait), "GetCityForATM")
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Installs the state list; position 0 is the "Select State" placeholder added by
     * handleStateResponse.
     */
    private fun initStateSpinner(dataList: ArrayList<LocateUsStateDisCenModel>) {
        val adapter = ArrayAdapter(context!!, R.layout.spinner_item, dataList)
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.spnState.adapter = adapter
        binding!!.spnState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position > 0) {
                    // Selecting a state resets both lower levels and requests its districts with
                    // tag "GetDistrictForATM". The district and center spinners keep their old
                    // lists until the replies rebuild them.
                    selectedState = dataList[position].Statename
                    selectedDistrict = null
                    selectedCity = null
                    val fragmentActivity = activity
                    if (fragmentActivity != null) {
                        val nLIInnerJson = NLIInnerJson(fragmentActivity, BaseRequest.SubAction.GetATMDistrictList,BaseRequest.Action.GetATMDistrictList)
                        val state = selectedState
                        val requestJson = nLIInnerJson.baseRequestJson
                        nLIInnerJson.inputParam = JSONObject()
                        try {
                            nLIInnerJson.inputParam!!.put("state", state)
                            nLIInnerJson.inputParam!!.put("entityId", "CBI")
                            nLIInnerJson.inputParam!!.put("language", "en_US")
                            requestJson!!.put("inputParam", nLIInnerJson.inputParam)
                            requestJson.put("entityId", "CBI")
                        } catch (e: JSONException) {
                            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                        }
                        sendRequest(activity, requestJson, getString(R.string.please_wait), "GetDistrictForATM")
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    // Sends the request when the network is available, otherwise offers a retry dialog
    fun sendRequest(context: Context?, requestJson: JSONObject?, message: String, requestTag: String) {
        // Callers pass the host activity as context, and it must be non-null at the !!.
        if (Utilities.isNetworkAvailable(context!!)) {
            val queue = VolleyRequestQueue.getInstance(context)
            if (queue != null) {
                // This fragment is both the success and the error listener. requestTag travels
                // with the request so that onResponse can tell which reply has arrived.
                queue.addRequest(activity, binding!!.root, this, this, requestTag, message, requestJson)
            }
        } else {
            // When offline, nothing is queued. The dialog reports back through fragmentCallback
            // with tag NetworkError, which onPositiveClick checks.
            Utilities.showErrorDialog(
                this.context!!,
                fragmentCallback!!,
                resources.getString(R.string.str_connection_failed),
                ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Any transport failure, whatever request it belongs to, shows the same snackbar. Its text
     * embeds the current time formatted as dd-MM-yyyy HH:mm:ss, and no spinner or selection
     * changes.
     */
    override fun onErrorResponse(error: VolleyError?) {
        var  message= resources.getString(R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss"))
        Utilities.showSnackBar(binding!!.root, activity, message)
    }

    override fun onResponse(response: JSONObject?) {
        try {
            var responseJson = response
            // A reply may wrap its payload in a "data" object. Unwrapping it first lets the
            // status, msg and responseParameter checks below work on either shape.
            if (responseJson!!.has("data")) {
                responseJson = responseJson.getJSONObject("data")
            }
            if (responseJson!!.has("status")) {
                val responseStatus = responseJson.getString("status")
                // Only status "00" counts as success. Any other value shows the server's "msg"
                // when present, else a generic text, in an OK dialog tagged CommonError.
                if (responseStatus == "00") {
                    // Compares currentRequest.tag as a string, ignoring case, against the four tags
                    // this fragment passes to sendRequest. A "00" response that matches none of
                    // them is dropped without any dialog.
                    if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("GetATMList",
                            ignoreCase = true)) {
                        onATMBranchListReceived(responseJson)
                    } else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("GetStateForATM",
                            ignoreCase = true)) {
                        handleStateResponse(responseJson)
                    } else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("GetDistrictForATM",
                            ignoreCase = true)) {
                        handleDistrictResponse(responseJson)
                    } else if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("GetCityForATM",
                            ignoreCase = true)) {
                        handleCityResponse(responseJson)
                    }
                } else {
                    if (responseJson.has("msg")) {
                        val msg = responseJson.getString("msg")
                        Utilities.showErrorDialog(
                            activity!!,
                            fragmentCallback!!,
                            msg,
                            ErrorDialogTag.CommonError,
                            "OK",
                            ""
                        )
                    } else {
                        Utilities.showErrorDialog(
                            activity!!,
                            fragmentCallback!!,
                            resources.getString(R.string.something_went_wrong),
                            ErrorDialogTag.CommonError,
                            "OK",
                            ""
                        )
                    }
                }
            } else {
                // A reply with no status at all gets the same msg-or-generic dialog.
                if (responseJson.has("msg")) {
                    val msg = responseJson.getString("msg")
                    Utilities.showErrorDialog(
                        activity!!,
                        fragmentCallback!!,
                        msg,
                        ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                } else {
                    Utilities.showErrorDialog(
                        activity!!,
                        fragmentCallback!!,
                        resources.getString(R.string.something_went_wrong),
                        ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                }
            }
        } catch (ex: Exception) {
            // Any exception is reported, and the screen is left as it was. This includes a null
            // current request at the !! or a JSON type mismatch inside a handler.
            UiHelpers.appendExceptionAndReport(ex, StringBuilder(""), "CENT");
        }
    }

    /**
     * Checks the status again and reads responseParameter.atm_location, which Gson turns into
     * BranchATMLocationInfoModel objects. An empty array or a missing atm_location leaves the
     * search screen as it is, with no message.
     */
    private fun onATMBranchListReceived(responseJson: JSONObject?){
        if(responseJson!!.has("status") &&
            responseJson!!.getString("status") == "00" &&
            responseJson.has("responseParameter")){
            val parameterJson = responseJson.getJSONObject("responseParameter")
            if(parameterJson.has("atm_location")){
                val dataList = ArrayList<BranchATMLocationInfoModel>()
                val jsonArray = parameterJson.getJSONArray("atm_location")
                val type = object : TypeToken<ArrayList<BranchATMLocationInfoModel?>?>() {}.type
                val branchInfoList: ArrayList<BranchATMLocationInfoModel> = Gson().fromJson(jsonArray.toString(), type)
                if(branchInfoList.isNotEmpty()){
                    if (useReplace){
                        // Both paths build the list fragment with the same flags and the parsed
                        // list. The host context is cast to AppCompatActivity to reach its
                        // fragment manager.
                        MyFragmentManager.replaceFragmentAnimated(
                            (context as AppCompatActivity).supportFragmentManager, LocateUsSearchViewListBranchATMFragment(isAtm, useReplace, branchInfoList),
                            null)
                    } else {
                        MyFragmentManager.replaceFragmentWithBackStack(
                            (context as AppCompatActivity).supportFragmentManager, LocateUsSearchViewListBranchATMFragment(isAtm, useReplace, branchInfoList),
                            R.id.container, null)
                    }
                }
            }
        }
    }

    private fun handleStateResponse(responseJson: JSONObject?){
        // Handle state response
        val dataList = ArrayList<LocateUsStateDisCenModel>()
        // The placeholder always sits at index 0, which is why the spinner listeners act only on
        // position > 0.
        val locateUsModel = LocateUsStateDisCenModel()
        locateUsModel.Statename = "Select State"
        dataList.add(locateUsModel)
        // A failed status or a missing list leaves the state spinner untouched. The district and
        // center handlers instead reset their spinners to the placeholder.
        if(responseJson!!.has("status") &&
            responseJson!!.getString("status") == "00"){
            if(responseJson.has("responseParameter")){
                val parameterJson = responseJson!!.getJSONObject("responseParameter")
                if(parameterJson!!.has("StateNameList")){
                    val jsonArray = parameterJson.getJSONArray("StateNameList")
                    for (i in 0 until jsonArray.length()) {
                        // Blank entries and any name containing "TestData", in any case, are
                        // skipped. For example, ["Alpha", "", "testdata x"] yields the placeholder
                        // plus "Alpha".
                        if (jsonArray.getString(i) != null && jsonArray.getString(i).length != 0) {
                            var stateName = jsonArray.getString(i)
                            if (!stateName.contains("TestData", ignoreCase = true)) {
                                val locateUsNewModel = LocateUsStateDisCenModel()
                                locateUsNewModel.Statename = jsonArray.getString(i)
                                dataList.add(locateUsNewModel)
                            }
                        }
                    }
                    if(dataList.isNotEmpty()){
                        try {
                            // Errors while building the spinner, such as context!! after the
                            // fragment detaches, are printed and swallowed here.
                            initStateSpinner(dataList)
                        }
                        catch (ex: Exception){
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the district spinner. A status other than "00", or a missing districtInfoList,
     * still installs the placeholder-only list, so districts of the previous state disappear. A
     * "00" reply without responseParameter leaves the old list in place.
     */
    private fun handleDistrictResponse(responseJson: JSONObject?){
        val dataList = ArrayList<DistrictsModel>()
        val districtsModel = DistrictsModel()
        districtsModel.districtName = "Select District"
        dataList.add(districtsModel)

        if(responseJson!!.has("status") &&
            responseJson!!.getString("status") == "00"){
            if(responseJson.has("responseParameter")){
                val parameterJson = responseJson!!.getJSONObject("responseParameter")
                if(parameterJson!!.has("districtInfoList")){
                    val jsonArray = parameterJson.getJSONArray("districtInfoList")
                    for (i in 0 until jsonArray.length()) {
                        val districtsNewModel = DistrictsModel()
                        // Each array element is read as a plain string name. Unlike state names,
                        // these entries are not filtered.
                        districtsNewModel.districtName = jsonArray.getString(i)
                        dataList.add(districtsNewModel)
                    }
                    if(dataList.isNotEmpty())
                        initDistrictSpinner(dataList)
                }
                else {
                    initDistrictSpinner(dataList)
                }
            }
        } else {
            initDistrictSpinner(dataList)
        }
    }

    /**
     * Has the same shape as handleDistrictResponse. It reads cityList into center entries behind
     * the "Select Center" placeholder, and the name chosen later becomes selectedCity.
     */
    private fun handleCityResponse(responseJson: JSONObject?){
        val dataList = ArrayList<CentersModel>()
        val centersModel = CentersModel()
        centersModel.centerName = "Select Center"
        dataList.add(centersModel)

        if(responseJson!!.has("status") &&
            responseJson!!.getString("status") == "00"){
            if(responseJson.has("responseParameter")){
                val parameterJson = responseJson!!.getJSONObject("responseParameter")
                if(parameterJson!!.has("cityList")){
                    val jsonArray = parameterJson.getJSONArray("cityList")
                    for (i in 0 until jsonArray.length()) {
                        val centersNewModel = CentersModel()
                        centersNewModel.centerName = jsonArray.getString(i)
                        dataList.add(centersNewModel)
                    }
                    if(dataList.isNotEmpty())
                        initCenterSpinner(dataList)
                }
                else {
                    initCenterSpinner(dataList)
                }
            }
        } else {
            initCenterSpinner(dataList)
        }
    }

    /**
     * Only a NetworkError dialog acts on its positive button, by finishing the host activity. A
     * positive click on a CommonError dialog does nothing here.
     */
    override fun onPositiveClick(tag: ErrorDialogTag?) {
        if (tag === ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    override fun onNegativeClick(tag: ErrorDialogTag?) {}

    /**
     * Any dismissal reported to this fragment triggers the host activity's back handling.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }

    companion object {
        /**
         * Index of the first entry in arrays_state_list. The Search button treats that entry as
         * the not-chosen value for all three selections.
         */
        private const val INITIAL_SELECTION = 0
    }
}
