/*
 * Handles two buttons on Apply15GHFragment, chosen by the action code. Code 0 opens a fixed web
 * page through ACTION_VIEW, and any other value validates the form and submits it. Validation
 * checks the fields in a fixed order and reports only the first failure in a snackbar. When every
 * check passes, it builds the inputParam JSON from the enquiry response, the form fields and
 * values read from UserInfoData. It sends that JSON through VolleyRequestQueue, or shows a retry
 * dialog when the network is unavailable.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.fragments.Apply15GHFragment
import com.zaltelin.centralbank.hamburgernavigation.services.HambugerInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

class Apply15GHClickListener(
    private val fragment: Apply15GHFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val url =
                    "https://www.lender.example/servlet/ibs.servlets.IBSTOCServlet?HandleID=L_002_TOC"
                // If no installed app can handle ACTION_VIEW for the URL, startActivity throws
                // ActivityNotFoundException.
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                fragment.startActivity(i)
            }
            else -> {
                // Each later check runs only while isValid is still true, so errorMessage ends up
                // holding just the first failure. For example, a blank income and a blank password
                // show only the income message.
                var errorMessage = ""
                var isValid = true

                // The income must be non-blank, numeric and above zero. "abc" fails the outer
                // test, while "0" or "-5" passes it but fails the inner one.
                if (!fragment.textInputText1.isBlank() && Utilities.isNumeric(fragment.textInputText1)) {
                    if (fragment.textInputText1.toDouble() <= 0.0) {
                        errorMessage = "Please enter valid  Estimated Total Income"
                        isValid = false
                    }
                } else {
                    errorMessage = "Please enter valid  Estimated Total Income."
                    isValid = false
                }

                if (isValid) {
                    // The form count is only checked for presence here, not for being numeric.
                    if (fragment!!.binding!!.totalFormsInput.text.isNullOrBlank()) {
                        errorMessage = "Please Enter total number of form 15G and 15H filled."
                        isValid = false
                    }
                }

                if (isValid) {

                    // The aggregate amount follows the same rule as the income: non-blank, numeric
                    // and greater than 0.0.
                    if (!fragment.textInputText2.isBlank() && Utilities.isNumeric(fragment.textInputText2)) {
                        if (fragment.textInputText2.toDouble() <= 0.0) {
                            errorMessage =
                                "Please enter valid Aggregate amount of income for which form 15G and 15H is filled."
                            isValid = false
                        }
                    } else {
                        errorMessage =
                            "Please enter valid Aggregate amount of income for which form 15G and 15H is filled."
                        isValid = false
                    }
                }



                if (isValid) {
                    // The password needs at least 8 characters. Because isNullOrBlank is tested
                    // first, eight spaces are rejected as well.
                    if (fragment!!.binding!!.transactionPasswordInput.text.isNullOrBlank() || fragment!!.binding!!.transactionPasswordInput.text.length < 8) {
                        errorMessage = "Please enter valid Transaction Password."
                        isValid = false
                    }
                }



                // errorMessage is set only when isValid turns false, so the snackbar and the
                // return below always happen together.
                if (errorMessage.isNotBlank()) {
                    Utilities.showSnackBar(
                        fragment.binding!!.root,
                        fragment.activity,
                        errorMessage
                    )
                }


                if (!isValid) {
                    return
                }


                // Check if the activity is attached before using it
                val activity = fragment.activity
                if (activity != null) {
                    activity.let {
                        // The handler is built for the FifteenGHSubmissionService action and
                        // sub-action. Its requestJson is the outer envelope that receives
                        // inputParam below.
                        var innerJsonHandler = HambugerInnerJson(
                            it, BaseRequest.SubAction.FifteenGHSubmissionService,
                            BaseRequest.Action.FifteenGHSubmissionService
                        )

                        //Requested jsonData
                        val pan = fragment.enquiryResponse?.PAN
                        // The !! throws if enquiryResponse or its assessmentYear is null, and this
                        // happens before any JSON is built. pan and certificateType may stay null;
                        // org.json's put with a null value removes the key, so a null value leaves
                        // that field out of the request.
                        val assessmentYear = fragment.enquiryResponse?.assessmentYear!!
                        val certificateType = fragment.enquiryResponse?.certificateType
                        val estimatedTotalIncome = fragment.textInputText1
                        val noOf15GF = fragment!!.binding!!.totalFormsInput.text.toString()
                        val aggregateAmountOfIncomeForWhich15GH = fragment.textInputText2
                        val txnPassword = fragment!!.binding!!.transactionPasswordInput.text.toString()

                        // requestJson is read into jsonData here and filled below with entityId
                        // and the new inputParam.
                        val jsonData: JSONObject? = innerJsonHandler.requestJson
                        // A fresh inputParam is created on every click, so values from an earlier
                        // attempt never carry over.
                        innerJsonHandler.inputParam = JSONObject()
                        try {
                            innerJsonHandler.inputParam!!.put("entityId", "ACME")
                            innerJsonHandler.inputParam!!.put("language", "en_US")
                            innerJsonHandler.inputParam!!.put(
                                "customerId",
                                UserInfoData.getInstance()!!.readDecryptedString("THMD")
                            )
                            innerJsonHandler.inputParam!!.put(
                                "mobileNo",
                                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
                            )
                            innerJsonHandler.inputParam!!.put(
                                "customerName",
                                UserInfoData.getInstance()!!.readDecryptedString("VFKS")
                            )
                            innerJsonHandler.inputParam!!.put("pan", pan)
                            innerJsonHandler.inputParam!!.put("taxYear", assessmentYear)
                            innerJsonHandler.inputParam!!.put("certificateType", certificateType)
                            innerJsonHandler.inputParam!!.put("estimatedTotalIncome", estimatedTotalIncome)
                            innerJsonHandler.inputParam!!.put("noOfForm15GH", noOf15GF)
                            innerJsonHandler.inputParam!!.put("aggregateIncome", aggregateAmountOfIncomeForWhich15GH)
                            innerJsonHandler.inputParam!!.put("channelName","MBANKING")
                            // The transaction password goes into the request only as the output of
                            // EncryptionUtils.encryptCredData.
                            innerJsonHandler.inputParam!!.put("credData", EncryptionUtils.encryptCredData(txnPassword))
                            innerJsonHandler.inputParam!!.put(
                                "device",
                                InnerJsonHandler.buildDeviceJson(it)
                            )

                            // jsonData must be non-null here, because the !! throws otherwise and
                            // only JSONException is caught below.
                            jsonData!!.put("entityId", "ACME")
                            jsonData.put("inputParam", innerJsonHandler.inputParam)

                        } catch (e: JSONException) {
                            // After a JSONException the error is reported and execution goes on,
                            // so jsonData is still sent with whatever was put before the failure.
                            UiHelpers.appendErrorAndReport(e, StringBuilder(""), "ACME")
                        }

                        jsonData?.let {
                            val (hostActivity, message) = fragment.activity to fragment.getString(R.string.please_wait)

                            // The host activity, the root view, the fragment passed twice, the
                            // request name "getFrom15GHAPPLYService", the wait message and the
                            // JSON all go to sendRequest.
                            if (Utilities.isNetworkAvailable(hostActivity!!)) {
                                val volleyRequestQ = VolleyRequestQueue.getInstance(hostActivity)
                                volleyRequestQ?.sendRequest(
                                    fragment.activity,
                                    fragment.binding!!.root,
                                    fragment,
                                    fragment,
                                    "getFrom15GHAPPLYService",
                                    message,
                                    it
                                )

                            } else {
                                // When offline, an error dialog tagged NetworkError with Retry and
                                // Cancel is shown through the fragment's errorDialogHost.
                                Utilities.showErrorDialog(
                                    fragment.context!!,
                                    fragment.errorDialogHost!!,
                                    fragment.resources.getString(R.string.str_connection_failed),
                                    Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
