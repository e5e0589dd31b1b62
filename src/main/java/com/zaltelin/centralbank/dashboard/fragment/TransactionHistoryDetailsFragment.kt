/*
 * Shows the details of one past transaction and lets the user repeat it as a new fund transfer.
 * The transaction comes from the fragment arguments, either as a TxnHistoryModel in the
 * recent-transactions flow or as a SearchTxnModel in the search flow. onCreateView reads
 * "flowIdentifier" first, fills only the matching model, binds the same TextViews from it and sets
 * up the toolbar. onClick relies on that state, so it must run after onCreateView; in the search
 * flow it copies the search model into a TxnHistoryModel, so FundTransferActivity receives that
 * type under "TransactionDetails" from both flows.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.SearchTxnModel
import com.zaltelin.centralbank.dashboard.model.TxnHistoryModel
import com.zaltelin.centralbank.fundTransfer.FundTransferActivity
import com.zaltelin.centralbank.utils.Utilities
import unnamed.UiHelpers

class TransactionHistoryDetailsFragment : Fragment(), View.OnClickListener {
    /**
     * All view fields stay null until onCreateView assigns them from the inflated layout.
     */
    var rootView: View? = null
    var txnIdView: TextView? = null
    var payeeLabelView: TextView? = null
    var fromAccountView:TextView? = null
    var payeeNameView: TextView? = null
    var payeeAccountView: TextView? = null
    var amountView: TextView? = null
    var remarksView: TextView? = null
    var txnTypeView: TextView? = null
    var txnModeView: TextView? = null
    var statusView: TextView? = null
    /**
     * Holds the flow key read from the arguments. Any value other than "fromRecentTxns", null
     * included, is bound as the search flow. In onClick, though, only an exact "fromRecentTxns" or
     * "fromSearchTxn" does anything.
     */
    var flowIdentifier: String? = null

    // model class
    var recentTxn: TxnHistoryModel? = null
    /**
     * Each instance fills at most one of recentTxn and searchTxn, chosen by flowIdentifier; the
     * other stays null.
     */
    var searchTxn: SearchTxnModel? = null
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            // equals with ignoreCase false is a case-sensitive match, and "== true" makes a null
            // flowIdentifier count as no match. recentTxn!! throws if the arguments had no
            // "TxnHistoryModel" entry.
            R.id.btn_repeat -> if (flowIdentifier?.equals("fromRecentTxns", false) == true) {
                val intent = Intent(context, FundTransferActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("TransactionDetails", recentTxn!!)
                // Opens FundTransferActivity in its "fundTransfer" flow with the "Repeat" subflow.
                // The transaction travels as a Serializable inside the extras bundle.
                intent.putExtra("flowIdentifier", "fundTransfer")
                intent.putExtra("subflowIdentifier", "Repeat")
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (flowIdentifier?.equals("fromSearchTxn", false) == true) {
                // Copies the search result field by field into the model the transfer screen
                // expects. payeeIfsc and payeeMobile fall back to "" when missing. Every
                // searchTxn!! read throws if no search model was passed.
                val txn = TxnHistoryModel()
                txn.dateTime = searchTxn!!.trnDateTime
                txn.amount = searchTxn!!.amount
                txn.payeeAddr = searchTxn!!.payeeAddress
                txn.payeeAccount = searchTxn!!.payeeAccount
                txn.payerAccount = searchTxn!!.payerAccount
                txn.processingCode = searchTxn!!.processingCode
                txn.trnStatus = searchTxn!!.trnStatus
                txn.rrn = searchTxn!!.rrn
                txn.errorCode = searchTxn!!.errorCode
                txn.errorMsg = searchTxn!!.errorMessage
                txn.payerMobile = searchTxn!!.payerMobile
                txn.payeeName = searchTxn!!.payeeName
                txn.payerAddr = searchTxn!!.payerAddress
                txn.payeeIfsc = searchTxn?.payeeIfsc?:""
                txn.payerName = searchTxn!!.payerName.toString()
                txn.trnType = searchTxn!!.trnType
                txn.payeeMobile = searchTxn?.payeeMobile?:""
                txn.remarks = searchTxn!!.remarks
                txn.txnId = searchTxn!!.transactionId
                txn.payeeAccountType=searchTxn!!.payeeAccountType
                val intent = Intent(context, FundTransferActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("TransactionDetails", txn)
                intent.putExtra("flowIdentifier", "fundTransfer")
                intent.putExtra("subflowIdentifier", "Repeat")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.btn_delete -> {
                Utilities.showMessage(context!!, "Coming soon...")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_txn_history_details, container, false)

        if (arguments != null) {
            flowIdentifier = requireArguments().getString("flowIdentifier")
            // A null flowIdentifier does not equal "fromRecentTxns", so it falls to the else
            // branch and reads the "SearchTxnModel" key. With no arguments at all, both models
            // stay null and every view below gets null text.
            if (flowIdentifier.equals("fromRecentTxns", false)) {
                recentTxn = requireArguments().getSerializable("TxnHistoryModel") as TxnHistoryModel?
            } else {
                searchTxn = requireArguments().getSerializable("SearchTxnModel") as SearchTxnModel?
            }
        }
        txnIdView = rootView?.findViewById(R.id.tv_txn_id)
        payeeLabelView = rootView?.findViewById(R.id.Cq4)
        fromAccountView = rootView?.findViewById(R.id.tv_from_acc)
        payeeNameView = rootView?.findViewById(R.id.tv_to)
        payeeAccountView = rootView?.findViewById(R.id.tv_to_acc)
        amountView = rootView?.findViewById(R.id.tv_amt)
        remarksView = rootView?.findViewById(R.id.tv_remarks)
        txnTypeView = rootView?.findViewById(R.id.tv_txn_type)
        txnModeView = rootView?.findViewById(R.id.tv_txn_mode)
        statusView = rootView?.findViewById(R.id.tv_status)
        val repeatBtn = rootView?.findViewById<Button>(R.id.btn_repeat)
        // The !! throws if the layout has no btn_repeat.
        repeatBtn!!.setOnClickListener(this)

        // set data
        if (flowIdentifier.equals("fromRecentTxns", false)) {
            txnIdView?.setText(recentTxn?.rrn)
            fromAccountView?.setText(recentTxn?.payerAccount)
            payeeNameView?.setText(recentTxn?.payeeName)
            val payeeAcc = recentTxn?.payeeAccount
            // A null or empty payee account switches the label. For example, a payeeAccount of ""
            // shows the label "To MMID" with the value "NA", while "123" shows "To Account" with
            // "123".
            if (payeeAcc != null && payeeAcc != "") {
                payeeLabelView?.setText("To Account")
                payeeAccountView?.setText(recentTxn?.payeeAccount)
            } else {
                payeeLabelView?.setText("To MMID")
                payeeAccountView?.setText("NA")
            }
            amountView?.setText(recentTxn?.amount)
            remarksView?.setText(recentTxn?.remarks)
            txnTypeView?.setText(recentTxn?.trnType)
            txnModeView?.setText(recentTxn?.processingCode)
            statusView?.setText(recentTxn?.trnStatus)
        } else {
            txnIdView?.setText(searchTxn?.rrn)
            fromAccountView?.setText(searchTxn?.payerAccount)
            payeeNameView?.setText(searchTxn?.payeeName)
            val payeeAcc = searchTxn?.payeeAccount

            // Same rule as the recent-transactions branch: a missing or empty account shows "To
            // MMID" and "NA".
            if (payeeAcc != null && payeeAcc != "") {
                payeeLabelView?.setText("To Account")
                payeeAccountView?.setText(searchTxn?.payeeAccount)
            } else {
                payeeLabelView?.setText("To MMID")
                payeeAccountView?.setText("NA")
            }

            amountView?.setText(searchTxn?.amount)
            remarksView?.setText(searchTxn?.remarks)
            txnTypeView?.setText(searchTxn?.trnType)
            txnModeView?.setText(searchTxn?.processingCode)
            statusView?.setText(searchTxn?.trnStatus)
        }
        // The host must be an AppCompatActivity that is attached; otherwise the cast or the !!
        // fails. setSupportActionBar has to run before supportActionBar is read, so the title
        // lands on this fragment's toolbar.
        val toolbar = UiHelpers.findViewOrThrow(rootView, R.id.toolbar, "findViewById(...)") as Toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Transaction Details"
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)
        return rootView
    }
}
