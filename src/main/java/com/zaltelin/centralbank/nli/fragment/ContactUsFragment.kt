/*
 * Shows a contact screen with fixed phone numbers, email, web and social links that open the
 * dialer, mail app or browser, plus two linked spinners used to look up an office address by zone.
 * Creating the view requests the zone list. Picking a zone requests that zone's offices. Picking
 * both a zone and an office enables a button that requests location details and opens a detail
 * fragment for the first result. All three requests go through sendRequest with this fragment as
 * Volley listener, and onResponse tells the replies apart by the tag of
 * VolleyRequestQueue.currentRequest. The selected zone, office and stype fields are shared by the
 * spinner listeners, the button state and the detail request, and each spinner keeps a placeholder
 * at position 0 that clears its selection.
 */
package com.zaltelin.centralbank.nli.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel
import com.zaltelin.centralbank.nli.model.ContactUsZoneModel
import com.zaltelin.centralbank.nli.services.NLIInnerJson
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * Acts as its own click listener, Volley success and error listener, and dialog callback, so every
 * request and dialog started here reports back to methods of this class.
 */
class ContactUsFragment : Fragment(), View.OnClickListener, SuccessDialogCallBack,
    Response.ErrorListener, Response.Listener<JSONObject>, CustomDialogClick {

    /**
     * Inflated layout, kept as a field because sendRequest hands it to the request queue and
     * onErrorResponse uses it as the snackbar anchor.
     */
    var rootView: View? = null
    private lateinit var tvContactNumber: TextView
    private lateinit var tvEmail: TextView
    private lateinit var tvWeblink: TextView
    private lateinit var tvTollNum: TextView
    private lateinit var tvTollNum3: TextView
    private lateinit var tvTolledNum: TextView
    private lateinit var tvCrimeBranchNumber: TextView
    private lateinit var tvDigisaathiUrl: TextView
    private lateinit var tvContactAddress: TextView
    private lateinit var tvFacebookTitle: TextView
    private lateinit var tvWhatsappTitle: TextView
    private lateinit var tvTwitterTitle: TextView
    private lateinit var zoneSpinner: android.widget.Spinner
    private lateinit var underZoneSpinner: android.widget.Spinner
    private lateinit var viewAddressButton: android.widget.Button
    /**
     * Set to this in onCreate and passed as the callback for alert dialogs raised while handling
     * responses and in sendRequest; being lateinit, any read before onCreate throws.
     */
    lateinit  var self: ContactUsFragment
    /**
     * Zone models from the last zone reply, with a placeholder model at index 0; stays null until
     * a reply with a non-empty zones array arrives.
     */
    var zoneList: ArrayList<ContactUsZoneModel>? = null
    /**
     * Upper-cased zone name chosen in the zone spinner, or null while its placeholder is selected;
     * it is sent with both the office request and the detail request.
     */
    var selectedZone: String? = null
    /**
     * Name of the chosen office, or null at the placeholder; together with selectedZone it decides
     * whether the view address button is enabled.
     */
    var selectedZoneOffice: String? = null
    /**
     * stype of the chosen office, cleared together with selectedZoneOffice and sent as sType in
     * the detail request.
     */
    var selectedSType: String? = null
    /**
     * Office models behind the office spinner; every rebuild puts a placeholder row first, so
     * spinner positions map directly to list indexes and position 0 means no office.
     */
    var officeList: ArrayList<ContactUsZoneModel> = ArrayList()


    /**
     * Any Volley failure, for any of the three request kinds, ends here and only shows a snackbar
     * whose text is formatted with the current time in the given pattern; the selection fields are
     * left unchanged.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(
            rootView,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Builds the zone list request: NLIInnerJson supplies the outer request object, the fields go
     * into a nested inputParam object, and entityId is also set on the outer object.
     */
    private fun requestZones() {
        // Request Zones
        activity?.let {
            val inner = NLIInnerJson(
                it,
                BaseRequest.SubAction.GetZoneService,
                BaseRequest.Action.GetZoneService
            )

            val encryptedJson: JSONObject? = inner.baseRequestJson
            val requestJson = JSONObject()
            // requestJson is attached to inner before it is filled, and because it is the same
            // object, the puts below are also visible through inner.requestJson.
            inner.requestJson = requestJson
            try {
                requestJson.put("entityId", "CBI")
                requestJson.put("language", "en_US")
                encryptedJson!!.put("inputParam", requestJson)
                encryptedJson.put("entityId", "CBI")
            } catch (e: JSONException) {
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            if (encryptedJson != null) {
                // The action name given here becomes the request tag that onResponse matches
                // against GetZoneService.
                sendRequest(activity, encryptedJson, getString(R.string.please_wait), "GetZoneService")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // self must be assigned here, before onCreateView or any response can raise a dialog that
        // uses it.
        self = this
        arguments?.getString("flowIdentifier")

    }

    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_contact_us, container, false)
        val view = view
        val right = resources
        val clMain = rootView?.findViewById<ConstraintLayout>(R.id.cl_main)

        // Each lookup is forced with !!, so a layout missing any of these ids makes onCreateView
        // throw a NullPointerException.
        tvContactNumber = rootView?.findViewById(R.id.tvContactNumber)!!
        tvEmail = rootView?.findViewById(R.id.tvEmail)!!
        tvWeblink = rootView?.findViewById(R.id.tvWeblink)!!
        tvTollNum = rootView?.findViewById(R.id.tvTollNum)!!
        tvTollNum3 = rootView?.findViewById(R.id.tvTollNum3)!!
        tvTolledNum = rootView?.findViewById(R.id.tvTolledNum)!!
        tvCrimeBranchNumber = rootView?.findViewById(R.id.tvContactNumber_crime_branch)!!
        tvDigisaathiUrl = rootView?.findViewById(R.id.tv4_digisaathi_url)!!
        tvContactAddress = rootView?.findViewById(R.id.tvContactAddress)!!
        tvFacebookTitle = rootView?.findViewById(R.id.tvfacebookTitle)!!
        tvWhatsappTitle = rootView?.findViewById(R.id.tvWhatsappTitle)!!
        tvTwitterTitle = rootView?.findViewById(R.id.tvtwitterTitle)!!
        viewAddressButton = rootView?.findViewById(R.id.btn_viewaddress)!!
        zoneSpinner = rootView?.findViewById(R.id.spn_zone)!!
        underZoneSpinner = rootView?.findViewById(R.id.spn_underZone)!!


// CLICKABLE

        tvContactAddress.setOnClickListener(this)
        // All these views share onClick, which branches on view id; a view registered here that
        // has no matching branch in onClick does nothing when tapped.
        tvContactNumber.setOnClickListener(this)
        tvTollNum.setOnClickListener(this)
        tvTollNum3.setOnClickListener(this)
        tvTolledNum.setOnClickListener(this)
        tvCrimeBranchNumber.setOnClickListener(this)
        tvDigisaathiUrl.setOnClickListener(this)
        tvEmail.setOnClickListener(this)
        tvWeblink.setOnClickListener(this)
        tvFacebookTitle.setOnClickListener(this)
        tvWhatsappTitle.setOnClickListener(this)
        tvTwitterTitle.setOnClickListener(this)
        viewAddressButton.setOnClickListener(this)

        // set toolbar and title
        val toolbar = UiHelpers.findViewOrThrow(rootView!!, R.id.toolbar, "findViewById(...)") as Toolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The casts assume the host is an AppCompatActivity; any other host throws
        // ClassCastException here.
        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        actionBar.title = right.getString(R.string.str_nav_contact_us)


        // These texts are for display only, while onClick dials its own tel: strings, so changing
        // a number means editing both places.
        tvContactNumber.text = "022 5550 0101"
        tvTollNum.text = "18005550"
        tvTollNum3.text = "18005550102"
        tvTolledNum.text = "02255500103"
        tvCrimeBranchNumber.text = "155260/1930"
        tvEmail.text = "support@contact.example"
        tvWeblink.text = "www.contact.example"



        // Setup Zones

        if (Utilities.isNetworkAvailable(activity!!)) {
            requestZones()
        } else {
            // When offline, this dialog uses its own callback instead of self: the positive button
            // goes back, and the negative button retries the zone request or shows a snackbar if
            // the device is still offline.
            Utilities.showAlertDialog(
                activity!!,
                object : CustomDialogClick {
                    override fun onPositiveClick(tag: ErrorDialogTag?) {
                        if (activity != null) {
                            activity!!.onBackPressed()
                        }
                    }

                    override fun onNegativeClick(tag: ErrorDialogTag?) {
                        if (Utilities.isNetworkAvailable(activity!!)) {
                            requestZones()
                        } else {
                            Utilities.showSnackbar(
                                this@ContactUsFragment.view,
                                activity,
                                resources.getString(R.string.no_network)
                            )
                        }
                    }
                },
                resources.getString(R.string.no_network),
                ErrorDialogTag.NetworkError,
                getString(R.string.str_retry),
                getString(R.string.str_cancel)
            )
        }

        // Seeds the zone spinner with only the placeholder so it can be shown before the Volley
        // reply arrives; onResponse replaces its adapter once zones come back.
        var zones = ArrayList<String>()
        zones.add(" Select Zone ")
        populateZoneSpinner(zones)

        // Same for the office spinner: a single placeholder model, so no office can be chosen
        // until a zone's offices are loaded.
        officeList = ArrayList()
        val firstItem = ContactUsZoneModel()
        firstItem.name = "Select Admin Offices Under Zone"
        firstItem.stype = ""
        officeList.add(firstItem)
        populateOfficeSpinner(officeList)

        return rootView
    }

    /**
     * Handles every successful reply. The kind of reply is decided by the tag of
     * VolleyRequestQueue.currentRequest, not by anything in the body. Any exception, including a
     * missing key read with getString or getJSONObject, is caught at the end and reported.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            val baseResponse = response!!
            var encryptedResponse: JSONObject = baseResponse
            // Replies may wrap their payload in data: for example, {"data":{"status":"00"}} is
            // unwrapped to {"status":"00"}, while a reply without data is used as it is.
            if (encryptedResponse.has("data")) {
                encryptedResponse = encryptedResponse.getJSONObject("data")
            }

            // The reply is routed by the tag of the request the queue holds as current when the
            // reply arrives; tags are matched with case-insensitive contains, in the order below.
            val request = VolleyRequestQueue.currentRequest!!
            if(request.tag!!.toString().contains("GetZoneService",true)) {
                // Only status "00" is parsed; otherwise the server's msg, or a generic string when
                // msg is absent, is shown in a dialog that calls back to self.
                if (encryptedResponse.has("status") && encryptedResponse.getString("status") == "00") {
                    val responseObject = encryptedResponse.getJSONObject("responseParameter")
                    if (responseObject.has("zones")) {
                        val zonesList = responseObject.getJSONArray("zones")
                        // An empty zones array leaves zoneList as it was, so the spinner below is
                        // refilled from the previous reply, or not at all if there was none.
                        if (zonesList.length() > 0) {

                            if (zoneList?.isNotEmpty() == true) {
                                if (zoneList != null) {
                                    zoneList = null
                                }
                            }

                            // Index 0 is a placeholder model so list positions line up with the
                            // spinner's placeholder row; each array element is stored through
                            // toString, so non-string elements become their JSON text.
                            zoneList = ArrayList()
                            val model: ContactUsZoneModel = ContactUsZoneModel()
                            model.areaName = " Select Zone "
                            zoneList!!.add(model)

                            for (i in 0 until(zonesList.length())) {
                                val model: ContactUsZoneModel = ContactUsZoneModel()
                                model.areaName = zonesList.get(i).toString()
                                zoneList!!.add(model)
                            }

                        }

                        if (zoneList?.isNotEmpty() == true) {
                            if (zoneList!!.size > 0) {
                                var modifiedZones=java.util.ArrayList<String>()
                                modifiedZones.add(" Select Zone ")
                                // Skips the placeholder model, drops null or empty names,
                                // upper-cases with Locale.ROOT and removes duplicates, keeping the
                                // first. Example: zones North, NORTH, an empty string and south
                                // give [" Select Zone ", "NORTH", "SOUTH"].
                                for (model in zoneList!!.drop(1)) {
                                    val zone = model.areaName
                                    if (zone == null || zone.isEmpty()) {
                                        continue
                                    }
                                    modifiedZones.add(zone.uppercase(Locale.ROOT))
                                }
                                populateZoneSpinner(modifiedZones!!.distinct())

                                // A new zone list makes any earlier office choice meaningless, so
                                // the office spinner is reset to its placeholder.
                                officeList = ArrayList()
                                val firstItem = ContactUsZoneModel()
                                firstItem.name = "Select Admin Offices Under Zone"
                                firstItem.stype = ""
                                officeList.add(firstItem)
                                populateOfficeSpinner(officeList)

                            }


                        }
                    }

                } else if (encryptedResponse.has("msg")) {
                    val strMsg = encryptedResponse.getString("msg")
                    Utilities.showAlertDialog(
                        activity!!,
                        self,
                        strMsg,
                        ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                } else {
                    Utilities.showAlertDialog(
                        activity!!,
                        self,
                        resources.getString(R.string.something_went_wrong),
                        ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                }

            }else if(request.tag!!.toString().contains("OfficeDetailsByZone",true)){
                // officeList is rebuilt with its placeholder on every "00" reply, but the spinner
                // is refilled only when offices is present; the old spinner listener keeps
                // indexing the list it was given, so it still matches what is shown.
                if (encryptedResponse.has("status") && encryptedResponse.getString("status") == "00") {
                    val responseObject = encryptedResponse.getJSONObject("responseParameter")
                    officeList = ArrayList()
                    val firstItem = ContactUsZoneModel()
                    firstItem.name = "Select Admin Offices Under Zone"
                    firstItem.stype = ""
                    officeList.add(firstItem)

                    if (responseObject.has("offices")) {
                        val offices = responseObject.getJSONArray("offices")
                        if (offices.length() > 0) {
                            for (i in 0 until offices.length()) {
                                val model = ContactUsZoneModel()
                                // optString turns a missing name or stype into an empty string, so
                                // a real office row never holds a null stype.
                                model.name = offices.getJSONObject(i).optString("name")
                                model.stype = offices.getJSONObject(i).optString("stype")
                                officeList.add(model)
                            }
                        }
                        if (officeList.isNotEmpty()) {
                            populateOfficeSpinner(officeList)

                        }
                    }

                } else if (encryptedResponse.has("msg")) {
                    val strMsg = encryptedResponse.getString("msg")
                    Utilities.showAlertDialog(
                        activity!!,
                        self,
                        strMsg,
                        ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                } else {
                    Utilities.showAlertDialog(
                        activity!!,
                        self,
                        resources.getString(R.string.something_went_wrong),
                        ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                }

            }else if(request.tag!!.toString().contains("ATMLocatorGetLocationsService",true)) {
                // Location replies do their own status handling in onLocationInfoReceived.
                onLocationInfoReceived(encryptedResponse)
            }

        } catch (e: java.lang.Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * ArrayAdapter renders each model through its toString. The listener reads this parameter, not
     * the field, so it indexes exactly the rows this adapter shows even after officeList is
     * reassigned.
     */
    private fun populateOfficeSpinner(officeList: ArrayList<ContactUsZoneModel>) {
        val officeNamesArray = ArrayAdapter(
            context!!,
            R.layout.spinner_item, officeList
        )
        officeNamesArray.setDropDownViewResource(R.layout.spinner_item_inside)
        underZoneSpinner.adapter = officeNamesArray
        underZoneSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                run {
                    // Position 0 is the placeholder and clears both office fields, which disables
                    // the view address button.
                    if (position > 0) {
                        selectedZoneOffice = officeList[position].name
                        selectedSType = officeList[position].stype
                    } else {
                        selectedZoneOffice = null
                        selectedSType = null
                    }

                    updateViewAddressButton(selectedZone, selectedZoneOffice)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * selectedZone is taken from this same list, so it holds the upper-cased, de-duplicated name
     * that the office and detail requests send.
     */
    private fun populateZoneSpinner(zones: List<String>) {
        val zoneNamesArray = ArrayAdapter(
            context!!,
            R.layout.spinner_item, zones
        )
        zoneNamesArray.setDropDownViewResource(R.layout.spinner_item_inside)
        zoneSpinner.adapter = zoneNamesArray
        zoneSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                run {
                    if (position > 0) {
                        // A new zone clears the office choice and rewinds the office spinner
                        // before asking for that zone's offices, so an office from the old zone is
                        // not paired with the new zone while the reply is pending.
                        selectedZone = zones[position]
                        selectedZoneOffice = null
                        selectedSType = null
                        underZoneSpinner.setSelection(0)

                        activity?.let {
                            val inner = NLIInnerJson(
                                it,
                                BaseRequest.SubAction.OfficeDetailsByZone,
                                BaseRequest.Action.OfficeDetailsByZone
                            )

                            val zone = selectedZone!!
                            val encryptedJson: JSONObject? = inner.baseRequestJson
                            val requestJson = JSONObject()
                            inner.requestJson = requestJson

                            try {
                                requestJson.put("zone", zone)
                                requestJson.put("entityId", "CBI")
                                requestJson.put("language", "en_US")
                                encryptedJson!!.put("inputParam", requestJson)
                                encryptedJson.put("entityId", "CBI")
                            } catch (e: JSONException) {
                                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                            }
                            if (encryptedJson != null) {
                                sendRequest(activity, encryptedJson, getString(R.string.please_wait), "OfficeDetailsByZone")
                            }
                        }
                    } else {
                        // Back on the placeholder: the office spinner is replaced by one holding
                        // only its placeholder, and no office request is made.
                        selectedZone = null
                        officeList = ArrayList()
                        val firstItem = ContactUsZoneModel()
                        firstItem.name = "Select Admin Offices Under Zone"
                        firstItem.stype = ""
                        officeList.add(firstItem)
                        populateOfficeSpinner(officeList)
                    }

                    // Runs after either branch; when a zone has just been picked, the button still
                    // ends up disabled because selectedZoneOffice was cleared above.
                    updateViewAddressButton(selectedZone, selectedZoneOffice)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Enables the button only when both a zone and an office are chosen, and switches the
     * background and text colour to match; stype is not checked.
     */
    private fun updateViewAddressButton(selectedZone: String?, selectedZoneOffice: String?) {
        if (selectedZone != null && selectedZoneOffice != null) {
            viewAddressButton.isEnabled=true
            viewAddressButton.setBackgroundResource(R.drawable.bg_btn_outline)
            viewAddressButton.setTextColor(resources.getColor(R.color.white))
        } else {
            viewAddressButton.isEnabled= false
            viewAddressButton.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
            viewAddressButton.setTextColor(resources.getColor(R.color.dark_grey))
        }
    }

    /**
     * Handles ATMLocatorGetLocationsService replies. Gson maps the atm_location array to models,
     * and only the first model is passed to ContactUsOfficeDetailFragment; an empty array or a
     * missing atm_location key opens nothing.
     */
    private fun onLocationInfoReceived(encryptedResponse: JSONObject) {
        if (encryptedResponse.has("status") && encryptedResponse.getString("status") == "00") {
            if (encryptedResponse.has("responseParameter")) {
                val response = encryptedResponse.getJSONObject("responseParameter")
                if(response.has("atm_location")){
                    val locations = ArrayList<BranchATMLocationInfoModel>()

                    val resultArray = response.getJSONArray("atm_location")
                    val resultItems = Gson().fromJson<ArrayList<BranchATMLocationInfoModel>>(
                        resultArray.toString(),
                        object : TypeToken<ArrayList<BranchATMLocationInfoModel>>() {}.type
                    )

                    locations.addAll(resultItems)


                    if (locations.isNotEmpty()) {
                        // The detail fragment replaces R.id.container of the host activity with a
                        // back stack entry, so back navigation returns to this screen.
                        val accountFragmentManager = activity?.supportFragmentManager!!
                        MyFragmentManager.replaceFragmentWithBackStack(
                            accountFragmentManager,
                            ContactUsOfficeDetailFragment(locations[0]),
                            R.id.container, null
                        )
                    }
                }


            }
        } else {
            // Non-"00" replies read msg with getString, which throws when msg is absent;
            // onResponse's catch then reports it and no message is shown.
            val msg = encryptedResponse.getString("msg")
            Utilities.showSnackbar(view, context, msg)
        }
    }

    /**
     * Dispatches by view id. ACTION_DIAL opens the dialer with the number filled in and places no
     * call; the link branches hand their URL to whatever app handles it.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_viewaddress) {
            // Request for Details
            activity?.let {
                val inner = NLIInnerJson(
                    it,
                    BaseRequest.SubAction.ATMLocatorGetLocationsService,
                    BaseRequest.Action.ATMLocatorGetLocationsService
                )

                // Copied from the selection fields, which the button's enabled state ties to a
                // chosen zone and office.
                val zone = selectedZone
                val zoneOffice = selectedZoneOffice
                val sType = selectedSType

                val encryptedJson: JSONObject? = inner.baseRequestJson
                val requestJson = JSONObject()
                inner.requestJson = requestJson

                try {
                    requestJson.put("entityId", "CBI")
                    requestJson.put("language", "en_US")
                    requestJson.put("searchCriteria", "byZone")
                    // org.json's put with a null value removes the key, so a null field is left
                    // out of inputParam instead of being sent as null.
                    requestJson.put("zone", zone)
                    requestJson.put("zoneOffice", zoneOffice)
                    requestJson.put("sType", sType)
                    encryptedJson!!.put("inputParam", requestJson)
                    encryptedJson.put("entityId", "CBI")
                } catch (e: JSONException) {
                    UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
                }

                if (encryptedJson != null) {
                    sendRequest(
                        activity,
                        encryptedJson,
                        getString(R.string.please_wait),
                        "ATMLocatorGetLocationsService"
                    )
                }
            }
        } else if (v.id == R.id.tvfacebookTitle) {
            val browserIntent =  Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/example-page/"))
            startActivity(browserIntent)
        } else if (v.id == R.id.tvWhatsappTitle) {
            val browserIntent =  Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/+910000000000?text=Hi"))
            startActivity(browserIntent)
        } else if (v.id == R.id.tvtwitterTitle) {
            val browserIntent =  Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_handle?s=09"))
            startActivity(browserIntent)
        }else if (v.id==R.id.tvContactNumber) {
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:02255500101"))
            startActivity(callIntent)
        } else if(v.id==R.id.tvTollNum) {
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:18005550"))
            startActivity(callIntent)
        } else if(v.id==R.id.tvTollNum3) {
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:18005550102"))
            startActivity(callIntent)
        } else if(v.id==R.id.tvTolledNum) {
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:02255500103"))
            startActivity(callIntent)
        } else if(v.id==R.id.tvContactNumber_crime_branch){
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:155260"))
            startActivity(callIntent)
        } else if(v.id==R.id.tv4_digisaathi_url) {
            val digisaathiIntent =Intent(Intent.ACTION_VIEW, Uri.parse("https://www.digisaathi.info"))
            startActivity(digisaathiIntent)

        } else if(v.id==R.id.tvEmail) {
            // ACTION_SENDTO with a mailto URI opens a compose screen addressed to this recipient.
            val emailIntent =Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@contact.example", null))
            startActivity(emailIntent)
        } else if(v.id==R.id.tvWeblink) {
            // Only this branch catches a failure to start the activity, for example when no app
            // handles the URL, and shows a snackbar instead.
            try {
                val cbiIntent =  Intent(Intent.ACTION_VIEW, Uri.parse("https://www.contact.example"))
                startActivity(cbiIntent)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                Utilities.showSnackbar( view,  context,"Not able to open web link.")

            }
        }
    }

    /**
     * Shared path for all three requests. When online, the queue receives this fragment as both
     * listeners and the action string as tag, which onResponse matches later. When offline, a
     * connection failed dialog is shown with self as callback and the NetworkError tag.
     */
    fun sendRequest(
        context: Context?,
        jsonObject: JSONObject,
        progressMessage: String, action: String)
    {
        if (Utilities.isNetworkAvailable(context!!)) {

            val requestQueue: VolleyRequestQueue? = VolleyRequestQueue.getInstance(context)
            requestQueue?.sendRequest(
                activity,
                rootView,
                this,
                this,
                action,
                progressMessage,
                jsonObject
            )
        } else {
            Utilities.showAlertDialog(
                this.context!!,
                self,
                resources.getString(R.string.str_connection_failed), ErrorDialogTag.NetworkError,
                "Retry", "Cancel"
            )
        }
    }

    // Implemented methods
    override fun onPositiveClick(tag: ErrorDialogTag?) {
        // Only NetworkError dialogs react here: the positive button finishes the whole host
        // activity, not just this fragment, while CommonError dialogs from onResponse do nothing.
        if(tag==ErrorDialogTag.NetworkError){
            activity!!.finish()
        }
    }

    /**
     * Does nothing for any tag.
     */
    override fun onNegativeClick(tag: ErrorDialogTag?) {}

    // Implemented methods
    override fun onDialogDismissed() {

        // When a dialog reporting through SuccessDialogCallBack is dismissed, the screen is left
        // through the activity's back handling.
        activity!!.onBackPressed()
    }


}
