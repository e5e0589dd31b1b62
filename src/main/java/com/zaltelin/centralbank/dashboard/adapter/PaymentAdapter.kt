/*
 * Shows Payment entries in a RecyclerView as fixed-size tiles, each with a title and a drawable,
 * and reports taps to an iMenuItemListener by row index. onCreateViewHolder inflates a tile, and
 * onBindViewHolder sizes it from the constructor's dimensions and fills it from the item.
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
import com.zaltelin.centralbank.dashboard.model.Payment
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener

class PaymentAdapter(context: Context, val items: ArrayList<Payment>, val listener: iMenuItemListener, val itemWidth: Double, val itemHeight: Double): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val layout: ConstraintLayout = view.findViewById(R.id.cl_main)
        val icon: ImageView = view.findViewById(R.id.ivPaymentIcon)
        val title: TextView = view.findViewById(R.id.tvPaymentTitle)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item = items[position]
        val params = holder.itemView.layoutParams
        // The Double sizes are truncated, not rounded, so an itemWidth of 180.9 gives a width of
        // 180 pixels.
        params.width = itemWidth.toInt()
        params.height = itemHeight.toInt()
        holder.itemView.layoutParams = params
        holder.title.text = item.title
        holder.icon.setImageDrawable(item.image)
        holder.layout.setOnClickListener{
            // adapterPosition is read when the tap happens, so the index follows later moves; it
            // is RecyclerView.NO_POSITION (-1) if the row has already been removed.
            listener.onMenuItemClicked(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating against the parent with attachToRoot false gives the view layout params, which
        // onBindViewHolder then resizes.
        val view = inflater.inflate(R.layout.payment_list,parent,false)
        return ViewHolder(view)
    }
}
