/*
 * Binds InvestDeposit entries into payment_list tiles with a title and an icon, forcing the
 * caller's width and height onto each row. A tap on the main layout reports the current row
 * position through the menu listener with this adapter's own constant.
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

class InvestmentDepositAdapter(
    context: Context,
    val deposits: ArrayList<*>,
    val listener: iMenuItemListener,
    private val itemWidth: Double,
    private val itemHeight:Double
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainLayout: ConstraintLayout = view.findViewById(R.id.cl_main)
        val icon: ImageView = view.findViewById(R.id.ivPaymentIcon)
        val title: TextView = view.findViewById(R.id.tvPaymentTitle)
    }

    /**
     * Both sizes arrive as Double and are truncated toward zero, so a width of 160.9 becomes 160
     * pixels. Elements that are not InvestDeposit make the cast throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val deposit = deposits[position] as InvestDeposit
        val layoutParams = viewHolder.itemView.layoutParams
        layoutParams.width = itemWidth.toInt()
        layoutParams.height = itemHeight.toInt()
        viewHolder.itemView.setLayoutParams(layoutParams)

        viewHolder.title.text = deposit.title
        viewHolder.icon.setImageDrawable(deposit.image)
        // adapterPosition is read when the row is tapped, so the reported index follows moves and
        // is -1 (NO_POSITION) once the row is detached; the constant 4 distinguishes this
        // adapter's clicks from the 3, 5, 6 and 7 that the sibling adapters send.
        viewHolder.mainLayout.setOnClickListener{
            listener.itemclicked(4,viewHolder.adapterPosition)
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
