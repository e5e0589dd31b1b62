/*
 * Lists statement entries as rows showing a reformatted date, the narration and an amount marked
 * as credit or debit. Items are untyped, and each must be a StatementModel, or binding fails with
 * a ClassCastException.
 */
package com.zaltelin.centralbank.cardservices.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.account.model.StatementModel
import com.zaltelin.centralbank.databinding.NcmcTransResultListItemBinding
import com.zaltelin.centralbank.utils.Utilities

import java.util.ArrayList

class NcmcTransListAdapter(
    val context: Context,
    val items: ArrayList<*>,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class ViewHolder(val binding: NcmcTransResultListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val list = items[position] as StatementModel

        holder.binding?.apply {
            // Converts from_date from the "ddMMyy" pattern to "dd MMM yy"; for example, 050324
            // becomes 05 Mar 24.
            tvDate.text =
                Utilities.formatDate(
                    (items[position] as StatementModel).from_date,
                    "ddMMyy",
                    "dd MMM yy"
                )
            tvTransId.text = (items[position] as StatementModel).narration
            val crDb = (items[position] as StatementModel).trntype

            // Only an exact, case-sensitive "CR" counts as credit. "cr", null or any other type is
            // shown in red as Dr. Both branches print credit1, so only the colour and suffix
            // differ: 250.00 becomes "250.00 Cr" or "250.00 Dr".
            if (crDb.equals("CR")) {
                tvCreDebAmt.setTextColor(context.resources.getColor(R.color.green))
                tvCreDebAmt.text = "${(items[position] as StatementModel).credit1} Cr"
            } else {
                tvCreDebAmt.setTextColor(context.resources.getColor(R.color.red))
                tvCreDebAmt.text = "${(items[position] as StatementModel).credit1} Dr"
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(NcmcTransResultListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

}
