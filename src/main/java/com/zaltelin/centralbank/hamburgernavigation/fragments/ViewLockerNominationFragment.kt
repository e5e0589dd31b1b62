/*
 * Fetches the customer's locker account and shows it in a list. onCreateView builds a
 * FetchLockerAccount request from the stored customer id and mobile number and sends it through
 * VolleyRequestQueue. onResponse, on status "00", maps the single "records" object into one
 * LockerInfoModel, puts it in a new list and binds the RecyclerView through setupRecyclerView. Any
 * other status shows the server's message as a toast. Both dismissing the success dialog and the
 * HOME button open the home screen.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentViewLockerNominationBinding
import com.zaltelin.centralbank.hamburgernavigation.adapters.ViewLockerNominationAdapter
import com.zaltelin.centralbank.hamburgernavigation.model.LockerInfoModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.services.VASInnerJson
import org.json.JSONException
import org.json.JSONObject
import app.ui.requireActionBar
import unnamed.UiHelpers

class ViewLockerNominationFragment : Fragment(), SuccessDialogCallBack,
    ViewLockerNominationAdapter.SelectedListener, Response.ErrorListener, ConfirmationProceed,
    Response.Listener<JSONObject>, CustomDialogClick, SuccessFragmentButtonClick {
    /**
     * Assigned in onCreateView. Later callbacks dereference it with !!.
     */
    private var binding: FragmentViewLockerNominationBinding? = null

    /**
     * Created only after a successful response, so it stays null until then.
     */
    var adapter: ViewLockerNominationAdapter? = null

    private var selfFragment: ViewLockerNominationFragment? = null
    /**
     * Rebuilt on each successful response. As built here, it always holds exactly one locker.
     */
    var lockerList: ArrayList<LockerInfoModel>? = null
    /**
     * Any Volley error shows the generic failure message with the current time.
     */
    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Needs a non-null lockerList and an inflated binding. Each call builds a fresh adapter,
     * replacing any earlier one.
     */
    private fun setupRecyclerView() {
        val linearLayoutManager =
            LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding!!.rvViewLockerNomination.layoutManager = linearLayoutManager
        adapter = ViewLockerNominationAdapter(requireActivity(), lockerList!!)
        binding!!.rvViewLockerNomination.adapter = adapter
        // The listener is set after construction, so adapter selection events are routed back to
        // this fragment.
        adapter!!.listener = this
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {
    }

    override fun onProceed(positiveTransaction: Boolean) {
    }

    override fun onDialogDismissed() {
        val currentActivity = requireActivity()
        // the view binding must still be attached
        binding!!
        // Leaves this flow by opening the home screen of the current activity.
        Utilities.openHome(currentActivity, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selfFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentViewLockerNominationBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).setSupportActionBar(
            binding!!.root.findViewById(
                R.id.toolbar
            )
        )
        (requireActivity() as AppCompatActivity).supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)

        requireActionBar(activity as AppCompatActivity?).title = resources
            .getString(R.string.str_locker_nomination)

        // Built only while an activity is attached. A null result means no request is sent.
        val baseJson: JSONObject? = activity?.let {
            val jsonObject = VASInnerJson(
                it,
                BaseRequest.SubAction.FetchLockerAccount,
                BaseRequest.Action.FetchLockerAccount
            )
            val json = jsonObject.baseJson
            val requestParams = JSONObject()
            jsonObject.requestParams = requestParams
            try {
                requestParams.put("entityId", "CBI")
                requestParams.put("language", "en_US")
                // The customer id and mobile number are read as decrypted values from the
                // UserInfoData singleton under fixed keys.
                requestParams.put(
                    "customerId",
                    UserInfoData.getInstance()!!.readDecryptedString("THMD")
                )
                requestParams.put(
                    "mobileNo",
                    UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                )
                json!!.put("inputParam", requestParams)
                json.put("entityId", "CBI")
            } catch (e: JSONException) {
                // A JSONException is only printed. The partly built json is still returned and
                // sent.
                try {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            json
        }

        if (baseJson != null) {
            val requestTag: String = resources.getString(R.string.please_wait)
            val context: Context = requireActivity()
            // When offline, a connection error dialog is shown instead of sending the request,
            // with this fragment receiving its clicks.
            if (Utilities.isNetworkAvailable(context)) {
                // The "FetchLockerAccount" tag is what onResponse matches, so both must change
                // together.
                VolleyRequestQueue.getInstance(context)
                    ?.sendRequest(
                        activity, binding!!.root, this, this,
                        "FetchLockerAccount", requestTag, baseJson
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
            // Responses are handled only when the current request tag contains
            // "FetchLockerAccount", ignoring case. A null current request throws and is reported
            // below.
            if (currentRequest!!.tag.toString().contains(
                    "FetchLockerAccount",
                    true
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

                        // "records" is read as a single object. If it is missing or is not an
                        // object, getJSONObject throws and nothing is listed.
                        val jsonObjectRecords =
                            responseParams.getJSONObject("records")
                        lockerList = ArrayList()
                        val lockerInfoModel = LockerInfoModel()
                        // The response keys are capitalised, and optString turns any missing key
                        // into "", so the model never holds null from these fields.
                        lockerInfoModel.branchNumber = jsonObjectRecords.optString(
                            "BranchNumber"
                        )
                        lockerInfoModel.lockerNumber = jsonObjectRecords.optString(
                            "LockerNumber"
                        )
                        lockerInfoModel.cabinetNumber = jsonObjectRecords.optString(
                            "CabinetNumber"
                        )
                        lockerInfoModel.lodgementCounter = jsonObjectRecords.optString(
                            "LodgementCounter"
                        )
                        lockerInfoModel.lockerAccountnumber = jsonObjectRecords.optString(
                            "LockerAccountnumber"
                        )
                        lockerInfoModel.maintainceFeesTotal = jsonObjectRecords.optString(
                            "MaintainceFeesTotal"
                        )
                        lockerInfoModel.accountType = jsonObjectRecords.optString(
                            "AccountType"
                        )
                        lockerList!!.add(lockerInfoModel)
                        if (lockerList != null && lockerList!!.size > 0) {
                            // The list is bound only after it is filled, because setupRecyclerView
                            // reads lockerList with !!.
                            setupRecyclerView()
                        }
                    }
                } else if (response.has("status") && response.getString(
                        "status"
                    ) == "01"
                ) {
                    // Status "01" and any other status both show the server "msg". A missing "msg"
                    // throws and is reported.
                    val error = response.getString("msg")
                    Utilities.showToast(activity, error)
                } else {
                    val error = response.getString("msg")
                    Utilities.showToast(activity, error)
                }
            }
        } catch (e: java.lang.Exception) {
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Only the HOME action is handled here. Other success actions do nothing.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag) {
        if (tag == Constants.SuccessActionTag.HOME) {
            val currentActivity = requireActivity()
            // the view binding must still be attached
            binding!!
            Utilities.openHome(currentActivity, "")
        }
    }


}
