/*
 * Shows a product application form whose customer name, mobile and email fields are prefilled from
 * stored user info. Its checkboxes and clickable views all share indexed listener objects:
 * checkbox indexes run 0 to 6 and click indexes run 0 to 2. A branch chosen elsewhere comes back
 * through the "BranchDetail" fragment result, and the stored date is redrawn whenever a branch
 * arrives or the fragment resumes. A Volley reply is first unwrapped from "data", then checked for
 * status "00". If the current request tag names ApplyProductService, a success screen is shown;
 * any other status opens an error dialog.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentApplyProductBinding
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ApplyProductCheckListener
import app.ui.ApplyProductClickListener
import app.ui.requireActionBar
import unnamed.UiHelpers
import org.json.JSONObject

class ApplyProductFragment : Fragment(),SuccessDialogCallBack,SuccessFragmentButtonClick,Response.ErrorListener,Response.Listener<JSONObject>,CustomDialogClick {
    var binding: FragmentApplyProductBinding?=null
    var selectedBranch : BranchATMLocationInfoModel?=null
    /**
     * Held as ddMMyyyy and shown as dd/MM/yyyy, so "05032020" is displayed as "05/03/2020".
     */
    var selectedDate:String?=null
    var branchList:ArrayList<Any?>?=null
    /**
     * onCreate points both hosts at this fragment, so error dialog callbacks and success button
     * clicks come back to it.
     */
    var dialogHost: ApplyProductFragment?=null
    var successHost: ApplyProductFragment?=null
    /**
     * Copied unchanged into the success arguments under "Lead_generation_flag"; it is null unless
     * something assigns it first.
     */
    var leadGenerationFlag:String?=null
    var branchSelected:Boolean=false
    companion object{
        val TAG = ApplyProductFragment::class.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before any reply arrives, because onResponse and showRequestSuccess
        // dereference these with !!.
        dialogHost=this
        successHost=this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = R.layout.fragment_apply_product
        val view = inflater.inflate(layout, container, false)
        // Every later handler uses binding!!, so those handlers must only run while this view
        // exists.
        binding = FragmentApplyProductBinding.bind(view)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?).requireActionBar().title= resources.getString(R.string.str_apply_now)
        binding!!.edtCustname.setText(UiHelpers.getUserInfoValue(UserInfoData.Companion,"VFKS"))
        binding!!.edtMob.setText(UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
        binding!!.edtEmail.setText(UserInfoData.getInstance()!!.readDecryptedString("MAIL"))
        // One listener class serves all seven checkboxes, and the index passed with this tells the
        // boxes apart.
        binding!!.cbPpf.setOnCheckedChangeListener(ApplyProductCheckListener(this,0))
        binding!!.cbNps.setOnCheckedChangeListener( ApplyProductCheckListener(this,1))
        binding!!.cbLocker.setOnCheckedChangeListener(ApplyProductCheckListener(this,2))
        binding!!.cbInsurance.setOnCheckedChangeListener(ApplyProductCheckListener(this,3))
        binding!!.cbMutualfund.setOnCheckedChangeListener( ApplyProductCheckListener(this,4))
        binding!!.cbDematAcc.setOnCheckedChangeListener(ApplyProductCheckListener(this,5))
        binding!!.cbAccForCreditExplore.setOnCheckedChangeListener( ApplyProductCheckListener(this,6))
        binding!!.tvDob.setOnClickListener(ApplyProductClickListener(this,0))
        binding!!.btnSubmit.setOnClickListener(ApplyProductClickListener(this,1))
        binding!!.tvSelectBranch.setOnClickListener(ApplyProductClickListener(this,2))

        // Receives the branch chosen for the request
        setFragmentResultListener(
            "BranchDetail",
        ) { requestKey: String, bundle: Bundle ->
            selectedBranch = bundle.getParcelable<BranchATMLocationInfoModel>("data")
            // Throws if the result bundle carries no "data" parcelable.
            binding!!.edtBranch.setText(selectedBranch!!.branch_name)
            branchSelected=false
            val message = "Selected date $selectedDate"
            if (!TextUtils.isEmpty(message)) {
                Log.i("ExampleCoop",message)
            }
            // Redraws the date each time a branch comes back, using the same conversion as
            // onResume.
            val date=Utilities.convertDateFormat(selectedDate,"ddMMyyyy", "dd/MM/yyyy")
            binding!!.tvDob.setText(date)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // The date is only converted when one is stored; a null or empty value leaves the date
        // view untouched.
        if (!(TextUtils.isEmpty(selectedDate))) {
            val date = Utilities.convertDateFormat(selectedDate, "ddMMyyyy", "dd/MM/yyyy")
            binding!!.tvDob.setText(date)
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        // The current time, formatted as dd-MM-yyyy HH:mm:ss, fills the format argument of the
        // error string.
        Utilities.showSnackBar(binding!!.root, activity, resources.getString(R.string.str_something_went_wrong,UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")))
    }

    override fun onResponse(response: JSONObject) {
        var response = response
        try {
            // When the body is nested under "data", status and msg are read from the inner object;
            // otherwise they are read from the top level.
            if(response.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response.has("status") && response.getString("status") == "00") {
                // Success is shown only when the latest request's tag contains
                // "ApplyProductService", ignoring case; other successful replies do nothing.
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .contains("ApplyProductService", ignoreCase = true)
                ) {
                    showRequestSuccess(response)
                }
            }else{
                Utilities.showErrorDialog(
                    activity!!, dialogHost!!,
                    response.optString("msg",resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError, "OK", ""
                )
            }
        } catch (ex: Exception) {
            // JSON errors, such as "data" not being an object, are reported here instead of being
            // shown to the user.
            UiHelpers.appendExceptionAndReport(ex,StringBuilder(""),"CENT")
        }
    }

    /**
     * Pressing a dialog button takes no further action in this fragment.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

    }

    fun showRequestSuccess(response: JSONObject) {
        // A reply without "responseParameter" shows nothing, and a missing rrn becomes an empty
        // string.
        if (response.has("responseParameter")) {
            val rrn = response.getJSONObject("responseParameter").optString("rrn","")

            val header="Request Raised Successfully"
            val args = UiHelpers.successBundle(
                "keySuccessData", SuccessModelWrapper.instance.createSuccessCaseModel(header, rrn, true, false, false, null),
                "header", header
            )
            args.putString("Lead_generation_flag",leadGenerationFlag)
            val myFragManager = activity!!.supportFragmentManager
            val frag = NewCommonSuccessFragment()
            frag.buttonClickListener = successHost!!
            // MyFragmentManager receives the manager, this fragment, the success fragment and its
            // arguments, and places it in R.id.container.
            MyFragmentManager.addAndHideFragment(myFragManager, this, frag, R.id.container, args)
        }
    }

    override fun onDialogDismissed() {
        // Pops the activity's back stack immediately when the dialog closes.
        MyFragmentManager.popBackStackImmediately((context as AppCompatActivity).supportFragmentManager)
    }

    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        // Only the HOME tag triggers navigation; all other tags are ignored.
        if(tag== Constants.SuccessActionTag.HOME){
            Utilities.navigateToHome(activity!!,"")
        }
    }
}
