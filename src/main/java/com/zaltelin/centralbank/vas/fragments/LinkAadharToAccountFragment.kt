/*
 * Shows a screen for choosing an account from a spinner, accepting terms and submitting, then
 * reports the server's reply in a dialog or snackbar. onCreateView builds the toolbar and the
 * spinner, keeps the chosen account in selectedAccount, and hands the checkbox and submit button
 * to CheckedChangeHandler and ClickRouter along with this fragment. Volley replies arrive at
 * onResponse or onErrorResponse. onResponse reads successDialogTarget and errorDialogTarget with
 * !!, so onCreate must have set them first.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentLinkAadharToAccountBinding
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import app.ui.CheckedChangeHandler
import app.ui.ClickRouter
import app.ui.requireActionBar
import unnamed.UiHelpers
import org.json.JSONObject

class LinkAadharToAccountFragment : Fragment(), SuccessDialogCallBack, CustomDialogClick,
    Response.ErrorListener, Response.Listener<JSONObject> {
    companion object {
        /** The code CheckedChangeHandler reads for this screen. */
        const val REQUEST_CODE_UNUSED = 0
    }

    lateinit var binding: FragmentLinkAadharToAccountBinding
    
    /**
     * Null while the placeholder row is selected; otherwise it holds the account at the chosen
     * spinner position.
     */
    var selectedAccount: AccountModel? = null

    /**
     * Both targets are set to this fragment in onCreate; if a reply arrives before that, the !! in
     * onResponse throws inside its try block and the error is reported instead of shown.
     */
    var successDialogTarget: LinkAadharToAccountFragment? = null
    var errorDialogTarget: LinkAadharToAccountFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        successDialogTarget = this
        errorDialogTarget = this
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The toolbar is looked up inside the inflated layout, so setSupportActionBar must come
        // after inflation; the casts with !! throw if the host is not an AppCompatActivity.
        binding = FragmentLinkAadharToAccountBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)
        requireActionBar((activity as AppCompatActivity)).title = resources.getString(R.string.str_link_addhar)

        // Row 0 is a placeholder account built from "Select". Next come the accounts
        // UiHelpers.addFilteredAccounts appends for "HSS", then UserModel's list for "CAA"; e.g.
        // one account of each gives three rows, at positions 0, 1 and 2.
        val accountCs: MutableList<AccountModel?> = ArrayList()
        accountCs.add(UiHelpers.accountWithNumber("Select"))
        UiHelpers.addFilteredAccounts(accountCs, UserModel.getInstance()!!, "HSS")
        accountCs.addAll(UserModel.instance!!.getFilteredAccTypeList("CAA"))

        // context?.let followed by !! throws when the fragment has no context, so this must run
        // while the fragment is attached.
        val adapter: ArrayAdapter<AccountModel?> = context?.let { ArrayAdapter(it, R.layout.spinner_item, accountCs) }!!
        adapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.spnAccountNumber.adapter = adapter
        binding.spnAccountNumber.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, button1: View?, position: Int,
                id: Long
            ) {
                // Position 0 is the placeholder, so choosing it clears the selection. Any later
                // position indexes straight into accountCs because the adapter was built from that
                // same list.
                if (position > 0) {
                    selectedAccount = (accountCs[position]) as AccountModel
                } else {
                    selectedAccount = null
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.cbAcceptTNC.setOnCheckedChangeListener(CheckedChangeHandler(this, 20))

        binding.btnSubmit.setOnClickListener(ClickRouter(this, 22))


        return binding.root
    }

    override fun onPositiveClick(tag: ErrorDialogTag) {
    }

    override fun onNegativeClick(tag: ErrorDialogTag) {
    }

    /**
     * Passes the host activity's supportFragmentManager to
     * MyFragmentManager.popBackStackImmediately; the cast throws if context is not an
     * AppCompatActivity.
     */
    override fun onDialogDismissed() {
        MyFragmentManager.popBackStackImmediately((context as AppCompatActivity).supportFragmentManager)
    }

    override fun onErrorResponse(error: VolleyError) {
        // The snackbar text is str_something_went_wrong, filled with the value
        // UiHelpers.formatWithCurrentTime returns for the pattern dd-MM-yyyy HH:mm:ss.
        Utilities.showSnackbar(
            binding.root, activity,
            resources.getString(
                R.string.str_something_went_wrong, UiHelpers.formatWithCurrentTime(
                    "dd-MM-yyyy HH:mm:ss"
                )
            )
        )
    }

    override fun onResponse(response: JSONObject) {
        var response = response
        try {
            // A reply wrapped in "data" is unwrapped first, so status and msg are read from the
            // inner object; e.g. {"data":{"status":"00","msg":"Linked"}} takes the success path
            // with the text "Linked".
            if (response.has("data")) response =
                response.getJSONObject("data")
            if (response.has("status") && response.getString(
                    "status"
                ) == "00"
            ) {
                val currentRequest: Request<*> =
                    VolleyRequestQueue.currentRequest!!
                // Only a last request whose tag contains "LinkAadhaarToAcc", ignoring case, gets a
                // success dialog; a status "00" reply to any other request falls through the when
                // and shows nothing.
                when {
                    currentRequest.tag.toString().contains("LinkAadhaarToAcc", ignoreCase = true) -> {
                        Utilities.showSuccessDialog(
                            activity!!,
                            successDialogTarget!!,
                            response.optString("msg", "Success"),
                            "OK"
                        )
                    }
                }
            } else {
                // Any status other than "00", or a missing status, shows a CommonError dialog with
                // the reply's msg, or the something_went_wrong string when msg is absent.
                Utilities.showErrorDialog(
                    activity!!,
                    errorDialogTarget!!,
                    response.optString("msg", resources.getString(R.string.something_went_wrong)),
                    ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            // Any exception from parsing or from the !! lookups above goes to
            // appendExceptionAndReport, and no dialog is shown.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }


}
