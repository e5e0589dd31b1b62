/*
 * Handles clicks on the feedback screen. Action 0 validates and submits the fragment's feedback;
 * any other action ends the session and returns to LoginActivity. The feedbackText it checks is
 * the value that RatingChangeListener writes when the rating bar changes, so a rating must be
 * chosen first.
 */
package app.ui

import android.content.Intent
import android.view.View

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.fragment.SaveFeedbackFragment
import com.zaltelin.centralbank.nli.services.NLIInnerJson
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

class FeedbackButtonListener(val fragment: SaveFeedbackFragment, val action:Int)
    : View.OnClickListener {
    companion object{
        const val SUBMIT_FEEDBACK=0
    }
    override fun onClick(v: View?) {
        when(action){
            SUBMIT_FEEDBACK->{
                val errorMsg: String
                var stateOk = false
                // A null, empty or whitespace-only feedbackText blocks submission. stateOk becomes
                // true only when feedbackText has content, and exactly one of the message and the
                // request path runs.
                if (fragment.feedbackText.isNullOrBlank()) {
                    errorMsg = "Please give rating for Acme Pay Application."
                } else {
                    errorMsg = ""
                    stateOk = true
                }
                if (errorMsg.isNotBlank()) {
                    // The binding must be non-null here, or the !! throws before the message is
                    // shown.
                    Utilities.S(fragment.binding!!.root, fragment.activity, errorMsg)
                }

                if(stateOk){

                    // If the fragment is detached and activity is null, nothing is sent and no
                    // message appears.
                    fragment.activity?.let { activity ->
                        val nliInnerJson = NLIInnerJson(
                            activity,
                            BaseRequest.SubAction.FeedBackDetailsService,
                            BaseRequest.Action.FeedBackDetailsService
                        )

                        // The comments box text and feedbackText are the only fragment values
                        // placed in the request.
                        val requestData = nliInnerJson.buildFeedbackRequest(
                            "",
                            "",
                            "",
                            "${fragment.binding!!.commentsEdit.text}",fragment.feedbackText
                        )

                        // If buildFeedbackRequest returns null, the click does nothing more.
                        requestData?.let {
                            val progessMessageText  = fragment.getString(R.string.please_wait)
                            if (Utilities.A(activity)) {
                                // The fragment fills two argument positions and supplies the
                                // please-wait text. The request is sent only when
                                // Utilities.A(activity) returns true. Otherwise Utilities.M is
                                // called with the connection-failed string and Retry and Cancel
                                // labels.
                                VolleyRequestQueue.getInstance(activity)?.sendRequest(fragment.activity, fragment.binding!!.root, fragment, fragment, "Submitfeedback", progessMessageText, requestData)
                            } else {
                                Utilities.M(fragment.context!!, fragment.savedFragment!!, fragment.resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel")
                            }
                        }
                    }
                }

            }
            // every other action logs the user out
            else->{
                // Clears the request key and user references and cancels the application's session
                // timer before navigating. requireActivity throws if the fragment is detached.
                Constants.setRequestKey("")
                UserModel.getInstance()!!.removeReferences()
                (fragment.requireActivity().application as APP).cancelSessionTimer()
                val nIntent = Intent(fragment.activity, LoginActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing LoginActivity
                // in the task. finish then closes the current activity.
                nIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                fragment.startActivity(nIntent)
                fragment.requireActivity().finish()
            }
        }
    }
}
