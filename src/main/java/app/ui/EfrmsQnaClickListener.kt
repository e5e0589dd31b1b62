/*
 * Handles the clicks on the EFRMS challenge question screen: action 0 shows a help dialog, and any
 * other action validates and submits the answers. The submit path reads the question models from
 * the fragment's adapter, requires at least four selected questions, and requires an answer for
 * each selected one. It then copies the selected, answered models into the fragment's answerList
 * and builds an EFRMSUploadAnswer request from them, with the reset flag and the stored user
 * values. The request is sent through the shared Volley queue with the fragment as its listener,
 * and only when the network is available.
 */
package app.ui

import unnamed.UiHelpers
import android.view.View
import com.google.gson.Gson
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.hamburgernavigation.fragments.EFRMSChallengeQnAFragment
import com.zaltelin.centralbank.registration.services.RegistrationInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONArray
import org.json.JSONException

/**
 * Action 0 shows the help information, any other action validates the selected questions and uploads the answers.
 */
class EfrmsQnaClickListener(
    private val fragment: EFRMSChallengeQnAFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                Utilities.showInfoDialog(
                    fragment.getActivity()!!,
                    fragment.fragmentForError!!,
                    Constants.ErrorDialogTag.CommonError,
                    fragment.getString(R.string.str_efrms_help_info),
                    fragment.getString(R.string.btn_ok),
                    fragment.getString(R.string.str_information),
                    99
                )
            }
            else -> {
                // answerList is reset on every submit click, so it stays empty after a failed
                // validation and never keeps entries from an earlier attempt.
                fragment.answerList = ArrayList()
                val adapter = fragment.adapter
                val questions = adapter?.questions
                // A null or empty question list does nothing past the reset above, with no dialog
                // and no request.
                if (questions != null && questions.isNotEmpty()) {
                    var i = 0
                    val size = questions.size
                    // Counts the selected questions, and throws if any list entry is null.
                    for (index in 0..<size) {
                        val model = questions[index]
                        if (model!!.isselected) {
                            i++
                        }
                    }
                    val searchSize = questions.size
                    var unansweredModel: EFRMsQnAModelAlias? = null
                    // Finds the first selected question whose answer is null or empty. The break
                    // keeps the earliest one, so the error message names a single question.
                    for (index in 0..<searchSize) {
                        val candidate = questions[index]
                        if (candidate!!.isselected) {
                            val answer = candidate.answer
                            if (answer == null || answer.isEmpty()) {
                                unansweredModel = candidate
                                break
                            }
                        }
                    }
                    // The minimum count is checked before answers. For example, three selected
                    // questions that all have answers still get the min-4 error, while five
                    // selected questions with the second one unanswered get an error naming that
                    // second question.
                    if (i < 4) {
                        Utilities.showErrorDialog(
                            fragment.getActivity()!!,
                            fragment.fragmentForError!!,
                            fragment.getString(R.string.str_please_add_min_4_question),
                            Constants.ErrorDialogTag.CommonError,
                            "OK",
                            ""
                        )
                    } else if (unansweredModel != null) {
                        Utilities.showErrorDialog(
                            fragment.getActivity()!!,
                            fragment.fragmentForError!!,
                            "Please enter Answer for (" + unansweredModel.question + ")",
                            Constants.ErrorDialogTag.CommonError,
                            "OK",
                            ""
                        )
                    } else {
                        // By this point every selected question has a non-empty answer, so this
                        // loop copies exactly the selected models in list order.
                        val collectSize = questions.size
                        for (index in 0..<collectSize) {
                            val selectedModel = questions[index]
                            if (selectedModel!!.isselected) {
                                val answer = selectedModel.answer
                                if (answer != null && answer.isNotEmpty()) {
                                    val answerList = fragment.answerList
                                    answerList!!.add(selectedModel)
                                }
                            }
                        }
                        val activity = fragment.getActivity()
                        if (activity != null) {
                            val registrationInnerJson = RegistrationInnerJson(
                                activity,
                                BaseRequest.SubAction.EFRMSUploadAnswer,
                                BaseRequest.Action.EFRMSUploadAnswer
                            )
                            val selectedAnswers = fragment.answerList!!

                            val requestJson = registrationInnerJson.requestJson
                            // The params object comes from UiHelpers.newJsonObject called with
                            // resetFlag and the key "isreset", and the puts below add to it.
                            // resetFlag is also sent a second time under "flag".
                            registrationInnerJson.inputParams = UiHelpers.newJsonObject(fragment.resetFlag, "isreset")
                            val inputParams = registrationInnerJson.inputParams!!
                            try {
                                inputParams.put("entityId", "CBI")
                                inputParams.put("language", "en_US")
                                // mobileNo and customerId are read decrypted from UserInfoData
                                // under fixed keys, and UserInfoData.getInstance() must be
                                // non-null.
                                inputParams.put("mobileNo", UserInfoData.getInstance()!!.readDecryptedString("FKDC"))
                                inputParams.put("flag", fragment.resetFlag)
                                inputParams.put("customerId", UserInfoData.getInstance()!!.readDecryptedString("THMD"))
                                // The selected models go through Gson to a JSON string and are
                                // then parsed into a JSONArray, so the server receives each
                                // model's fields under Gson's names in "fundDetailsParam".
                                inputParams.put("fundDetailsParam", JSONArray(Gson().toJson(selectedAnswers)))
                                requestJson!!.put("inputParam", inputParams)
                                requestJson.put("entityId", "CBI")
                            } catch (e: JSONException) {
                                try {
                                    e.printStackTrace()
                                } catch (e2: Exception) {
                                    e2.printStackTrace()
                                }
                            }
                            if (requestJson != null) {
                                val requestActivity = fragment.getActivity()
                                val pleaseWaitText = fragment.getString(R.string.please_wait)
                                // With no network, a NetworkError dialog with Retry/Cancel appears
                                // and the method returns without sending.
                                if (!Utilities.isNetworkAvailable(requestActivity!!)) {
                                    Utilities.showErrorDialog(
                                        fragment.getContext()!!,
                                        fragment.fragmentForError!!,
                                        fragment.getResources().getString(R.string.str_connection_failed),
                                        Constants.ErrorDialogTag.NetworkError,
                                        "Retry",
                                        "Cancel"
                                    )
                                    return
                                }

                                // The fragment is passed in two listener positions, and
                                // "EFRMSUploadAnswersService" names the request. If getInstance
                                // returns null, the send is skipped.
                                VolleyRequestQueue.getInstance(requestActivity)?.sendRequest(
                                    fragment.getActivity(),
                                    fragment.binding!!.root,
                                    fragment,
                                    fragment,
                                    "EFRMSUploadAnswersService",
                                    pleaseWaitText,
                                    requestJson
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

private typealias EFRMsQnAModelAlias = com.zaltelin.centralbank.hamburgernavigation.model.EFRMsQnAModel
