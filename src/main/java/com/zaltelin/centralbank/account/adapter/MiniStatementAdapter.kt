/*
 * Shows mini-statement transactions as rows with a date, particulars and an amount. The date is
 * parsed from "yyyyMMddHHmmss" and shown as "dd MMM yy". The amount is formatted as Indian-rupee
 * currency. Only the type codes "DR" and "CR" set the Dr or Cr suffix, the particulars text and
 * the red or green amount colour. Any other type code leaves all three as the holder already had
 * them. A row with no amount hides its amount view.
 */
package com.zaltelin.centralbank.account.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.model.MiniStatementModel
import com.zaltelin.centralbank.utils.Utilities
import java.text.NumberFormat
import java.util.Locale

class MiniStatementAdapter(activity: FragmentActivity, private val items: ArrayList<MiniStatementModel>) : RecyclerView.Adapter<MiniStatementAdapter.ViewHolder>() {
    private val context: Context = activity

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val particularsView: TextView = view.findViewById(R.id.tvTransDetails)
        val dateView: TextView = view.findViewById(R.id.tvDate)
        val amountView: TextView = view.findViewById(R.id.tvTransAmount)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: MiniStatementModel = items.get(position)
        val type = item.tranType
        val date = item!!.tranDate
        val formatedDate = Utilities.formatDate(date, "yyyyMMddHHmmss", "dd MMM yy")
        holder.dateView.text = formatedDate
        if (item.tranAmount != null && !item.tranAmount.isNullOrEmpty()) {
            holder.amountView.visibility = View.VISIBLE
            val amount = item.tranAmount!!.toDouble()
            val indiaLocale = Locale("en", "IN")
            // With the en-IN locale, 1234.5 is formatted as a rupee amount with two decimals, such
            // as ₹1,234.50, before the suffix is added.
            val money = NumberFormat.getCurrencyInstance(indiaLocale).format(amount)
            if (type == "DR") {
                holder.amountView.text = "$money Dr"
            } else if (type == "CR") {
                holder.amountView.text = "$money Cr"
            }
        } else {
            // GONE removes the view from the layout, so a row without an amount takes no space for
            // it.
            holder.amountView.visibility = View.GONE
        }
        if (type == "DR") {
            holder.particularsView.text = item.tranParticulars
            holder.amountView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red
                )
            )
        } else if (type == "CR") {
            holder.particularsView.text = item.tranParticulars
            holder.amountView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorGreen
                )
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, index: Int): ViewHolder {
        // With a null parent the inflated view has no layout params, so a full-width, wrap-content
        // set is attached here.
        val inflatedView: View = View.inflate(context, R.layout.statment_list_item, null)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        inflatedView.layoutParams = layoutParams
        return ViewHolder(
            inflatedView
        )
    }
}
