/*
 * Gathers card number, CVV, expiry month and year, ATM PIN and T-PIN from the bound layout,
 * encrypts them into a GreenPinService request, and sends it through the shared Volley queue. This
 * fragment acts as both the response listener and the error listener. Every input is read from the
 * binding created in onCreateView, so that binding must exist before submitGreenPin runs.
 * Submission starts from onNegativeClick when the dialog tag is GreenPinAlert. onResponse then
 * shows either a success dialog, with this fragment as its callback, or an error snackbar carrying
 * the server's message.
 */
package com.zaltelin.centralbank.cardservices.fragment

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
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.services.CardServicesInnerJson
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentGreenPinBinding
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.DeviceInfo
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

import org.json.JSONException
import org.json.JSONObject

import unnamed.UiHelpers
import unnamed.ViewClickListener

class GreenPinFragment : Fragment(), Response.ErrorListener, Response.Listener<JSONObject>, SuccessDialogCallBack,
    CustomDialogClick {

    companion object {
        const val defaultCode = 0

    }
    private var toolbar: Toolbar? = null
    /**
     * Set to this in onCreate and handed to the success dialog in onResponse.
     */
    private var fragmentRef: GreenPinFragment? = null
    var binding: FragmentGreenPinBinding? = null
    /**
     * Left unchanged by submitGreenPin when either spinner still shows its placeholder.
     */
    private var expiryDate: String? = null
    var selfFragment : GreenPinFragment? = null

    override fun onErrorResponse(error: VolleyError?) {}

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}

    /**
     * Leaves the screen through the activity's back handling.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentRef = this
        selfFragment = this
    }

    /**
     * Installs the layout's toolbar as the activity's action bar with an up arrow and the Green
     * PIN title before wiring the submit button.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_green_pin, container, false)
        toolbar = binding!!.root.findViewById(R.id.toolbar)
        (activity!! as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title =
            resources?.getString(R.string.str_green_pin)

        binding!!.btnSubmit.setOnClickListener(ViewClickListener(this, 7))
        return binding!!.root
    }

    private fun submitGreenPin() {
        // A new value is built only when both spinners are off their placeholder entries "mm" and
        // "yyyy".
        if (binding!!.spnMonths.selectedItem.toString() != "mm" && binding!!.spnYear.selectedItem.toString() != "yyyy") {
            // Keeps the last two year digits and appends the month item, giving year then month:
            // year 2027 and month 05 would become 2705.
            val year = binding!!.spnYear.selectedItem.toString().substring(2)
            expiryDate = StringBuilder().append(year).append(binding!!.spnMonths.selectedItem).toString()
        }
        val currentActivity = activity
        val context = activity!!
        val json = CardServicesInnerJson(
            context,
            BaseRequest.SubAction.GreenPinService,
            BaseRequest.Action.GreenPinService
        )

        val tid = binding!!.edtCardNo.text.toString()
        val loc = binding!!.edtCvv.text.toString()
        val locCode = binding!!.edtAtmPin.text.toString()
        val triggerType = binding!!.etTpin.text.toString()

        val baseRequest = json.baseRequest
        // A fresh inputParam is assigned on each call, so fields from an earlier submission are
        // not carried over.
        json.inputParam = JSONObject()

        try {
            baseRequest!!.put("entityId", "CBI")

            val inputParam = json.inputParam!!
            inputParam.put("language", "en_US")
            inputParam.put("entityId", "CBI")
            inputParam.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
            // One key, the first 16 characters of Utilities.hash over the app instance with
            // SHA256, encrypts the card number, CVV, expiry date and ATM PIN; the T-PIN goes
            // through encryptCredential instead.
            inputParam.put("cardNumber", EncryptionUtils.encrypt(tid, Utilities.hash(APP.getInstanceOrThrow(),"SHA256").substring(0,16)))
            inputParam.put("cvv", EncryptionUtils.encrypt(loc, Utilities.hash(APP.getInstanceOrThrow(),"SHA256").substring(0,16)))
            inputParam.put("expiryDate", EncryptionUtils.encrypt(expiryDate!!, Utilities.hash(APP.getInstanceOrThrow(),"SHA256").substring(0,16)))
            inputParam.put("credData", EncryptionUtils.encryptCredential(triggerType))
            inputParam.put("channelName", "MBANKING")
            inputParam.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
            inputParam.put("cardPin", EncryptionUtils.encrypt(locCode, Utilities.hash(APP.getInstanceOrThrow(),"SHA256").substring(0,16)))
            inputParam.put("mobPlatform", "Android")

            baseRequest.put("device", DeviceInfo.collect(context))
            baseRequest.put("inputParam", inputParam)
        } catch (ex: JSONException) {
            UiHelpers.appendErrorAndReport(ex, StringBuilder(""), "CENT")
        }

        val message = getString(R.string.please_wait)
        // With no network, nothing is sent and no message is shown here.
        if (Utilities.isNetworkAvailable(currentActivity!!)) {
            val vRQ = VolleyRequestQueue.getInstance(currentActivity)!!

            vRQ.sendRequest(activity, binding!!.root, this, this, "GreenPinService", message, baseRequest)

        }
    }

    /**
     * Only the GreenPinAlert tag starts a submission, and any exception raised while building or
     * sending is logged rather than rethrown.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        try {
            when (tag) {
                Constants.ErrorDialogTag.GreenPinAlert -> {
                    submitGreenPin()
                }
                else -> {}
            }
        } catch (ex: Exception) {
            Utilities.logError(ex)
        }
    }

    override fun onResponse(response: JSONObject?) {
        try {
            var data = response!!
            // Unwraps a nested data object when present, so wrapped and flat replies are read the
            // same way.
            if (data.has("data"))
                data = data.getJSONObject("data")
            // "00" is the only success status; any other or missing status shows msg in a
            // snackbar, and a missing msg ends in the catch below.
            if (data.has("status") && data.getString("status") == "00") {
                val success_msg = data.getString("msg")
                Utilities.showSuccessDialog(
                    context!!,
                    fragmentRef!!,
                    success_msg,
                    getString(R.string.btn_ok)
                )
            } else {
                val errMsg = data.getString("msg")
                Utilities.showErrorSnackbar(binding!!.root, context!!, errMsg)
            }
        } catch (ex: Exception) {
            UiHelpers.appendExceptionAndReport(ex, StringBuilder(""), "CENT")
        }
    }

}
