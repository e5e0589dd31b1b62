/*
 * Lists tracked complaints, filling each row with the raise date, transaction id, formatted
 * status, complaint number and amount. The constructor's list replaces the empty default in init,
 * and getItemCount treats a null list as empty. The status colour is chosen from the raw Status
 * value, while the shown text goes through Utilities.formatStatus. Each row's tap is handed to an
 * ItemClickListener built with this adapter and the row position.
 */
package com.zaltelin.centralbank.dashboard.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.ui.ItemClickListener
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.TrackComplaintModel
import com.zaltelin.centralbank.utils.Utilities

class TrackComplaintAdapter(
    context: FragmentActivity?,
    complaints: ArrayList<TrackComplaintModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Throws a NullPointerException at construction if no activity is passed.
     */
    val context: Context = context!!
    var complaints: ArrayList<TrackComplaintModel>? = ArrayList()

    init {
        this.complaints = complaints
    }

    override fun getItemCount(): Int {
        return if (complaints != null) complaints!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = holder as TrackComplaintAdapter.ViewHolder
        val data = complaints!![position]

        item.date.setText(data.complaintRaisedOn)
        item.txnId.setText(data.TxnId)
        val status = Utilities.formatStatus(data.Status)
        item.status.setText(status)
        // The match is exact and case-sensitive: only "Open" gives green, while "open" or "Closed"
        // give red.
        if (data.Status.equals("Open")) {
            item.status.setTextColor(context.resources.getColor(R.color.green))
        } else {
            item.status.setTextColor(context.resources.getColor(R.color.red))
        }
        item.complaintNo.setText(data.ComplaintNo)
        // Always adds the rupee symbol and a " Dr" suffix, so an amount of 250 shows as the
        // symbol, a space, then "250 Dr".
        val amount = context.getString(R.string.rupee_symbol) + " " + data.amount + " Dr"
        item.amount.setText(amount)
        item.container.setOnClickListener(ItemClickListener(this, position, 4))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The row is inflated without a parent, so the params below give it full width and wrapped
        // height.
        val layoutInflater = android.view.View.inflate(context, R.layout.trackcompitem, null)
        layoutInflater.layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return ViewHolder(layoutInflater)
    }


    inner class ViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {

        val complaintNo: TextView = view.findViewById(R.id.tv_comp_id)
        val txnId: TextView = view.findViewById(R.id.tv_ref_id)
        val status: TextView = view.findViewById(R.id.tv_status)
        val amount: TextView = view.findViewById(R.id.tv_amt)
        val date: TextView = view.findViewById(R.id.tv_date)
        val container: ConstraintLayout = view.findViewById(R.id.clTrackCompItem)

    }




}
