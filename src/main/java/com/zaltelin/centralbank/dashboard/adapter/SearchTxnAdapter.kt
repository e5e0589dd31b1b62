/*
 * Renders a transaction history as one card per SearchTxnModel, showing the date, payee, reference
 * number, an optional transaction ID, a coloured status, the processing code and a debit amount.
 * Taps on a card's repeat or raise-complaint button pass the row position to selectListener or
 * raiseComplaintListener. When the matching listener is null, the tap does nothing. A null
 * transactions list shows no rows.
 */
package com.zaltelin.centralbank.dashboard.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.SearchTxnModel
import com.zaltelin.centralbank.utils.Utilities

class SearchTxnAdapter(context: FragmentActivity, var transactions: ArrayList<SearchTxnModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    val context: Context = context
    var selectListener: SelectListener? = null
    var raiseComplaintListener: RaiseCompListener? = null

    interface SelectListener {
        fun onSelect(position: Int)
    }

    interface RaiseCompListener {
        fun onRaiseComplaint(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView: TextView
        val statusView: TextView
        val payeeName: TextView
        val txnIdView: TextView
        val refNoView: TextView
        val amountView: TextView
        val repeatButton: TextView
        val raiseComplaintButton: TextView
        val transactionTypeView: TextView

        init {
            payeeName= itemView.findViewById(R.id.name)
            txnIdView = itemView.findViewById(R.id.someid)
            val ibRefView: TextView = itemView.findViewById(R.id.ibreference)
            refNoView = itemView.findViewById(R.id.refno)
            statusView = itemView.findViewById(R.id.status)
            amountView = itemView.findViewById(R.id.amount)
            dateView = itemView.findViewById(R.id.date)
            repeatButton = itemView.findViewById(R.id.repeate_btn)
            raiseComplaintButton = itemView.findViewById(R.id.raise_complaint_btn)
            transactionTypeView = itemView.findViewById(R.id.transactionType)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder, with its !!, is called only while
        // the list is non-null.
        return if (transactions != null) transactions!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null parent the inflated view has no layout params, so full-width, wrap-height
        // params are set before it is wrapped.
        val view = View.inflate(context, R.layout.transhistoryitem, null)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        val transModel: SearchTxnModel = transactions!!.get(position)
        // Turns the stored 14-digit yyyyMMddHHmmss timestamp into a day, short month and two-digit
        // year label.
        val date = Utilities.convertDateFormat(transModel.trnDateTime, "yyyyMMddHHmmss", "dd MMM yy")
        holder.dateView.text = date
        val payeeName = transModel.payeeName
        holder.payeeName.text = payeeName
        val txnIdToShow: String = "Reference No: \n" + transModel.rrn
        holder.txnIdView.text = txnIdToShow

        val isTxnIdBlank = (transModel.txnId == null) || transModel.txnId.isEmpty()

        val ctx: Context = context

        val transactionTypeView = holder.transactionTypeView

        // The transaction ID line appears only when txnId is non-null and non-empty; otherwise it
        // is set to GONE and takes no space.
        if (!isTxnIdBlank) {
            transactionTypeView.text = ctx.getString(R.string.transaction_id) + ": \n" + transModel.txnId
            transactionTypeView.visibility = View.VISIBLE
        } else
            transactionTypeView.visibility = View.GONE

        val statusTxt = Utilities.formatTxnStatus(transModel.trnStatus)
        val statusView = holder.statusView
        statusView.text = statusTxt

        // Only the status COMPLETED, in any letter case, is shown in green; every other value is
        // shown in red.
        if (transModel.trnStatus.equals("COMPLETED", true))
            statusView.setTextColor(ctx.getResources().getColor(R.color.green))
        else
            statusView.setTextColor(ctx.getResources().getColor(R.color.red))

        val refNoView = holder.refNoView
        val refNo = transModel.processingCode
        refNoView.text = refNo
        val amountView: TextView = holder.amountView
        // Every amount is labelled as a debit. An amount of 500 gives the rupee_symbol string
        // followed by " 500 Dr".
        val amount: String = ctx.getString(R.string.rupee_symbol) + " " + transModel.amount + " Dr"
        amountView.text = amount

        val isProcessingCodeNull =
            (transModel.processingCode == null) || transModel.processingCode.isEmpty()

        // Repeat is hidden when the processing code equals ACCOUNTOPENING or contains UPI,
        // ignoring case, so "upiPay" hides it. A null or empty code, or one such as IMPS, leaves
        // it visible.
        if ((!isProcessingCodeNull && (refNo.equals(
                "ACCOUNTOPENING",
                true
            ) || refNo.contains("UPI", true)))
        )
            holder.repeatButton.visibility = View.GONE
        else
            holder.repeatButton.visibility = View.VISIBLE

        val repeatButton = holder.repeatButton

        repeatButton.setOnClickListener {
            // The position captured at bind time is passed on, so a row that moves without being
            // bound again reports its old index.
            selectListener?.onSelect(position)
        }

        val raiseComplaintButton = holder.raiseComplaintButton

        raiseComplaintButton.setOnClickListener {
            raiseComplaintListener?.onRaiseComplaint(position)
        }
    }
}
