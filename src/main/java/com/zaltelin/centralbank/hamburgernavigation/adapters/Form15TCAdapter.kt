/*
 * Shows a fixed array of strings as titled rows, and reveals an extra layout in one row only. A
 * null texts array gives zero rows, so no bind runs and the !! in onBindViewHolder is not reached
 * in that case. Each bind sets the title from the holder's adapter position and toggles the extra
 * layout by the bound position.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R

class Form15TCAdapter(
    context: FragmentActivity,
    val texts: Array<String?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept as a plain Context and used to inflate rows.
     */
    val context: Context

    init {
        this.context = context
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_title)
        val hiddenLayout: ConstraintLayout = view.findViewById(R.id.hiddentxt)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = View.inflate(context, R.layout.form15tcadapteritem, null)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position_x: Int) {
        holder as ViewHolder
        val position = holder.getAdapterPosition()
        val titleText = texts!!.get(position)
        holder.titleView.text = titleText

        val hiddenLayout = holder.hiddenLayout
        // Only the fifth row, at bound position 4, shows the hidden layout. Every other row sets
        // it to GONE, so a recycled holder does not carry it over.
        if (position_x == 4) {
            hiddenLayout.visibility = View.VISIBLE
        } else {
            hiddenLayout.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return if (texts != null) texts.size else 0
    }
}
