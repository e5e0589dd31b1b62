/*
 * Shows text options in a RecyclerView, with each row inflated from common_list_adapter, and
 * reports the index of a tapped row to the click listener. Each element of items must be a
 * CharSequence, because binding casts it to one.
 */
package com.zaltelin.centralbank.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R

class CommonListAdapter(private val context: FragmentActivity, val clickListener: CommonListClickListner, private val items: ArrayList<*>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var inflatedView: View? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).optionText.text = items[position] as CharSequence
        // The listener receives the position captured when the row was bound.
        holder.optionLayout.setOnClickListener { clickListener.onItemClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated without a parent, so the layout params are set by hand to fill the
        // width and wrap the height.
        inflatedView = View.inflate(context, R.layout.common_list_adapter, null)
        inflatedView!!.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(inflatedView!!)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val optionText: TextView = itemView.findViewById(R.id.optionTextView)
        val optionLayout: ConstraintLayout = itemView.findViewById(R.id.optionView)
    }


}
