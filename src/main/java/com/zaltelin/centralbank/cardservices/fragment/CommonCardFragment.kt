/*
 * Runs one debit card service screen, chosen by the "flowIdentifier" label in the fragment
 * arguments, which also becomes the toolbar title. The label decides whether the PIN entry is
 * shown, and the card number appears masked. The proceed button and the confirmation bottom
 * sheet's controls all go to CardServiceClickListener, each with its own integer. Requests go
 * through VolleyRequestQueue with this fragment as both listener and error listener. onResponse
 * picks a branch by the current request's tag, and the success dialog calls back into
 * onDialogDismissed, which goes back and closes the sheet.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.CardServiceClickListener
import app.ui.requireActionBar
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.utils.pinview.PinView
import org.json.JSONObject

/**
 * The fragment implements both Volley callbacks itself, so every request sent from callWebService
 * reports its result to onResponse or onErrorResponse here.
 */
class CommonCardFragment : Fragment(),ConfirmationProceed,SuccessDialogCallBack,Response.ErrorListener,
    Response.Listener<JSONObject> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var rootView: View? = null
    var bottomSheetDialog: BottomSheetDialog? = null

    var cardModel: CardModel? = null
    var cardNumberTextView: TextView? = null
    var pinTxnTextView: TextView? = null
    var pendingArg1: String? = null
    var pendingArg2: String? = null
    var pendingArg3: String? = null
    // Callback target handed to the success dialog
    var selfRef: CommonCardFragment? = null
    /**
     * Comes from the arguments in onCreateView. It selects the view setup there and becomes the
     * action bar title.
     */
    var flowIdentifier: String? = null
    /**
     * These four tags are compared, ignoring case, with the tag of VolleyRequestQueue's current
     * request to choose a branch in onResponse.
     */
    private val hostilingService = "CardHostilingService"
    private val warmListingService = "CardWarmListingService"
    private val unWarmListingService = "CardUnwarmlisting"
    private val rePinService = "CardRePinService"
    var pinView: PinView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before any response can arrive, so the selfRef!! calls in onResponse find it
        // set for as long as this instance exists.
        selfRef = this
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.card_option_common_layout, container, false)

        // The fragment must be created with an arguments bundle, or these !! calls throw.
        // "CARDMODEL" supplies the card, and a missing card gives a null cardNum to
        // maskCardNumber.
        cardModel = arguments!!.getParcelable("CARDMODEL")
        flowIdentifier = arguments!!.getString("flowIdentifier")
        cardNumberTextView = rootView!!.findViewById(R.id.tvCardNumVal)
        pinTxnTextView = rootView!!.findViewById(R.id.tv_txn_pin)
        pinView = rootView!!.findViewById(R.id.et_atm_pin)

        // Labels must match exactly, including case. Any other label skips every branch, so the
        // card number stays unset and the PIN views keep their layout visibility. Permanent block
        // hides the PIN view entirely and keeps the label's space as INVISIBLE. The other three
        // flows show both.
        when {
            flowIdentifier.equals("Permanent Block Debit Card", false) -> {
                cardNumberTextView!!.text = Utilities.maskCardNumber(cardModel?.cardNum)
                pinView!!.visibility = View.GONE
                pinTxnTextView!!.visibility = View.INVISIBLE
                pinView!!.setText("")
            }
            flowIdentifier.equals("Debit Card PIN Regeneration", false) -> {
                cardNumberTextView!!.text = Utilities.maskCardNumber(cardModel?.cardNum)
                pinView!!.visibility = View.VISIBLE
                pinTxnTextView!!.visibility = View.VISIBLE
                pinView!!.setText("")
            }
            flowIdentifier.equals("Temporary Block Debit Card", false) -> {
                cardNumberTextView!!.text = Utilities.maskCardNumber(cardModel?.cardNum)
                pinView!!.visibility = View.VISIBLE
                pinTxnTextView!!.visibility = View.VISIBLE
                pinView!!.setText("")
            }
            flowIdentifier.equals("Temporary Un-Block Debit Card", false) -> {

                cardNumberTextView!!.text = Utilities.maskCardNumber(cardModel?.cardNum)
                pinView!!.visibility = View.VISIBLE
                pinTxnTextView!!.visibility = View.VISIBLE
                pinView!!.setText("")
            }
        }

        // These casts need an AppCompatActivity host, and supportActionBar!! needs the toolbar to
        // have just been installed.
        val toolbar: Toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val appbar = (activity as AppCompatActivity).requireActionBar()
        appbar.title = flowIdentifier

        var btnProceed = rootView?.findViewById<Button>(R.id.btnProceed)

        // Control codes passed to the listener are 0 for proceed, and 1, 2 and 3 for the sheet's
        // No, Yes and cancel area.
        btnProceed!!.setOnClickListener(CardServiceClickListener(this, 0))

        return rootView
    }


    /**
     * Each call builds a new dialog and replaces the field. Only the latest sheet is dismissed
     * later by onResponse, onErrorResponse or onDialogDismissed.
     */
    fun showConfirmationSheet(
        policyDetail: String?,
        deleteNoticeDetail: String?

    ) {
        bottomSheetDialog = BottomSheetDialog(activity!!, R.style.BottomSheetDialogTheme)
        val inflater = LayoutInflater.from(context)
        // If rootView has no view with that id, the safe cast yields null and the sheet layout is
        // inflated without a parent.
        val sheetView = inflater.inflate(
            R.layout.delete_beneficiary_bottom_sheet,
            rootView!!.findViewById<View>(R.id.deleteBeneficiaryConstrainLayout) as? ConstraintLayout
        )
        bottomSheetDialog!!.setContentView(sheetView)
        bottomSheetDialog!!.show()

        sheetView.findViewById<View>(R.id.btn_no)
            .setOnClickListener(CardServiceClickListener(this, 1))
        // Looked up through the dialog, which works only because setContentView has already run.
        // tvCancel is the same btn_no view that got the listener above.
        val tvViewDetailPolicy = bottomSheetDialog!!.findViewById<TextView>(R.id.deleteBeneficiaryTextTV)
        val tvDetail = bottomSheetDialog!!.findViewById<TextView>(R.id.termsAndCondTV)
        val tvCancel = bottomSheetDialog!!.findViewById<TextView>(R.id.btn_no)

        // The first argument fills termsAndCondTV and the second fills deleteBeneficiaryTextTV.
        tvDetail!!.text = policyDetail
        tvViewDetailPolicy!!.text = deleteNoticeDetail
        tvCancel!!.text = "No"

        sheetView.findViewById<View>(R.id.btn_yes)
            .setOnClickListener(CardServiceClickListener(this, 2))
        sheetView.findViewById<View>(R.id.cancelLL)
            .setOnClickListener(CardServiceClickListener(this, 3))
    }

    fun callWebService(context: Context?, params: JSONObject?, method: String?, title: String?) {
        // A null context throws here, before the network check.
        if (Utilities.isNetworkAvailable(context!!)) {
            val volleyRequestQueue = VolleyRequestQueue.getInstance(context)
            volleyRequestQueue?.sendRequest(
                activity, view, this, this,
                title, method, params
            )
        } else {
            // Both handlers are empty, so pressing "Retry" or "Cancel" never resends the request.
            Utilities.showDialog(
                this.context!!,
                object : CustomDialogClick {
                    override fun onPositiveClick(at: Constants.ErrorDialogTag) {}
                    override fun onNegativeClick(at: Constants.ErrorDialogTag) {}
                },
                resources.getString(R.string.str_connection_failed),
                Constants.ErrorDialogTag.NetworkError,
                "Retry",
                "Cancel"
            )
        }
    }

    /**
     * Any Volley failure closes the sheet and shows one generic message. It is skipped if the
     * fragment no longer has a context.
     */
    override fun onErrorResponse(error: VolleyError) {
        bottomSheetDialog?.dismiss()
        context?.let { Utilities.showMessage(it, it.getString(R.string.debitcard_err)) }
    }

    override fun onProceed(isChecked: Boolean) {

    }

    /**
     * Called when the success dialog shown in onResponse is dismissed, because selfRef is passed
     * to it as the callback.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
        bottomSheetDialog?.dismiss()
    }

    override fun onResponse(response: JSONObject?) {

        var rootJSON = response
        Utilities.logDebug("CENT","" + response)
        try {
            // A wrapped reply is unwrapped. For example,
            // {"data":{"status":"00","msg":"Done","responseParameter":{}}} continues with the
            // inner object, and an unwrapped reply is read as is.
            if (rootJSON!!.has("data")) rootJSON = rootJSON.getJSONObject("data")

            // Route the response by the service of the current request
            if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString().equals(hostilingService, true))
            {
                // Success needs status exactly "00" and a responseParameter object. With "00" but
                // no responseParameter, nothing is shown and the sheet stays open.
                if (rootJSON!!.has("status") && rootJSON.getString("status") == "00") {
                    if (rootJSON.has("responseParameter")) {
                        rootJSON.getJSONObject("responseParameter")
                        // A missing "msg" throws JSONException, which ends in the catch block's
                        // generic dialog.
                        val msg = rootJSON.getString("msg")
                        Utilities.showSuccessDialog(context!!, selfRef!!, msg ,getString(
                            R.string.btn_ok
                        )
                        )
                        bottomSheetDialog?.dismiss()
                    }
                }
                else {
                    // Reached when status is absent or anything other than "00". The server's msg
                    // is shown as a plain message and the sheet stays open.
                    val msg = rootJSON.getString("msg")
                    Utilities.showMessage(context, msg)
                }
                }

            else if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString().equals(warmListingService, true))
            {
                // Same handling as the hostilingService branch, for the warm listing tag.
                if (rootJSON!!.has("status") && rootJSON.getString("status") == "00") {
                    if (rootJSON.has("responseParameter")) {
                        rootJSON.getJSONObject("responseParameter")
                        val msg = rootJSON.getString("msg")
                        Utilities.showSuccessDialog(context!!, selfRef!!, msg ,getString(
                            R.string.btn_ok
                        )
                        )
                        bottomSheetDialog?.dismiss()
                    }
                }
                else {
                    val msg = rootJSON.getString("msg")

                    Utilities.showMessage(context, msg)

                }
            }
            else if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString().equals(unWarmListingService, true))
            {
                // Same handling again, for the unwarm listing tag. A tag that matches none of the
                // four branches does nothing at all.
                if (rootJSON!!.has("status") && rootJSON.getString("status") == "00") {
                    if (rootJSON.has("responseParameter")) {
                        rootJSON.getJSONObject("responseParameter")
                        val msg = rootJSON.getString("msg")
                        Utilities.showSuccessDialog(context!!, selfRef!!, msg ,getString(
                            R.string.btn_ok
                        )
                        )
                        bottomSheetDialog?.dismiss()
                    }
                }
                else {
                    val msg = rootJSON.getString("msg")

                    Utilities.showMessage(context, msg)

                }
            }
            else if (VolleyRequestQueue.getCurrentRequest()!!.tag.toString().equals(rePinService, true))
            {
                // Same handling for the re-PIN tag.
                if (rootJSON!!.has("status") && rootJSON.getString("status") == "00") {
                    if (rootJSON.has("responseParameter")) {
                        rootJSON.getJSONObject("responseParameter")
                        val msg = rootJSON.getString("msg")
                        Utilities.showSuccessDialog(context!!, selfRef!!, msg ,getString(
                            R.string.btn_ok
                        )
                        )
                        bottomSheetDialog?.dismiss()
                    }
                }
                else {
                    val msg = rootJSON.getString("msg")

                    Utilities.showMessage(context, msg)

                }
            }
        } catch (e: Exception) {
            // Catches JSON errors and the !! failures above, such as a null current request or a
            // missing context, and shows the generic debit card error.
            val errMsg = getString(R.string.debitcard_err)
            Utilities.showDialog(
                context!!,
                object : CustomDialogClick {
                    override fun onPositiveClick(at: Constants.ErrorDialogTag) {}
                    override fun onNegativeClick(at: Constants.ErrorDialogTag) {
                        // The negative button closes the whole host activity, while the positive
                        // handler does nothing.
                        activity!!.finish()
                    }
                },
                errMsg, Constants.ErrorDialogTag.CommonError,
                getString(R.string.btn_ok),
                ""
            )
        }
    }
}
