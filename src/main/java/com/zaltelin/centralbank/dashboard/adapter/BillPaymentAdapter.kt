/*
 * Shows bill-payment options as icon-and-title tiles in the payment_list layout, forcing each tile
 * to a caller-supplied width and height. Clicking a tile passes its displayed title to
 * iMenuItemListener, which tells the options apart by that text alone.
 */
package com.zaltelin.centralbank.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.BillPayment
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener

/**
 * The width arrives as an Int and is used as is. The height is a Double truncated on each bind, so
 * 180.9 gives 180 pixels. The context parameter is not stored.
 */
class BillPaymentAdapter(context: Context, val items: ArrayList<BillPayment>, val menuListener: iMenuItemListener,
                         private val itemWidth: Int,private val itemHeight:Double) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowBill = LayoutInflater.from(parent.context).inflate(
                R.layout.payment_list,
                parent, false) as View
        return ViewHolder(rowBill)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val paymentModel = items[position]
        // The params come from inflating against the parent. They are rewritten on every bind, so
        // recycled tiles always keep the fixed size.
        val layoutParams = viewHolder.itemView.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight.toInt()
        viewHolder.itemView.layoutParams = layoutParams
        viewHolder.titleView.text = paymentModel.title
        viewHolder.iconView.setImageDrawable(paymentModel.image)
        // The title is read from the view when the click happens. It equals paymentModel.title
        // bound just above, so the title is the only value the listener receives.
        viewHolder.containerLayout.setOnClickListener {
            menuListener.onMenuItemClick(viewHolder.titleView.text.toString())
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val containerLayout: ConstraintLayout = view.findViewById(R.id.cl_main)
        val iconView: ImageView = view.findViewById(R.id.ivPaymentIcon)
        val titleView: TextView = view.findViewById(R.id.tvPaymentTitle)

    }

}
