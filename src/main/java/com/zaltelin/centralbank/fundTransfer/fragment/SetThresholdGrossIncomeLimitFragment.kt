/*
 * Shows a form for setting an annual gross income threshold, with a primary account spinner, an
 * income field, a TPIN field and a terms checkbox. Submit checks each input in a fixed order,
 * stops at the first failure, and only then hands the click to ViewClickListener with code 20.
 * Server replies come back through onResponse or onErrorResponse, which show success or error
 * dialogs with this fragment as the callback. Dismissing a dialog, or confirming a network error,
 * finishes the hosting activity.
 */
package com.zaltelin.centralbank.fundTransfer.fragment

import unnamed.ViewClickListener
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentSetThresholdGrossIncomeLimitBinding
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import app.ui.requireActionBar
import unnamed.UiHelpers
import java.util.ArrayList

class SetThresholdGrossIncomeLimitFragment : Fragment(), View.OnClickListener, Response.ErrorListener,
    SuccessDialogCallBack, Response.Listener<JSONObject>, CustomDialogClick {
    /**
     * Assigned in onCreate and again in onCreateView, so it is set before any dialog can open;
     * reading it before onCreate throws.
     */
    lateinit var dialogFragment: SetThresholdGrossIncomeLimitFragment
    /**
     * Returns quietly if the fragment is detached, so no dialog appears after detach. The
     * NetworkError tag makes the positive button finish the activity.
     */
    override fun onErrorResponse(error: VolleyError?) {
        val ctx = context ?: return
        Utilities.showErrorDialog(
            ctx,
            dialogFragment,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            ),
            Constants.ErrorDialogTag.NetworkError,
            "Retry",
            "Cancel"
        )
    }

    /**
     * Only NetworkError closes the screen; CommonError dialogs for validation messages leave the
     * form open.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.NetworkError) {
            activity!!.finish()
        }
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * Finishes the activity on every dismissal, so this must only run while the fragment is
     * attached, or the !! throws.
     */
    override fun onDialogDismissed() {
        activity!!.finish()
    }

    lateinit var binding: FragmentSetThresholdGrossIncomeLimitBinding
    /**
     * Passed to showSuccessDialog in onResponse; it stays null until onCreate runs.
     */
    var callbackFragment: SetThresholdGrossIncomeLimitFragment? = null
    /**
     * Null while the placeholder row is selected, and submit refuses to proceed while it is null.
     */
    var selectedAccount: AccountModel?=null
    override fun onClick(view: View?) {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackFragment = this
        dialogFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSetThresholdGrossIncomeLimitBinding.inflate(inflater, container, false)
        val view: View = binding!!.root
        dialogFragment = this

        val activity = activity as AppCompatActivity
        // The toolbar must become the support action bar before the next lines read
        // supportActionBar, otherwise the !! would throw.
        activity.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        val actionBar = (getActivity() as AppCompatActivity?)!!.supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).requireActionBar().setTitle(resources.getString(R.string.str_threshold_annual_income))

        binding!!.btnSubmit.setOnClickListener {
            val annualIncome = binding!!.edtAnnualIncome.text.toString()


            if (selectedAccount==null) {
                Utilities.showErrorDialog(context!!, dialogFragment, "Please select primary account", Constants.ErrorDialogTag.CommonError, "OK", "")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(annualIncome)) {
                binding!!.edtAnnualIncome.requestFocus()
                binding!!.edtAnnualIncome.error = "Please enter annual gross income limit"
                return@setOnClickListener
            }
            // Text that will not parse falls back to INITIAL_VALUE, so it is rejected the same way
            // as zero. For example, "abc" becomes 0.0 and is rejected, "-5" is rejected, and
            // "0.01" passes.
            if ((annualIncome.toDoubleOrNull() ?: SetThresholdGrossIncomeLimitFragment.INITIAL_VALUE.toDouble()) <= SetThresholdGrossIncomeLimitFragment.INITIAL_VALUE.toDouble()) {
                binding!!.edtAnnualIncome.error =
                    "Your annual gross income limit must be greater than zero"
                binding!!.edtAnnualIncome.requestFocus()
                return@setOnClickListener
            }

            // The TPIN is only checked for being non-empty; no length or format check is done
            // here.
            if (TextUtils.isEmpty(binding!!.etSetPrimaryTpin.text.toString())) {
                binding!!.etSetPrimaryTpin.requestFocus()
                binding!!.etSetPrimaryTpin.error = "Please enter TPIN"
                return@setOnClickListener
            }
            if (!binding!!.cbAcceptTNC.isChecked()) {
                Utilities.showErrorDialog(
                    context!!,
                    dialogFragment,
                    "Please click over the checkbox to accept the Terms and Conditions",
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    "",
                )
                return@setOnClickListener
            }
            // The form is complete: the threshold limit request is sent.
            ViewClickListener(this, 20).onClick(it)
        }

        // The placeholder at index 0 keeps spinner positions equal to list indexes. The
        // beneficiary list comes from the UserModel singleton, and a null instance or list throws.
        val accountList = ArrayList<AccountModel>()
        accountList.add(UiHelpers.accountWithNumber("Select Primary Account"))
        accountList.addAll(UserModel.getInstance()!!.getWithinBeneList()!!)

        val adapter = ArrayAdapter(
            context!!,
            R.layout.spinner_item,
            accountList
        )
        adapter.setDropDownViewResource(
            R.layout.spinner_item_inside
        )
        binding.spnPrimaryAccount.setAdapter(adapter)
        binding.spnPrimaryAccount.setOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Position 0 clears the choice; for example, position 2 selects the second
                    // beneficiary.
                    if (position > 0) {
                        selectedAccount = accountList[position]
                    }else{
                        selectedAccount = null
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            },
        )
        return view
    }



    /**
     * An optional "data" wrapper is unwrapped first, and status "00" means success. A success
     * dialog appears only if the current request's tag contains "ThresholdLimit", ignoring case;
     * other successful replies show nothing. Any other status shows the server's "msg", or a
     * fallback string.
     */
    override fun onResponse(response: JSONObject?) {
        var response = response
        try {
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response!!.has("status") && response.getString("status") == "00") {
                if (VolleyRequestQueue.currentRequest!!.tag
                        .toString().contains("ThresholdLimit", ignoreCase = true)
                ) {
                    Utilities.showSuccessDialog(
                        activity!!,
                        callbackFragment!!,
                        response.getString("msg"),
                        "OK"
                    )
                }
            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    dialogFragment,
                    response.optString("msg", resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            // Any failure here, such as a null response, a missing "msg" or a null current
            // request, is reported under "CENT" instead of being rethrown, and the user sees no
            // dialog.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    companion object {
        /**
         * This is the exclusive lower bound for the income: the value must be greater than it to
         * pass.
         */
        const val INITIAL_VALUE = 0
    }
}
