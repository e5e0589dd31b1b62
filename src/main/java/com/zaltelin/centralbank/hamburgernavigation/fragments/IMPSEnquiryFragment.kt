/*
 * Shows the IMPS enquiry screen and turns the server's JSON reply into either a success summary or
 * a message. onCreateView sets up the toolbar with an up arrow and title, and routes the proceed
 * button through ClickRouter. As Volley's response and error listener, onResponse looks for an
 * optional "data" wrapper and then "responseParameter". If "opstatus" is "00", showSuccessScreen
 * parses the reply into IMPSEnquiryResponseModel, builds labelled rows and adds
 * NewCommonSuccessFragment. Other replies go to Utilities.M with this fragment as callback. Both
 * callback fields are set in onCreate, so replies must arrive after it.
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
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel.Data
import com.zaltelin.centralbank.common.model.SuccessModel.Fields
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.databinding.FragmentIMPSEnquiryBinding
import com.zaltelin.centralbank.hamburgernavigation.model.IMPSEnquiryResponseModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ClickRouter
import org.json.JSONObject

class IMPSEnquiryFragment : Fragment(), SuccessDialogCallBack, SuccessFragmentButtonClick, CustomDialogClick, Response.ErrorListener, Response.Listener<JSONObject> {
    lateinit var binding: FragmentIMPSEnquiryBinding
    lateinit var toolbar: Toolbar
    /**
     * Both callback fields hold this fragment. They are lateinit, so reading either one before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var dialogCallback: IMPSEnquiryFragment
    lateinit var successCallback: IMPSEnquiryFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogCallback = this
        successCallback = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToRoot false, and the returned root is added to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_i_m_p_s_enquiry, container, false)

        // The toolbar comes from the inflated layout. The forced casts and !! throw if the
        // fragment is not attached to an AppCompatActivity or if the action bar is still null
        // after setSupportActionBar.
        toolbar = binding.root.findViewById(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = resources?.getString(R.string.imps_enquiry)

        // Click handling for the proceed button is routed through the shared listener (case 2)
        binding.proceedButton.setOnClickListener(ClickRouter(this, 2))

        return binding.root
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {}
    override fun onDialogDismissed() {
        // The unchecked cast fails if context is null or is not an AppCompatActivity.
        MyFragmentManager.popBackStackImmediately((context as AppCompatActivity).supportFragmentManager)
    }

    override  fun onErrorResponse(error: VolleyError?) {
        // The current time, formatted as "dd-MM-yyyy HH:mm:ss", is passed as the format argument
        // of str_something_went_wrong. The VolleyError is not read.
        Utilities.S(
            binding.root, activity, resources.getString(
                R.string.str_something_went_wrong,
                unnamed.UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }


    override  fun onNegativeClick(tag: Constants.ErrorDialogTag) {}
    override  fun onResponse(response: JSONObject?) {
        // The local var shadows the parameter so it can be reassigned to the inner object.
        var response = response
        try {
            // With this step, {"data":{"responseParameter":{...}}} and {"responseParameter":{...}}
            // reach the same check below.
            if (response!!.has("data")) response = response.getJSONObject("data")
            if (response!!.has("responseParameter")) {
                val result = response.getJSONObject("responseParameter")
                // Only the exact string "00" counts as success, so "0" or a numeric 0 read through
                // getString ("0") falls through. After that, a "Result" text comes before the
                // generic message.
                if (result.has("opstatus") && result.getString("opstatus") == "00") {
                    showSuccessScreen(result)
                } else if (result.has("Result")) {
                    Utilities.M(
                        activity!!,
                        dialogCallback,
                        result.getString("Result"),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                } else {
                    Utilities.M(
                        activity!!,
                        dialogCallback,
                        resources.getString(R.string.something_went_wrong),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                }
            } else if (response.has("msg")) {
                // "msg" is read from the unwrapped object when a "data" wrapper was present.
                Utilities.M(
                    activity!!,
                    dialogCallback,
                    response.getString("msg"),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            } else {
                Utilities.M(
                    activity!!,
                    dialogCallback,
                    resources.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            // Any failure while reading the response ends here, including a null response, a
            // missing key, a null model field or a non-numeric amount from showSuccessScreen,
            // since it runs inside this try. It is reported and a generic error dialog is shown.
            unnamed.UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
            // activity?.let skips the call when the fragment is detached. The branches above use
            // activity!! and would throw instead.
            activity?.let {
                Utilities.M(
                    it,
                    dialogCallback,
                    it.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        }
    }

    private fun showSuccessScreen(result: JSONObject) {
        // Gson fills the model from the responseParameter object. Keys missing from it leave
        // fields null, and the !! reads below then throw inside onResponse's try.
        val model = Gson().fromJson(result.toString(), IMPSEnquiryResponseModel::class.java)
        val successModelWrapper: SuccessModelWrapper = SuccessModelWrapper.instance
        // The Result text becomes the second argument of createSuccessCaseModel.
        val name: String = model.Result!!

        // Rows are added in list order: from account, to account, bank reference, beneficiary
        // MMID, remitter MMID, amount, date.
        val resultList = ArrayList<Data>()
        resultList.add(
            Data(
                Fields.FROM_ACCOUNT,
                model.fromAccountNumber!!
            )
        )
        resultList.add(
            Data(
                Fields.TO_ACCOUNT,
                model.toAccountNumber!!
            )
        )
        resultList.add(
            Data(
                Fields.BANK_REFERENCE_NO,
                model.bankRefNo!!
            )
        )
        resultList.add(
            Data(
                Fields.BENE_MMID,
                model.beneficiaryMMID!!
            )
        )
        resultList.add(
            Data(
                Fields.REMITTER_MMID,
                model.remitterMMID!!
            )
        )
        resultList.add(
            Data(
                Fields.TRANSACTION_AMOUNT,
                Utilities.m(model.txn_amount!!.toDouble())
            )
        )
        resultList.add(
            Data(
                Fields.TRANSACTION_DATE,
                model.txnDate!!
            )
        )
        val information = successModelWrapper.createSuccessCaseModel(
            "Successful",
            name,
            true,
            false,
            false,
            resultList
        )
        // The success model goes under "keySuccessData" and the title "Successful" under "header".
        val bundle = unnamed.UiHelpers.successBundle(
            "keySuccessData",
            information,
            "header",
            "Successful"
        )
        val fragment: Fragment = NewCommonSuccessFragment()
        (fragment as NewCommonSuccessFragment).buttonClickListener = successCallback
        // The new fragment is handed to MyFragmentManager.addAndHideFragment with this fragment as
        // the current one and R.id.container as the target.
        MyFragmentManager.addAndHideFragment(activity!!.supportFragmentManager, this, fragment, R.id.container, bundle)
    }

    override  fun onButtonClick(tag: Constants.SuccessActionTag?) {
        // Only HOME is handled. A null tag or any other tag does nothing.
        if (tag == Constants.SuccessActionTag.HOME) {
            Utilities.P(activity!!, "")
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
