/*
 * Shows a feedback screen with a rating bar and submit and cancel buttons, and handles the
 * server's reply to a feedback submission. The fragment is itself the Volley response and error
 * listener and the dialog callback, so replies arrive in onResponse, errors arrive in
 * onErrorResponse, and closing the success dialog ends in onDialogDismissed, which clears the
 * session and returns to LoginActivity. The fragment references passed to the dialogs are only set
 * in onCreateView, so replies must arrive after the view is created.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentSaveFeedbackBinding
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import app.ui.FeedbackButtonListener
import app.ui.RatingChangeListener
import app.ui.requireActionBar
import org.json.JSONObject
import unnamed.UiHelpers

class SaveFeedbackFragment : Fragment(), CustomDialogClick, SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject> {

    companion object {
        const val DEFAULT_CODE = 0

        fun resetDefaults() {
            DEFAULT_CODE == 0
        }
    }

    lateinit var binding: FragmentSaveFeedbackBinding
    var savedFragment: SaveFeedbackFragment? = null
    private var currentFragment: SaveFeedbackFragment? = null
    var feedbackText:String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSaveFeedbackBinding.inflate(inflater, container, false)
        // Both self references are filled here; onResponse passes them to the dialogs with !!, so
        // a reply handled before this point throws and is caught by its catch block.
        currentFragment = this
        savedFragment = this

        (activity as AppCompatActivity?)!!.setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        requireActionBar(activity as AppCompatActivity?).title = resources.getString(R.string.str_feedback_title)

        // Each control's listener is given this fragment and an index, and the submit and cancel
        // buttons get different indexes.
        binding.submitButton.setOnClickListener(FeedbackButtonListener(this, 0))
        binding.cancelButton.setOnClickListener(FeedbackButtonListener(this, 1))
        binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this, 0)

        return binding.root
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag!!.equals(Constants.ErrorDialogTag.CommonError)) {

        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        // A reply that arrives after the fragment is detached has no activity to host a dialog, so
        // it is dropped without notice.
        val act = activity ?: return
        Utilities.showErrorDialog(act, this, act.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.CommonError, "OK", "")
    }

    override fun onResponse(response1: JSONObject?) {
        var response = response1
        var message: String
        try {
            // The payload may be wrapped in a "data" object; unwrapping it first lets the status
            // and msg checks below work on either shape. Status "00" is the only value treated as
            // success.
            if (response!!.has("data")) {
                response = response.getJSONObject("data")
            }
            if (response.has("status") && response.getString("status") == "00") {

                val request = VolleyRequestQueue.currentRequest!!
                // Success is only reported for a request tagged Submitfeedback, ignoring case. The
                // shown text comes from resources, and the server's msg only has to be present. A
                // success reply for any other tag shows its msg in an error dialog instead.
                if (request.tag.toString().equals("Submitfeedback", ignoreCase = true)) {

                    if (response.has("msg")) {
                        Utilities.showSuccessDialog(activity!!, currentFragment!!, resources.getString(R.string.feedback_has_been_submitted_successfully), "OK")
                    }

                } else if (response.has("msg")) {
                    message = response.getString("msg")
                    Utilities.showErrorDialog(activity!!, savedFragment!!, message, Constants.ErrorDialogTag.CommonError, "OK", "")
                }
            } else {
                // A non-success reply without msg shows nothing at all.
                if (response.has("msg")) {
                    message = response.getString("msg")
                    Utilities.showErrorDialog(activity!!, savedFragment!!, message, Constants.ErrorDialogTag.CommonError, "OK", "")
                }
            }
        } catch (exce: Exception) {
            // Any exception is reported here rather than crashing, including one thrown by a !! on
            // a missing activity or callback.
            UiHelpers.appendExceptionAndReport(exce, StringBuilder(""), "CENT")
        }
    }

    /**
     * Runs when the success dialog closes, because this fragment was passed as its callback. The
     * request key, user references and session timer are cleared before LoginActivity is started
     * with CLEAR_TOP and the current activity is finished, so the user must sign in again.
     */
    override fun onDialogDismissed() {
        Constants.requestKey = ""
        UserModel.getInstance()!!.removeReferences()
        (requireActivity().application as APP).cancelSessionTimer()
        val i = Intent(activity, LoginActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
        requireActivity().finish()
    }
}
