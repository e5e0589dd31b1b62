/*
 * Lists Settings entries by title in reusable rows and reports taps to a CommonListClickListner by
 * index. Each bind hides the row's icon, sets its title and wires the whole row to the listener.
 */
package com.zaltelin.centralbank.fundTransfer.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.Settings
import com.zaltelin.centralbank.utils.CommonListClickListner

public class MMIDListAdapter(
    private val context: Context,
    val listener: CommonListClickListner,
    private val services: ArrayList<Settings>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {

        return services.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        val serviceTitle = services[position].title
        viewHolder.title.text = serviceTitle
        viewHolder.icon.visibility = View.GONE

        // adapterPosition is read when the tap happens, not at bind time, so the index stays
        // current if rows move. It can be NO_POSITION (-1) while the holder is detached or the
        // data is changing.
        viewHolder.row.setOnClickListener { listener.onItemClick(viewHolder.adapterPosition) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(context, R.layout.more_services_cell, null)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    internal inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView
        var icon: ImageView
        var row: ConstraintLayout

        init {
            // Each lookup is forced non-null with !!, so the layout must contain these ids or
            // creating the holder throws.
            title = (view.findViewById(R.id.tvMoreTitle) as TextView?)!!
            icon = (view.findViewById(R.id.ivMoreIcon) as ImageView?)!!
            val moreTitle = (view.findViewById(R.id.tvMoreDetails) as TextView?)!!
            row = view.findViewById(R.id.row)!!
        }
    }
}
