/*
 * Displays TD items as fixed-size tiles, each with an icon and title, and forwards taps to an
 * iMenuItemListener. The width and height given to the constructor are applied to every tile at
 * bind time, overriding the sizes from the payment_list layout.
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
import com.zaltelin.centralbank.dashboard.model.TD
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener

class TDAdapter(
    context: Context,
    val items: ArrayList<TD>,
    val listener: iMenuItemListener,
    val width: Double,
    val height: Double
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as ViewHolder
        val item = items[position]

        val lp = viewHolder.itemView.layoutParams
        // The Doubles are truncated, not rounded: a width of 180.7 becomes 180 pixels.
        lp.width = width.toInt()
        lp.height = height.toInt()
        viewHolder.itemView.layoutParams = lp


        val title = item.getTitle()
        viewHolder.title.text = title
        val image = item.getImage()
        viewHolder.icon.setImageDrawable(image)
        // Reads adapterPosition at tap time rather than capturing position, so the reported index
        // follows the holder's current place in the list.
        viewHolder.container.setOnClickListener { listener.clicked(viewHolder.adapterPosition) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.cl_main)
        val icon: ImageView = view.findViewById(R.id.ivPaymentIcon)
        val title: TextView = view.findViewById(R.id.tvPaymentTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against parent without attaching gives the row layout params, which
        // onBindViewHolder then resizes.
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.payment_list, parent, false)
        return ViewHolder(layout)
    }

}
