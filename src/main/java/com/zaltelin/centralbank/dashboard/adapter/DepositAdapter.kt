/*
 * Binds a list of Deposit entries into fixed-size tiles, each showing a title and an icon from the
 * payment_list layout. The caller supplies the tile size and a menu listener. Every bind forces
 * that size onto the row's layout params and hooks a click on the main layout, which reports back
 * through the listener with this adapter's own constant.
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
import com.zaltelin.centralbank.dashboard.model.Deposit
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener

class DepositAdapter(
    context: Context,
    val deposits: ArrayList<*>,
    val listener: iMenuItemListener,
    private val itemWidth: Int,
    private val itemHeight:Double
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainLayout: ConstraintLayout = view.findViewById(R.id.cl_main)
        val icon: ImageView = view.findViewById(R.id.ivPaymentIcon)
        val title: TextView = view.findViewById(R.id.tvPaymentTitle)
    }

    /**
     * Each element must be a Deposit, or the cast throws ClassCastException. itemHeight is
     * truncated, so 96.8 becomes 96 pixels, while itemWidth is used exactly as given.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val deposit = deposits[position] as Deposit
        val layoutParams = viewHolder.itemView.layoutParams
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight.toInt()
        viewHolder.itemView.setLayoutParams(layoutParams)

        viewHolder.title.text = deposit.title
        viewHolder.icon.setImageDrawable(deposit.image)

        // The position is read at click time through adapterPosition, so it follows later moves
        // and is -1 (NO_POSITION) if the row was detached; the constant 3 separates these clicks
        // from the 4, 5, 6 and 7 used by the investment, loan and others adapters.
        viewHolder.mainLayout.setOnClickListener{
            listener.itemclicked(3,viewHolder.adapterPosition)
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
