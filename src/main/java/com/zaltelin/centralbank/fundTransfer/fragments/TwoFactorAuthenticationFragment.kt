/*
 * Runs a timed security-question step before a fund transfer: it fetches a challenge question for
 * the transfer details, lets the user answer it within the countdown, and reports the outcome to
 * the fund-transfer screen through submitTransfer as PASS, FAIL, SKIP or an empty string, always
 * with rrn. Both network calls go through sendRequest with this fragment as response and error
 * listener, and onResponse tells them apart by the tag of VolleyRequestQueue.currentRequest. The
 * answerSubmitted flag decides whether onStop still has to send an empty answer and report SKIP,
 * and resendPending marks a question refresh. Dialog buttons come back through onNegativeClick,
 * keyed by ErrorDialogTag.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.requireActionBar
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.InnerJsonHandler
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentTwoFactorAuthenticationBinding
import com.zaltelin.centralbank.fundTransfer.TwoFactorProceedListener
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.UiHelpers

/**
 * The fund-transfer fragment passed in is also the TwoFactorProceedListener that receives the
 * outcome.
 */
class TwoFactorAuthenticationFragment(fragment: FundTransferFragment) :
    Fragment(), SuccessDialogCallBack, CustomDialogClick, Response.ErrorListener,
    Response.Listener<JSONObject> {
    /**
     * Every outcome leaves this screen through this listener's submitTransfer.
     */
    private val proceedListener: TwoFactorProceedListener? = fragment
    /**
     * These are filled from arguments in onCreate; accountNumber, amount and beneficiaryName must
     * all be non-empty, or onCreateView closes the screen at once.
     */
    private var accountNumber: String? = null
    private var amount: String? = null
    private var beneficiaryName: String? = null
    /**
     * Sent with both requests and handed back with each outcome; it is never checked, so it can
     * stay null.
     */
    private var rrn: String? = null
    var binding: FragmentTwoFactorAuthenticationBinding? = null
    /**
     * Set to this in onCreate and given to every dialog, including the timer's timeout dialog, so
     * button clicks land in onNegativeClick.
     */
    var callbackFragment: TwoFactorAuthenticationFragment? = null
    /**
     * Set once an answer is sent or the step otherwise ends, so that onStop does not also send a
     * skip.
     */
    var answerSubmitted = false
    /**
     * True between a change-question tap and the next question response, which then hides the
     * change-question link.
     */
    var resendPending = false
    /**
     * Hold the latest challenge; a response without a usable challenge leaves the previous values
     * in place, and an empty question blocks submission.
     */
    var question = ""
    var questionId = ""
    /**
     * Created with the fragment, before any binding exists; its callbacks use binding!!, and it is
     * started only from handleQuestionResponse, after the view is built.
     */
    val timer: FragmentCountDownTimer =
        FragmentCountDownTimer(this)

    /**
     * A transport failure only shows a snackbar stamped with the current time; state and timer are
     * left untouched, so a failed first fetch leaves the screen without a question.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackbar(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    /**
     * Missing argument keys leave the fields null, which onCreateView then treats as invalid data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackFragment = this
        arguments?.let {
            accountNumber = it.getString("Account Number")
            amount = it.getString("Amount")
            beneficiaryName = it.getString("Beneficiary Name")
            rrn = it.getString("rrn")
        }

    }

    /**
     * Builds the EFRMSGetQ body: customer identifiers read from UserInfoData, the transfer
     * details, rrn and device info, all nested under inputParam. It is sent tagged
     * EFRMSGetQuestionForFundTransfer so that onResponse routes the reply to
     * handleQuestionResponse. Called on first display and again from the change-question link.
     */
    fun requestChallengeQuestion(
        accNum: String,
        taxAmt: String,
        beneficiaryName: String,
    ) {
        val fragmentActivity = activity!!
        val baseRequest = RegistrationInnerJson(
            fragmentActivity,
            BaseRequest.SubAction.EFRMSGetQ,
            BaseRequest.Action.EFRMSGetQ
        )
        val request = baseRequest.request
        val inputParams = JSONObject()
        baseRequest.inputParams = inputParams
        try {
            inputParams.put("entityId", "CBI")
            inputParams.put("language", "en_US")
            inputParams.put(
                "customerId",
                UserInfoData.getInstance()!!.readDecryptedString("THMD")
            )
            inputParams.put(
                "customerMobileNo",
                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
            )
            inputParams.put("accNum", accNum)
            inputParams.put("taxAmt", taxAmt)
            inputParams.put("beneficiaryName", beneficiaryName)
            inputParams.put("rrn", rrn)
            inputParams.put("device", InnerJsonHandler.buildDeviceJson(fragmentActivity))
            request!!.put("inputParam", inputParams)
            request.put("entityId", "CBI")
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        sendRequest(
            fragmentActivity,
            request,
            getString(R.string.please_wait),
            "EFRMSGetQuestionForFundTransfer"
        )
    }

    /**
     * Takes the first entry of responseParameter.EFRMSchallenge; for example
     * [{"id":"7","value":"..."}] sets questionId to 7. If no usable entry arrives, question keeps
     * its earlier value, so after a refresh the old question stays and the timer restarts; only a
     * question that is still empty leads to the error dialog.
     */
    private fun handleQuestionResponse(responseJson: JSONObject) {
        if (resendPending) {
            resendPending = false
            binding!!.tvChangeQuestion.visibility = View.GONE
        }
        val responseParameter = responseJson.optJSONObject("responseParameter")
        if (responseParameter != null && responseParameter.length() > 0) {
            val challenges = responseParameter.optJSONArray("EFRMSchallenge")
            if (challenges != null && challenges.length() > 0) {
                val challenge = challenges.optJSONObject(0)
                question = challenge.optString("value", "")
                questionId = challenge.optString("id", "")
            }
        }
        if (question.isNotEmpty()) {
            // Cancelling before starting resets the countdown to a full sixty seconds whenever a
            // new question is shown.
            timer.cancel()
            timer.start()
            binding!!.tvQuestions.text = question

        } else Utilities.showErrorDialog(
            activity!!,
            callbackFragment!!,
            resources.getString(R.string.something_went_wrong),
            Constants.ErrorDialogTag.CommonError,
            "OK",
            ""
        )
    }


    /**
     * Inflates the layout, makes the toolbar the action bar, fetches the question when all three
     * transfer fields are present, and then wires the two buttons.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTwoFactorAuthenticationBinding.inflate(inflater, container, false)
        val activity = (getActivity() as AppCompatActivity?)!!
        activity.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.requireActionBar()
            .setTitle(resources.getString(R.string.str_two_factor_authentication))
        if (!accountNumber.isNullOrEmpty() && !amount.isNullOrEmpty() && !beneficiaryName.isNullOrEmpty())
            requestChallengeQuestion(accountNumber!!, amount!!, beneficiaryName!!)
        binding!!.btnProceed.setOnClickListener { view ->
            if (binding!!.edtAnswer.text!!.toString().isEmpty()) {
                binding!!.edtAnswer.error = "Please answer"
                binding!!.edtAnswer.requestFocus()
                return@setOnClickListener
            } else {
                if (view.id == R.id.btn_proceed) {
                    // With no question there is nothing to validate, so a Retry/Exit dialog tagged
                    // EFRMSVALIDATEANSWER appears instead; onNegativeClick has no branch for that
                    // tag.
                    if (question.isNotEmpty()) {
                        submitAnswer(
                            accountNumber!!,
                            amount!!,
                            beneficiaryName!!,
                            questionId,
                            binding!!.edtAnswer.text!!.toString()
                        )
                    } else Utilities.showDialog(
                        requireActivity(),
                        callbackFragment!!,
                        Constants.ErrorDialogTag.EFRMSVALIDATEANSWER,
                        resources.getString(R.string.something_went_wrong),
                        "Retry",
                        "Exit",
                        1
                    )
                }
            }
        }
        binding!!.tvChangeQuestion.setOnClickListener { view ->
            if (view.id == R.id.tv_change_question) {
                // The next question response hides this link, and nothing shows it again, so the
                // question can be changed only once.
                resendPending = true
                requestChallengeQuestion(accountNumber!!, amount!!, beneficiaryName!!)
            }
        }

        // With invalid data the screen closes immediately; answerSubmitted is set first so that
        // onStop sends no skip, and the listener gets an empty result.
        if (accountNumber.isNullOrEmpty() || amount.isNullOrEmpty() || beneficiaryName.isNullOrEmpty()) {
            Utilities.showToast(requireContext(), getString(R.string.str_invalid_data))
            answerSubmitted = true
            requireActivity().onBackPressed()
            proceedListener?.submitTransfer("", rrn)
        }
        return binding!!.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Sends EFRMSValidateAns with the same fields as the question request, plus fundDetailsParam:
     * a one-element array holding {id: questionId, value: answer}. It is also called with an empty
     * answer to report a skip from onStop and from the timeout dialog. answerSubmitted is set
     * before anything is built, so a later onStop never sends a second request.
     */
    fun submitAnswer(
        accNum: String,
        taxAmt: String,
        beneficiaryName: String,
        questionId: String,
        answer: String,
    ) {
        answerSubmitted = true
        val fragmentActivity = activity!!
        val baseRequest = RegistrationInnerJson(
            fragmentActivity,
            BaseRequest.SubAction.EFRMSValidateAns,
            BaseRequest.Action.EFRMSValidateAns
        )
        val request = baseRequest.request
        val inputParams = JSONObject()
        baseRequest.inputParams = inputParams
        try {
            inputParams.put("entityId", "CBI")
            inputParams.put("language", "en_US")
            inputParams.put(
                "customerId",
                UserInfoData.getInstance()!!.readDecryptedString("THMD")
            )
            inputParams.put(
                "customerMobileNo",
                UserInfoData.getInstance()!!.readDecryptedString("FKDC")
            )
            inputParams.put("accNum", accNum)
            inputParams.put("taxAmt", taxAmt)
            inputParams.put("beneficiaryName", beneficiaryName)
            inputParams.put("rrn", rrn)

            // This local question shadows the field and carries the user's answer, not the
            // question text.
            val question = JSONObject()
            question.put("id", questionId)
            question.put("value", answer)

            val jsonArray = JSONArray()
            jsonArray.put(question)
            inputParams.put("fundDetailsParam", jsonArray)

            inputParams.put("device", InnerJsonHandler.buildDeviceJson(fragmentActivity))
            request!!.put("inputParam", inputParams)
            request.put("entityId", "CBI")
        } catch (e: JSONException) {
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        sendRequest(
            fragmentActivity,
            request,
            getString(R.string.please_wait),
            "EFRMSValidateAnswerForFundTransfer"
        )
    }

    /**
     * Sends only when the network is up, with this fragment as both listeners; methodName is the
     * name that onResponse later matches against VolleyRequestQueue.currentRequest's tag. When
     * offline, a Retry/Cancel dialog tagged NetworkError appears; onNegativeClick has no branch
     * for that tag and onPositiveClick is empty.
     */
    private fun sendRequest(
        context: Context,
        request: JSONObject?,
        progressMessage: String,
        methodName: String,
    ) {
        if (Utilities.isNetworkAvailable(context)) {
            val requestQueue = VolleyRequestQueue.getInstance(context)
            requestQueue?.sendRequest(
                activity,
                binding!!.root,
                this,
                this,
                methodName,
                progressMessage,
                request
            )
        } else {
            Utilities.showErrorDialog(
                this.context!!,
                callbackFragment!!,
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    /**
     * On timeout it sends an empty answer, leaves and reports SKIP. On a failed validation it
     * leaves and reports FAIL. On a common error it only stops the timer and dismisses progress,
     * keeping the screen open. Other tags do nothing.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.EFRMSTimeout) {
            // submitAnswer sets answerSubmitted before onBackPressed runs, so onStop does not send
            // a second skip.
            submitAnswer(accountNumber!!, amount!!, beneficiaryName!!, questionId, "")
            timer.cancel()
            requireActivity().onBackPressed()
            proceedListener?.submitTransfer("SKIP", rrn)
        } else if (tag == Constants.ErrorDialogTag.EFRMSVALIDANSWERFAILED) {
            timer.cancel()
            requireActivity().onBackPressed()
            proceedListener?.submitTransfer("FAIL", rrn)
        } else if (tag == Constants.ErrorDialogTag.CommonError) {
            timer.cancel()
            Utilities.dismissProgress(requireActivity(), "")
        }
    }

    override fun onDialogDismissed() {
    }

    override fun onStop() {
        super.onStop()
        // Every stop cancels the countdown, even when the screen is only backgrounded, and nothing
        // restarts it until a new question arrives; isRemoving below limits the skip to actual
        // removal.
        timer.cancel()
        // Leaving without an answer reports the challenge as skipped
        if (!answerSubmitted && isRemoving) {
            submitAnswer(accountNumber!!, amount!!, beneficiaryName!!, questionId, "")
            proceedListener?.submitTransfer("SKIP", rrn)
        }
    }

    /**
     * Unwraps an optional data object, then routes by the current request's tag, matched as a
     * case-insensitive substring. A question reply with status 00 shows the question, 31 closes
     * the screen as PASS, and anything else shows msg. A validation reply with 00 or 31 reports
     * PASS; anything else opens a dialog tagged EFRMSVALIDANSWERFAILED, whose negative button
     * reports FAIL. Any exception, including a null response, is passed to
     * appendExceptionAndReport.
     */
    override fun onResponse(response: JSONObject?) {
        try {

            val res = if (response!!.has("data")) {
                response.getJSONObject("data")
            } else response


            // The route is read from the queue's current request rather than from this response,
            // so it follows whichever request the queue last recorded.
            var currentMethod = VolleyRequestQueue.currentRequest!!.tag.toString()
            if (currentMethod.contains("EFRMSGetQuestionForFundTransfer", true)) {
                if (res.has("status") && res.getString("status") == "00") {
                    handleQuestionResponse(res)
                } else if (res.has("status") && res.getString("status") == "31") {
                    // Status 31 ends the step without asking; setting answerSubmitted keeps onStop
                    // from reporting a skip as the screen closes.
                    answerSubmitted = true
                    timer.cancel()
                    activity!!.onBackPressed()
                    proceedListener?.submitTransfer("PASS", rrn)
                } else Utilities.showErrorDialog(
                    activity!!,
                    callbackFragment!!,
                    res.optString("msg", resources.getString(R.string.something_went_wrong)),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            } else {
                currentMethod = VolleyRequestQueue.currentRequest!!.tag.toString()
                if (currentMethod.contains("EFRMSValidateAnswerForFundTransfer", true)) {
                    // answerSubmitted is already true here from submitAnswer, so closing the
                    // screen sends no skip.
                    if (res.has("status") && res.getString("status") == "00") {
                        timer.cancel()
                        activity!!.onBackPressed()
                        proceedListener?.submitTransfer("PASS", rrn)
                    } else if (res.has("status") && res.getString("status") == "31") {
                        timer.cancel()
                        activity!!.onBackPressed()
                        proceedListener?.submitTransfer("PASS", rrn)
                    } else {
                        Utilities.showDialog(
                            activity!!,
                            callbackFragment!!,
                            Constants.ErrorDialogTag.EFRMSVALIDANSWERFAILED,
                            res.optString("msg", getString(R.string.something_went_wrong)),
                            getString(R.string.btn_ok),
                            getString(R.string.str_failed),
                            1
                        )

                    }
                } else {
                    Utilities.showDialog(
                        activity!!,
                        callbackFragment!!,
                        Constants.ErrorDialogTag.CommonError,
                        getString(R.string.something_went_wrong),
                        getString(R.string.btn_ok),
                        getString(R.string.str_failed),
                        1
                    )
                }
            }
        } catch (e: Exception) {

            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }
}
