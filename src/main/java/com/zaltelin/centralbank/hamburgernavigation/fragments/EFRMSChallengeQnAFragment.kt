/*
 * Shows the challenge questions passed in the fragment arguments as a vertical list and sets the
 * toolbar title and a reset flag from the "flowIdentifier" argument. If no questions arrive, it
 * jumps back to the dashboard instead. Help and proceed clicks go to EfrmsQnaClickListener, and
 * network replies come back through onResponse and onErrorResponse. There, the tag of
 * VolleyRequestQueue.currentRequest picks the handling, and a successful answer upload ends in a
 * success dialog whose dismissal returns to the dashboard.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import com.zaltelin.centralbank.hamburgernavigation.model.EFRMsQnAModel
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.databinding.FragmentEfrmsChallengeQnaBinding
import com.zaltelin.centralbank.hamburgernavigation.adapters.EFRMSChallengeQnAAdapter
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import app.ui.EfrmsQnaClickListener
import app.ui.requireActionBar
import unnamed.UiHelpers

class EFRMSChallengeQnAFragment : Fragment(), SuccessDialogCallBack, CustomDialogClick,
    Response.ErrorListener,
    Response.Listener<JSONObject> {

    /**
     * Set in onCreateView; every later use forces it with !!, so the network callbacks rely on the
     * view still existing.
     */
    var binding: FragmentEfrmsChallengeQnaBinding? = null
    var adapter: EFRMSChallengeQnAAdapter? = null
    /**
     * Read from the "list" argument; null or empty sends the user to the dashboard rather than
     * showing a list.
     */
    var questionList: ArrayList<EFRMsQnAModel>? = null
    var answerList: ArrayList<Any>? = null
    /**
     * Both point at this fragment from onCreate onward and are handed to the Utilities dialog
     * helpers together with each message.
     */
    var fragmentForDialog: EFRMSChallengeQnAFragment? = null
    var fragmentForError: EFRMSChallengeQnAFragment? = null
    /**
     * Read in onCreate, before onCreateView uses it; a null value simply takes the non-reset
     * branch.
     */
    var flowIdentifier: String? = null
    /**
     * "Y" only when flowIdentifier is "reset" in any letter case, otherwise "N"; onCreateView
     * assigns it on each view creation.
     */
    var resetFlag = "N"

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP with NEW_TASK opens the dashboard, and finishing the host activity
     * keeps it from staying under the dashboard.
     */
    override fun onDialogDismissed() {
        val currentActivity = activity
        val intent =
            Intent(currentActivity, DashBoardNavigationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        val activity = activity
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentForDialog = this
        fragmentForError = this

        flowIdentifier = arguments?.getString("flowIdentifier")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = FragmentEfrmsChallengeQnaBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)

        // String?.equals with ignoreCase gives false for null, so "RESET" or "Reset" pick the
        // reset title, while null or any other value picks the normal one.
        if (flowIdentifier.equals("reset", true)) {
            (activity as AppCompatActivity?).requireActionBar().setTitle(resources.getString(R.string.str_reset_challenge_que))
            resetFlag = "Y"
        } else {
            (activity as AppCompatActivity?).requireActionBar().setTitle(resources.getString(R.string.str_challenge_question))
            resetFlag = "N"
        }

        val mLayoutManager =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding!!.rvEfrmsChallengeQna.layoutManager = mLayoutManager


        questionList =
            arguments?.getParcelableArrayList<EFRMsQnAModel>("list")
        if (questionList != null && questionList!!.isNotEmpty()) {
            // The adapter gets the non-empty list, and its selectListener wraps this fragment so
            // that selections can reach it.
            adapter = EFRMSChallengeQnAAdapter(requireActivity(), questionList!!)
            adapter!!.selectListener = EfrmsInitAdapterListener(this)
            binding!!.rvEfrmsChallengeQna.adapter = adapter!!
        } else {
            // No questions to show: return to the dashboard
            val currentActivity = activity
            val intent =
                Intent(currentActivity, DashBoardNavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Same dashboard jump as onDialogDismissed; the inflated view is still returned below
            // even though the activity is finishing.
            startActivity(intent)
            val activity = activity
            activity?.finish()
        }

        // Help and proceed share one listener class with this fragment, told apart only by the
        // number passed: 0 for the help image, 1 for proceed.
        binding!!.imgHelp.setOnClickListener(EfrmsQnaClickListener(this,0))

        binding!!.btnProceed.setOnClickListener(EfrmsQnaClickListener(this,1))

        return binding!!.root
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.FD_Download) {}
    }

    /**
     * Handles replies both wrapped in "data" and flat. For example,
     * {"data":{"status":"00","msg":"Saved"}} under the "EFRMSUploadAnswersService" tag shows
     * "Saved" as a success. A "00" reply under any other tag shows its "msg" in an error dialog,
     * or nothing if it has no "msg". A missing or other status shows the generic error.
     */
    override fun onResponse(response: JSONObject?) {

        var response1 = response
        try {
            if (response1!!.has("data")) {
                response1 = response1.getJSONObject("data")
            }
            if (response1!!.has("status") && response1.getString("status") == "00") {
                if (VolleyRequestQueue.currentRequest!!.tag.toString()
                        .equals("EFRMSUploadAnswersService", ignoreCase = true)
                ) {
                    showResultMessage(response1)
                } else if (response1.has("msg")) {
                    Utilities.showErrorDialog(
                        activity!!,
                        fragmentForError!!,
                        response1.optString(
                            "msg",
                            getString(R.string.something_went_wrong)
                        ),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                }
            } else {
                Utilities.showErrorDialog(
                    activity!!,
                    fragmentForError!!,
                    resources.getString(R.string.something_went_wrong),
                    Constants.ErrorDialogTag.CommonError,
                    "OK",
                    ""
                )
            }
        } catch (e: Exception) {
            // A null response, a null currentRequest or a JSON failure all end here and are only
            // reported; no dialog is shown.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }


    /**
     * Does nothing without "msg"; the reset flow labels the button with btn_ok, and every other
     * flow uses proceed_dash.
     */
    fun showResultMessage(response: JSONObject) {
        if (response.has("msg")) {
            if (flowIdentifier.equals("reset", true)) {
                Utilities.showSuccessDialog(
                    activity!!,
                    fragmentForDialog!!,
                    response.optString("msg", "SUCCESS"),
                    getString(R.string.btn_ok)
                )
            }else{
                Utilities.showSuccessDialog(
                    activity!!,
                    fragmentForDialog!!,
                    response.optString("msg", "SUCCESS"),
                    getString(R.string.proceed_dash)
                )
            }
        }
    }

    /**
     * Any transport failure shows the same snackbar, with the current time in day-month-year
     * hour:minute:second form filled into the message.
     */
    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(
            binding!!.root,
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime(
                    "dd-MM-yyyy HH:mm:ss"
                )
            )
        )
    }

    companion object {

        const val DEFAULT_CODE = 0

        /** The flowIdentifier under which VASActivity opens this screen. */
        const val tag = "EFRMSChallengeQnAFragment"
    }
}

/** The question list's listener as ItemClickListener knows it: the screen whose answers it counts. */
class EfrmsInitAdapterListener(val fragment: EFRMSChallengeQnAFragment) : EFRMSChallengeQnAAdapter.QuestionSelectListener
