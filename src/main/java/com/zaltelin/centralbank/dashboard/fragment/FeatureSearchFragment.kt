/*
 * Shows a full-screen dialog that lists a fixed set of feature titles and narrows the list as the
 * user types. onCreateView wraps each title in a BillerDetailsModel and hands the list to
 * SearchFeatureAdapter, with this fragment as the adapter's listener. It then routes every change
 * in the search field to the adapter's filter. onStart makes the dialog window transparent and
 * stretches it over the screen. The close icon dismisses only the dialog, while onDialogDismissed
 * backs out of the host activity.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.billpay.model.BillerDetailsModel
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.dashboard.adapter.SearchFeatureAdapter

class FeatureSearchFragment : DialogFragment(), SuccessDialogCallBack, SearchFeatureAdapter.BillerListener {
    /**
     * Arrives through SuccessDialogCallBack and goes to the host activity's back handling instead
     * of dismissing this dialog; the fragment must be attached, since activity is asserted
     * non-null.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }

    lateinit var rootView: View
    lateinit var billerModels: ArrayList<BillerDetailsModel>
    /**
     * Titles appear in this order in the unfiltered list, one row each, so adding or removing an
     * entry here changes the list with no other edit.
     */
    val featureNames = arrayOf(
        "Request for Cheque Book",
        "Request for Stop Payment",
        "Revoke Stop Payment",
        "Cheque Status Enquiry",
        "Open New Time Deposit Account",
        "Closure of MMDC/RD/FD",
        "Set your Preferred User Id",
        "Change Login Password(MPIN)",
        "Change Transaction Password(TPIN)",
        "NEFT Enquiry",
        "IMPS Enquiry",
        "Submit Feedback",
        "Request Statement Through Email",
        "Create MMID",
        "Add Nick Name to Account",
        "Apply 15G / 15H",
        "My Portfolio",
        "Request for ATM Debit card",
        "Donation",
        "Nomination Facility",
        "Apply for New Account",
        "e-Locker",
        "Apply for Locker",
        "Apply for Loan",
        "Tax Payment",
        "Tax Credit Statement/Challan",
        "National Pension Scheme (Open)",
        "National Pension Scheme (Transact)",
        "Accounts",
        "Recent Transactions",
        "Fund Transfer",
        "Manage Beneficiaries",
        "Cards",
        "Debit Card Control",
        "Credit Card Control",
        "Credit Card Services",
        "Credit Card Payment",
        "Credit Card Unbilled Transactions",
        "Credit Card Statement",
        "Credit Card Payment History",
        "Credit Card Reward Points",
        "Credit Card Service Request",
        "Credit Card Contact Central Card",
        "Block Debit Card",
        "Block Credit Card",
        "Green Pin Generation",
        "NCMC/Prepaid Card",
        "Apply Now",
        "Social Security Schemes",
        "TDS and Loan interest certificate",
        "PMSBY Enrollment",
        "PMSBY Enquiry",
        "PMJJBY Enrollment",
        "PMJJBY Enquiry",
        "APY Enrollment",
        "View APY Details",
        "Create Standing Instruction",
        "Standing Instruction",
        "Settings",
        "Insurance",
        "Scheduled Payments"
    )

    /**
     * These views are bound in onCreateView; reading them before that throws because they are
     * lateinit.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var searchEditText: EditText
    lateinit var closeImage: ImageView

    /**
     * Nullable because it is created only in onCreateView; the text watcher reaches it through a
     * safe call.
     */
    var adapter: SearchFeatureAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(
            R.layout.fragment_feature_search, container,
            false
        )

        // Initialize views
        recyclerView = rootView.findViewById(R.id.rvBillers)
        searchEditText = rootView.findViewById(R.id.et_search)
        closeImage = rootView.findViewById(R.id.img_close)

        // Initialize the list of billers
        billerModels = ArrayList<BillerDetailsModel>()

        // Add options to the list
        for (featureName in featureNames) {
            // Only billerName is set, so every other field of the model keeps its default.
            val biller = BillerDetailsModel()
            biller.billerName = featureName

            // Add the biller to the list
            billerModels.add(biller)
        }
        // Set up the RecyclerView
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        // The fragment is given both to the constructor and to the listener property below, so
        // both point at this same instance; context!! requires the fragment to be attached.
        adapter = SearchFeatureAdapter(context!!, billerModels, this)
        adapter?.listener = this
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // Add TextWatcher for search functionality
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The whole current text, not just the changed span, goes to the adapter's filter on
            // each change.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                adapter?.getFilter()!!.filter(s) // Filter the results
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Only this dialog is dismissed here; the host activity stays, unlike in
        // onDialogDismissed.
        closeImage.setOnClickListener {
            // Close the dialog
            dismiss()
        }

        return rootView
    }

    /**
     * The dialog and its window are only checked for null here; the transparent background lets
     * the layout's own background show, and MATCH_PARENT on both axes replaces the default dialog
     * size with the full screen.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
