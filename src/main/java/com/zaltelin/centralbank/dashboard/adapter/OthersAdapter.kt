/*
 * Shows Others entries as payment_list rows with a title and an icon at the layout's own size.
 * Each tap on the main layout is forwarded to the menu listener with the constant 6 and the row's
 * position at tap time.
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
import com.zaltelin.centralbank.dashboard.model.Others
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener

 class OthersAdapter(
    context: Context,
    val others: ArrayList<*>,
    val listener: iMenuItemListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainLayout: ConstraintLayout = view.findViewById(R.id.cl_main)
        val icon: ImageView = view.findViewById(R.id.ivPaymentIcon)
        val title: TextView = view.findViewById(R.id.tvPaymentTitle)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // The local name shadows the others list inside this method, so below this line the list
        // can only be reached as this.others. Each element must be an Others instance, or the cast
        // throws ClassCastException.
        val others = others[position] as Others
        viewHolder.title.text = others.title
        viewHolder.icon.setImageDrawable(others.image)
        // adapterPosition is looked up at click time rather than using the bound position, so
        // inserts or removals above the row still give the right index, or -1 once the row is
        // detached.
        viewHolder.mainLayout.setOnClickListener{
            listener.itemclicked(6,viewHolder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_list, parent, false)
        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return others.size
    }


}
