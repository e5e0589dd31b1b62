/*
 * Lists Cards entries as icon-and-title tiles in the payment_list layout and passes a clicked
 * tile's title to iMenuItemListener. Tiles keep the size defined in the layout, because no
 * dimensions are set on bind.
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
import com.zaltelin.centralbank.dashboard.model.Cards
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener

/**
 * items is read by index on each bind and its size is the item count. The context parameter is not
 * stored.
 */
class CardsAdapter(context: Context, val items: ArrayList<Cards>, val menuListener: iMenuItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowCards = LayoutInflater.from(parent.context).inflate(
                R.layout.payment_list,
                parent, false) as View
        return ViewHolder(rowCards)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val paymentModel = items[position]
        viewHolder.titleView.text = paymentModel.title
        viewHolder.iconView.setImageDrawable(paymentModel.image)
        // Each bind sets a fresh listener on the container, so a recycled tile sends the title of
        // the card it shows now.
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
