/*
 * Shows Services entries as fixed-size tiles with a title and a drawable, reusing the payment_list
 * tile layout, and reports a tapped tile's index to an iMenuItemListener. onBindViewHolder sizes
 * each tile from itemWidth and itemHeight before filling it.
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
import com.zaltelin.centralbank.dashboard.model.Services
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener

class ServicesAdapter(context: Context, val items: ArrayList<Services>, val listener: iMenuItemListener, val itemWidth: Double, val itemHeight: Double): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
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
        // Converting to Int truncates, so an itemHeight of 120.6 gives a height of 120 pixels.
        params.width = itemWidth.toInt()
        params.height = itemHeight.toInt()
        holder.itemView.layoutParams = params
        holder.title.text = item.title
        holder.icon.setImageDrawable(item.image)
        holder.layout.setOnClickListener{
            // The index is read at tap time, so it follows later moves; it is
            // RecyclerView.NO_POSITION (-1) if the row has already been removed.
            listener.onMenuItemClicked(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot false with a real parent gives the view layout params for onBindViewHolder
        // to resize.
        val view = inflater.inflate(R.layout.payment_list,parent,false)
        return ViewHolder(view)
    }
}
