/*
 * Shows the nominee recorded for one locker. onCreate takes a LockerInfoModel from the arguments,
 * and onCreateView sends a ViewNomination request for that locker's account number through
 * VolleyRequestQueue, with this fragment as both listener and error listener. onResponse then
 * fills the layout from the returned "records" object. Status "00" with responseCode absent fills
 * the nominee fields, showing the guardian only for minors and turning title and relation codes
 * into display text. Status "01" with responseCode "188" replaces this screen with
 * AddLockerNominationFragment in "Add" mode for the same locker.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentViewLockerNominationDetailsBinding
import com.zaltelin.centralbank.hamburgernavigation.model.LockerInfoModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONException
import org.json.JSONObject
import app.ui.ClickRouter
import app.ui.requireActionBar
import unnamed.UiHelpers

class ViewLockerNominationDetailsFragment : Fragment(), CustomDialogClick, SuccessDialogCallBack,
    Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * Set in onCreateView and read everywhere with !!, so a callback that arrives before the view
     * is inflated throws.
     */
    private var binding: FragmentViewLockerNominationDetailsBinding? = null

    /**
     * Filled from the "LOCKER_INFO" argument. Both onCreateView and onResponse dereference it with
     * !!, so the caller must always supply it.
     */
    var lockerInfo: LockerInfoModel? = null
    /**
     * Holds this fragment so that the offline error dialog can report clicks back to it.
     */
    private var selfFragment: ViewLockerNominationDetailsFragment? = null
    /**
     * Keeps the last successful "records" object. Each response either replaces it or, if the key
     * is missing, fails before the assignment.
     */
    var records: JSONObject? = null

    /**
     * Shows the generic failure message for any Volley error, formatted with the current time.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(
            binding!!.root, activity, resources.getString(
                R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            ))
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
    }

    /**
     * Closing the success dialog takes the user back one step through the activity's back
     * handling.
     */
    override fun onDialogDismissed() {
        requireActivity().onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfFragment = this
        if (arguments != null) {
            // When this fragment forwards to AddLockerNominationFragment it reuses the same key,
            // so both screens read the locker the same way.
            lockerInfo = requireArguments().getParcelable("LOCKER_INFO")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewLockerNominationDetailsBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).setSupportActionBar(
            binding!!.root.findViewById(
                R.id.toolbar
            ))
        (requireActivity() as AppCompatActivity).supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)

        // The title is set after setSupportActionBar, so it goes to the toolbar inflated in this
        // layout.
        requireActionBar(activity as AppCompatActivity?).title = resources
            .getString(R.string.str_Nominee_detail_labl)


        binding!!.editButton.setOnClickListener(ClickRouter(this, 8))
        // The request is built only while an activity is attached. Without one, baseJson is null
        // and no request is sent.
        val baseJson: JSONObject? = activity?.let {
            val jsonObject = VASInnerJson(
                it, BaseRequest.SubAction.ViewNomination, BaseRequest.Action.ViewNomination
            )
            val lockerAccountno = lockerInfo!!.lockerAccountnumber
            val json = jsonObject.baseJson
            val requestParams = JSONObject()
            jsonObject.requestParams = requestParams
            try {
                requestParams.put("entityId", "CBI")
                requestParams.put("language", "en_US")
                requestParams.put("accountno", lockerAccountno)
                requestParams.put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )
                requestParams.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
                // requestParams is handed to the VASInnerJson wrapper and is also nested as
                // "inputParam" in its base JSON, so the same object travels both ways.
                json!!.put("inputParam", requestParams)
                json.put("entityId", "CBI")
            } catch (e: JSONException) {
                // On a JSONException the error is reported and the partly filled json is still
                // returned and sent.
                UiHelpers.appendErrorAndReport(e, StringBuilder(""), "CENT")
            }
            json
        }
        if (baseJson != null) {
            val requestTag: String = resources.getString(R.string.please_wait)
            val context: Context = requireActivity()
            // When offline, the request is skipped and a connection error dialog is shown with
            // Retry and Cancel buttons. This fragment handles their clicks.
            if (Utilities.isNetworkAvailable(context)) {
                // The "ViewNomination" tag is what onResponse matches against, so any change to it
                // must also change that check.
                VolleyRequestQueue.getInstance(context)
                    ?.sendRequest(
                        activity, binding!!.root, this, this,
                        "ViewNomination", requestTag, baseJson
                    )
            } else {
                Utilities.showErrorDialog(
                    requireContext(), selfFragment!!,
                    resources.getString(R.string.str_connection_failed),
                    Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                )
            }
        }

        return binding!!.root
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {
    }

    override fun onResponse(response: JSONObject) {
        try {
            val currentRequest = VolleyRequestQueue.currentRequest
            // Only responses whose current request tag contains "ViewNomination" are handled,
            // ignoring case. A null currentRequest throws and is reported by the catch below.
            if (currentRequest!!.tag.toString().contains(
                    "ViewNomination", true
                )
            ) {
                if (response.has("status") && response.getString(
                        "status"
                    ) == "00"
                ) {
                    if (response.has("responseParameter")) {
                        val responseParams = response.getJSONObject(
                            "responseParameter"
                        )
                        // getJSONObject throws when "records" is missing, while optString gives ""
                        // for any missing field, so absent fields just show up empty.
                        records = responseParams.getJSONObject("records")
                        binding!!.lockerAccountText.text = lockerInfo!!.lockerAccountnumber
                        binding!!.lockerNumberText.text = lockerInfo!!.lockerNumber
                        binding!!.tvNomineeNameVal.text = records!!.optString("name")
                        binding!!.addressText.text = records!!.optString("address")
                        binding!!.dobText.text = records!!.optString("dob")
                        // The guardian rows appear only for minorFlag "Y". Any other value,
                        // including a missing flag, hides them.
                        if (records!!.optString("minorFlag") == "Y") {
                            binding!!.guardianLayout.visibility = View.VISIBLE
                            binding!!.guardianNameText.visibility = View.VISIBLE
                            binding!!.guardianNameText.text =
                                records!!.optString("gurdianNameAddress")
                        } else {
                            binding!!.guardianLayout.visibility = View.GONE
                            binding!!.guardianNameText.visibility = View.GONE
                        }
                        // A linear scan over the title codes where the first matching id wins. If
                        // no id matches, titleText keeps its previous text.
                        val titles = Constants.getTitles()
                        for (i in 0 until titles.size) {
                            if (titles[i].id == records!!.optString("title")) {
                                binding!!.titleText.text = titles[i].displayvalue
                                break
                            }
                        }
                        val familyRelationCodes = Constants.getFamilyRelationCodes()
                        for (i in 0 until familyRelationCodes.size) {
                            if (familyRelationCodes[i].id == records!!.optString(
                                    "relation"
                                )
                            ) {
                                binding!!.relationText.text = familyRelationCodes[i].displayvalue
                                break
                            }
                        }
                    }
                } else if (response.has("status") && response.getString(
                        "status"
                    ) == "01"
                ) {
                    // For responseCode "188", the same locker is passed on with flowIdentifier
                    // "Add". Any other "01" code shows the server message instead.
                    if (response.optString("responseCode") == "188") {
                        val bundle = Bundle()
                        bundle.putParcelable("LOCKER_INFO", lockerInfo)
                        bundle.putString("flowIdentifier", "Add")
                        // The context is cast to AppCompatActivity, so this only works when the
                        // host activity is one.
                        MyFragmentManager.replaceFragmentWithTag(
                            (context as AppCompatActivity).supportFragmentManager,
                            AddLockerNominationFragment(), R.id.container, bundle
                        )
                    } else {
                        val error = response.getString("msg")
                        Utilities.showToast(activity, error)
                    }
                } else {
                    // getString("msg") throws when the message is missing, and that exception is
                    // reported by the outer catch.
                    val error = response.getString("msg")
                    Utilities.showToast(activity, error)
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception in parsing or binding is reported, and the screen keeps whatever
            // fields were already filled.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

}
