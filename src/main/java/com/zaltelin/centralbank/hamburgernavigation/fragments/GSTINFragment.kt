package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.DispatchingCallback
import app.ui.GstinClickListener
import app.ui.GstinSubmitRunnable
import app.ui.RadioCheckedListener
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.common.model.SuccessModelWrapper
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentGstinBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.CustomProgressDialog
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject

/**
 * Adds a GSTIN to a loan account (AddGSTIN): the loan account, the GSTIN, two address lines,
 * whether it is the primary GSTIN, the GST certificate as a PDF and the transaction password.
 * GstinClickListener checks the form and opens the confirmation; on proceed GstinSubmitRunnable
 * sends the request.
 */
class GSTINFragment : Fragment(), Response.Listener<JSONObject>, Response.ErrorListener,
    CustomDialogClick, ConfirmationProceed, SuccessFragmentButtonClick {

    var binding: FragmentGstinBinding? = null
    var selectedAccount: AccountModel? = null
    /** "Yes" or "No", set by RadioCheckedListener. */
    var primaryOption: String? = null
    /** The chosen PDF, Base64-encoded; null until a file is picked. */
    var pendingText: String? = null
    /** The file picker's name for [pendingText] (DispatchingCallback 27). */
    var documentBase64: String?
        get() = pendingText
        set(value) { pendingText = value }
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    var hostFragment: GSTINFragment? = null
    var dialogHost: GSTINFragment? = null
    private var progressDialog: CustomProgressDialog? = null
    private var loanAccounts: ArrayList<AccountModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostFragment = this
        dialogHost = this
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchingCallback(this, 27).onActivityResult(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentGstinBinding.inflate(inflater, container, false)
        binding = b
        (activity as AppCompatActivity).setSupportActionBar(b.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.title = getString(R.string.str_gstin)
        loanAccounts = ArrayList<AccountModel>().apply { add(AccountModel()); addAll(UserModel.getInstance()?.getFilteredAccTypeList("LNA") ?: ArrayList()) }
        b.spnLoanAccount.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            loanAccounts.mapIndexed { i, a -> if (i == 0) getString(R.string.str_select_account) else a.accNum ?: "" })
        b.spnLoanAccount.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedAccount = if (position > 0) loanAccounts[position] else null
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        b.clSelectedDocument.visibility = View.GONE
        b.rgPrimary.setOnCheckedChangeListener(RadioCheckedListener(this, 4))
        b.btnUploadPdf.setOnClickListener(GstinClickListener(this, 0))
        b.ivRemoveFile.setOnClickListener(GstinClickListener(this, 1))
        b.btnSubmit.setOnClickListener(GstinClickListener(this, 2))
        return b.root
    }

    override fun onProceed(isProceed: Boolean) {
        if (!isProceed) return
        if (progressDialog == null) progressDialog = Utilities.showProgressDialog(activity, getString(R.string.please_wait))
        Handler(Looper.getMainLooper()).postDelayed(GstinSubmitRunnable(this, 0), 1000)
    }

    override fun onResponse(response: JSONObject?) {
        progressDialog?.dismiss(); progressDialog = null
        val res = response?.optJSONObject("data") ?: response ?: return
        if (VolleyRequestQueue.currentRequest?.tag?.toString() != "SubmitGstDetails") return
        if (res.optString("status") == "00") {
            val params = res.optJSONObject("responseParameter")
            val data = listOf(
                SuccessModel.Data(name = SuccessModel.Fields.GSTIN_NUMBER, value = binding!!.etGstin.text.toString().trim()),
                SuccessModel.Data(name = SuccessModel.Fields.LOAN_ACCOUNT, value = selectedAccount?.accNum ?: "")
            )
            val success = SuccessModelWrapper.instance.createSuccessCaseModel(res.optString("msg"), params?.optString("rrn"), true, false, false, data)
            val fragment = NewCommonSuccessFragment().apply { buttonClickListener = this@GSTINFragment }
            val bundle = Bundle().apply { putParcelable("keySuccessData", success); putString("header", "Request Submitted") }
            MyFragmentManager.addAndHideFragment(requireActivity().supportFragmentManager, this, fragment, R.id.container, bundle)
        } else {
            Utilities.showErrorDialog(activity, this, res.optString("msg", getString(R.string.something_went_wrong)),
                Constants.ErrorDialogTag.CommonError, getString(R.string.btn_ok), "")
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        progressDialog?.dismiss(); progressDialog = null
        Utilities.showSnackBar(binding?.root, activity, getString(R.string.something_went_wrong))
    }

    /** Retry after a network failure sends the form again. */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.NetworkError) GstinSubmitRunnable(this, 1).run()
    }

    override fun onButtonClick(tag: Constants.SuccessActionTag?) {
        if (tag == Constants.SuccessActionTag.HOME) Utilities.goToHome(activity, "")
    }
}
