/*
 * Shows a feedback form whose two dropdowns store the chosen topic and type in public fields, and
 * hands submit, cancel and rating-bar events to listener objects that receive this fragment. The
 * fragment is also the Volley success and error listener. sendRequest passes a JSON request to the
 * shared VolleyRequestQueue. onResponse reads the reply's status and checks the tag of
 * VolleyRequestQueue.currentRequest to pick a dialog or message. The dialog callbacks close the
 * screen after a successful submit, or send a logout request when a Logout dialog's negative
 * button is pressed.
 */
package com.zaltelin.centralbank.nli.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.BaseRequest
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.dashboard.services.DashboardInnerJson
import com.zaltelin.centralbank.databinding.FragmentFeedbackBinding
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import org.json.JSONObject
import app.ui.FeedbackClickListener
import app.ui.RatingChangeListener
import app.ui.addKeyValue
import app.ui.requireActionBar
import unnamed.UiHelpers.appendExceptionAndReport
import unnamed.UiHelpers.formatWithCurrentTime

class FeedbackFragment : Fragment(),SuccessDialogCallBack,CustomDialogClick,Response.ErrorListener,Response.Listener<JSONObject> {
    /**
     * Set in onCreateView and read with !! everywhere, so a callback that runs before the view
     * exists would throw a NullPointerException.
     */
    var binding: FragmentFeedbackBinding? = null
    /**
     * Passed to Utilities.U after a successful feedback submit, so onDialogDismissed on this
     * fragment is the callback for that dialog.
     */
    private var successDialogTarget: FeedbackFragment? = null
    var dialogTarget: FeedbackFragment? = null
    /**
     * Holds the chosen type's id, for example "LST_ISSUES", and is empty while the placeholder row
     * is selected.
     */
    var selectedType:String=""
    /**
     * Unlike selectedType, this holds the topic's display label, not its id.
     */
    var selectedTopic:String=""
    var feedbackText:String=""
    companion object {
        private const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both targets must be set before any response or connection error arrives, because
        // onResponse and sendRequest dereference them with !!.
        successDialogTarget = this
        dialogTarget = this

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))

        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).requireActionBar().setTitle(resources.getString(R.string.str_feedback_title))

        // Index 0 is a placeholder with an empty key, so spinner positions line up with list
        // indices and position 0 means nothing has been chosen.
        val you = ArrayList<KeyValueModel>()
        addKeyValue("","- Select Topic -", you)
        addKeyValue("LST_FUNDTRANSFER","Fund Tranfer", you)
        addKeyValue("LST_CREDITCARD","Credit Card", you)
        addKeyValue("LST_DEBITCARD","Debit Card", you)
        addKeyValue("LST_DEPOSITACCOUNT","Deposit Account", you)
        addKeyValue("LST_LOANACCOUNT","Loan Account", you)
        addKeyValue("LST_LOGINREG","Cent Mobile Login/Registration", you)
        addKeyValue("LST_BRANCHLOC","Branch/ATM Location", you)
        addKeyValue("LST_BRANCHATMDETAILS","Branch/ATM Contact Details", you)
        addKeyValue("LST_BILLPAYMENT","Bill Payment", you)
        addKeyValue("LST_VAS","Value Added Services", you)
        you.add(KeyValueModel("LST_OTHERS","Others"))

        // ArrayAdapter renders each KeyValueModel through its toString().
        val dataAdapter = ArrayAdapter(
            context!!, R.layout.spinner_item,
            you
        )

        dataAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.topicSpinner.adapter = dataAdapter
        binding!!.topicSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int,
                                        id: Long) {
                // Picking position 1 sets selectedTopic to "Fund Tranfer". Returning to position 0
                // clears it back to empty.
                if (position>0){
                    selectedTopic=you[position].displayvalue
                }else{
                    selectedTopic=""
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }


        // The type list follows the same placeholder-at-index-0 layout as the topic list.
        val me = ArrayList<KeyValueModel>()
        addKeyValue("","- Select -", me)
        addKeyValue("LST_SUGGESTION","Suggestion", me)
        addKeyValue("LST_ISSUES","Issues", me)
        addKeyValue("LST_ASSITANCE","Assistance", me)
        me.add(KeyValueModel("LST_OTHERS","Others"))
        val dataAdapter1 = ArrayAdapter(
            context!!, R.layout.spinner_item,
            me
        )

        dataAdapter1.setDropDownViewResource(R.layout.spinner_item_inside)
        binding!!.typeSpinner.adapter = dataAdapter1
        binding!!.typeSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int,
                                        id: Long) {
                if (position>0){
                    // Picking position 2 stores "LST_ISSUES", the id, not the label "Issues".
                    selectedType=me[position].id
                }else{
                    selectedType=""
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }


        // The same listener class serves both buttons, and the integer tells them apart: 0 for
        // submit and 1 for cancel.
        binding!!.btnSubmit.setOnClickListener(FeedbackClickListener(this,0))
        binding!!.cancelButton.setOnClickListener(FeedbackClickListener(this,1))

        binding!!.ratingBar.onRatingBarChangeListener = RatingChangeListener(this, 1)

        return binding!!.root
    }


    /**
     * Called after the feedback success dialog closes, and immediately pops the back stack to
     * leave this screen.
     */
    override fun onDialogDismissed() {
        val fm = (context as AppCompatActivity).supportFragmentManager
            MyFragmentManager.popBackStackImmediately(fm)
    }

    /**
     * A positive click has no effect for any tag.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * Only the Logout tag acts. It builds a logout request from the decrypted "FKDC" value and
     * sends it with type "Logout", which onResponse later matches against the current request's
     * tag.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.Logout) {
            val logout = DashboardInnerJson(
                activity!!,
                BaseRequest.SubAction.Logout,
                BaseRequest.Action.Logout
            )
            val userInfoData = UserInfoData.instance!!.readDecryptedString(
                "FKDC"
            )
            // Throws a NullPointerException if buildCustomerRequest returns null.
            val logoutRequest: JSONObject = logout.buildCustomerRequest(userInfoData)!!
            sendRequest(activity,logoutRequest,getString(R.string.please_wait),"Logout")
        }
    }



    /**
     * Every Volley failure shows the same message, stamped with the current time in dd-MM-yyyy
     * HH:mm:ss format. The error details in e are not used.
     */
    override fun onErrorResponse(e: VolleyError?) {
        Utilities.S(
            binding!!.root, activity, resources.getString(
                R.string.str_something_went_wrong,
                formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    override fun onResponse(response: JSONObject?) {
        var customerResponse = response
        try {

            // Some replies wrap their payload in "data". Unwrapping it first means "status" and
            // "msg" are read from the same level either way.
            if (customerResponse!!.has("data")) {
                customerResponse = customerResponse.getJSONObject("data")
            }

            // Status "00" is the success path. Any other status, or a missing status, goes to the
            // else branch.
            if (customerResponse!!.has("status") && customerResponse.getString("status") == "00") {

                // A current request whose tag contains "Submitfeedback" (case-insensitive) gets
                // the fixed success text from resources. That dialog appears only when the reply
                // has a "msg" key, and the server's msg itself is not shown.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("Submitfeedback",ignoreCase = true)){
                    if (customerResponse.has("msg")) {
                        Utilities.U(
                            activity!!,
                            successDialogTarget!!,
                            resources.getString(R.string.feedback_has_been_submitted_successfully),
                            "OK"
                        );
                    }
                }else {
                    // On success for any other tag, the server's own msg is shown in a CommonError
                    // dialog.
                    if (customerResponse.has("msg")) {
                        Utilities.M(
                            activity!!,
                            dialogTarget!!,
                            customerResponse.getString("msg"),
                            Constants.ErrorDialogTag.CommonError,
                            "OK",
                            ""
                        )
                    }
                }

            } else {

                // For a failed logout, status "01" shows the server msg with this fragment's
                // activity. Any other status shows it with APP.foregroundActivity. getString
                // throws here if "msg" is missing.
                if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("Logout",ignoreCase = true)){
                    if (customerResponse.has("status") && customerResponse.getString("status") == "00") {
                        val msg = customerResponse.optString("msg")
                        if (msg != null && msg == "Success") {
                            Utilities.S(
                                view,
                                activity,
                                msg,
                            )

                        } else {
                            Utilities.S(view, activity, msg)
                        }
                    } else if (customerResponse.has("status") && customerResponse.getString("status") == "01") {
                        val msg = customerResponse.getString("msg")
                        Utilities.S(view, activity, msg)
                    } else {
                        val msg = customerResponse.getString("msg")
                        Utilities.S(view,
                            APP.foregroundActivity,
                            msg)
                    }
                }else {

                    // A failure on any request not tagged Logout shows a generic
                    // something-went-wrong dialog.
                    Utilities.M(
                        activity!!,
                        dialogTarget!!,
                        resources.getString(R.string.something_went_wrong),
                        Constants.ErrorDialogTag.CommonError,
                        "OK",
                        ""
                    )
                }

            }
        } catch (e: Exception) {
            // Any exception, such as a NullPointerException from the !! calls or a JSONException
            // from getString, goes to appendExceptionAndReport, and the user sees nothing.
            appendExceptionAndReport(e, StringBuilder(""), "CENT")

        }
    }
    /**
     * The same path serves logout and any other request. The type string travels with the request,
     * and onResponse later matches the current request's tag against "Submitfeedback" and
     * "Logout".
     */
    fun sendRequest(context: Context?, request: JSONObject, message: String, type: String) {
        // Throws a NullPointerException if context is null. Otherwise Utilities.A's result decides
        // between sending the request and showing a NetworkError dialog.
        if (Utilities.A(context!!)) {
            val instance =
                VolleyRequestQueue
                    .getInstance(context)
            // If no queue instance is returned, the request is dropped and no message is shown.
            if (instance != null) {
                // This fragment is passed twice, as both the success listener and the error
                // listener, so its onResponse and onErrorResponse handle the outcome.
                instance.sendRequest(
                    activity, binding!!.root, this, this,
                    type, message, request,
                )
            }
        } else {
            // The fragment's own context is used for the dialog, not the passed one
            Utilities.M(
                this.context!!, dialogTarget!!, resources.getString(R.string.str_connection_failed), Constants.ErrorDialogTag.NetworkError, "Retry", "Cancel"
            )
        }
    }
}
