/*
 * Lets the user pick an account for a positive pay status enquiry and shows the result on a detail
 * screen. onCreateView sets up the toolbar and an account spinner whose choice is kept in
 * selectedAccount, and hands the status button's clicks to a ClickRouter. The fragment implements
 * Volley's listener interfaces: onResponse unwraps the reply, and on success showEnquiryStatus
 * parses it, replaces the numeric status with a readable label and opens
 * PostPayStatusDetailFragment with the model. Failures end in a message or a dialog whose
 * callbacks come back to this fragment, and dismissal pops the back stack.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import unnamed.UiHelpers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.FragmentPosPayStatusBinding
import com.zaltelin.centralbank.hamburgernavigation.model.PosPayStatusEnquiryResponseModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ClickRouter
import org.json.JSONObject

class PosPayStatusFragment : Fragment(), SuccessDialogCallBack, Response.ErrorListener,
    Response.Listener<JSONObject>, CustomDialogClick {

    lateinit var binding: FragmentPosPayStatusBinding
    var toolbar: Toolbar? = null
    var selectedAccount: AccountModel? = null
    /**
     * Set in onCreate and passed as the dialog callback in onResponse, so onResponse relies on
     * onCreate having run.
     */
    var self: PosPayStatusFragment? = null
    /**
     * Holds the same object that showEnquiryStatus relabels, so the parcel sent to the detail
     * screen carries the readable status.
     */
    var enquiryResponse: PosPayStatusEnquiryResponseModel?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
    }

    override fun onErrorResponse(error: VolleyError?) {
        // Network failures get a generic message stamped with the current time in dd-MM-yyyy
        // HH:mm:ss format.
        Utilities.showMessage(
            binding.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    override fun onResponse(response: JSONObject?) {
        try {
            var res = response!!
            // Replies may wrap their payload in a data object; when it is absent, the top level is
            // read directly.
            res = if (res.has("data")) res.getJSONObject("data") else res
            // Success needs a status of exactly "00" and a tag on the request currently held by
            // VolleyRequestQueue that matches PostPayStatusEnquiry, ignoring case; a success with
            // any other tag does nothing.
            if (res.has("status") && res.getString("status") == "00") {
                val url = VolleyRequestQueue.currentRequest!!.tag.toString()
                if (url.equals("PostPayStatusEnquiry",true)) {
                    showEnquiryStatus(res)
                }
            } else if (res.has("msg")) {
                Utilities.showDialog(
                    this.activity!!,
                    self!!,
                    res.getString("msg"),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            } else {
                Utilities.showDialog(
                    this.activity!!,
                    self!!,
                    resources.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (ex: Exception) {
            // Any exception here, including a null response hitting the !! above, is reported
            // rather than shown, so the user sees no dialog.
            UiHelpers.appendExceptionAndReport(ex, StringBuilder(""), "CENT")
        }
    }

    fun showEnquiryStatus(response: JSONObject) {
        // Without a responseParameter object, the method returns silently and no screen opens.
        if (response.has("responseParameter")) {
            val responseData = response.getJSONObject("responseParameter")
            val responseModel = Gson().fromJson(
                responseData.toString(),
                PosPayStatusEnquiryResponseModel::class.java
            )
            enquiryResponse = responseModel
            // Codes 0 to 6 are swapped for labels; for example, a Status of "3" becomes Already
            // Paid Instrument, and any other value is left as received.
            if (responseModel!!.Status.equals("0"))
                responseModel.Status="Registered At NPCI"
          else  if (responseModel?.Status.equals("1"))
                responseModel.Status="Duplicate Instrument"
            else  if (responseModel?.Status.equals("2"))
                responseModel.Status="Incorrect Drawee Bank"
            else  if (responseModel?.Status.equals("3"))
                responseModel.Status="Already Paid Instrument"
            else  if (responseModel?.Status.equals("4"))
                responseModel.Status="Stale Cheque"
            else  if (responseModel?.Status.equals("5"))
                responseModel.Status="Send To NPCI"
            else  if (responseModel?.Status.equals("6"))
                responseModel.Status="Registered But Not Processed"



             val bundle = Bundle()
            // The model must be Parcelable; it is passed under the key model.
            bundle.putParcelable("model", enquiryResponse)
            MyFragmentManager.replaceFragmentWithBackStack(
                activity!!.supportFragmentManager,
                PostPayStatusDetailFragment(), R.id.container, bundle)
        }
    }

    override fun onPositiveClick(errorDialogTag: Constants.ErrorDialogTag?) {

    }

    override fun onDialogDismissed() {
        // Assumes the context is an AppCompatActivity; the cast throws otherwise.
        val supportFragmentManager = (this.context as AppCompatActivity).supportFragmentManager
        MyFragmentManager.popBackStackImmediately(supportFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pos_pay_status,
            container,
            false
        )

        toolbar = binding.root.findViewById<View>(R.id.toolbar) as Toolbar

        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title =
            resources?.getString(R.string.pos_pay_status_enq)
        // Position 0 is a Select placeholder, followed by the accounts added for the HSS, CAA and
        // OD filters in that order.
        val accounts = ArrayList<AccountModel>()
        val items = UiHelpers.accountWithNumber("Select")
        accounts.add(items)


        UiHelpers.addFilteredAccounts(accounts, UserModel.getInstance()!!, "HSS")
        UiHelpers.addFilteredAccounts(accounts, UserModel.getInstance()!!, "CAA")
        UiHelpers.addFilteredAccounts(accounts, UserModel.getInstance()!!, "OD")



        val dataAdapter = ArrayAdapter<AccountModel>(this.context!!, R.layout.spinner_item, accounts)
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding.accountSpinner.setAdapter(dataAdapter);
        binding.accountSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {

                // Choosing the placeholder stores an empty AccountModel instead of null, so
                // selectedAccount is null only before the spinner reports a selection.
                if (position > 0)
                    selectedAccount = accounts[position]
                else
                    selectedAccount = AccountModel()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }
        val clickRouter = ClickRouter(this, 6)
        binding.statusButton.setOnClickListener(clickRouter)

        return binding.root
    }

    override fun onNegativeClick(errorDialogTag: Constants.ErrorDialogTag?) {

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
