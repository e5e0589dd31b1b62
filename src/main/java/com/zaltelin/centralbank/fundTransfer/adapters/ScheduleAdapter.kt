/*
 * Shows a list of scheduled fund transfers in a RecyclerView, one row per ScheduleViewModel with
 * its status, payee, amount, date and payment mode. onCreateViewHolder inflates the row layout,
 * and the inner ViewHolder looks up its text views once. onBindViewHolder then fills those views
 * from the list entry at the given position. A cancel control is shown only for pending entries,
 * and its click goes to an ItemClickListener built from this adapter and the row position. The
 * list is kept by reference, so a caller that changes it must notify the adapter.
 */
package com.zaltelin.centralbank.fundTransfer.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.model.ScheduleViewModel

import app.ui.ItemClickListener

class ScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as is, not copied; getItemCount and onBindViewHolder read it
     * directly.
     */
    val schedules: ArrayList<ScheduleViewModel>
    val context: Context
    interface customButtonListener

    var buttonListener: customButtonListener? = null

    constructor(context: FragmentActivity, schedules: ArrayList<ScheduleViewModel>) {
        this.context = context
        this.schedules = schedules
    }

    override fun getItemCount(): Int {
        return schedules.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns this adapter's ViewHolder for every
        // viewType.
        val viewHolder = holder as ViewHolder
        val scheduleObj = schedules[position]
        if (schedules.size > 0) {
            viewHolder.statusText.text = scheduleObj.Status
            viewHolder.payeeName.text = scheduleObj.benefName
            viewHolder.amount.text = scheduleObj.txn_amount
            viewHolder.scheduleDate.text = scheduleObj.scheduleDate
            viewHolder.paymentMode.text = scheduleObj.Module

            // Cancel is offered only for schedules that are still pending
            if (!scheduleObj.Status.isNullOrEmpty() &&
                scheduleObj.Status.equals("Pending", ignoreCase = true)
            ) {
                // Both branches set visibility because a recycled holder keeps whatever the
                // previous item left. GONE also removes the button's space from the row.
                viewHolder.cancelButton.visibility = View.VISIBLE
            } else {
                viewHolder.cancelButton.visibility = View.GONE
            }

            // The listener is rebuilt on every bind, so a recycled row carries its current
            // position rather than the position it had when it was last bound.
            viewHolder.cancelButton.setOnClickListener(ItemClickListener(this, position, 6))
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating with a null parent leaves the view without layout params, so they are set by
        // hand below: full parent width, with height wrapping the content.
        val v = View.inflate(context, R.layout.schedule_transfer_list, null)
        v.layoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(v)
    }

    /**
     * Each view is found once when the row is created, so binding only has to set text.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val payeeName: TextView
        val paymentMode: TextView
        val statusText: TextView
        val amount: TextView
        val scheduleDate: TextView
        val cancelButton: TextView

        init {
            payeeName = view.findViewById(R.id.payeeName)
            paymentMode = view.findViewById(R.id.txtPaymentMode)
            statusText = view.findViewById(R.id.tvStatus)
            amount = view.findViewById(R.id.txtpayeeamount)
            scheduleDate = view.findViewById(R.id.tv_schedule_date)
            cancelButton = view.findViewById(R.id.tv_cancel)
            val frontLayout = view.findViewById<CardView>(R.id.frontLayoutPayee)
        }
    }
}
