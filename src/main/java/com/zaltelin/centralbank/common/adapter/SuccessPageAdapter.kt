/*
 * Shows label and value rows in a RecyclerView, one row for each SuccessModel.Data entry. The
 * label comes from the entry's fields and the value from the entry itself. The constructor keeps
 * the activity as the inflation context along with the list, and a null list shows zero rows.
 */
package com.zaltelin.centralbank.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.model.SuccessModel

class SuccessPageAdapter(activity: FragmentActivity, items: List<SuccessModel.Data>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<SuccessModel.Data>? = null
    var context: Context? = null
    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this inner ViewHolder.
        val userViewHolder = holder as ViewHolder
        if (items != null && !items!!.isEmpty()) {
            val data = items!![position]
            val label = data.fields.label
            userViewHolder.tvLabel.text = label
            val value = data.value
            userViewHolder.tvValue.text = value
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with no parent, so the next line sets layout params by hand to fill
        // the width and wrap the height.
        val view = View.inflate(context, R.layout.success_common_cell, null)
        view.setLayoutParams(RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT))
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvLabel: TextView
        var tvValue: TextView

        init {
            tvLabel = itemView.findViewById<View>(R.id.tv_label) as TextView
            tvValue = itemView.findViewById<View>(R.id.tv_value) as TextView
        }
    }

    init {
        context = activity
        this.items = items
    }
}
