/*
 * Shows deposit interest rates as a two-column list, with the maturity period beside the rate.
 * Each row is shaded by whether its position is even or odd. RecyclerView sizes the list from
 * getItemCount, inflates one row binding per holder and binds each position by casting that list
 * element.
 */
package com.zaltelin.centralbank.nli.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.centralbank.databinding.InterestRateNliAdapterItemBinding
import com.zaltelin.centralbank.nli.model.DepositServiceRateOfInterestNLI

import java.util.ArrayList

class InterestRateNLIAdapter(private val items: ArrayList<*>) :
    RecyclerView.Adapter<InterestRateNLIAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: InterestRateNliAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val binding = InterestRateNliAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
         binding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is untyped, so any element that is not a DepositServiceRateOfInterestNLI fails
        // this cast with a ClassCastException when its row binds.
        val initialModel = (items[position] as DepositServiceRateOfInterestNLI)
        holder.binding.tvMaturityPeriod.text = initialModel.maturityPeriod
        holder.binding.tvRoi.text = initialModel.interest_Rate

        // Alternate row shading
        if (position % 2 == 0) {
            // Both branches set a color because holders are reused. Position 0 gets #ebebeb and
            // position 1 gets #f4f4f4, so a holder moved from an even row to an odd row repaints
            // instead of keeping the old shade.
            holder.binding.tvMaturityPeriod.setBackgroundColor(Color.parseColor("#ebebeb"))
            holder.binding.tvRoi.setBackgroundColor(Color.parseColor("#ebebeb"))
        } else {
            holder.binding.tvMaturityPeriod.setBackgroundColor(Color.parseColor("#f4f4f4"))
            holder.binding.tvRoi.setBackgroundColor(Color.parseColor("#f4f4f4"))
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }


}
