/*
 * Binds Loan entries into fixed-size payment_list tiles with a title and an icon. The width is
 * applied as a whole pixel count and the height is truncated from a Double. A tap on the main
 * layout then reports to the menu listener with the constant 5 and the row's current position.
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
import com.zaltelin.centralbank.dashboard.model.Loan
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener

class LoanAdapter(
    context: Context, val loans: ArrayList<*>, val listener: iMenuItemListener, private  val itemWidth: Int,
    private val itemHeight:Double
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainLayout: ConstraintLayout = view.findViewById(R.id.cl_main)
        val icon: ImageView = view.findViewById(R.id.ivPaymentIcon)
        val title: TextView = view.findViewById(R.id.tvPaymentTitle)
    }

    /**
     * Elements must be Loan instances, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val loan = loans[position] as Loan
        val layoutParams = viewHolder.itemView.layoutParams
        layoutParams.width = itemWidth;
        // Only the height needs conversion; for example, an itemHeight of 120.6 gives 120 pixels.
        // Setting the params again makes the view request a new layout at the changed size.
        layoutParams.height = itemHeight.toInt()
        viewHolder.itemView.setLayoutParams(layoutParams)

        viewHolder.title.text = loan.title
        viewHolder.icon.setImageDrawable(loan.image)
        // adapterPosition is read at tap time, so it reflects moves since binding and is -1 for a
        // detached row.
        viewHolder.mainLayout.setOnClickListener{
            listener.itemclicked(5,viewHolder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_list, parent, false)
        return ViewHolder(view)
    }



    override fun getItemCount(): Int {
        return loans.size
    }


}
