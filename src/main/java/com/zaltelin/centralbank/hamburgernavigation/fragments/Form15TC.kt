/*
 * Shows a list of terms from the form15hTCpoints string array, with a checkbox and a proceed
 * button wired to handlers. It also sets up the toolbar as the action bar. As a Volley listener,
 * onResponse unwraps each reply. When the FifteenGHEnquiryService request succeeds,
 * navigateToApply15GH turns its parameters into a FifteenGhEnquiyServiceResponseModel and
 * navigates to the apply screen with it. Failures end in an error dialog, a snackbar or an
 * exception report.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentForm15TCBinding
import com.zaltelin.centralbank.hamburgernavigation.adapters.Form15TCAdapter
import com.zaltelin.centralbank.hamburgernavigation.model.FifteenGhEnquiyServiceResponseModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import app.ui.CheckedChangeHandler
import app.ui.Form15TCClickListener
import unnamed.UiHelpers

class Form15TC : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject?>, CustomDialogClick {
    companion object {
        /** The code CheckedChangeHandler reads for this screen. */
        const val NO_VALUE = 0
    }
    /**
     * Filled by navigateToApply15GH from the service reply and then passed on in the navigation
     * bundle. It stays null until a successful enquiry.
     */
    var enquiryResponse: FifteenGhEnquiyServiceResponseModel? = null

    /**
     * Set in onCreate and given to the error dialogs as their callback target.
     */
    var self: Form15TC? = null

    lateinit var binding: FragmentForm15TCBinding
    private lateinit var toolbar: Toolbar
    private lateinit var termsAdapter: Form15TCAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form15_t_c, container, false)
        // The adapter receives the whole form15hTCpoints array to back the terms list.
        termsAdapter = Form15TCAdapter(activity!!, resources.getStringArray(R.array.form15hTCpoints))

        binding.recyclerView.adapter = termsAdapter

        toolbar = binding.root.findViewById(R.id.toolbar)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.termsCheckBox.setOnCheckedChangeListener(
            CheckedChangeHandler(this, 9)
        )

        binding.proceedButton.setOnClickListener(
            Form15TCClickListener(this, 0)
        )

        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title =
            resources.getString(R.string.form15g15h_terms)

        binding.proceedButton.setOnClickListener(
            Form15TCClickListener(this, 1)
        )
        return binding.root
    }

    override fun onResponse(response: JSONObject?) {
        var json: JSONObject? = response
        try {
            // A reply may wrap its payload in a data object, so it is unwrapped first and status,
            // msg and responseParameter are all read at one level. A null response throws at
            // json!! and lands in the catch below.
            if (json!!.has("data")) json = json.getJSONObject("data")
            // Only status "00" counts as success. For example, status "01" with a msg shows that
            // msg in an error dialog, and without a msg shows the generic something_went_wrong
            // text.
            if (json!!.has("status")
                && json.getString("status") == "00"
            ) {
                // The tag of VolleyRequestQueue's current request is read as text. Navigation
                // happens only when that text contains FifteenGHEnquiryService, ignoring case, so
                // success replies to any other request change nothing here.
                val requestUrl: String = VolleyRequestQueue.getCurrentRequest()!!.tag.toString()
                if(requestUrl.contains("FifteenGHEnquiryService", ignoreCase = true))
                    navigateToApply15GH(json)
            } else if (json.has("msg")) {
                Utilities.showErrorDialog(
                    activity!!,
                    self!!,
                    json.getString("msg"),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    self!!,
                    resources.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (exception: Exception) {
            // JSON and parsing failures go to appendExceptionAndReport instead of a dialog, so the
            // user sees nothing in that case.
            UiHelpers.appendExceptionAndReport(exception, StringBuilder(""),"CENT")
        }
    }

    /**
     * Network and HTTP failures show a snackbar whose message includes the current time formatted
     * as dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(
            binding.root, activity, resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    @Throws(JSONException::class)
    private fun navigateToApply15GH(json: JSONObject) {
        // If responseParameter is missing, a successful reply is dropped and the screen stays
        // where it is.
        if (json.has("responseParameter")) {
            val jsonObject = json.getJSONObject("responseParameter")
            enquiryResponse = Gson().fromJson(jsonObject.toString(), FifteenGhEnquiyServiceResponseModel::class.java)
            val bundle = Bundle()
            // putParcelable only accepts the model because FifteenGhEnquiyServiceResponseModel is
            // Parcelable.
            bundle.putParcelable("fifteenGHEnquiryServiceModel", enquiryResponse)
            // Navigates with the nav-graph action from form15TC to apply15GHFragment.
            // findNavController throws if this fragment is not hosted by a NavController.
            findNavController().navigate(R.id.action_form15TC_to_apply15GHFragment, bundle)
        }
    }

    /**
     * These dialog callbacks take no action, so closing an error dialog leaves the user on the
     * terms screen.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onDialogDismissed() {
    }
}
