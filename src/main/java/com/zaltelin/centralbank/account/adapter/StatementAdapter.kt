/*
 * Binds statement entries to rows through view binding. from_date is read as "ddMMyy" and shown as
 * "dd MMM yy". The amount is credit1 exactly as received, prefixed with the rupee-symbol string
 * and suffixed Dr or Cr. Narration and the red or green colour are set only for the type codes
 * "DR" and "CR". When credit1 is null or empty, the amount view is hidden.
 */
package com.zaltelin.centralbank.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.model.StatementModel
import com.zaltelin.centralbank.databinding.StatmentListItemBinding
import com.zaltelin.centralbank.utils.Utilities

class StatementAdapter(activity: FragmentActivity, val items: ArrayList<StatementModel>) : RecyclerView.Adapter<StatementAdapter.ViewHolder>() {
    private val context: Context = activity

    inner class ViewHolder(val binding: StatmentListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: StatementModel = items.get(position)
        val type = item.trntype

        val date = item!!.from_date
        val dateFormatted = Utilities.formatDate(date, "ddMMyy", "dd MMM yy")
        holder.binding.tvDate.setText(dateFormatted)
        // The name is inverted: isAmount is true when there is no amount, so the branch below runs
        // only when credit1 has text.
        val isAmount = item.credit1.isNullOrEmpty()
        if (!isAmount) {
            holder.binding.tvTransAmount.visibility = View.VISIBLE
            // credit1 is not parsed or regrouped, so "500.00" is shown as the rupee symbol, a
            // space, "500.00" and then " Dr" or " Cr".
            val strAmount = context.getString(R.string.rupee_symbol) + " " + item.credit1
            if (type == "DR") {
                holder.binding.tvTransAmount.text = "$strAmount Dr"
            } else if (type == "CR") {
                holder.binding.tvTransAmount.text = "$strAmount Cr"
            }
        } else {
            holder.binding.tvTransAmount.visibility = View.GONE
        }

        if (type == "DR") {
            holder.binding.tvTransDetails.text = item.narration
            holder.binding.tvTransAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.red
                )
            )
        } else if (type == "CR") {
            holder.binding.tvTransDetails.text = item.narration
            holder.binding.tvTransAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorGreen
                )
            )

        }


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, index: Int): ViewHolder {

        // The parent is passed with attachToRoot false so the row gets the parent's layout params,
        // while RecyclerView adds the view itself.
        val binding =
            StatmentListItemBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )

        return ViewHolder(binding)
    }
}
