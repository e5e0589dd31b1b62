/*
 * Shows a nullable list of label and value pairs as rows, one label view and one value view per
 * row. Rows whose title starts with "Account Number" show the value without its leading zeros.
 * Values starting with the view-nominee string, in any letter case, are drawn in the primary
 * colour and underlined.
 */
package com.zaltelin.centralbank.account.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.model.AccDetails

class AccDetailsAdapter(
    activity: FragmentActivity,
    val items: ArrayList<AccDetails>?
) : RecyclerView.Adapter<AccDetailsAdapter.ViewHolder>() {
    private val context: Context = activity

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val labelView: TextView = view.findViewById(R.id.tv_label)
        val valueView: TextView = view.findViewById(R.id.tv_value)

    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so RecyclerView never binds a row and the list is never
        // indexed.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        items?.let {

            if (!it.isNullOrEmpty()) {

                val item = it[position]
                holder.labelView.text = item.title
                // The !! requires every item to have a non-null title and throws otherwise.
                if (item.title!!.startsWith("Account Number")) {
                // Strip the leading zeros of the account number
                val acc = item.value.toString()
                // Count ends at the index of the first non-zero character, so "000123" gives count
                // 3 and shows "123", and "0000" leaves an empty value.
                var count = 0
                while (count < acc.length && acc[count] == '0') {
                    count++
                }

                val sb = StringBuffer(acc)
                val acc_text = sb.replace(0,count,"").toString()
                holder.valueView.text = acc_text
                } else {
                    holder.valueView.text = item.value
                }
                item.value?.let {
                    // The prefix match ignores case. Colour and underline are only ever added
                    // here, never set back.
                    if (it.startsWith(context.getString(R.string.str_view_nominee), true)) {
                        holder.valueView.setTextColor(
                            ContextCompat.getColor(context,
                                R.color.colorPrimary
                            )
                        )
                        holder.valueView.setPaintFlags(
                            holder.valueView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
                        )
                    }
                }
            }

        }
    }

    /**
     * Holds only the row view inflated most recently, and each call to onCreateViewHolder replaces
     * it.
     */
    var inflatedView: View? = null
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        index: Int
    ): AccDetailsAdapter.ViewHolder {

        // Inflating with a null parent leaves the view without layout params, so they are set
        // below to full width and wrapped height.
        inflatedView = View.inflate(context, R.layout.account_list_item, null);
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        inflatedView!!.layoutParams = layoutParams

        return ViewHolder(inflatedView!!)
    }
}
