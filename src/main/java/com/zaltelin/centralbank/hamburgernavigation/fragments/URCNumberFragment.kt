/*
 * Hosts a form for entering a URC number in four parts (enterprise type, state code, district code
 * and seven-digit number) and shows the outcome of submitting it. onCreateView binds the layout,
 * sets up the toolbar and gives the browse, clear and proceed views each a URCNumberClickListener.
 * onProceed shows a progress dialog and, one second later, posts UrcSubmitRunnable. Volley then
 * calls onResponse or onErrorResponse on this fragment, and both close that shared dialog. A
 * successful "AddURC" response opens NewCommonSuccessFragment, whose button taps come back through
 * onButtonClick.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import unnamed.UiHelpers
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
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
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentUrcNumberBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import app.ui.PermissionResultCallback
import app.ui.UrcSubmitRunnable
import app.ui.URCNumberClickListener
import app.ui.requireActionBar
import org.json.JSONObject

/**
 * Implements Volley's listener and error listener so the fragment itself can receive the results
 * of its requests, plus the dialog and success-screen callbacks.
 */
class URCNumberFragment : Fragment(), Response.Listener<JSONObject>, Response.ErrorListener,
    CustomDialogClick, SuccessDialogCallBack, ConfirmationProceed,
    SuccessFragmentButtonClick {

    /**
     * Assigned in onCreateView; reading it earlier, for example from a response callback before
     * the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding:FragmentUrcNumberBinding
    /**
     * Filled from the "msg" of a successful response and passed to the success model as its
     * message.
     */
    var responseMessage: String? = null
    var rrn: String? = null
    /**
     * Null whenever no dialog is showing: onProceed creates one only when this is null, and both
     * Volley callbacks dismiss it and reset it, so the next proceed builds a fresh dialog.
     */
    var progressDialog: CustomProgressDialog? = null
    /**
     * selfRef, hostFragment and callbackFragment are all set to this instance in onCreate; selfRef
     * is passed to addAndHideFragment and callbackFragment becomes the success screen's button
     * listener.
     */
    lateinit var selfRef: URCNumberFragment
    lateinit var hostFragment: URCNumberFragment
    lateinit var callbackFragment: URCNumberFragment
    var pendingValue: String? = null

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is started; each result is handed to PermissionResultCallback with index 0.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        selfRef = this
        hostFragment = this
        callbackFragment = this

        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PermissionResultCallback(this, 0).onActivityResult(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_urc_number, container, false)
        binding= FragmentUrcNumberBinding.bind(view)

        // Installs the layout's own toolbar as the action bar before the up arrow and title are
        // set on it.
        val maatActivity = requireActivity() as AppCompatActivity              // Setting text to appbar
        maatActivity.setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (requireActivity() as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(requireActivity() as AppCompatActivity).setTitle(
            resources.getString(
                R.string.str_add_urc_number
            )
        )


        // The three listeners are the same class and differ only in the index passed: 0 for
        // browse, 1 for the cross image, 2 for proceed.
        binding.tvBrowse.setOnClickListener(                          // Click listener for browse urc file
            URCNumberClickListener(this, 0)
        )

        binding.crossIM.setOnClickListener(                          // Click listener for cross image of urc file
            URCNumberClickListener(
                this,
                1
            )
        )
        // State code is always entered in upper case
        binding.etStateCode.filters+=InputFilter.AllCaps()
        binding.btnProceed.setOnClickListener(                            // Click listener for proceed button
            URCNumberClickListener(
                this,
                2
            )
        )


        return binding.root
    }

    /**
     * Handles every Volley success routed to this fragment, but acts only when the queue's current
     * request carries the tag "AddURC".
     */
    override fun onResponse(object_response: JSONObject?) {
        try {
            progressDialog?.let {
                it.dismiss()
                progressDialog = null
            }
            // If currentRequest is null, the !! throws a NullPointerException, which the catch
            // below passes on for reporting.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().equals("AddURC", ignoreCase = true)) {
                // Status "00" with a "responseParameter" object leads to the success screen;
                // status "00" without that object shows nothing further. Any other status shows
                // the response's "msg" through Utilities.V.
                if (object_response!!.has("status") && object_response.getString("status") == "00") {
                    if (object_response.has("responseParameter")) {
                        responseMessage = object_response.getString("msg")
                        val jsonObject =
                            object_response.getJSONObject("responseParameter")
                        // optString returns an empty string rather than throwing when a key is
                        // missing, so a response without "rrn" or "datetime" still reaches the
                        // success screen.
                        rrn = jsonObject.optString("rrn")
                        val dataAndTime = jsonObject.optString("datetime")
                        jsonObject.optString("transactionTime")

                        val successModel = SuccessModelWrapper.instance
                            .createSuccessCaseModel(
                                message = responseMessage,
                                reference = rrn,
                                true,
                                false,
                                false,
                                dataWithNavigationModelList = buildSuccessData(dataAndTime)
                            )

                        // The success data and the header text travel to the success fragment in
                        // this bundle under the keys "keySuccessData" and "header".
                        val bundle = Bundle()
                        bundle.putParcelable("keySuccessData", successModel)
                        bundle.putString("header", "Request Submitted")
                        val newCommonSuccessFragment =
                            NewCommonSuccessFragment().apply {
                                buttonClickListener =
                                    callbackFragment
                            }
                        MyFragmentManager.addAndHideFragment(
                            activity!!.supportFragmentManager,
                            selfRef,
                            newCommonSuccessFragment,
                            R.id.container,
                            bundle
                        )
                    }
                } else if (object_response.has("status") && object_response.getString("status") == "01") {
                    Utilities.V(
                        activity,
                        object_response.getString("msg")
                    )
                } else {
                    Utilities.V(
                        activity,
                        object_response.getString("msg")
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception in this handler, such as a missing "msg" key or a null response, is
            // reported with an empty builder and the tag "CENT" instead of crashing.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    /**
     * Builds the success screen's rows: the URC number first, then the date and time. Only the
     * state and district codes are trimmed, so enterprise "E", state " AB ", district "07" and
     * digits "1234567" give "E-AB-07-1234567".
     */
    private fun buildSuccessData(dataAndTime: String?): List<SuccessModel.Data> {
        val dataWithNavigationModels = mutableListOf<SuccessModel.Data>()
        val urcNumber =
            binding.etEnterpriseType.text.toString() +
                    "-${binding.etStateCode.text.toString().trim()}" +
                    "-${binding.etDistCode.text.toString().trim()}" +
                    "-${binding.et7DigitNo.text}"
        dataWithNavigationModels.add(
            SuccessModel.Data(
                name = SuccessModel.Fields.URC_Number,
                value = urcNumber
            )
        )
        dataWithNavigationModels.add(
            SuccessModel.Data(
                name = SuccessModel.Fields.DATE_AND_TIME,
                value = dataAndTime!!
            )
        )
        return dataWithNavigationModels
    }

    /**
     * Network or server failure: closes the progress dialog and shows the generic error string,
     * formatted with the current time as dd-MM-yyyy HH:mm:ss.
     */
    override fun onErrorResponse(object_error: VolleyError?) {                       // Volley error
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
        Utilities.S(
            binding.root,
            this.activity,
            this.resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )

    }

    override fun onPositiveClick(positiveTag: Constants.ErrorDialogTag) {

    }

    override fun onNegativeClick(negativeTag: Constants.ErrorDialogTag) {

    }

    /**
     * Passes the activity and an empty string to Utilities.P, the same call the HOME button makes;
     * the !! throws if the fragment is no longer attached.
     */
    override fun onDialogDismissed() {
        Utilities.P(
            this.activity!!,
            ""
        )
    }

    /**
     * Only the HOME tag is acted on; every other success-screen button tag is ignored here.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag) {
        if (tag == Constants.SuccessActionTag.HOME) {
            Utilities.P(
                this.activity!!,
                ""
            )
        }
    }

    /**
     * Does nothing when showSdkResponse is false. Otherwise it shows the progress dialog if none
     * is open yet, then posts UrcSubmitRunnable with index 0 to the main thread after 1000 ms. The
     * runnable is posted even when the activity is finishing and no dialog was created.
     */
    override fun onProceed(showSdkResponse: Boolean) {
       if(showSdkResponse)
       {
           if (requireActivity() != null && !requireActivity().isFinishing()) {
               if (progressDialog == null) {
                   progressDialog = CustomProgressDialog(
                       requireContext(),
                       getString(R.string.please_wait)
                   )
                   progressDialog!!.show()
               }
           }
           Handler(Looper.getMainLooper()).postDelayed(
               UrcSubmitRunnable(this@URCNumberFragment, 0), 1000
           )
       }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
