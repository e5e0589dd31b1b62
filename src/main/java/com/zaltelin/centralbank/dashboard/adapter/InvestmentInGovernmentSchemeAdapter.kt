/*
 * Shows InvestDeposit entries as payment_list rows with a title and an icon, keeping whatever size
 * the layout defines rather than forcing one. Taps on a row's main layout go to the menu listener
 * with the constant 7 and the row's current position.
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
import com.zaltelin.centralbank.dashboard.model.InvestDeposit
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener

class InvestmentInGovernmentSchemeAdapter(
    context: Context,
    val deposits: ArrayList<*>,
    val listener: iMenuItemListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainLayout: ConstraintLayout = view.findViewById(R.id.cl_main)
        val icon: ImageView = view.findViewById(R.id.ivPaymentIcon)
        val title: TextView = view.findViewById(R.id.tvPaymentTitle)
    }

    /**
     * Unlike the deposit and loan adapters, this one applies no size, so row dimensions come from
     * payment_list as inflated against the parent. Elements must be InvestDeposit, or the cast
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val deposit = deposits[position] as InvestDeposit
        viewHolder.title.text = deposit.title
        viewHolder.icon.setImageDrawable(deposit.image)
        // The index is taken at tap time via adapterPosition, which gives -1 if the row has left
        // the adapter.
        viewHolder.mainLayout.setOnClickListener{
            listener.itemclicked(7,viewHolder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_list, parent, false)
        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        return deposits.size
    }


}
