/*
 * Shows dashboard menu tiles from Account items, each an icon and a title in the payment_list
 * layout, sized to a fixed width and height supplied by the caller. Clicking a tile sends its
 * displayed title to iMenuItemListener, so the listener tells tiles apart by title text alone.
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
import com.zaltelin.centralbank.dashboard.model.Account
import com.zaltelin.centralbank.fundTransfer.listeners.iMenuItemListener

/**
 * itemWidth and itemHeight are pixel sizes held as Double and truncated with toInt on every bind,
 * so 240.7 becomes 240. The context parameter is not stored.
 */
class AccountsAdapterDashboard(context: Context, val items: ArrayList<Account>, val menuListener: iMenuItemListener,
private val itemWidth: Double, private val itemHeight:Double) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowAccount = LayoutInflater.from(parent.context).inflate(
                R.layout.payment_list,
                parent, false) as View
        return ViewHolder(rowAccount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val paymentModel = items[position]
        // The row is inflated against its parent with attachToRoot false, so it already has layout
        // params here. Their width and height are overwritten on each bind, which keeps recycled
        // rows at the fixed size.
        val layoutParams = viewHolder.itemView.layoutParams
        layoutParams.width = itemWidth.toInt()
        layoutParams.height = itemHeight.toInt()
        viewHolder.itemView.layoutParams = layoutParams
        viewHolder.titleView.text = paymentModel.title
        viewHolder.iconView.setImageDrawable(paymentModel.image)
        // Each bind installs a new listener that reads the title from the view at click time. A
        // recycled row therefore reports the title of its current item, which is the
        // paymentModel.title set above.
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
