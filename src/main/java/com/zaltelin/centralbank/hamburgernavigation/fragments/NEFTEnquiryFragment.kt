/*
 * Handles the reply to a NEFT enquiry sent through the shared Volley queue and shows the result as
 * a common success screen. The proceed button is wired through ClickRouter. Replies come back to
 * onResponse, which unwraps "data", requires status "00" and a tag containing NeftEnquiry, and
 * then calls showNeftEnquiryResult. That method maps responseParameter onto
 * NEFTEnquiryResponseModel and adds NewCommonSuccessFragment on top of this fragment while hiding
 * it. Error dialogs report back here, and dismissing one pops the back stack.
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
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModel.Data
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentNEFTEnquiryBinding
import com.zaltelin.centralbank.hamburgernavigation.model.NEFTEnquiryResponseModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ClickRouter
import org.json.JSONObject
import unnamed.UiHelpers

class NEFTEnquiryFragment : Fragment(), SuccessDialogCallBack,
    SuccessFragmentButtonClick,CustomDialogClick,
    Response.ErrorListener, Response.Listener<JSONObject> {
    var binding: FragmentNEFTEnquiryBinding? = null
    private var toolbar: Toolbar? = null
    /**
     * Set to this fragment in onCreate, and used with !! on every error-dialog path.
     */
    var errorDialogCallback: NEFTEnquiryFragment? = null
    private var successDialogCallback: NEFTEnquiryFragment? = null

    override fun onErrorResponse(e: VolleyError) {

        Utilities.showSnackbar(
            binding!!.root, activity, resources.getString(
                R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime(
                    "dd-MM-yyyy HH:mm:ss"
                )
            )
        )
    }
    /**
     * Rows are added in a fixed order: from account, to account, UTR, amount, then date. A null in
     * any of those model fields throws at its !!. onResponse catches that and reports it, so no
     * screen or dialog appears.
     */
    fun showNeftEnquiryResult(response:JSONObject){
        if (response.has("responseParameter")){
            val jsonObject = response.getJSONObject("responseParameter")
            val gson = Gson()
            val model = gson.fromJson(jsonObject.toString(), NEFTEnquiryResponseModel::class.java) as NEFTEnquiryResponseModel
            val successModel = SuccessModelWrapper.instance
            val list: ArrayList<Data> = ArrayList()
            list.add(
                Data(
                    SuccessModel.Fields.FROM_ACCOUNT,
                    model.fromAccountNumber!!
                )
            )
            list.add(
                Data(
                    SuccessModel.Fields.TO_ACCOUNT,
                    model.toAccountNumber!!
                )
            )
            list.add(
                Data(
                    SuccessModel.Fields.UTR_NUMBER,
                    model.utrnumber!!
                )
            )
            // The amount shown comes from avail_bal, parsed as a Double before formatting. For
            // example, "1500" becomes 1500.0 and is then passed to formatAmount. Text that is not
            // a number throws NumberFormatException.
            list.add(
                Data(
                    SuccessModel.Fields.TRANSACTION_AMOUNT,
                    Utilities.formatAmount(model.avail_bal!!.toDouble())
                )
            )
            list.add(
                Data(
                    SuccessModel.Fields.TRANSACTION_DATE,
                    model.txnDate!!
                )
            )
            // The screen title is "Successful" and the reference is the model's rrn, which is
            // passed without a null check.
            val success = successModel.createSuccessCaseModel(
                "Successful",
                model.rrn,
                true,
                false,
                false,
                list
            )
            // The success data is bundled under keySuccessData, with header set to "Successful".
            val bundle = UiHelpers.successBundle("keySuccessData", success, "header", "Successful")
            val commonSuccessFragment = NewCommonSuccessFragment()
            // Button clicks on the success screen come back to this fragment through
            // successDialogCallback.
            commonSuccessFragment.buttonClickListener = successDialogCallback!!
            val manager = activity!!.supportFragmentManager
            // This fragment is hidden, not replaced, so it stays under the success screen in
            // R.id.container.
            MyFragmentManager.addAndHideFragment(
                manager,
                this,
                commonSuccessFragment,
                R.id.container,
                bundle
            )
        }else{
            // A successful status with no responseParameter still shows an error dialog. It uses
            // the reply's msg, or the generic text when msg is absent.
            Utilities.showErrorDialog(
                activity!!, errorDialogCallback!!,
                response.optString(
                    "msg",
                    resources.getString(R.string.something_went_wrong)
                ),
                Constants.ErrorDialogTag.CommonError,
                "OK",
                ""
            )
        }
    }



    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * Closing any error dialog that reports here immediately pops the back stack. The context must
     * be an AppCompatActivity or the cast throws.
     */
    override fun onDialogDismissed() {
        MyFragmentManager.popBackStackImmediately((context as AppCompatActivity).supportFragmentManager);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorDialogCallback = this
        successDialogCallback = this
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_n_e_f_t_enquiry, container, false)
        toolbar = binding!!.root.findViewById(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title=resources?.getString(R.string.neft_enquiry)
        // Proceed clicks go through ClickRouter with this fragment and the route number 5.
        binding!!.proceedButton.setOnClickListener(ClickRouter(this,5))
        return binding!!.root
    }


    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * Any status other than "00" goes straight to an error dialog, using msg when present. A "00"
     * reply whose tag lacks NeftEnquiry is dropped without feedback.
     */
    override fun onResponse(jsonObject: JSONObject?) {

        var response = jsonObject
        try {
            if (response!!.has("data")) response =
                response.getJSONObject("data")
            if (response!!.has("status") && response.getString("status") == "00") {
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("NeftEnquiry", ignoreCase = true)) {
                    showNeftEnquiryResult(response)
                }
            }else{
                Utilities.showErrorDialog(
                    activity!!, errorDialogCallback!!,
                    response.optString(
                        "msg",
                        resources.getString(R.string.something_went_wrong)
                    ),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: java.lang.Exception) {
            // Exceptions, including the NullPointerException from response!! when the reply is
            // null, are only reported through UiHelpers.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }
    /**
     * Only the HOME tag leaves the flow by navigating to home. Any other tag leaves the success
     * screen in place.
     */
    override fun onButtonClick(actionTag: Constants.SuccessActionTag?) {

        if (actionTag == Constants.SuccessActionTag.HOME) {
            binding!!.root
            Utilities.navigateToHome(activity!!, "")
        }
    }
}
