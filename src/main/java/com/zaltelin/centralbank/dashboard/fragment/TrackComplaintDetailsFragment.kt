/*
 * Shows one complaint, passed in through the fragment arguments, as read-only text fields under a
 * toolbar with a title and an up button. onCreateView does all the work: it reads the model, binds
 * the views, fills them and colours the status. onClick only reacts to the info icon.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.TrackComplaintModel
import com.zaltelin.centralbank.utils.Utilities

class TrackComplaintDetailsFragment : Fragment(), View.OnClickListener {
    private var rootView: View? = null

    private var compUID: TextView? = null
    private var compNo: TextView? = null
    private var refNo: TextView? = null

    private var emailID: TextView? = null
    private var subject: TextView? = null
    private var compDesc: TextView? = null
    private var compType: TextView? = null
    private var compStatus: TextView? = null
    private var complaintModel: TrackComplaintModel? = null

    companion object {

        const val DEFAULT_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        rootView = inflater.inflate(R.layout.fragment_track_complaint_details, container, false)
        if (arguments != null) {
            // The model is stored as a Serializable under the key "TrackComplaintModel". Without
            // arguments it stays null, and every field below is set to null text.
            complaintModel = requireArguments().getSerializable("TrackComplaintModel") as TrackComplaintModel?
        }

        compUID = rootView?.findViewById(R.id.tv_comp_id)
        compNo = rootView?.findViewById(R.id.tv_txn_id)
        refNo = rootView?.findViewById(R.id.tv_ref_id)

        emailID = rootView?.findViewById(R.id.tv_email_id)
        subject = rootView?.findViewById(R.id.tv_subject)
        compDesc = rootView?.findViewById(R.id.tv_desc)
        compType = rootView?.findViewById(R.id.tv_comp_type)
        compStatus = rootView?.findViewById(R.id.tv_comp_status)


        // Only the info icon gets a listener here, and it forwards the click to onClick.
        rootView?.findViewById<ImageView>(R.id.imgInfo)!!.setOnClickListener { v: View? ->
            onClick(
                v!!
            )
        }

        compUID?.text = complaintModel?.ComplaintNo
        compNo?.text = complaintModel?.TxnId
        refNo?.text = complaintModel?.TxnId

        emailID?.text = complaintModel?.Emailid
        subject?.text = complaintModel?.Subject
        compDesc?.text = complaintModel?.Description
        // String?.equals with null is true when complaintType is null or the model is missing, so
        // both cases show "Transaction". For example, a model with complaintType "ATM" shows
        // "ATM".
        if (complaintModel?.complaintType.equals(null, ignoreCase = false)) {
            compType?.text = "Transaction"
        } else {
            compType?.text = complaintModel?.complaintType
        }
        compStatus?.text = complaintModel?.Status
        // The comparison is case-sensitive: only exactly "Open" is shown in green, while "open",
        // "Closed" or a null status are shown in red.
        if (complaintModel?.Status.equals("Open", ignoreCase = false)) {
            compStatus?.setTextColor(resources.getColor(R.color.green))
        } else {
            compStatus?.setTextColor(resources.getColor(R.color.red))
        }

        // The toolbar inside this layout becomes the activity's action bar. This requires the host
        // to be an AppCompatActivity, because the cast with !! throws otherwise.
        val toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Complaint Details"
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        return rootView
    }

    /**
     * The info icon opens an info dialog with empty text, and the btn_delete id shows a toast.
     */
    override fun onClick(v: View) {
        val id: Int = v.id
        if (id == R.id.btn_delete) {
            Utilities.showToast(context!!, "Coming soon...")
        } else if (id == R.id.imgInfo) {
            Utilities.showInfoDialog(activity, "")
        }
    }

}
