/*
 * Handles the two buttons of a feedback screen, working on the state held by FeedbackFragment.
 * Action 0 checks the form fields in a fixed order and shows only the first problem it finds in a
 * snackbar. When every check passes, it builds a feedback request through NLIInnerJson and sends
 * it through the fragment with a please-wait message and the "Submitfeedback" tag. Any other
 * action opens a logout confirmation dialog aimed at the fragment's dialogTarget.
 */
package app.ui

import android.app.Activity
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.nli.fragment.FeedbackFragment
import com.zaltelin.centralbank.nli.services.NLIInnerJson
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities

// action 0 submits the feedback form, any other value asks to log out
class FeedbackClickListener(
    val fragment: FeedbackFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Only one error message is kept, so the checks act as a chain. For example, if
                // the topic is set, the type is blank and the email is empty, only "Please select
                // Feedback type" is shown.
                var errmsg = ""
                var success = 0
                if (fragment.selectedTopic.isNullOrBlank()) {
                    errmsg = "Please select Feedback Topic"
                } else if (fragment.selectedType.isNullOrBlank()) {
                    errmsg = "Please select Feedback type"
                } else if (fragment.binding!!.emailEdit.text == null ||
                    fragment.binding!!.emailEdit.text!!.length == 0
                ) {
                    // An email that is null or empty fails here, before the format check, and gets
                    // the same message as a badly formed email.
                    errmsg = "Please enter valid email ID"
                } else if (!Constants.EmailValidator.isValidEmail(fragment.binding!!.emailEdit.text.toString())) {
                    errmsg = "Please enter valid email ID"
                } else if (fragment.feedbackText.isNullOrBlank()) {
                    // The rating check reads feedbackText, and it runs only after the email has
                    // passed.
                    errmsg = "Please give rating for Cent Mobile Application."
                } else {
                    success = 1
                }

                if (!errmsg.isNullOrBlank()) {
                    Utilities.showSnackBar(
                        fragment.binding!!.getRoot(),
                        fragment.getActivity(),
                        errmsg
                    )
                }

                // A request is built only when every check passed and the fragment is still
                // attached to an activity.
                if (success == 1) {
                    val activity = fragment.getActivity()
                    if (activity != null) {
                        val newjson = NLIInnerJson(
                            activity,
                            BaseRequest.SubAction.FeedBackDetailsService,
                            BaseRequest.Action.FeedBackDetailsService
                        )
                        // The comments field is sent as typed, with no check, so it may be empty.
                        val request = newjson.buildFeedbackRequest(
                            fragment.binding!!.emailEdit.text.toString(),
                            fragment.selectedTopic,
                            fragment.selectedType,
                            fragment.binding!!.commentsEdit.text.toString(),
                            fragment.feedbackText
                        )
                        // If the request comes back null, nothing is sent and no message is shown.
                        if (request != null)
                            fragment.sendRequest(
                                fragment.getActivity(),
                                request,
                                fragment.getString(R.string.please_wait),
                                "Submitfeedback"
                            )
                    }
                }
            }
            else -> {
                // The logout confirmation is shown only when dialogTarget is set. The fragment's
                // context is cast to Activity for it.
                val dialogTarget = fragment.dialogTarget
                if (dialogTarget != null) {
                    Utilities.showConfirmDialog(
                        fragment.getContext() as Activity, Constants.ErrorDialogTag.Logout, dialogTarget,
                        fragment.getResources().getString(R.string.str_logout_msg_one),
                        fragment.getResources().getString(R.string.str_yes),
                        fragment.getResources().getString(R.string.str_no)
                    )
                }
            }
        }
    }
}
